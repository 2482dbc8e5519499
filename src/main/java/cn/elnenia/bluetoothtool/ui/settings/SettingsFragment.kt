/*
 * Implements the settings screen: once the view exists, it wires each row to a page, a dialog or
 * an action. Cache clearing runs on the IO dispatcher and measures the cache before and after
 * cleaning, then returns to the main thread to report the difference. The scan period is stored in
 * MMKV under "scan_period" in milliseconds, default 12000, and is read again each time the picker
 * opens. The contact dialog places a clickable email span in its message, and tapping it opens a
 * mail-app chooser.
 */
package cn.elnenia.bluetoothtool.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.storage.StorageManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import cn.wandersnail.commons.util.ClipBoardUtil
import cn.wandersnail.commons.util.DataCleaner
import cn.wandersnail.commons.util.FileUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.databinding.SettingsFragmentBinding
import cn.elnenia.bluetoothtool.ui.ViewBindingFragment
import cn.elnenia.bluetoothtool.ui.debug.HistoryLogActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.feedback.FeedbackActivity
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import cn.elnenia.bluetoothtool.utils.getTotalSize
import cn.elnenia.bluetoothtool.view.NoUnderLineClickableSpan
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class SettingsFragment : ViewBindingFragment<SettingsFragmentBinding>() {

    /**
     * Runs on the IO dispatcher because both the size measurements and the cleaning touch the file
     * system; the fragment's lifecycleScope cancels the work when the lifecycle ends.
     */
    private fun clearCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The freed amount is before minus after, so 5 MB before and 1 MB after reports 4 MB
            // released.
            val cacheSizeBeforeClean = getCacheSize()
            DataCleaner.cleanInternalCache(requireContext())
            DataCleaner.cleanExternalCache(requireContext())
            // 获取应用缓存大小
            val cacheSizeAfterClean = getCacheSize()
            // Toasts must be shown on the main thread, so only the message step switches back.
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("成功释放" + FileUtils.formatFileSize(cacheSizeBeforeClean - cacheSizeAfterClean) + "空间")
            }
        }
    }

    /**
     * Adds the external cache directory's size to the internal cache size; the internal size comes
     * from StorageManager, or from the app's cacheDir if that call throws.
     */
    private fun getCacheSize(): Long {
        // 统计外部存储缓存大小
        val cacheDir = requireContext().externalCacheDir
        // A null or missing external cache directory counts as 0 and logs a warning instead of
        // failing.
        val externalSize = if (cacheDir != null && cacheDir.exists()) {
            cacheDir.getTotalSize()
        } else {
            Logger.w("SettingsFragment", "获取外部存储缓存大小失败：cacheDir为null")
            0L
        }
        // StorageManager 内部缓存大小
        val internalSize = try {
            val storageManager = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val primaryVolume = storageManager.primaryStorageVolume
            // A blank volume uuid maps to UUID_DEFAULT. Otherwise the string is parsed, and a
            // malformed one makes UUID.fromString throw into the catch below.
            storageManager.getCacheSizeBytes(
                if (primaryVolume.uuid.isNullOrBlank()) StorageManager.UUID_DEFAULT else UUID.fromString(primaryVolume.uuid)
            )
        } catch (e: Exception) {
            Logger.e("SettingsFragment", "StorageManager.getCacheSizeBytes()获取缓存大小失败：${e.message}")
            // This fallback measures the app's own cacheDir, giving 0 if it is absent.
            requireContext().cacheDir?.takeIf { it.exists() }?.let {
                it.getTotalSize()
            } ?: 0L
        }
        // 合并外部存储和内部存储的缓存大小
        return externalSize + internalSize
    }

    override fun getViewBindingClass(): Class<SettingsFragmentBinding> = SettingsFragmentBinding::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView)
        initScanPeriod()
        binding.tvDebugLog.setOnClickListener {
            Utils.startActivity(requireContext(), HistoryLogActivity::class.java)
        }
        binding.tvFeedback.setOnClickListener {
            Utils.startActivity(requireContext(), FeedbackActivity::class.java)
        }
        binding.tvContact.setOnClickListener { handleContact() }
        binding.tvPrivacySetting.setOnClickListener {
            Utils.startActivity(requireContext(), PrivacySettingsActivity::class.java)
        }
        //最好webView加载，动态获取Url
        binding.tvPolicy.setOnClickListener {
            Utils.openUrlInWebView(requireContext(), AppConfigHelper.getPolicyUrl(), "隐私政策")
        }
        binding.tvAgreement.setOnClickListener {
            Utils.openUrlInWebView(requireContext(), AppConfigHelper.getUserAgreementUrl(), "用户协议")
        }
        binding.tvClearCache.setOnClickListener { clearCache() }
        // Captured by the click lambda, so the dialog is built on the first tap and reused on
        // later taps.
        var aboutDialog: AboutDialog? = null
        binding.tvAbout.setOnClickListener {
            (aboutDialog ?: AboutDialog(requireActivity()).also { aboutDialog = it }).show()
        }
        binding.tvScore.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=${AppInfoUtil.getPackageName()}".toUri()
                    )
                )
            } catch (e: Exception) {
                ToastUtils.showShort("打开应用评分页面失败")
            }
        }
    }

    private fun handleContact() {
        val defaultEmail = "support@mail.example"
        // The default address is used when the config, its universal section or serviceEmail is
        // null or blank.
        val email = AppConfigHelper.appConfig?.universal?.serviceEmail?.ifBlank { defaultEmail } ?: defaultEmail

        MyAlertDialog(requireActivity())
            .setTitle("联系我们")
            .setNegativeButton("取消", null)
            .setPositiveButton("复制邮箱地址") {
                ClipBoardUtil.copyToClip(requireContext(), "邮箱", email)
                ToastUtils.showShort("已复制到剪贴板")
            }.also { dialog ->
                val contactText = """
            如在使用过程中遇到问题，请详细描述问题，并加上APP名称和版本信息，通过发送邮件到下方邮箱与我们联系，通常2个工作日内会给您回复，请耐心等待。
            
            邮箱：$email
        """.trimIndent()
                val builder = SpannableStringBuilder()
                builder.append(contactText)
                val span = object : NoUnderLineClickableSpan() {
                    override fun onClick(widget: View) {

                        // 启动邮箱应用
                        val appName = AppInfoUtil.getAppName(requireContext())
                        val versionName = AppInfoUtil.getVersionName(requireContext())
                        val subject = "$appName-$versionName-问题反馈"
                        // Uri.encode percent-escapes the address and the subject, so spaces and
                        // Chinese characters stay valid inside the mailto URI.
                        val uri = "mailto:${Uri.encode(email)}?subject=${Uri.encode(subject)}".toUri()
                        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                        // The chooser is started only when some activity resolves the SENDTO
                        // intent; otherwise the tap does nothing.
                        if (emailIntent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(
                                Intent.createChooser(
                                    emailIntent,
                                    "请选择邮件应用"
                                )
                            )
                        }
                    }
                }
                // 查找链接文本
                val linkStart = contactText.indexOf(email)
                // The span is attached only if the email is found in the text; indexOf gives its
                // first occurrence.
                if (linkStart >= 0) {
                    val linkEnd = linkStart + email.length
                    // The span covers linkStart up to, but not including, linkEnd, which is
                    // exactly the address.
                    builder.setSpan(
                        span,
                        linkStart,
                        linkEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                val messageView = dialog.getMessageView()
                messageView.text = builder
                // Without LinkMovementMethod, the TextView would not send taps to the clickable
                // span.
                messageView.movementMethod = LinkMovementMethod.getInstance()
            }.show()
    }

    private fun initScanPeriod() {
        // The stored value is in milliseconds and is shown in whole seconds by integer division,
        // so 12000 shows "12秒".
        var scanPeriod = MyApp.getMMKV().decodeInt("scan_period", 12000)
        binding.tvScanPeriodValue.text = "${scanPeriod / 1000}秒"
        val periods = mutableListOf<ScanPeriod>()
        // This builds 56 options from 5 to 60 seconds, each holding its value in milliseconds.
        for (i in 5..60) {
            periods.add(ScanPeriod("${i}秒", i * 1000))
        }
        val picker = OptionPicker(requireActivity())
        picker.setData(periods)
        binding.tvScanPeriod.setOnClickListener {
            // The value is re-read on every open so that the preselected row matches the last
            // saved choice.
            scanPeriod = MyApp.getMMKV().decodeInt("scan_period", 12000)
            // Stays -1 when the stored value matches no option, for example 12500 or 90000; 12000
            // matches index 7.
            var defaultPosition = -1
            for (i in periods.indices) {
                if (periods[i].value == scanPeriod) {
                    defaultPosition = i
                    break
                }
            }
            picker.setDefaultPosition(defaultPosition)
            // The listener is set again on each open. It saves the chosen milliseconds and updates
            // the label from the same index.
            picker.setOnOptionPickedListener { index, item ->
                MyApp.getMMKV().encode("scan_period", periods[index].value)
                binding.tvScanPeriodValue.text = periods[index].name
            }
            picker.show()
        }
    }

    /**
     * Pairs a display label with its millisecond value; toString returns the label, such as "12秒".
     */
    private class ScanPeriod(val name: String, val value: Int) {
        override fun toString(): String {
            return name
        }
    }
}
