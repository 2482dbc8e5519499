/*
 * Runs the VIP purchase flow: it loads server settings and goods, builds the pay methods the app
 * can offer, places an order for the checked goods and method, starts the WeChat or Alipay
 * payment, and then polls the order status until it settles. loadGoods must run first, because
 * placeOrder reads the checked entries from goodsList and payMethodItems. placeOrder keeps the
 * activity weakly, and the shared orderDataCallback routes the returned order by its payMethod.
 * Alipay results come back through onAlipayResult on an executor thread. For WeChat, only
 * activeOrderId is recorded and no query is started here. Polling shares queryCount and
 * queryFailCount, which placeOrder resets for each order.
 */
package cn.elnenia.bluetoothtool.ui.vip

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.AppGoods
import cn.wandersnail.internal.api.entity.resp.AppUniversal
import cn.wandersnail.internal.api.entity.resp.OrderData
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import cn.wandersnail.internal.api.entity.resp.WXPayOrderResult
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.entity.AliPayResult
import cn.elnenia.bluetoothtool.entity.Event
import cn.elnenia.bluetoothtool.entity.PayMethodItem
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

/**
 * 开通VIP页面的ViewModel
 */
class OpenVipViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Counts re-queries made while the order is UNPAID. placeOrder resets it, and polling at
     * one-second spacing stops once it reaches 10.
     */
    private var queryCount = 0
    /**
     * Counts retries after failed or unexpected queries. Once it reaches 3, onQueryFail stops
     * polling and only refreshes user info.
     */
    private var queryFailCount = 0
    /**
     * Set by orderDataCallback when an order is created. onAlipayResult reads orderId from it, and
     * queryPayResult clears it, so a later Alipay result for the same order returns early.
     */
    var orderData: OrderData? = null
    private var universal: AppUniversal? = null
    /**
     * Held weakly so the ViewModel does not keep the Activity alive. orderDataCallback ignores the
     * response once the Activity has been collected.
     */
    private var weakActivity: WeakReference<Activity>? = null

    /**
     * 正在加载中
     */
    val loading = MutableLiveData(false)

    /**
     * 商品列表
     */
    val goodsList = MutableLiveData<List<AppGoods>>(emptyList())

    /**
     * 请求下单中
     */
    val paying = MutableLiveData(false)

    /**
     * 查询支付结果中
     */
    val queryingResult = MutableLiveData(false)

    /**
     * 初始化完成
     */
    val initialized = MutableLiveData(false)

    /**
     * 支付成功
     */
    val paySuccess = MutableLiveData<Event<Unit>>()

    /**
     * 初始化失败
     */
    val initFailed = MutableLiveData<Event<Unit>>()

    /**
     * 支付结果查询失败
     */
    val payResultQueryFail = MutableLiveData<Event<Unit>>()

    /**
     * 当前正在支付的订单id
     */
    var activeOrderId = ""

    /**
     * Fired instead of calling doPayByAliOrWX when a YunGouOS-WXPAY order has isH5 true. In that
     * case paying stays true and orderData holds the order.
     */
    val requestYunGouOSWXH5Pay = MutableLiveData<Event<Unit>>()

    /**
     * Built by init with at most one 微信 and one 支付宝 entry, and the first entry checked. It stays
     * unset when no method qualifies.
     */
    val payMethodItems = MutableLiveData<ArrayList<PayMethodItem>>()

    val payBtnText = MutableLiveData("")

    /**
     * Shared by all four placeOrder calls. Every failure branch sets paying back to false, while
     * the success branches leave it true for the payment step to finish.
     */
    private val orderDataCallback = object : RespDataCallback<OrderData> {
        override fun onResponse(success: Boolean, code: Int, msg: String, data: OrderData?) {
            weakActivity?.get()?.let {
                if (success && data != null) {
                    orderData = data
                    when (data.payMethod) {
                        "YunGouOS-WXPAY" -> {
                            // YunGouOS-WXPAY also needs returnUrl, which doPayByAliOrWX does not
                            // check for the other methods.
                            if (data.paymentData.isNullOrEmpty() || data.returnUrl.isNullOrEmpty() || data.orderId.isNullOrEmpty()) {
                                paying.value = false
                                ToastUtils.showShort("下单失败")
                            } else {
                                if (data.isH5 == true) {
                                    requestYunGouOSWXH5Pay.value = Event(Unit)
                                } else {
                                    doPayByAliOrWX(it, data)
                                }
                            }
                        }
                        "WXPAY",
                        "ALIPAY",
                        "YunGouOS-ALIPAY" -> {
                            doPayByAliOrWX(it, data)
                        }
                        else -> {
                            paying.value = false
                            ToastUtils.showShort("不支持的支付方式")
                        }
                    }
                } else {
                    // A server message containing 频繁 ("frequent") gets its own toast; any other
                    // failure is logged and suggests another pay method.
                    if (msg.contains("频繁")) {
                        paying.value = false
                        ToastUtils.showShort("请勿频繁发起并取消支付")
                    } else {
                        Logger.e("OpenVipViewModel", "订单生成失败，$msg")
                        paying.value = false
                        ToastUtils.showShort("当前支付方式暂不支持，请使用其他支付方式")
                    }
                }
            }
        }
    }

    /**
     * Refreshes user info and runs runnable only if the refresh succeeds; otherwise it fires
     * payResultQueryFail. queryingResult is cleared in both cases.
     */
    private fun checkPayResultByQueryUserInfo(runnable: Runnable) {
        API.inst().getUserInfo(true, object : RespDataCallback<UserDetailInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, info: UserDetailInfo?) {
                queryingResult.value = false
                if (success) {
                    runnable.run()
                } else {
                    payResultQueryFail.value = Event(Unit)
                }
            }
        })
    }

    /**
     * Second gate after orderDataCallback: an empty paymentData or orderId, or an unknown method,
     * ends the attempt with a toast and paying set to false.
     */
    private fun doPayByAliOrWX(activity: Activity, data: OrderData) {
        if (data.paymentData.isNullOrEmpty() || data.orderId.isNullOrEmpty()) {
            ToastUtils.showShort("下单失败")
            paying.value = false
            return
        }

        when (data.payMethod) {
            "WXPAY", "YunGouOS-WXPAY" -> {
                payWithWX(activity, data)
            }
            "ALIPAY", "YunGouOS-ALIPAY" -> {
                payWithAli(activity, data)
            }
            else -> {
                ToastUtils.showShort("下单失败")
                paying.value = false
            }
        }
    }

    /**
     * Entries are deduplicated by title, so the server's order decides which backend wins. For
     * example, [WXPAY, YunGouOS-WXPAY] with both flags true yields one 微信 item whose method is
     * WXPAY.
     */
    private fun init(universal: AppUniversal) {
        this.universal = universal
        val list = arrayListOf<PayMethodItem>()
        universal.supportedPayMethods?.forEach { method ->
            val discount = (method.maxDiscountRatio ?: 0f) > 0f
            when (method.payMethod) {
                "WXPAY" -> {
                    try {
                        if (universal.supportWXPay == true) {
                            if (notContains(list, "微信")) {
                                list.add(PayMethodItem(method.payMethod!!, discount, "微信", R.drawable.ic_wxpay))
                            }
                        }
                    } catch (err: Throwable) {
                        Logger.e("OpenVipViewModel", "未依赖微信SDK")
                    }
                }
                "ALIPAY" -> {
                    try {
                        // Probes for the Alipay SDK by reflection. When the class is absent, the
                        // exception is caught and this method is skipped.
                        Class.forName("com.alipay.sdk.app.PayTask")
                        if (universal.supportAliPay == true) {
                            if (notContains(list, "支付宝")) {
                                list.add(PayMethodItem(method.payMethod!!, discount, "支付宝", R.drawable.ic_alipay))
                            }
                        }
                    } catch (err: Throwable) {
                        Logger.e("OpenVipViewModel", "未依赖支付宝SDK")
                    }
                }
                "YunGouOS-WXPAY" -> {
                    // Unlike the other three branches, this one has no SDK probe and no try block.
                    if (universal.supportYunGouOSWXPay == true) {
                        if (notContains(list, "微信")) {
                            list.add(PayMethodItem(method.payMethod!!, discount, "微信", R.drawable.ic_wxpay))
                        }
                    }
                }
                "YunGouOS-ALIPAY" -> {
                    try {
                        Class.forName("com.alipay.sdk.app.PayTask")
                        if (universal.supportYunGouOSAliPay == true) {
                            if (notContains(list, "支付宝")) {
                                list.add(PayMethodItem(method.payMethod!!, discount, "支付宝", R.drawable.ic_alipay))
                            }
                        }
                    } catch (err: Throwable) {
                        Logger.e("OpenVipViewModel", "未依赖支付宝SDK")
                    }
                }
            }
        }
        // With an empty list, payMethodItems keeps its previous value, which starts as null, so
        // placeOrder later returns early.
        if (list.isNotEmpty()) {
            list[0].checked = true
            payMethodItems.value = list
        }
    }

    private fun isAlipayInstalled(context: Context): Boolean {
        // Counts Alipay as installed when some activity resolves the alipays scheme, instead of
        // checking by package name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    private fun isWXInstalled(context: Context): Boolean {
        return SystemUtils.isAppInstalled(context, "com.tencent.mm")
    }

    /**
     * Compares titles, not method codes, so WXPAY and YunGouOS-WXPAY count as the same entry.
     */
    private fun notContains(list: List<PayMethodItem>, s: String): Boolean {
        var index = -1
        for (i in list.indices) {
            if (list[i].title == s) {
                index = i
                break
            }
        }
        return index == -1
    }

    /**
     * 支付宝支付回调
     */
    private fun onAlipayResult(result: String) {
        // Uses postValue because payWithAli calls this on an executor thread. It runs before the
        // orderId check, so paying resets even when orderData is null.
        paying.postValue(false)
        val orderId = orderData?.orderId ?: return
        // Only 9000 goes on to polling the order. The empty string passed after a reflection
        // failure falls into the else branch.
        when (result) {
            "9000" -> {
                queryPayResult(orderId)
            }
            "4000" -> {
                Logger.e("OpenVipViewModel", "订单支付失败")
                ToastUtils.showShort("支付失败")
            }
            "5000" -> {
                Logger.e("OpenVipViewModel", "订单支付失败，重复请求")
                ToastUtils.showShort("支付失败")
            }
            "6001" -> {
                Logger.e("OpenVipViewModel", "订单支付失败，用户取消")
                ToastUtils.showShort("付款已取消")
            }
            "6002" -> {
                Logger.e("OpenVipViewModel", "订单支付失败，网络错误")
                ToastUtils.showShort("支付失败")
            }
            "其它" -> {
                Logger.e("OpenVipViewModel", "订单支付失败，其它支付错误")
                ToastUtils.showShort("支付失败")
            }
            else -> {
                Logger.e("OpenVipViewModel", "订单支付失败，未知错误")
                ToastUtils.showShort("支付失败")
            }
        }
    }

    /**
     * 查询支付结果失败
     */
    private fun onQueryFail(orderId: String) {
        // Example: the first three failures run with the counter at 0, 1 and 2, and each raises it
        // and retries after 3 s. The fourth failure sees 3 and lands here, where both outcomes of
        // the user-info refresh end in payResultQueryFail.
        if (queryFailCount >= 3) {
            activeOrderId = ""
            queryingResult.value = false
            Logger.e("OpenVipViewModel", "支付结果查询次数已达上限")
            checkPayResultByQueryUserInfo {
                payResultQueryFail.value = Event(Unit)
            }
        } else {
            // Sleeps on an executor thread rather than the main thread before retrying.
            MyApp.instance.executor.execute {
                Thread.sleep(3000L)
                queryFailCount ++
                queryPayResult(orderId)
            }
        }
    }

    /**
     * 使用支付宝支付
     */
    private fun payWithAli(activity: Activity, data: OrderData) {
        // payV2 blocks until the user finishes in the Alipay SDK, so it runs on the executor.
        MyApp.instance.executor.execute {
            try {
                // Reached only by reflection, with no compile-time import of the SDK. Any failure,
                // including a missing class or a bad result map, is reported as an empty status.
                val clazz = Class.forName("com.alipay.sdk.app.PayTask")
                val constructor = clazz.getConstructor(Activity::class.java)
                val payTask = constructor.newInstance(activity)
                val method = clazz.getMethod("payV2", String::class.java, Boolean::class.javaPrimitiveType)
                val map = method.invoke(payTask, data.paymentData!!, true)
                @Suppress("UNCHECKED_CAST")
                val result = AliPayResult(map as Map<String, String>)
                onAlipayResult(result.resultStatus)
            } catch (err: Throwable) {
                onAlipayResult("")
            }
        }
    }

    /**
     * 使用微信支付
     */
    private fun payWithWX(activity: Activity, data: OrderData) {
        // Set before launching. It is cleared here on any launch failure, and in queryPayResult
        // once the status settles or polling gives up.
        activeOrderId = data.orderId!!
        try {
            // paymentData is JSON whose fields are copied one by one into PayReq. Malformed JSON
            // throws and is handled by the catch below.
            val wxPayOrderResult = API.gson().fromJson(data.paymentData!!, WXPayOrderResult::class.java)
            val wxAPI = WXAPIFactory.createWXAPI(activity, wxPayOrderResult.appId)
            val request = PayReq()
            request.appId = wxPayOrderResult.appId
            request.partnerId = wxPayOrderResult.partnerId
            request.prepayId = wxPayOrderResult.prepayId
            request.packageValue = wxPayOrderResult.packageValue
            request.nonceStr = wxPayOrderResult.nonceStr
            request.timeStamp = wxPayOrderResult.timeStamp
            request.sign = wxPayOrderResult.sign
            // A true result only means the request was handed to WeChat, not that payment was
            // made, so paying stays true.
            if (wxAPI.sendReq(request)) {
                Logger.d("OpenVipViewModel", "微信支付调起成功。原始数据：${data.paymentData}")
            } else {
                paying.value = false
                activeOrderId = ""
                ToastUtils.showShort("付款失败")
                Logger.e("OpenVipViewModel", "微信支付调起失败，原始数据：${data.paymentData}，反序列化后：${API.gson().toJson(wxPayOrderResult)}")
            }
        } catch (e: Exception) {
            activeOrderId = ""
            paying.value = false
            Logger.e("OpenVipViewModel", "微信支付数据解析异常：${e.message}，原始数据：${data.paymentData}")
            ToastUtils.showShort("支付失败")
        }
    }

    /**
     * 加载VIP商品
     */
    fun loadGoods() {
        // Chains queryInitData and then getAppGoodsByType(0). init runs first, so the pay methods
        // are ready by the time initialized becomes true.
        loading.value = true
        API.inst().queryInitData(true, object : RespDataCallback<AppUniversal> {
            override fun onResponse(success: Boolean, code: Int, msg: String, universal: AppUniversal?) {
                // The success flag is ignored here; only a non-null universal counts as loaded.
                if (universal != null) {
                    init(universal)
                    API.inst().getAppGoodsByType(0, object : RespDataCallback<List<AppGoods>> {
                        override fun onResponse(success: Boolean, code: Int, msg: String, list: List<AppGoods>?) {
                            loading.value = false
                            if (list != null) {
                                if (list.isNotEmpty()) {
                                    // Example: for goods [A, B(recommend), C], B is checked. When
                                    // none is recommended, A is checked.
                                    val index = list.indexOfFirst {
                                        it.recommend == true
                                    }
                                    if (index != -1) {
                                        list[index].checked = true
                                    } else {
                                        list[0].checked = true
                                    }
                                }
                                goodsList.value = list
                            }
                            // Set to true even when the goods request failed. A null list leaves
                            // goodsList as it was, which starts empty.
                            initialized.value = true
                            if (!success) {
                                ToastUtils.showShort("VIP套餐获取失败")
                            }
                        }
                    })
                } else {
                    loading.value = false
                    initFailed.value = Event(Unit)
                }
            }
        })
    }

    /**
     * 创建VIP订单，准备支付
     */
    fun placeOrder(activity: Activity) {
        // Returns silently when nothing is checked, for example when goods or pay methods failed
        // to load.
        val goods = goodsList.value?.firstOrNull {
            it.checked
        } ?: return
        val payMethodItem = payMethodItems.value?.firstOrNull {
            it.checked
        } ?: return
        if (payMethodItem.title == "支付宝" && !isAlipayInstalled(activity)) {
            if (payMethodItem.method == "ALIPAY" || payMethodItem.method == "YunGouOS-ALIPAY") {
                ToastUtils.showShort("手机未安装支付宝，请选择其他支付方式")
                return
            }
        }
        if (payMethodItem.title == "微信" && !isWXInstalled(activity)) {
            ToastUtils.showShort("手机未安装微信，请选择其他支付方式")
            return
        }
        // Stored before the method filter below, and later used by orderDataCallback to launch the
        // payment.
        weakActivity = WeakReference(activity)
        // 仅支持以下支付方式
        when (payMethodItem.method) {
            "WXPAY", "YunGouOS-WXPAY", "ALIPAY", "YunGouOS-ALIPAY" -> {

            }
            else -> return
        }
        // Reset for each order so that both polling budgets start fresh.
        queryCount = 0
        queryFailCount = 0
        paying.value = true
        // Each backend is ordered with quantity 1 and a null third argument.
        when (payMethodItem.method) {
            "WXPAY" -> {
                API.inst().placeOrderByWXPay(goods.goodsId!!, 1, null, orderDataCallback)
            }
            "YunGouOS-WXPAY" -> {
                API.inst().placeOrderByYunGouOSWXPay(goods.goodsId!!, 1, null, orderDataCallback)
            }
            "ALIPAY" -> {
                API.inst().placeOrderByAlipay(goods.goodsId!!, 1, null, orderDataCallback)
            }
            "YunGouOS-ALIPAY" -> {
                API.inst().placeOrderByYunGouOSAlipay(goods.goodsId!!, 1, null, orderDataCallback)
            }
        }
    }

    /**
     * 查询支付结果
     */
    fun queryPayResult(orderId: String) {
        // Clearing orderData makes a late Alipay result for this order return early. postValue is
        // used because retries call this from executor threads.
        orderData = null
        queryingResult.postValue(true)
        API.inst().queryOrderStatus(orderId, object : RespDataCallback<String> {
            override fun onResponse(success: Boolean, code: Int, msg: String, status: String?) {
                if (success) {
                    when (status) {
                        "SUCCESS" -> {
                            activeOrderId = ""
                            checkPayResultByQueryUserInfo {
                                paySuccess.value = Event(Unit)
                            }
                        }
                        "REFUNDED" -> {
                            activeOrderId = ""
                            queryingResult.value = false
                            ToastUtils.showShort("订单已退款")
                        }
                        "CLOSED" -> {
                            activeOrderId = ""
                            queryingResult.value = false
                            ToastUtils.showShort("订单已关闭")
                        }
                        "NOT_EXIST" -> {
                            activeOrderId = ""
                            queryingResult.value = false
                            ToastUtils.showShort("订单不存在")
                        }
                        "UNPAID" -> {
                            // Example: queries with queryCount 0 through 9 each schedule a retry 1
                            // s later. The eleventh UNPAID reply sees 10 and goes to onQueryFail,
                            // which allows three more queries 3 s apart.
                            if (queryCount < 10) {
                                MyApp.instance.executor.execute {
                                    Thread.sleep(1000L)
                                    queryCount ++
                                    queryPayResult(orderId)
                                }
                            } else {
                                onQueryFail(orderId)
                            }
                        }
                        else -> {
                            // An unrecognised status is handled the same way as a failed request.
                            onQueryFail(orderId)
                        }
                    }
                } else {
                    onQueryFail(orderId)
                }
            }
        })
    }
}
