/*
 * Backs the account screen with LiveData fields and two account requests sent through the API
 * singleton. Each request sets loading to true, and the callback sets it back to false. The
 * callback can then remove the cached LoginVO and UserDetailInfo and post a login-required string
 * on the default EventBus. cancelAccount does that cleanup only on success, while logout always
 * does it. The other fields only get their starting values here.
 */
package cn.elnenia.bluetoothtool.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import org.greenrobot.eventbus.EventBus

class MineViewModel constructor(application: Application) : BaseViewModel(application) {
    /**
     * nickname and loading start with no value, unlike the fields below, which start empty, false
     * or zero.
     */
    val nickname = MutableLiveData<String>()
    val vipState = MutableLiveData("")
    val loading = MutableLiveData<Boolean>()
    val isVip = MutableLiveData(false)
    val payCount = MutableLiveData(0L)
    val showOpenVip = MutableLiveData(false)
    val showSignIn = MutableLiveData(false)
    val identityType = MutableLiveData("")

    fun cancelAccount() {
        loading.value = true
        // The spinner flag is raised before the request and is cleared only inside the callback.
        API.inst().cancelAccount(object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                // Cleared first, so the loading state ends on both success and failure.
                loading.value = false
                if (success) {
                    // Both cached login and user detail entries are dropped, so later cache reads
                    // no longer find the cancelled account.
                    API.cache().clean(LoginVO::class.java)
                    API.cache().clean(UserDetailInfo::class.java)
                    // Subscribers to this exact String on the default bus are the ones that react
                    // to the loss of login.
                    EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_ON_LOGIN_REQUIRED")
                    ToastUtils.showShort("账号注销成功")
                } else {
                    ToastUtils.showShort("注销失败")
                }
            }
        })
    }

    fun logout() {
        loading.value = true
        API.inst().logout(object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                // The response's success, code and msg are ignored, so the local session is always
                // cleared even if the server call failed.
                loading.value = false
                API.cache().clean(LoginVO::class.java)
                API.cache().clean(UserDetailInfo::class.java)
                EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_ON_LOGIN_REQUIRED")
            }
        })
    }
}
