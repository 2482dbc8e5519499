/*
 * Keeps the feedback records and the loading and submitting flags for the records screen. loadData
 * fetches the user's feedback and always publishes a non-null list. submit adds text to an
 * existing thread by its id, ignoring repeat calls while a request is in flight. On success it
 * resets the selection and reloads so the new entry appears.
 */
package cn.elnenia.bluetoothtool.ui.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.Feedback
import cn.elnenia.bluetoothtool.ui.BaseViewModel

class FeedbackRecordsViewModel(application: Application) : BaseViewModel(application) {
    val loading = MutableLiveData(false)
    val feedbacks = MutableLiveData<List<Feedback>>(emptyList())
    /**
     * This is a plain field, not LiveData, so whoever changes it must redraw the list.
     */
    var checkedIndex = RecyclerView.NO_POSITION
    val submitting = MutableLiveData(false)
    fun loadData() {
        loading.value = true
        API.inst().getMyFeedbacks(object : RespDataCallback<List<Feedback>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Feedback>?) {
                // The flag is cleared whatever the outcome. A failed call with null data publishes
                // an empty list, the same as having no records.
                loading.value = false
                if (data.isNullOrEmpty()) {
                    feedbacks.value = emptyList()
                } else {
                    feedbacks.value = data
                }
            }
        })
    }

    fun submit(feedback: Feedback, content: String) {
        // Taps made while a request is pending are dropped.
        if (submitting.value == true) {
            return
        }
        submitting.value = true
        // This throws if the record has no id.
        API.inst().continueSubmitFeedback(feedback.id!!, content, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                submitting.value = false
                if (success) {
                    // The selection is reset before reloading so that no row in the new list stays
                    // in reply mode.
                    checkedIndex = RecyclerView.NO_POSITION
                    loadData()
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }
}
