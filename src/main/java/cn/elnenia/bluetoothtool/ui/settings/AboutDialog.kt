/*
 * Builds a full-width about sheet that slides up from the bottom edge, fills in the app name,
 * version and app filing number, and closes from its button. Tapping the filing number opens the
 * government filing lookup page in an in-app web view.
 */
package cn.elnenia.bluetoothtool.ui.settings

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.AboutDialogBinding
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils

/**
 * The binding is inflated from the activity's inflater by default, so its root view can be passed
 * to the base dialog constructor before init reaches the child views.
 */
class AboutDialog(activity: Activity, binding: AboutDialogBinding = AboutDialogBinding.inflate(activity.layoutInflater)) :
    BaseDialog<AboutDialog>(activity, binding.root) {
    init {
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        // Lay the dialog out behind the status and navigation bars
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Name and version are read from the installed package each time a dialog is built.
        binding.appNameText.text = AppInfoUtil.getAppName(activity)
        binding.versionText.text = "版本 ${AppInfoUtil.getVersionName(activity)}"
        binding.icpText.text = "APP备案号：${AppConfigHelper.appConfig?.universal?.icpApp} >"
        binding.icpText.setOnClickListener {
            Utils.openUrlInWebView(
                activity,
                "https://beian.miit.gov.cn/",
                "ICP/IP地址/域名信息备案管理系统",
                true
            )
        }
    }
}
