/*
 * Wraps the permission requester so a full-screen explanation dialog is shown while a permission
 * request is pending and dismissed when results arrive. The init callback only dismisses the
 * dialog; the setCallback override wraps the caller's callback so dismissal always happens before
 * results are forwarded. The explanation appears only when non-blank text is passed to
 * checkAndRequest.
 */
package cn.elnenia.bluetoothtool.helper

import android.app.Activity

import androidx.activity.ComponentActivity

import cn.wandersnail.commons.helper.BasePermissionsRequester
import cn.wandersnail.commons.helper.PermissionsRequester2
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.PermissionUsageExplanationDialogBinding

/**
 * 封装了PermissionsRequester2，增加带说明文字的dialog显示
 */
class CustomPermissionRequester(activity: ComponentActivity) : PermissionsRequester2(activity) {
    /**
     * One dialog instance is reused for every request; its text is replaced each time.
     */
    private val explanationDialog = ExplanationDialog(activity)

    init {
        // Ensures the dialog is dismissed even if the caller never sets a callback.
        super.setCallback {
            explanationDialog.dismiss()
        }
    }

    fun checkAndRequest(permissions: List<String>, explanation: String? = null) {
        if (!explanation.isNullOrBlank()) {
            explanationDialog.setExplanation(explanation)
            explanationDialog.show()
        }
        super.checkAndRequest(permissions)
    }

    /**
     * Replaces the init callback; a null callback still dismisses the dialog.
     */
    override fun setCallback(callback: BasePermissionsRequester.Callback?) {
        super.setCallback { results ->
            explanationDialog.dismiss()
            callback?.onRequestResult(results)
        }
    }

    private class ExplanationDialog(activity: Activity, private val binding: PermissionUsageExplanationDialogBinding = PermissionUsageExplanationDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<ExplanationDialog>(activity, binding.root) {
        init {
            // -1 is the match-parent value, so the dialog fills the screen in both dimensions.
            setSize(-1, -1)
        }

        /**
         * Returns an empty string when the view's text is null.
         */
        val explanationText: CharSequence
            get() = binding.tvExplanation.text ?: ""

        fun setExplanation(text: String): ExplanationDialog {
            binding.tvExplanation.text = text
            return this
        }
    }
}
