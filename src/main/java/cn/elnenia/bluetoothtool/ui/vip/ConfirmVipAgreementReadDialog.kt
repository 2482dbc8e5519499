/*
 * Builds a confirmation dialog whose body text holds a tappable agreement title that opens the
 * agreement URL from AppConfigHelper in a web view. The constructor sets the size, makes the
 * negative button dismiss, and attaches the link span. Calling show(agree) then wires the positive
 * button, so the callback runs only after that button closes the dialog.
 */
package cn.elnenia.bluetoothtool.ui.vip

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.ConfirmVipAgreementReadDialogBinding
import cn.elnenia.bluetoothtool.utils.AppConfigHelper
import cn.elnenia.bluetoothtool.utils.Utils
import cn.elnenia.bluetoothtool.view.NoUnderLineClickableSpan

class ConfirmVipAgreementReadDialog(
    activity: Activity,
    private val binding: ConfirmVipAgreementReadDialogBinding = ConfirmVipAgreementReadDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<ConfirmVipAgreementReadDialog>(activity, binding.root) {
    init {
        // The width is 85% of the display width, so a 1080 px screen gives 918 px, and the height
        // follows the content.
        setSize((UiUtils.getDisplayScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches do not close it, so the user must pick a button.
        setCancelable(false)
        binding.negativeText.setOnClickListener {
            dismiss()
        }
        val text = "我已阅读并同意《会员服务协议》"
        val span = SpannableStringBuilder()
        span.append(text)
        val agreeClickSpan = object : NoUnderLineClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openUrlInWebView(activity, AppConfigHelper.getVipServiceAgreementUrl(), "会员服务协议")
            }
        }
        val index = text.indexOf("《会员服务协议》")
        // The literal always contains the title, but the guard stops setSpan from getting a
        // negative start if the text is edited.
        if (index >= 0) {
            span.setSpan(agreeClickSpan, index, index + "《会员服务协议》".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.contentText.text = span
        // Without LinkMovementMethod, taps on the ClickableSpan never reach onClick.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun show(agree: () -> Unit): ConfirmVipAgreementReadDialog {
        // Each call replaces the previous listener, so only the most recent agree callback runs.
        binding.positiveText.setOnClickListener {
            dismiss()
            agree()
        }
        return super.show()
    }
}
