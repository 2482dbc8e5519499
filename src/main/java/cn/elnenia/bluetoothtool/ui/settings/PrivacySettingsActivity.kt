/*
 * Shows the privacy settings screen, where two switches show and write back PrivacyMgr's personal
 * and programmatic ad flags. Two text links open the personal information collection list and the
 * third-party SDK list in a web view.
 */
package cn.elnenia.bluetoothtool.ui.settings

import android.os.Bundle
import android.view.View
import cn.elnenia.bluetoothtool.databinding.PrivacySettingsActivityBinding
import cn.elnenia.bluetoothtool.ui.ViewBindingActivity
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.PrivacyMgr
import cn.elnenia.bluetoothtool.utils.Utils

class PrivacySettingsActivity : ViewBindingActivity<PrivacySettingsActivityBinding>() {
    override fun getBackView(): View = binding.titleBar.ivBack

    override fun getViewBindingClass(): Class<PrivacySettingsActivityBinding> =
        PrivacySettingsActivityBinding::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.tvTitle.text = "隐私设置"

        // Initial states are set before the listeners are attached, so loading them cannot write
        // the same values back.
        binding.sbPersonalAds.isChecked = PrivacyMgr.isPersonalAdsEnabled
        binding.sbProgrammaticAds.isChecked = PrivacyMgr.isProgrammaticAdsEnabled

        // Each toggle writes straight through to PrivacyMgr, with no separate save step.
        binding.sbPersonalAds.setOnCheckedChangeListener { _, isChecked ->
            PrivacyMgr.isPersonalAdsEnabled = isChecked
        }
        binding.sbProgrammaticAds.setOnCheckedChangeListener { _, isChecked ->
            PrivacyMgr.isProgrammaticAdsEnabled = isChecked
        }

        binding.tvPersonalInfoCollection.setOnClickListener {
            // The URL is read from AppConfigHelper on every click rather than once when the screen
            // opens.
            Utils.openUrlInWebView(this, AppConfigHelper.getPersonalInfoCollectionListUrl(), "个人信息收集清单")
        }

        binding.tvSdkList.setOnClickListener {
            Utils.openUrlInWebView(this, AppConfigHelper.getSdkListUrl(), "第三方SDK共享清单")
        }
    }
}
