/*
 * Shows the given QR code bitmap in a dialog 80% of the screen wide, together with the nickname
 * and avatar from the login cached by API.cache(), if one is cached.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.entity.resp.LoginVO
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.PersonalQrCodeDialogBinding
import com.bumptech.glide.Glide

class PersonalQrCodeDialog(activity: FragmentActivity, bitmap: Bitmap, binding: PersonalQrCodeDialogBinding = PersonalQrCodeDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<PersonalQrCodeDialog>(activity, binding.root) {

    init {
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivQrCode.setImageBitmap(bitmap)

        // With no cached LoginVO the nickname and avatar keep their layout defaults. A missing
        // userInfo or nickname shows an empty nickname. Glide loads the avatar only when figureUrl
        // is non-empty.
        API.cache().get(LoginVO::class.java)?.apply {
            binding.tvNickname.text = userInfo?.nickname ?: ""
            if (userInfo?.figureUrl?.isNotEmpty() == true) {
                Glide.with(activity).load(userInfo!!.figureUrl).into(binding.ivAvatar)
            }
        }
    }
}
