/*
 * Shows the user's profile panel: avatar, nickname, login channel, VIP state, pay count and
 * continuous sign-in progress, with actions for a QR code, gifts, logout, account cancellation and
 * sign-in. onResume chains two requests (pay count, then sign-in info), and only the second stores
 * signInInfo and calls updateUi. updateUi fills the view model's LiveData from the cached LoginVO
 * and a user-info request, and it sets every click listener again each time it runs. handleSignIn
 * shows a reward video behind an explanation dialog and calls the sign-in API only after the
 * reward arrives. Closing the panel and hiding ads are sent as string events on the default
 * EventBus.
 */
package cn.elnenia.bluetoothtool.ui.mine

import android.os.Bundle
import android.view.View
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.ContinuousSignInInfo
import cn.wandersnail.internal.api.entity.resp.ContinuousSignInResult
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import cn.wandersnail.widget.dialog.DialogEventObserver
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.MineFragmentBinding
import cn.elnenia.bluetoothtool.ui.DataBindingFragment
import cn.elnenia.bluetoothtool.ui.dialog.LoadingDialog
import cn.elnenia.bluetoothtool.ui.dialog.LoadingMaskImpl
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.dialog.PersonalQrCodeDialog
import cn.elnenia.bluetoothtool.ui.vip.OpenVipActivity
import cn.elnenia.bluetoothtool.utils.AdHelper
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import com.bumptech.glide.Glide
import com.king.zxing.util.CodeUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.RewardAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.RewardAdOption
import org.greenrobot.eventbus.EventBus

class MineFragment: DataBindingFragment<MineViewModel, MineFragmentBinding>() {
    /**
     * Set only from getSignInfo in onResume, and set even when that call returns null. While it is
     * null, the sign-in click does nothing and the count shows 0.
     */
    private var signInInfo: ContinuousSignInInfo? = null

    override fun getViewBindingClass(): Class<MineFragmentBinding> {
        return MineFragmentBinding::class.java
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // When login is required, nothing is fetched here and updateUi is not called from
        // onResume.
        if (!API.inst().isLoginRequired) {
            API.inst().queryPayCount(null, object : RespDataCallback<Long?> {
                override fun onResponse(success: Boolean, code: Int, msg: String, payCount: Long?) {
                    if (success && payCount != null) {
                        viewModel.payCount.value = payCount
                    }
                    // getSignInfo runs whether or not the pay-count call succeeded, so the sign-in
                    // data refreshes even if the pay count does not.
                    API.inst().getSignInfo(object : RespDataCallback<ContinuousSignInInfo?> {
                        override fun onResponse(success: Boolean, code: Int, msg: String, info: ContinuousSignInInfo?) {
                            signInInfo = info
                            updateUi()
                        }
                    })
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.ivClose.setOnClickListener { EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_CLOSE_MINE_SLIDE") }
        // One loading dialog is made per view creation. Only a value of true shows it; false or
        // null dismisses it.
        val loadingDialog = LoadingDialog(requireActivity())
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * refresh is OR-ed with the 30-minute check and passed to getUserInfo. Because the listeners
     * below are reassigned on each call, repeated refreshes replace them rather than adding more.
     */
    fun updateUi(refresh: Boolean = false) {
        val loginVO = API.cache().get(LoginVO::class.java)
        // Cleared first, so a missing login or an unknown loginType leaves no identity icon value.
        viewModel.identityType.value = ""
        if (loginVO != null) {
            loginVO.userInfo?.let { userInfo ->
                if (userInfo.figureUrl?.isNotEmpty() == true) {
                    Glide.with(requireContext())
                        .load(userInfo.figureUrl)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatar)
                }
            }

            // 先显示社交媒体简称
            var nickname: String? = "无昵称"
            // Nickname order: the profile nickname; otherwise the account marked currentLogin,
            // using its identifier for "email" or "username" and its nickname for other types;
            // otherwise the placeholder. Example: an empty nickname with a current "email" account
            // shows that account's identifier.
            if (!loginVO.userInfo?.nickname.isNullOrEmpty()) {
                nickname = loginVO.userInfo!!.nickname
            } else {
                // 显示当前登录账号的标识或昵称
                val boundAccount = loginVO.boundAccounts?.find { it.currentLogin == true }
                if (boundAccount != null) {
                    nickname = if (boundAccount.identityType == "email" || boundAccount.identityType == "username") {
                        boundAccount.identifier
                    } else {
                        boundAccount.nickname ?: nickname
                    }
                }
            }
            viewModel.nickname.value = nickname

            when (loginVO.loginType) {
                "QQ" -> viewModel.identityType.value = "qq"
                "微信" -> viewModel.identityType.value = "weixin"
                "抖音" -> viewModel.identityType.value = "douyin"
            }
        }
        // Read once here. The user-info callback and the cancel-account message use this snapshot,
        // not a later value.
        val isVip = Utils.isVip()
        viewModel.isVip.value = isVip
        viewModel.showOpenVip.value = AppConfigHelper.canPay() || MyApp.instance.isDebugMode

        viewModel.vipState.value = ""
        // If the key was never stored, the value decodes as 0, so the elapsed time is very large
        // and the first call fetches.
        val refreshUserInfoMillis = MyApp.getMMKV().decodeLong("last_get_user_info_millis")

        // 每30分钟更新一次用户信息
        val getUserInfo = System.currentTimeMillis() - refreshUserInfoMillis > 1800000L
        API.inst().getUserInfo(refresh || getUserInfo, object : RespDataCallback<UserDetailInfo?> {
            override fun onResponse(success: Boolean, code: Int, msg: String, info: UserDetailInfo?) {
                // The timestamp is written only when the 30-minute rule triggered, not on a forced
                // refresh alone, and it is written even if the request failed.
                if (getUserInfo) {
                    MyApp.getMMKV().encode("last_get_user_info_millis", System.currentTimeMillis())
                }
                if (success) {
                    // A missing expiration becomes 0, which makes diffTime negative and takes the
                    // expired branch.
                    val expirationTimeLong = info?.vipInfo?.expirationTime?.time ?: 0
                    if (isVip || AppConfigHelper.canPay()) {
                        val diffTime = expirationTimeLong - System.currentTimeMillis()
                        // Example: an expiration one day ahead gives diffTime = 86400000 > 0, so
                        // the date is shown and all ads are told to close.
                        if (diffTime > 0) {
                            val expirationTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                                .format(expirationTimeLong)
                            viewModel.vipState.value = "VIP于${expirationTime}到期"
                            // 关闭所有广告
                            EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_CLOSE_ALL_ADS")
                        } else if (AppConfigHelper.canPay() && AppConfigHelper.canAdShow()) { // 如果可以支付、可以广告拉取且VIP已到期，则显示开通VIP
                            viewModel.vipState.value = "开通VIP可去广告"
                        }
                    } else if (AppConfigHelper.canPay() && AppConfigHelper.canAdShow()) {
                        // 如果可以支付、可以广告拉取、不是VIP，则显示开通VIP
                        viewModel.vipState.value = "开通VIP可去广告"
                    }
                } else {
                    // A failed fetch while login is required closes the panel instead of showing
                    // stale data.
                    if (API.inst().isLoginRequired) {
                        EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_CLOSE_MINE_SLIDE")
                    }
                }
            }
        })

        // Needs sign-in enabled in config, the ads SDK ready and the long-term-user check to pass;
        // debug mode shows it regardless.
        viewModel.showSignIn.value = (signInInfo?.config?.enabled == true
                && EasyAds.isReady()
                && Utils.isLongTermUser(14400000L)) || MyApp.instance.isDebugMode
        binding.tvSignInCount.text = "已连续签到${signInInfo?.record?.count ?: 0}天"

        // 生成二维码
        binding.tvQrCode.setOnClickListener {
            // A null code makes the click do nothing.
            val content = AppConfigHelper.generatePersonalQrCode()
            if (content != null) {
                MyApp.instance.executor.execute {
                    // Built on the app executor, off the main thread, at 70% of screen width.
                    // Example: a width of 1080 gives 756 px.
                    val qrCodeBitmap = CodeUtils.createQRCode(content, (UiUtils.getDisplayScreenWidth() * 0.7).toInt())
                    if (qrCodeBitmap != null) {
                        // If the fragment is no longer attached to an activity, the bitmap is
                        // dropped and no dialog appears.
                        activity?.runOnUiThread {
                            val dialog = PersonalQrCodeDialog(requireActivity(), qrCodeBitmap).show()
                            dialog.registerEventObserver(object : DialogEventObserver {
                                override fun onDismiss() {
                                    // The observer removes itself so it fires only once, then
                                    // updateUi runs with a forced user-info refresh.
                                    dialog.unregisterEventObserver(this)
                                    // 刷新界面
                                    updateUi(true)
                                }
                            })
                        }
                    }
                }
            }
        }

        // 查看权益礼包
        binding.tvGift.setOnClickListener {
            Utils.startActivity(requireContext(), BenefitPkgActivity::class.java)
        }

        // 退出登录
        binding.tvLogout.setOnClickListener {
            viewModel.logout()
        }

        // 注销账号
        binding.tvCancelAccount.setOnClickListener {
            // The wording depends on the isVip snapshot taken when updateUi last ran.
            val message = if (isVip) "注销账号操作将清除您的所有数据，包括回收您已开通的VIP，所有数据无法恢复，请谨慎操作！" else "账号注销将清除您的所有数据，所有数据无法恢复，请谨慎操作！"
            MyAlertDialog(requireActivity())
                .setTitle("警告")
                .setMessage(message)
                .setPositiveButton("注销") {
                    // Two confirmations in a row; cancelAccount runs only from the second dialog's
                    // positive button.
                    MyAlertDialog(requireActivity())
                        .setMessage("请再次确认，是否注销账号？")
                        .setPositiveButton("确认注销") {
                            viewModel.cancelAccount()
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
                .setNegativeButton("取消", null)
                .show()
        }

        // 签到
        binding.tvSignIn.setOnClickListener {
            // Nothing happens until onResume has stored sign-in info.
            signInInfo?.run {
                handleSignIn(this)
            }
        }

        // 跳转开通VIP页面
        binding.tvOpenVip.setOnClickListener {
            Utils.startActivity(requireContext(), OpenVipActivity::class.java)
        }
    }

    private fun handleSignIn(info: ContinuousSignInInfo) {
        // A missing time becomes 0, which the today check treats like any other timestamp; the
        // "last sign-in" line below is skipped for 0.
        val lastSignInTime = info.record?.lastSignInTime ?: 0
        if (DateUtils.isToday(lastSignInTime)) {
            ToastUtils.showShort("今日已签到")
            return
        }
        // "#.##" drops trailing zeros: 7.0 formats as "7" and 7.5 as "7.5".
        val formatter = DecimalFormat("#.##")
        MyAlertDialog(requireActivity())
            .setTitle("签到说明")
            .setMessage("通过完整观看视频完成签到，连续签到${info.config?.signInDays}天可获得${formatter.format(info.config?.awardVipDays ?: 0)}天VIP奖励。\n\n注意：中途不能中断，否则重新计数。")
            .apply {
                if (lastSignInTime > 0) {
                    setSubMessage("上次签到：${DateUtils.formatDate(lastSignInTime, "yyyy-MM-dd HH:mm")}")
                }
            }
            .setPositiveButton("立即签到") {
                // The ad is forced to show, ignores limits and shows a loading mask while it
                // loads. Only a full reward leads to the sign-in call.
                AdHelper.showReward(requireActivity(), RewardAdOption().apply {
                    loadingMask = LoadingMaskImpl(requireActivity())
                    isForceShow = true
                    ignoreLimit = true
                    listener = object : RewardAdListener {
                        override fun onCreate(ad: IAd) {
                            // 不需要处理
                        }

                        // On a load failure the ad may be null, so it is destroyed only if
                        // present.
                        override fun onLoadFail(ad: IAd?) {
                            ToastUtils.showLong("签到失败，视频拉取失败，请稍后重试")
                            ad?.destroy()
                        }

                        override fun onSkip(ad: IAd) {
                            ToastUtils.showLong("签到失败，未看完视频")
                            ad.destroy()
                        }

                        override fun onVideoError(ad: IAd) {
                            ToastUtils.showLong("签到失败，视频播放失败，请稍后重试")
                            ad.destroy()
                        }

                        override fun onRewardArrived(ad: IAd) {
                            // The sign-in request is made only after the reward is granted;
                            // skipping or a playback error ends without signing in.
                            API.inst().signIn(object : RespDataCallback<ContinuousSignInResult?> {
                                override fun onResponse(success: Boolean, code: Int, msg: String, result: ContinuousSignInResult?) {
                                    if (success) {
                                        if (result?.awarded == true) {
                                            DefaultAlertDialog(requireActivity())
                                                .setMessage("恭喜你，你已获得VIP天数奖励，签到天数已重置。")
                                                .setPositiveButton("知道了", null)
                                                .show()
                                            // The UI is refreshed only when VIP days were awarded,
                                            // so the new expiration and the reset count appear.
                                            updateUi(true)
                                        } else {
                                            ToastUtils.showShort("签到成功")
                                        }
                                    } else {
                                        ToastUtils.showLong("签到失败，${msg}")
                                    }
                                }
                            })
                            // The ad is destroyed right after the request is sent, without waiting
                            // for its response.
                            ad.destroy()
                        }
                    }
                })
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
