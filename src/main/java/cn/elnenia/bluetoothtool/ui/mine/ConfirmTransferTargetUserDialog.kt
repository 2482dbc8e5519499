/*
 * A modal that shows the scanned recipient's nickname and avatar, and runs the caller's action
 * only when OK is pressed. It is built once with its layout and reused, so each show call rebinds
 * every field and listener.
 */
package cn.elnenia.bluetoothtool.ui.mine

import androidx.fragment.app.FragmentActivity
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.ConfirmTransferTargetUserDialogBinding
import com.bumptech.glide.Glide

class ConfirmTransferTargetUserDialog(
    val activity: FragmentActivity,
    val binding: ConfirmTransferTargetUserDialogBinding = ConfirmTransferTargetUserDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<ConfirmTransferTargetUserDialog>(activity, binding.root) {


    init {
        // 宽度为屏幕宽度的70%，高度自适应
        setSize((UiUtils.getDisplayScreenWidth() * 0.7).toInt(), -2)
    }

    fun show(nickname: String?, avatarUrl: String?, callback: () -> Unit) {
        binding.nicknameText.text = nickname
        // A blank URL skips loading and puts back the default avatar in place of an earlier show's.
        if (!avatarUrl.isNullOrBlank()) {
            Glide.with(activity)
                .load(avatarUrl)
                .into(binding.headImage)
        } else {
            Glide.with(activity).clear(binding.headImage)
            binding.headImage.setImageResource(R.drawable.ic_default_avatar)
        }
        // Both listeners are replaced on every show, so only the latest callback can run. The
        // dialog is dismissed before that callback runs.
        binding.okButton.setOnClickListener {
            dismiss()
            callback()
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        super.show()
    }
}
