/*
 * Builds a message dialog 80% of the screen wide, with an optional title, message, sub-message,
 * custom content and up to two buttons. Each setter makes its view visible and returns the dialog
 * so calls can be chained. The divider between the buttons appears once both buttons are visible.
 * A button click first dismisses the dialog if actionDismiss is true, then calls the action with
 * the dialog.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.databinding.AlertDialogBinding

/**
 * 自定义消息弹窗
 */
class MyAlertDialog constructor(activity: Activity, private val binding: AlertDialogBinding = AlertDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<MyAlertDialog>(activity, binding.root) {
    /**
     * Read when a button is clicked, not when it is set, so setDismissOnAction also applies to
     * buttons configured before it.
     */
    private var actionDismiss = true
    
    init {
        // For example, a 1080 px wide screen gives a width of 864 px; the height wraps the
        // content.
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 获取title视图
     */
    fun getTitleView(): TextView = binding.tvTitle

    /**
     * 获取message视图
     */
    fun getMessageView(): TextView = binding.tvMessage

    /**
     * 获取subMessage视图
     */
    fun getSubMessageView(): TextView = binding.tvSubMessage

    /**
     * 获取"确认"按钮视图
     */
    fun getPositiveButton(): TextView = binding.tvPositive

    /**
     * 获取"取消"按钮视图
     */
    fun getNegativeButton(): TextView = binding.tvNegative

    /**
     * 设置自定义内容视图
     */
    fun setContentView(view: View): MyAlertDialog {
        binding.customContainer.apply {
            isVisible = true
            // Clearing first makes repeated calls replace the custom view instead of stacking
            // views.
            removeAllViews()
            addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    /**
     * 设置点击确认按钮或取消按钮之后自动消失，默认为true
     */
    fun setDismissOnAction(dismiss: Boolean): MyAlertDialog {
        actionDismiss = dismiss
        return this
    }

    fun setMessage(message: CharSequence): MyAlertDialog {
        binding.tvMessage.apply {
            isVisible = true
            text = message
        }
        return this
    }

    fun setMessageGravity(gravity: Int): MyAlertDialog {
        binding.tvMessage.gravity = gravity
        return this
    }

    fun setNegativeButton(text: CharSequence, action: ((MyAlertDialog) -> Unit)? = null): MyAlertDialog {
        binding.tvNegative.apply {
            setText(text)
            isVisible = true
        }
        // Only the second of the two button setters can show the divider, and none of these
        // setters hides it again.
        if (binding.tvPositive.isVisible) {
            binding.verticalDivider.isVisible = true
        }
        binding.tvNegative.setOnClickListener {
            // With a null action the button still dismisses the dialog when actionDismiss is true;
            // otherwise the click does nothing.
            if (actionDismiss) {
                dismiss()
            }
            action?.invoke(this)
        }
        return this
    }

    fun setPositiveButton(text: CharSequence, action: ((MyAlertDialog) -> Unit)? = null): MyAlertDialog {
        binding.tvPositive.apply {
            setText(text)
            isVisible = true
        }
        if (binding.tvNegative.isVisible) {
            binding.verticalDivider.isVisible = true
        }
        binding.tvPositive.setOnClickListener {
            if (actionDismiss) {
                dismiss()
            }
            action?.invoke(this)
        }
        return this
    }

    fun setSubMessage(message: CharSequence): MyAlertDialog {
        binding.tvSubMessage.apply {
            text = message
            isVisible = true
        }
        return this
    }

    fun setSubMessageGravity(gravity: Int): MyAlertDialog {
        binding.tvSubMessage.gravity = gravity
        return this
    }

    fun setTitle(title: CharSequence): MyAlertDialog {
        binding.tvTitle.apply {
            text = title
            isVisible = true
        }
        return this
    }
}
