/*
 * Holds the main screen's UI state as LiveData (app name, login state, VIP tip, selected tab,
 * unread flag, benefit-package flag, title) and reacts to the owner's lifecycle. On create, if a
 * login token exists, it checks the token with the server. Success leads to queryBenefitPackage;
 * failure clears the cached login objects and posts a login-required event on EventBus. Local
 * messages come from a datasource. markAllMessageRead flips hasRead in memory and saves the
 * changed ones in a coroutine on mainScope, which onDestroy cancels. onLocalMessageChange
 * recomputes the unread flag for the current user.
 */
package cn.elnenia.bluetoothtool.ui.main

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.BenefitPackage
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.LocalMessage
import cn.elnenia.bluetoothtool.data.source.LocalMessageDatasource
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class MainViewModel(application: Application) : BaseViewModel(application) {
    var canShowAd = false
    val appName: MutableLiveData<CharSequence> = MutableLiveData(AppInfoUtil.getAppName(application))
    val loggedIn = MutableLiveData(false)
    val showOpenVipTip = MutableLiveData(false)
    val currentTabIndex = MutableLiveData(0)
    val hasUnreadMsg = MutableLiveData(false)
    private val msgDatasource: LocalMessageDatasource = DatasourceManager.getLocalMessageDatasource(application)
    /**
     * Obtained once at construction; markAllMessageRead and onLocalMessageChange both read its
     * current value and treat a null value as an empty list.
     */
    val localMessages = msgDatasource.list()

    /**
     * Runs on the main dispatcher; cancelling it in onDestroy also stops any batch update still in
     * progress.
     */
    private val mainScope = MainScope()

    // 标题
    val title = MutableLiveData("")
    val hasBenefitPackage = MutableLiveData(false)

    /**
     * 检查选择了哪个tab
     */
    fun checkTab(tabIndex: Int) {
        // Assigns only when the index differs, so observers are not notified again for the tab
        // already selected; a null value is always replaced.
        if (currentTabIndex.value == null || currentTabIndex.value != tabIndex) {
            currentTabIndex.value = tabIndex
        }
    }

    /**
     * 标记所有消息已读
     */
    fun markAllMessageRead() {
        // Objects are flagged read in place at once, before they are saved. Example: with three
        // messages of which one is already read, two are flagged and passed to a single
        // batchUpdate.
        val messages = ArrayList<LocalMessage>()
        localMessages.value?.forEach { localMessage ->
            if (localMessage.hasRead != true) {
                localMessage.hasRead = true
                messages.add(localMessage)
            }
        }
        // When nothing changed, no coroutine is launched and nothing is written.
        if (messages.isNotEmpty()) {
            mainScope.launch {
                msgDatasource.batchUpdate(messages)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Validation runs only when a login already exists, meaning login is not required.
        if (!API.inst().isLoginRequired) {
            API.inst().checkTokenValidity(object : SimpleRespCallback {
                override fun onOriginResponse(response: Response<ResponseBody>?) {
                    super.onOriginResponse(response)
                }

                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    // Login state is read again when the reply arrives, so a logout during the
                    // request also takes the clean-up path.
                    if (success && !API.inst().isLoginRequired) {
                        queryBenefitPackage()
                    } else {
                        // 登录验证失败，清理登录相关数据
                        API.cache().clean(LoginVO::class.java)
                        API.cache().clean(UserDetailInfo::class.java)
                        // Only a plain string event is posted here; any reaction to it happens in
                        // its subscribers.
                        EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_ON_LOGIN_REQUIRED")
                    }
                }
            })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            // Any exception thrown while cancelling is swallowed so that destruction goes on.
            mainScope.cancel()
        } catch (ignore: Exception) {

        }
    }

    /**
     * 本地消息变化
     */
    fun onLocalMessageChange() {
        // Null when not logged in; then only messages with a blank targetUserId can count as
        // unread.
        val userId = Utils.getLoginVO()?.userInfo?.id
        // Stops at the first unread message aimed at everyone or at this user. Example: a list
        // with a read message and an unread one targeted at another id gives false.
        hasUnreadMsg.value = localMessages.value.let { list ->
            var has = false
            if (list != null) {
                for (it in list) {
                    if (it.hasRead != true && (it.targetUserId.isNullOrBlank() || it.targetUserId == userId)) {
                        has = true
                        break
                    }
                }
            }
            has
        }
    }

    /**
     * 查询权益包
     */
    fun queryBenefitPackage() {
        // 一天内最多提示一次
        if (MyApp.getMMKV().decodeLong("last_benefit_prompt_time") + 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
            return
        }
        API.inst().queryBenefitPackage(object : RespDataCallback<List<BenefitPackage>> {
            override fun onOriginResponse(response: Response<ResponseBody>?) {
                super.onOriginResponse(response)
            }

            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<BenefitPackage>?) {
                // Picks the first package whose type is in the supported list. A failed call or
                // null data leaves productInfo null, and nothing changes.
                val productInfo = data?.firstOrNull { pk ->
                    Utils.getSupportedBenefitPkgType().any { it == pk.type }
                }
                if (productInfo != null) {
                    // The timestamp is saved only when a supported package is found, so a result
                    // with none does not start the one-day wait.
                    MyApp.getMMKV().encode("last_benefit_prompt_time", System.currentTimeMillis())
                    hasBenefitPackage.value = true
                }
            }
        })

    }

    /**
     * 更新登录状态
     */
    fun updateLoginStatus() {
        loggedIn.value = !API.inst().isLoginRequired
        // The tip shows only to non-VIP users while ads are allowed by config.
        showOpenVipTip.value = !Utils.isVip() && AppConfigHelper.canAdShow()
    }
}
