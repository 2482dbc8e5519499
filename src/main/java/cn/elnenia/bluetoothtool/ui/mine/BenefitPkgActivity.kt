/*
 * Lists the user's benefit packages and lets each one be used or given to another user. The view
 * model supplies the list as LiveData, and every change redraws the whole RecyclerView. Using a
 * package asks for confirmation and then calls consume. Giving one away explains the steps,
 * remembers that row's package and opens the QR scanner. When a valid code comes back, the shared
 * confirmation dialog is shown, and its OK button calls transfer with the scanned user id.
 */
package cn.elnenia.bluetoothtool.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.entity.resp.BenefitPackage
import cn.elnenia.bluetoothtool.databinding.BenefitPkgActivityBinding
import cn.elnenia.bluetoothtool.databinding.BenefitPkgItemBinding
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.ScanQrCodeActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import com.king.camera.scan.CameraScan
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 权益包Activity
 */
class BenefitPkgActivity : DataBindingActivity<BenefitPkgViewModel, BenefitPkgActivityBinding>() {
    override fun getBackView(): View = binding.titleBar.ivBack
    override fun getViewBindingClass(): Class<BenefitPkgActivityBinding> = BenefitPkgActivityBinding::class.java
    override fun getViewModelClass(): Class<BenefitPkgViewModel> = BenefitPkgViewModel::class.java
    /**
     * Registered in onCreate because the result API needs registration before the activity starts;
     * the transfer dialog launches it.
     */
    private lateinit var scanQrLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the package whose scan was last started and is read when the scan returns. While it is
     * null, a returned scan is ignored.
     */
    private var activeBenefitPackage: BenefitPackage? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "礼包"
        // One instance serves every scan, because its show call rebinds the nickname, the avatar
        // and the OK action each time.
        val confirmTransferTargetUserDialog = ConfirmTransferTargetUserDialog(this)
        scanQrLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanResult = it.getStringExtra(CameraScan.SCAN_RESULT) ?: ""
                    // When the parser returns null, the scan is rejected with a toast and no
                    // dialog opens.
                    val obj = AppConfigHelper.parsePersonalQrCode(scanResult)
                    if (obj == null) {
                        ToastUtils.showShort("无效的二维码")
                        return@registerForActivityResult
                    }
                    activeBenefitPackage?.let { p ->
                        confirmTransferTargetUserDialog.show(
                            obj.optString("nn"),
                            obj.optString("fu")
                        ) {
                            viewModel.transfer(p, obj.optString("uid"))
                        }
                    }
                }
            }
        }
        val adapter = Adapter()
        binding.recyclerView.adapter = adapter

        viewModel.list.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    private inner class Adapter : androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder>() {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The list value is never null, as the view model keeps it set. Both time fields must
            // be non-null here, or binding throws.
            val bean = viewModel.list.value!![position]
            holder.itemBinding.item = bean
            holder.itemBinding.createTimeText.text = "发放时间：${dateFormat.format(bean.createTime!!)}"
            holder.itemBinding.expireTimeText.text = "过期时间：${dateFormat.format(bean.expireTime!!)}"
            // Type 1 shows VIP and type 2 a two-line label. Every other type, for example 3, shows
            // the generic label.
            holder.itemBinding.typeText.text = when (bean.type) {
                1 -> "VIP"
                2 -> "离线\n许可"
                else -> "礼包"
            }
            // Applies the item binding immediately instead of on the next frame, so a recycled row
            // never shows the previous item.
            holder.itemBinding.executePendingBindings()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val holder = ViewHolder(BenefitPkgItemBinding.inflate(layoutInflater, parent, false))
            // Listeners are attached once per holder and read itemBinding.item when clicked, so a
            // recycled holder acts on the package it currently shows.
            holder.itemBinding.consumeText.setOnClickListener {
                MyAlertDialog(this@BenefitPkgActivity)
                    .setMessage("确定立即使用此权益包吗？")
                    .setPositiveButton("确定") { _ ->
                        viewModel.consume(holder.itemBinding.item!!)
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
            holder.itemBinding.transferButton.setOnClickListener {
                MyAlertDialog(this@BenefitPkgActivity)
                    .setTitle("赠送流程")
                    .setMessage("1、接收方登录APP，进入“个人中心”-“我的二维码”，展示二维码；\n" +
                            "2、点击下方“扫一扫”按钮，扫描接收方的二维码；\n" +
                            "3、识别成功后，会弹确认提示框，点击“确认赠送”按钮，完成赠送。")
                    .setPositiveButton("扫一扫") { _ ->
                        scanQrLauncher.launch(Intent(this@BenefitPkgActivity, ScanQrCodeActivity::class.java))
                        // This runs after the launch, but the scan result only arrives once the
                        // scanner returns, so the field is already set by then.
                        activeBenefitPackage = holder.itemBinding.item
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
            return holder
        }

        override fun getItemCount(): Int = viewModel.list.value?.size ?: 0

    }

    private class ViewHolder(itemBinding: BenefitPkgItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {
        val itemBinding: BenefitPkgItemBinding = itemBinding
    }
}
