/*
 * Base activity that inflates its ViewBinding by reflection from the class a subclass provides,
 * sets its root as content, and makes an optional back view trigger back handling. It can also
 * attach a popup menu sized to its longest entry.
 */
package cn.elnenia.bluetoothtool.ui

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.ui.dialog.PopupMenu

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity(), ViewBindingClassProvider<VB> {
    protected lateinit var binding: VB
    abstract fun getBackView(): View?
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the binding class's static inflate(LayoutInflater). binding is only usable after
        // this runs inside onCreate.
        binding = getViewBindingClass().getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        getBackView()?.setOnClickListener {
            handleOnBackPressed()
        }
    }

    fun setMoreMenu(view: View, items: List<String>, listener: PopupMenu.OnItemSelectListener) {
        view.visibility = View.VISIBLE
        // The longest entry is chosen by character count, not by drawn width.
        var widestItem = ""
        for (item in items) {
            if (item.length > widestItem.length) {
                widestItem = item
            }
        }
        val paint = Paint()
        paint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
        // The entry is measured at 15sp and padded by 40dp, with a 150dp minimum. For example,
        // text 90dp wide gives 130dp, which is raised to 150dp.
        var width = paint.measureText(widestItem).toInt() + UiUtils.dp2px(40f)
        val minWidth = UiUtils.dp2px(150f)
        if (width < minWidth) {
            width = minWidth
        }
        // The menu is built once, and every click shows the same instance.
        val menu = PopupMenu(this, width, items)
        menu.listener = listener
        view.setOnClickListener {
            menu.show(view, -width + UiUtils.dp2px(30f), UiUtils.dp2px(4f))
        }
    }
}
