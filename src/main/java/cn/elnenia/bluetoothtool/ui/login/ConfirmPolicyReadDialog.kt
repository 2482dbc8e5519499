/*
 * Shows a modal consent dialog that turns the privacy policy and user agreement titles into
 * tappable links, and runs a supplied action only when the user accepts. The constructor builds
 * the text and wires the decline button. The accept button has no listener until show(agree)
 * attaches one, so that overload must be used to display the dialog.
 */
package cn.elnenia.bluetoothtool.ui.login

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.ConfirmPolicyReadDialogBinding
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import cn.elnenia.bluetoothtool.view.NoUnderLineClickableSpan

class ConfirmPolicyReadDialog(
    activity: Activity,
    private val binding: ConfirmPolicyReadDialogBinding = ConfirmPolicyReadDialogBinding.inflate(
        activity.layoutInflater
    )
) : BaseDialog<ConfirmPolicyReadDialog>(activity, binding.root) {
    init {
        // Width is 85% of the display, e.g. a 1080 px screen gives (1080 * 0.85).toInt() = 918;
        // height wraps the content.
        setSize((UiUtils.getDisplayScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvNegative.setOnClickListener {
            dismiss()
        }
        val ssb = SpannableStringBuilder()
        val content = "已阅读并同意《隐私政策》和《用户协议》，「${AppInfoUtil.getAppName(activity)}」将严格保护您的个人信息安全。"
        ssb.append(content)
        val agreeClickSpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openUrlInWebView(activity, AppConfigHelper.getUserAgreementUrl(), "用户协议")
            }
        }
        val policyClickSpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openUrlInWebView(activity, AppConfigHelper.getPolicyUrl(), "隐私政策")
            }
        }
        // A length of 6 covers the whole bracketed title, brackets included; indexOf returns -1
        // when the title is absent, and then no link is added.
        var startIndex = content.indexOf("《用户协议》")
        if (startIndex >= 0) {
            ssb.setSpan(agreeClickSpan, startIndex, startIndex + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        startIndex = content.indexOf("《隐私政策》")
        if (startIndex >= 0) {
            ssb.setSpan(policyClickSpan, startIndex, startIndex + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.tvContent.text = ssb
        // Without LinkMovementMethod, taps on the ClickableSpan regions would not reach their
        // onClick.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    fun show(agree: () -> Unit): ConfirmPolicyReadDialog {
        // The dialog is dismissed before agree runs, and each call to show replaces the previous
        // listener.
        binding.tvPositive.setOnClickListener {
            dismiss()
            agree.invoke()
        }
        return super.show() as ConfirmPolicyReadDialog
    }
}
