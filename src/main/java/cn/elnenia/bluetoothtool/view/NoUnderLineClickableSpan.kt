/*
 * Base for clickable text spans drawn in the paint's link color with no underline; subclasses
 * supply onClick.
 */
package cn.elnenia.bluetoothtool.view

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderLineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false // 设置超级链接下划线，true 是带下划线，false 是不带下划线
    }
}
