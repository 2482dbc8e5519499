/*
 * A ClearEditText that reports AUTOFILL_TYPE_NONE, so the platform autofill framework treats it as
 * not fillable; the three constructors only forward to the parent.
 */
package cn.elnenia.bluetoothtool.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.wandersnail.widget.textview.ClearEditText

class NoAutofillEditText : ClearEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun getAutofillType(): Int = View.AUTOFILL_TYPE_NONE
}
