/*
 * Adapts LoadingDialog to the LoadingMask interface, forwarding show and dismiss to the one dialog
 * each instance creates.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.app.Activity
import org.nordaren.easyads.LoadingMask

class LoadingMaskImpl(activity: Activity) : LoadingMask {

    private val dialog = LoadingDialog(activity)

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun show() {
        dialog.show()
    }
}
