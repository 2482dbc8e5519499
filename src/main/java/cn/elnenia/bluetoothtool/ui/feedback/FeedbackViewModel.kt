/*
 * Backs the new-feedback form. loggedIn is read once at construction and picks the endpoint in
 * submit. submit ignores repeat calls while busy. On success it clears the content, shows a toast
 * and emits submitSuccess as a one-shot signal for the screen.
 */
package cn.elnenia.bluetoothtool.ui.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.elnenia.bluetoothtool.ui.BaseViewModel

class FeedbackViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Evaluated only when the view model is created. A later login is not seen unless this is set
     * again.
     */
    val loggedIn = MutableLiveData(!API.inst().isLoginRequired)
    val content = MutableLiveData("")
    val contact = MutableLiveData("")
    val submitting = MutableLiveData(false)
    /**
     * It has no initial value, so observers are only called after a successful submit.
     */
    val submitSuccess = MutableLiveData<Unit>()
    fun submit() {
        if (submitting.value == true) {
            return
        }
        submitting.value = true
        val callback = object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                submitting.value = false
                if (success) {
                    // Only the content is cleared. The contact is kept for another submission.
                    content.value = ""
                    ToastUtils.showShort("提交成功")
                    submitSuccess.value = Unit
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        }
        // Logged-in users submit plain feedback; others go through the complaint endpoint with a contact
        if (loggedIn.value == true) {
            API.inst().submitFeedback(content.value!!, callback)
        } else {
            // Both non-null assertions rely on content and contact never being set to null.
            API.inst().submitReportComplaints(5, contact.value!!, content.value!!, callback)
        }
    }
}
