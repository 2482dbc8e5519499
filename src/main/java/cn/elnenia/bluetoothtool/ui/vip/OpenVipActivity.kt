/*
 * Lets the user buy a VIP membership: a horizontal list of goods and a list of pay methods are
 * shown, the user must accept the service agreement, and then the view model places an order. The
 * view model's LiveData drives both lists, the pay button label and one shared loading dialog, and
 * its one-shot events close the screen, report failures or start an H5 payment. An H5 payment
 * loads the order's page in the embedded WebView, and the first pay URL the page redirects to is
 * handed to an external app, guarded by isYunGouOSH5Pay. A payment result posted on EventBus
 * clears the paying state and, unless the user cancelled, asks the view model to query the active
 * order.
 */
package cn.elnenia.bluetoothtool.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.api.entity.resp.AppGoods
import cn.wandersnail.internal.api.entity.resp.DurationGoods
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.databinding.OpenVipActivityBinding
import cn.elnenia.bluetoothtool.databinding.PayMethodItemBinding
import cn.elnenia.bluetoothtool.databinding.VipGoodsItemBinding
import cn.elnenia.bluetoothtool.entity.EventObserver
import cn.elnenia.bluetoothtool.entity.PayMethodItem
import cn.elnenia.bluetoothtool.entity.WXPayResult
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.dialog.LoadingDialog
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils

import java.text.DecimalFormat
import java.util.HashMap

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetJavaScriptEnabled", "NotifyDataSetChanged")
class OpenVipActivity : DataBindingActivity<OpenVipViewModel, OpenVipActivityBinding>() {
    override fun getBackView(): View = binding.titleBar.ivBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "开通会员"
        // The guard keeps a second register call from throwing if this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.rvGoods.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGoods.adapter = Adapter()
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvGoods, 1)
        // Any change to the goods list, including the reassignment done by a goods tap, refreshes
        // the pay button label from the checked item and redraws every card.
        viewModel.goodsList.observe(this) { list ->
            list.forEach {
                if (it.checked) {
                    viewModel.payBtnText.value = "确认协议并支付${it.nowPriceStr}元"
                }
            }
            binding.rvGoods.adapter?.notifyDataSetChanged()
        }
        // One dialog serves both the paying and the querying flags, so whichever flag turns false
        // dismisses it.
        val dialog = LoadingDialog(this)
        dialog.setCancelable(true)
        viewModel.paying.observe(this) {
            if (it) {
                dialog.setText("正在支付…")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        viewModel.queryingResult.observe(this) {
            if (it) {
                dialog.setText("正在查询支付结果…")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        binding.chkContainer.setOnClickListener {
            binding.chkAgree.isChecked = !binding.chkAgree.isChecked
        }
        binding.tvPay.setOnClickListener {
            if (binding.chkAgree.isChecked) {
                // The fallback string doubles as a sentinel: no checked pay method, or no checked
                // goods, stops the click with a toast before any order is placed.
                val method = viewModel.payMethodItems.value?.firstOrNull { it.checked }
                val methodStr = method?.title ?: "未知"
                val goodsStr = viewModel.goodsList.value?.firstOrNull { it.checked }?.nowPriceStr ?: "未知"
                if (methodStr == "未知") {
                    ToastUtils.showShort("没有合适的支付方式")
                    return@setOnClickListener
                }
                if (goodsStr == "未知") {
                    ToastUtils.showShort("没有选择商品")
                    return@setOnClickListener
                }
                // The flag is reset so that the H5 page of this new order can hand off to the pay
                // app once.
                isYunGouOSH5Pay = false
                viewModel.placeOrder(this)
            } else {
                // Confirming the dialog ticks the box and clicks again, so the click re-enters the
                // branch above with agreement given.
                ConfirmVipAgreementReadDialog(this).show {
                    binding.chkAgree.isChecked = true
                    binding.tvPay.performClick()
                }
            }
        }
        binding.tvAgreement.setOnClickListener {
            Utils.openUrlInWebView(this, AppConfigHelper.getVipServiceAgreementUrl(), "会员服务协议")
        }
        viewModel.loadGoods()
        val adapter = PayMethodRecyclerAdapter(this)
        binding.rvPayMethod.adapter = adapter
        viewModel.payMethodItems.observe(this) { adapter.setData(it) }
        viewModel.paySuccess.observe(this, EventObserver {
            finish()
        })
        viewModel.initFailed.observe(this, EventObserver {
            ToastUtils.showShort("页面初始化失败")
        })
        viewModel.payResultQueryFail.observe(this, EventObserver {
            MyAlertDialog(this)
                .setMessage("订单状态查询失败，如您确定已支付，请过半小时后再次进入个人中心，如仍未显示VIP已开通，请在建议和反馈中提供订单号，我们会在24小时内完成处理，感谢谅解。")
                .setPositiveButton("知道了") {
                    finish()
                }
                .setCancelable(false)
                .show()
        })
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.settings.loadWithOverviewMode = true
        viewModel.requestYunGouOSWXH5Pay.observe(this, EventObserver {
            binding.webView.requestFocus()
            val headers = HashMap<String, String>()
            // Without order data or a return URL the event is dropped and no page loads; the
            // return URL is sent as the Referer header.
            val orderData = viewModel.orderData ?: return@EventObserver
            headers["Referer"] = orderData.returnUrl ?: return@EventObserver
            binding.webView.loadUrl(orderData.paymentData!!, headers)
            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Returning true in every case keeps all navigation under this method.
                    // Pay-scheme URLs start the external app only once per order, and a failure to
                    // start it ends the paying state. Any other non-empty URL is reloaded with the
                    // same Referer header, but only until the hand-off has happened.
                    if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
                        Logger.d("PurchaseGoodsActivity", "调起微信支付")
                        if (!isYunGouOSH5Pay) {
                            isYunGouOSH5Pay = true
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            } catch (t: Throwable) {
                                ToastUtils.showShort("手机未安装微信")
                                viewModel.paying.value = false
                            }
                        }
                    } else if ((url?.length ?: 0) > 0) {
                        Logger.e("PurchaseGoodsActivity", "shouldOverrideUrlLoading，url = $url")
                        if (!isYunGouOSH5Pay) {
                            view?.loadUrl(url!!, headers)
                        }
                    }
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // The request-based overload delegates to the string one so both API levels
                    // share the same rules.
                    return shouldOverrideUrlLoading(view, request?.url?.toString())
                }
            }
        })
    }

    /**
     * Set true after the first hand-off to the pay app and reset before each new order.
     */
    private var isYunGouOSH5Pay = false

    override fun getViewModelClass(): Class<OpenVipViewModel> = OpenVipViewModel::class.java
    override fun getViewBindingClass(): Class<OpenVipActivityBinding> = OpenVipActivityBinding::class.java

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Coming back from the external pay app clears a stuck paying spinner, unless a result query
     * is running and still owns the dialog.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.queryingResult.value != true) {
            if (viewModel.paying.value == true) {
                viewModel.paying.value = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayResult(result: WXPayResult) {
        viewModel.paying.value = false
        // A code of -2 is treated as a user cancel; any other code starts a query, but only when
        // an order id is active.
        if (result.code == -2) {
            ToastUtils.showShort("用户取消支付")
        } else if (viewModel.activeOrderId.isNotEmpty()) {
            viewModel.queryPayResult(viewModel.activeOrderId)
        }
    }

    class PayMethodRecyclerAdapter(context: Context) : BaseRecyclerAdapter<PayMethodItem, PayMethodRecyclerAdapter.ViewHolder>(context) {
        class ViewHolder(val binding: PayMethodItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun bindData(holder: ViewHolder, position: Int, item: PayMethodItem) {
            holder.binding.item = item
            holder.binding.ivIcon.setImageResource(item.iconRes)
            /**
             * The method text is shown only in debug builds.
             */
            holder.binding.tvMethod.visibility = if (SystemUtils.isRunInDebug(holder.binding.root.context)) View.VISIBLE else View.GONE
            holder.binding.executePendingBindings()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = PayMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Single choice: the tapped row's item becomes the only checked one, compared with ==,
            // and the whole list is redrawn.
            binding.root.setOnClickListener {
                data.forEach {
                    it.checked = it == binding.item
                }
                notifyDataSetChanged()
            }
            return ViewHolder(binding)
        }
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        private val df = DecimalFormat("0.00")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = VipGoodsItemBinding.inflate(layoutInflater, parent, false)
            binding.root.setOnClickListener {
                viewModel.goodsList.value?.forEach {
                    // Single choice by goodsId; binding.item is set in onBindViewHolder before any
                    // tap can reach this listener.
                    it.checked = it.goodsId == binding.item!!.goodsId
                }
                // Assigning the same list back makes LiveData notify observers, which updates the
                // button label and redraws the cards.
                viewModel.goodsList.value = viewModel.goodsList.value
            }
            return ViewHolder(binding)
        }

        /**
         * The count reads the LiveData directly, so it is zero until goods have loaded.
         */
        override fun getItemCount() = viewModel.goodsList.value?.size ?: 0
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val list = viewModel.goodsList.value!!
            holder.itemBinding.item = list[position]
            holder.itemBinding.root.isSelected = list[position].checked
            val lp = holder.itemBinding.root.layoutParams as RecyclerView.LayoutParams
            // Margins are reset on every bind because holders are recycled. For three items the
            // first gets 16dp at the start, the second 8dp, and the third 8dp at the start and
            // 16dp at the end. A lone item gets only the 16dp start margin, since position 0 never
            // reaches the end check.
            lp.marginEnd = 0
            if (position == 0) {
                lp.marginStart = UiUtils.dp2px(16f)
            } else {
                lp.marginStart = UiUtils.dp2px(8f)
                if (position == list.size - 1) {
                    lp.marginEnd = UiUtils.dp2px(16f)
                }
            }
            // With more than three goods each card is a fixed 105dp and the list scrolls.
            // Otherwise the screen is split into three, after subtracting the 48dp of margins
            // (16+8+8+16): a 1080px screen at density 3 gives (1080-144)/3 = 312px.
            lp.width = if (list.size > 3) {
                UiUtils.dp2px(105f)
            } else {
                (UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(48f)) / 3
            }
            // The font is loaded from assets on each bind; if loading fails, the default typeface
            // stays.
            try {
                holder.itemBinding.priceText.typeface = Typeface.createFromAsset(assets, "font/DINCond-Bold.otf")
                holder.itemBinding.moneySymbolText.typeface = Typeface.createFromAsset(assets, "font/DINCond-Bold.otf")
            } catch (t: Throwable) {
                // ignore
            }
            // The strike-through and text are cleared first so that a recycled holder does not
            // keep the previous card's style.
            holder.itemBinding.bottomText.paint.flags = holder.itemBinding.bottomText.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.itemBinding.bottomText.text = ""
            val detailGoods = list[position].detailGoods
            if (detailGoods != null) {
                // detailGoods is converted into DurationGoods by serialising it to JSON with Gson
                // and parsing it back.
                val goods = MyApp.gson.fromJson(MyApp.gson.toJson(detailGoods), DurationGoods::class.java)
                if (goods.duration != null) {
                    // Multi-day goods show a per-day price; others show the struck-through original price
                    if (goods.unit == 3 && goods.duration!! > 1) {
                        // The per-day price is the current price divided by the duration, with two
                        // decimals: a price of 90 over 30 days shows ¥3.00 per day. Returning
                        // early skips the struck-through original price.
                        holder.itemBinding.bottomText.text = "¥" + df.format(list[position].nowPrice!! / goods.duration!!) + "/天"
                        holder.itemBinding.executePendingBindings()
                        return
                    }
                    holder.itemBinding.bottomText.text = "¥" + list[position].originPriceStr
                    holder.itemBinding.bottomText.paint.flags = holder.itemBinding.bottomText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            holder.itemBinding.executePendingBindings()
        }
    }

    /**
     * Holds the goods card binding that Adapter fills in onBindViewHolder.
     */
    private class ViewHolder(val itemBinding: VipGoodsItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
