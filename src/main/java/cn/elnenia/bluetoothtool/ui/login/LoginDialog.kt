/*
 * Shows a bottom-anchored sign-in dialog for QQ, WeChat and Douyin, with a button only for each
 * platform whose app key is in the cached AppUniversal config. A click passes through
 * onLoginClick, which requires the agreement checkbox or a confirmation first. doAuth then runs
 * the platform login, fills a missing province or city from IP geo data, and sends the request to
 * the server. loginCallback caches the returned LoginVO, posts a logged-in event and closes the
 * dialog. The host activity must forward onActivityResult, onActivityResume and destroy, because
 * the timeout and QQ's result handling depend on them.
 */
package cn.elnenia.bluetoothtool.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.req.DouYinLoginReq
import cn.wandersnail.internal.api.entity.req.OpenPlatformUserInfo
import cn.wandersnail.internal.api.entity.req.TencentLoginReq
import cn.wandersnail.internal.api.entity.resp.AppUniversal
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.LoginDialogBinding
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import org.greenrobot.eventbus.EventBus

/**
 * 登录框
 */
 class LoginDialog(activity: Activity, private val binding: LoginDialogBinding = LoginDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<LoginDialog>(activity, binding.root) {
    /**
     * True from the start of doAuth until a server response, cancel, error or timeout clears it
     * through onLoginStateChange; onBackPressed and onActivityResume read it.
     */
    private var logging = false
    private val handler = Handler(Looper.getMainLooper())
    private var qqLogin: QQLogin? = null
    private var wechatLogin: WechatLogin? = null
    private var douyinLogin: DouYinLogin? = null
    /**
     * All three platform requests share this callback. It clears the loading state first, so the
     * close button comes back on success and on failure; on failure the dialog stays open and
     * shows the server's message.
     */
    private val loginCallback = object :RespDataCallback<LoginVO>{
        override fun onResponse(
            isSuccess: Boolean,
            code: Int,
            msg: String,
            vo: LoginVO?
        ) {
            onLoginStateChange(false)
            if (isSuccess) {
                vo?.let {
                    API.cache().cache(it)
                }
                EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_ON_LOGGED_IN")
                dismiss()
            } else {
                ToastUtils.showShort(msg)
            }
        }
    }

    init {
        setSize(UiUtils.getDisplayScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        // Touching outside or a plain cancel does not close the dialog; back presses go through
        // onBackPressed instead.
        setCancelable(false)
        //UI沉浸
        window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.chkContainer.setOnClickListener {
            binding.chkAgree.isChecked = !binding.chkAgree.isChecked
        }

        binding.tvPolicy.setOnClickListener {
            Utils.openUrlInWebView(activity, AppConfigHelper.getPolicyUrl(), "隐私政策")
        }

        binding.tvAgreement.setOnClickListener {
            Utils.openUrlInWebView(activity, AppConfigHelper.getUserAgreementUrl(), "用户协议")
        }

        // QQ
        val key: String? = getAppKey("QQ")
        // A null key gives null == true, which is false, so a missing key and a blank key both
        // hide the button. The !! in the listener holds because qqLogin is assigned just before.
        if (key?.isNotBlank() == true) {
            qqLogin = QQLogin(activity, key)
            binding.btnQQ.setOnClickListener {
                onLoginClick(qqLogin!!)
            }
        } else {
            binding.btnQQ.visibility = View.GONE
        }

        //微信
        val wxKey: String? = getAppKey("WeiXin")
        if (wxKey?.isNotBlank() == true) {
            wechatLogin = WechatLogin(activity, wxKey)
            binding.btnWechat.setOnClickListener {
                onLoginClick(wechatLogin!!)
            }
        } else {
            binding.btnWechat.visibility = View.GONE
        }

        // 抖音
        val douyinKey = getAppKey("DouYin")
        if (douyinKey?.isNotBlank() == true) {
            douyinLogin = DouYinLogin(activity, douyinKey)
            binding.btnDouyin.setOnClickListener { onLoginClick(douyinLogin!!) }
        } else {
            binding.btnDouyin.visibility = View.GONE
        }
    }

    override fun show(): LoginDialog? {
        // Clearing the checkbox on every show means the user must agree again each time the dialog
        // appears.
        binding.chkAgree.isChecked = false
        return super.show()
    }

    /**
     * 做授权
     */
    private fun doAuth(login: AbstractLogin) {
        onLoginStateChange(true)
        login.login(activity, object : LoginCallback {
            override fun onSuccess(loginType: LoginType, info: OpenPlatformUserInfo) {
                // Province and city from the platform take priority; the IP-based values only fill
                // gaps.
                if (info.province.isNullOrBlank()) {
                    info.province = API.inst().ipGeoProvince
                }
                if (info.city.isNullOrBlank()) {
                    info.city = API.inst().ipGeoCity
                }
                // Each cast requires the platform login to hand back the request subclass matching
                // its LoginType.
                when(loginType){
                    LoginType.QQ -> API.inst().loginByQQ(info as TencentLoginReq?, loginCallback)
                    LoginType.WECHAT -> API.inst().loginByWeiXin(info as TencentLoginReq?, loginCallback)
                    LoginType.DOUYIN -> API.inst().loginByDouYin(info as DouYinLoginReq?, loginCallback)
                }
            }

            override fun onCancel(loginType: LoginType) {
                onLoginStateChange(false)
                ToastUtils.showShort("用户取消登录")
            }

            override fun onError(loginType: LoginType, code: Int, message: String?) {
                onLoginStateChange(false)
                Logger.e("LoginDialog", "登录失败，code = $code，msg = $message")
                // Error code 10001 gets a per-platform install prompt and returns early, so the
                // generic failure toast is skipped.
                if (code == 10001) {
                    when(loginType){
                        LoginType.QQ -> ToastUtils.showShort("请先安装QQ")
                        LoginType.WECHAT -> ToastUtils.showShort("请先安装微信")
                        LoginType.DOUYIN -> ToastUtils.showShort("请先安装抖音")
                    }
                    return
                }
                ToastUtils.showShort("登录失败")
            }
        })
    }

    /**
     * 取得登录ID
     * @param platform QQ或WeiXin或DouYin
     */
    private fun getAppKey(platform: String): String? {
        // Walks openPlatformApps and returns the first appKey whose platform matches exactly. It
        // returns null when the config is not cached, the list is null or nothing matches. For
        // example, "WeiXin" against entries [QQ, WeiXin] returns the second entry's key.
        val appUniversal = API.cache()[AppUniversal::class.java]
        return if (appUniversal != null) {
            val list = appUniversal.openPlatformApps
            if (list != null) {
                for (info in list) {
                    if (info.platform == platform) {
                        return info.appKey
                    }
                }
                return null
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * 点击登录按钮，根据条款同意复选框的选中状况进行处理
     */
    private fun onLoginClick(login: AbstractLogin) {
        if (binding.chkAgree.isChecked) {
            doAuth(login)
        } else {
            // The login only proceeds from the confirm action, which also ticks the checkbox so a
            // later click skips this dialog.
            ConfirmPolicyReadDialog(activity).show {
                binding.chkAgree.isChecked = true
                doAuth(login)
            }
        }
    }

    /**
     * 登录状态改变
     * @param logging
     */
    private fun onLoginStateChange(logging: Boolean) {
        this.logging = logging
        binding.ivClose.visibility = if (logging) View.INVISIBLE else View.VISIBLE
        binding.progressBar.visibility = if (logging) View.VISIBLE else View.GONE
        // Every state change removes a pending timeout. A result that arrives after a resume
        // therefore cancels the timeout toast, and a new login starts without a stale one.
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * 超时任务
     */
    private val timeoutRunnable = Runnable {
        onLoginStateChange(false)
        ToastUtils.showShort("登录超时")
    }

    /**
     * 销毁
     */
    fun destroy() {
        qqLogin?.destroy()
        wechatLogin?.destroy()
        douyinLogin?.destroy()
        // Drops any pending timeout so it cannot fire after the dialog is torn down.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 活动返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the QQ login receives activity results here.
        qqLogin?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 活动恢复，登录中则开始超时计时
     */
    fun onActivityResume() {
        if (logging) {
            // Coming back to the activity while still logging in, such as returning from the
            // platform app, starts a 20000 ms (20 s) wait. If no callback clears the state first,
            // the timeout resets it and shows a toast.
            handler.postDelayed(timeoutRunnable, 20000L)
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while a login is in flight, matching the hidden close button.
        if (!logging) {
            dismiss()
        }
    }
}
