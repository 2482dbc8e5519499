/*
 * Base for third-party login providers: login stores the caller's callback, subclasses report
 * failures through onError and onCancel, and destroy clears the callback so that later reports are
 * dropped. Subclasses must call super in login and destroy, because the callback field is set and
 * cleared only there.
 */
package cn.elnenia.bluetoothtool.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.annotation.Keep

@Keep
abstract class AbstractLogin(protected val context: Context) {
    /**
     * Bound to the main looper, so onError and onCancel reach the callback on the UI thread
     * whichever thread a provider reports from.
     */
    protected val mainHandler: Handler = Handler(Looper.getMainLooper())
    protected var callback: LoginCallback? = null

    /**
     * 登录类型
     */
    abstract fun loginType(): LoginType

    @CallSuper
    open fun login(activity: Activity, callback: LoginCallback) {
        this.callback = callback
    }

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    @CallSuper
    open fun destroy() {
        callback = null
    }

    protected fun onError(code: Int, message: String?) {
        callback?.let {
            mainHandler.post {
                it.onError(loginType(), code, message)
            }
        }
    }

    protected fun onCancel() {
        callback?.let {
            mainHandler.post {
                it.onCancel(loginType())
            }
        }
    }

    companion object {
        const val ERR_INIT_FAIL = 10000
        const val ERR_NOT_INSTALLED = 10001
        const val ERR_AUTH_RESP_IS_NULL = 10002
        const val ERR_OPENID_IS_NULL = 10003
        const val ERR_USER_INFO_GET_FAIL = 10004
        const val ERR_LAUNCH_FAIL = 10005
        const val ERR_ACCESS_TOKEN_GET_FAIL = 10006
        const val ERR_AUTH_CODE_GET_FAIL = 10007
        const val ERR_REQUEST_NOT_ORIGINAL = 10008
    }
}
