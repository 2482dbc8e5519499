/*
 * Shows a loading dialog that sizes to its content and cannot be cancelled, so code must dismiss
 * it. Its message line starts hidden and appears only once either setText overload is called.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.LoadingDialogBinding

class LoadingDialog(activity: Activity, private val binding: LoadingDialogBinding = LoadingDialogBinding.inflate(activity.layoutInflater)) :
    BaseDialog<LoadingDialog>(activity, binding.root) {

    init {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        hideText()
    }

    fun setText(@StringRes textId: Int) {
        binding.tvMsg.setText(textId)
        binding.tvMsg.visibility = View.VISIBLE
    }

    fun setText(text: CharSequence) {
        binding.tvMsg.text = text
        binding.tvMsg.visibility = View.VISIBLE
    }

    /**
     * GONE, unlike INVISIBLE, makes the hidden message take no space in the layout.
     */
    fun hideText() {
        binding.tvMsg.visibility = View.GONE
    }
}
