/*
 * Shows a consent dialog, 85% of the screen wide, whose text comes from app config; the first
 * 《用户协议》 and 《隐私政策》 markers in it become tappable spans that open the matching URL in a web view.
 * show() fills the text, then after layout caps the content container's height. Each button
 * dismisses the dialog first and then reports the choice through listener.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.PolicyDialogBinding
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import cn.elnenia.bluetoothtool.view.NoUnderLineClickableSpan

/**
 * 隐私政策弹窗
 */
class PolicyDialog(activity: Activity, private val binding: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)): BaseDialog<PolicyDialog>(activity, binding.root) {
    /**
     * Starts as a no-op; it gets false from tvNegative and true from tvPositive, always after the
     * dialog is dismissed.
     */
    var listener: (confirmed: Boolean) -> Unit = {}
    init {
        setSize((UiUtils.getDisplayScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvNegative.setOnClickListener {
            dismiss()
            listener.invoke(false)
        }
        binding.tvPositive.setOnClickListener {
            dismiss()
            listener.invoke(true)
        }
    }

    override fun show(): PolicyDialog {
        // With no config loaded the text is empty, no marker is found, and no span is set.
        val content = AppConfigHelper.appConfig?.universal?.policyDialogContent ?: ""
        setContent(content)
        // Posting waits until tvContent has been laid out, so its measured height is real; with a
        // 2000px screen the cap is 1400, so 1800px of text gets a 1400px container while 600px
        // keeps 600.
        binding.content.post {
            binding.content.apply {
                val showHeight = binding.tvContent.height
                val maxHeight = (UiUtils.getDisplayScreenHeight() * 0.7).toInt()
                val lp = layoutParams
                lp.height = minOf(showHeight, maxHeight)
                layoutParams = lp
            }
        }
        return super.show()
    }

    private fun setContent(content: String) {
        val builder = SpannableStringBuilder()
        builder.append(content)
        // The spans read the URLs from AppConfigHelper at click time, not when the dialog is
        // built.
        val userAgreementClickable = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openUrlInWebView(activity, AppConfigHelper.getUserAgreementUrl(), "用户协议")
            }
        }
        val privacyPolicyClickable = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openUrlInWebView(activity, AppConfigHelper.getPolicyUrl(), "隐私政策")
            }
        }
        // indexOf finds only the first occurrence, so later repeats of a marker stay plain text; a
        // missing marker (-1) is skipped.
        var index = content.indexOf("《用户协议》")
        if (index >= 0) {
            // The span runs from the marker start to just past its last character, brackets
            // included.
            builder.setSpan(userAgreementClickable, index, index + "《用户协议》".length, SPAN_EXCLUSIVE_INCLUSIVE)
        }
        index = content.indexOf("《隐私政策》")
        if (index >= 0) {
            builder.setSpan(privacyPolicyClickable, index, index + "《隐私政策》".length, SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.tvContent.text = builder
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan onClick
        // handlers.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
