/*
 * Hosts the main screen of a Bluetooth debugging tool: tab fragments for connections, messages and
 * settings, a full-width "mine" drawer, a device-search menu, and ad, login and blacklist prompts.
 * onCreate wires view-model LiveData to UI handlers, builds the fragments and registers for
 * EventBus string actions. Ads are preloaded once and shown later from onResume. The login dialog
 * is created lazily and receives activity results and resumes forwarded from here. On a real
 * destroy, not a configuration change, the activity stops the debug service, tears down BLE and
 * ends the process.
 */
package cn.elnenia.bluetoothtool.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.bluetooth.c
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.MainActivityBinding
import cn.elnenia.bluetoothtool.helper.AppUpdater
import cn.elnenia.bluetoothtool.service.CommDebugService
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.connection.ConnectionFragment
import cn.elnenia.bluetoothtool.ui.dialog.LoadingMaskImpl
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.dialog.PopupMenu
import cn.elnenia.bluetoothtool.ui.login.LoginDialog
import cn.elnenia.bluetoothtool.ui.mine.BenefitPkgActivity
import cn.elnenia.bluetoothtool.ui.mine.MineFragment
import cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceActivity
import cn.elnenia.bluetoothtool.ui.search.SearchSppDeviceActivity
import cn.elnenia.bluetoothtool.ui.settings.SettingsFragment
import cn.elnenia.bluetoothtool.ui.vip.OpenVipActivity
import cn.elnenia.bluetoothtool.utils.AdHelper
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import com.bumptech.glide.Glide
import kotlin.random.Random
import kotlin.system.exitProcess
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : DataBindingActivity<MainViewModel, MainActivityBinding>() {

    /**
     * Ad loaded ahead of time by loadAd. It is set in the listener's onCreate and cleared on show
     * or close, so each loaded ad is shown at most once.
     */
    private var ad: IAd? = null
    /**
     * Set on the first pass through loadAd so later calls do not request another ad for this
     * activity instance.
     */
    private var isAdLoaded = false
    /**
     * Tab fragments ordered to match viewModel.currentTabIndex: 0 is connections, 1 is messages, 2
     * is settings.
     */
    private var fragments: Array<Fragment>? = null
    private val mineFragment = MineFragment()
    /**
     * Created on first use and reused, so activity results and resumes can be forwarded to the
     * same instance.
     */
    private var loginDialog: LoginDialog? = null

    override fun getBackView(): View? = null

    override fun getViewBindingClass(): Class<MainActivityBinding> = MainActivityBinding::class.java

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service is started here and stopped in onDestroy only when the activity is not just
        // changing configuration.
        startService(Intent(this, CommDebugService::class.java))
        binding.viewModel = viewModel
        binding.ivOpenVip.setOnClickListener { onOpenVipClick() }
        binding.mineMenuView.setOnClickListener { onMineMenuClick() }
        // Every change to the local message list makes the view model recompute its
        // message-related state.
        viewModel.localMessages.observe(this) {
            viewModel.onLocalMessageChange()
        }
        initTabFragment()
        initLeftSlide()
        observeLoginStatus()
        // currentTabIndex drives tab switching, so the fragments must already exist;
        // initTabFragment runs before this observer.
        viewModel.currentTabIndex.observe(this) { index ->
            showFragment(index)
        }
        initPopupMenu()
        loadAd()
        initNotification()
        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        API.inst().uploadDeviceInfo(this)
        AppUpdater().checkUpdate(this)
        reminderUseBenefitPackage()
    }

    private fun initNotification() {
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (!enabled) {
            // The time is only stored when the user taps cancel, so the prompt can come back once
            // DateUtils.isSame no longer treats that time and now as the same.
            val lastTime = MyApp.getMMKV().decodeLong("request_notification_permission_time")
            val curTime = System.currentTimeMillis()
            if (!DateUtils.isSame(5, lastTime, curTime)) {
                MyAlertDialog(this)
                    .setMessage("为确保APP被切到后台时蓝牙传输不被系统中断，请开启通知权限")
                    .setPositiveButton("前往开启") {
                        SystemUtils.goNotificationSetting(this)
                    }
                    .setNegativeButton("取消") {
                        MyApp.getMMKV().encode("request_notification_permission_time", System.currentTimeMillis())
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Shows a two-item menu from the add-device icon; the chosen label text decides whether BLE
     * search or classic SPP search opens.
     */
    private fun initPopupMenu() {
        setMoreMenu(binding.ivAddDevice, listOf("低功耗蓝牙（BLE）", "传统蓝牙（BR/EDR）"), object : PopupMenu.OnItemSelectListener {
            override fun onSelected(item: String) {
                if (item == "低功耗蓝牙（BLE）") {
                    Utils.startActivity(this@MainActivity, SearchBleDeviceActivity::class.java)
                } else if (item == "传统蓝牙（BR/EDR）") {
                    Utils.startActivity(this@MainActivity, SearchSppDeviceActivity::class.java)
                }
            }
        })
    }

    /**
     * Back first closes an open drawer; otherwise it asks for confirmation before leaving.
     */
    override fun handleOnBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            MyAlertDialog(this)
                .setTitle("提示")
                .setMessage("确定退出应用吗？")
                .setPositiveButton("确定") {
                    // Connections are released before finish so they do not outlive the screen;
                    // onDestroy then performs the full teardown.
                    EasyBLE.getInstance().releaseAllConnections()
                    c.E().W()
                    finish()
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    /**
     * Uses one transaction to drop fragments left under the same tags, for example ones restored
     * after recreation, before adding fresh ones, so tabs are never stacked twice.
     */
    private fun initTabFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val tags = listOf("Connection", "Settings", "Message")
        for (tag in tags) {
            removeFragmentByTag(transaction, tag)
        }
        val connectionFragment = ConnectionFragment()
        val settingsFragment = SettingsFragment()
        val messageFragment = MessageFragment()
        // Adding order differs from the tag list, but only the array built below decides which
        // index maps to which tab.
        transaction.add(R.id.container, connectionFragment, "Connection")
        transaction.add(R.id.container, messageFragment, "Message")
        transaction.add(R.id.container, settingsFragment, "Settings")
        transaction.commit()
        // Example: index 1 selects the MessageFragment, and showFragment then shows it and hides
        // the other two.
        fragments = arrayOf(connectionFragment, messageFragment, settingsFragment)
    }

    private fun removeFragmentByTag(transaction: FragmentTransaction, tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.remove(fragment)
        }
    }

    /**
     * Makes the drawer as wide as the screen and fills it with the mine fragment.
     */
    private fun initLeftSlide() {
        val params = binding.leftSlideContainer.layoutParams
        params.width = UiUtils.getDisplayScreenWidth()
        binding.leftSlideContainer.layoutParams = params
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.leftSlideContainer, mineFragment)
        transaction.commitAllowingStateLoss()
        // Locked closed so a swipe cannot open it; onMineMenuClick still opens it from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * A logged-in state loads the cached user's avatar if its URL is non-blank, and a logged-out
     * state resets to the default image.
     */
    private fun observeLoginStatus() {
        viewModel.loggedIn.observe(this) {
            if (it) {
                val loginVO = API.cache().get(LoginVO::class.java)
                if (loginVO != null) {
                    if (loginVO.userInfo?.figureUrl?.isNotBlank() == true) {
                        Glide.with(this).load(loginVO.userInfo!!.figureUrl).into(binding.ivAvatar)
                    }
                }
            } else {
                binding.ivAvatar.setImageResource(R.drawable.ic_default_avatar)
            }
        }
    }

    /**
     * Toggles visibility rather than replacing fragments, so each tab keeps its state across
     * switches. Commits allowing state loss so LiveData updates that arrive after state is saved
     * do not throw.
     */
    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragments = fragments
        fragments?.forEachIndexed { i, fragment ->
            if (i == index) {
                // Only the message and settings tabs set a title here; selecting the connection
                // tab leaves the current title as it is.
                when (fragment) {
                    is MessageFragment -> viewModel.title.value = "消息"
                    is SettingsFragment -> viewModel.title.value = "设置"
                }
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Runs only if no ad has been requested yet and the splash ad was not shown when the app
     * opened. A random boolean picks an interstitial or a full-screen video, and setLoadOnly
     * defers display to showAd.
     */
    fun loadAd() {
        if (!isAdLoaded && !MyApp.instance.enterSplashAdShown) {
            isAdLoaded = true
            if (Random.nextBoolean()) {
                AdHelper.showInterstitial(this, InterstitialAdOption().apply {
                    setVertical(true)
                    setLoadOnly(true)
                    setListener(object : SimpleAdListener() {
                        override fun onClose(ad: IAd) {
                            ad.destroy()
                            this@MainActivity.ad = null
                        }

                        // Keeps a reference once the ad object exists so showAd can show it later.
                        override fun onCreate(ad: IAd) {
                            this@MainActivity.ad = ad
                        }

                        // Cleared at show time so a later resume cannot show the same ad twice.
                        override fun onShow(ad: IAd) {
                            this@MainActivity.ad = null
                        }
                    })
                })
            } else {
                AdHelper.showFullVideo(this, FullVideoAdOption().apply {
                    setVertical(true)
                    setLoadingMask(LoadingMaskImpl(this@MainActivity))
                    setLoadOnly(true)
                    setListener(object : SimpleAdListener() {
                        // Destroys the ad after it is closed and drops the reference.
                        override fun onClose(ad: IAd) {
                            ad.destroy()
                            this@MainActivity.ad = null
                        }

                        override fun onCreate(ad: IAd) {
                            this@MainActivity.ad = ad
                        }

                        override fun onShow(ad: IAd) {
                            this@MainActivity.ad = null
                        }
                    })
                })
            }
        }
    }

    /**
     * Shows the ad only when the app config allows ads and the preloaded ad reports ready;
     * otherwise it does nothing and keeps the ad for a later resume.
     */
    private fun showAd() {
        val ad = this.ad
        if (AppConfigHelper.canAdShow() && ad != null && ad.isReady()) {
            ad.show()
        }
    }

    /**
     * Opens the VIP page when logged in and asks for login otherwise.
     */
    private fun onOpenVipClick() {
        if (viewModel.loggedIn.value!!) {
            Utils.startActivity(this, OpenVipActivity::class.java)
        } else {
            showLoginDialog()
        }
    }

    /**
     * Receives string actions on the main thread. A login refreshes status and benefit packages;
     * closing the drawer or needing login closes the drawer and refreshes status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "cn.elnenia.bluetoothtool.ACTION_ON_LOGGED_IN" -> {
                viewModel.updateLoginStatus()
                viewModel.queryBenefitPackage()
            }
            "cn.elnenia.bluetoothtool.ACTION_CLOSE_MINE_SLIDE", "cn.elnenia.bluetoothtool.ACTION_ON_LOGIN_REQUIRED" -> {
                binding.drawerLayout.closeDrawer(Gravity.START)
                viewModel.updateLoginStatus()
            }
        }
    }

    /**
     * Refreshes the mine fragment's UI on open so it shows current data.
     */
    private fun onMineMenuClick() {
        if (viewModel.loggedIn.value!!) {
            binding.drawerLayout.openDrawer(Gravity.START)
            mineFragment.updateUi()
        } else {
            showLoginDialog()
        }
    }

    private fun showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = LoginDialog(this)
        }
        loginDialog!!.show()
    }

    /**
     * Passes results to the login dialog, which may have started an external activity for sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each return to the foreground may show the preloaded ad, refreshes login and message state,
     * and checks the blacklist.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.canShowAd) {
            showAd()
        }
        viewModel.updateLoginStatus()
        loginDialog?.onActivityResume()
        viewModel.onLocalMessageChange()
        // Shows a dialog that cannot be cancelled, and its only button finishes the activity. The
        // text says "account" or "device" depending on isBlacklistUser.
        if (AppConfigHelper.isBlacklist()) {
            MyAlertDialog(this)
                .setTitle("提示")
                .setMessage("检测到当前${if (AppConfigHelper.isBlacklistUser()) "账号" else "设备"}可能违反了我们的使用协议，我们已禁止了您的使用权限，如有疑问，请联系客服。")
                .setCancelable(false)
                .setPositiveButton("退出应用") {
                    finish()
                }
                .show()
        }
    }

    /**
     * Each time hasBenefitPackage becomes true, a reminder offers to open the benefit package
     * page.
     */
    private fun reminderUseBenefitPackage() {
        viewModel.hasBenefitPackage.observe(this) {
            if (it) {
                MyAlertDialog(this)
                    .setTitle("温馨提醒")
                    .setMessage("您有礼包待使用，为避免过期请尽快使用")
                    .setPositiveButton("查看") {
                        Utils.startActivity(this, BenefitPkgActivity::class.java)
                    }
                    .setNegativeButton("知道了", null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Unregisters from EventBus and releases the login dialog on every destroy.
     */
    override fun onDestroy() {
        loginDialog?.destroy()
        EventBus.getDefault().unregister(this)
        // A configuration change recreates the activity, so the service, BLE and process must
        // survive it; teardown runs only on a real exit.
        if (!isChangingConfigurations) {
            stopService(Intent(this, CommDebugService::class.java))
            EasyBLE.getInstance().destroy()
            c.E().r()
        }
        super.onDestroy()
        if (!isChangingConfigurations) {
            // The process is killed only after super.onDestroy has finished, so the lifecycle
            // completes before the app ends.
            exitProcess(0)
        }
    }

}
