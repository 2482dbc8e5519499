/*
 * Shows a list of strings as a drop-down PopupWindow, built once in the constructor and opened
 * with show(anchor). Items sit in a ListView inside a FrameLayout with 5dp top and bottom padding.
 * The popup height is the item count times 44dp, capped at 60% of the screen, plus that padding.
 * Tapping an item passes its string to the optional listener and then closes the popup.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import cn.wandersnail.commons.helper.SolidDrawableBuilder
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.listview.BaseListAdapter
import cn.wandersnail.widget.listview.BaseViewHolder
import cn.elnenia.bluetoothtool.databinding.PopupMenuItemBinding

class PopupMenu(private val context: Context, width: Int, list: List<String>) {
    private val popup: PopupWindow

    interface OnItemSelectListener {
        fun onSelected(item: String)
    }

    /**
     * When null, a tap only closes the popup.
     */
    var listener: OnItemSelectListener? = null

    init {
        val listView = ListView(context)
        listView.dividerHeight = 0
        listView.divider = ColorDrawable(Color.TRANSPARENT)
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        val itemHeight = UiUtils.dp2px(44f)
        val maxHeight = UiUtils.getDisplayScreenHeight() * 0.6
        // At 3x density an item is 132px, so 5 items give 660px; with a 2000px screen the cap is
        // 1200, so 20 items (2640px) are cut to 1200 and the list scrolls.
        val totalHeight = (itemHeight * list.size).let {
            if (it > maxHeight) {
                maxHeight.toInt()
            } else {
                it
            }
        }
        val layout = FrameLayout(context)
        val padding = UiUtils.dp2px(5f)
        layout.setPadding(0, padding, 0, padding)
        layout.addView(listView)
        // The extra 10dp covers the 5dp of padding above and below the list.
        popup = PopupWindow(layout, width, totalHeight + UiUtils.dp2px(10f))
        popup.setBackgroundDrawable(SolidDrawableBuilder().apply {
            setNormalColor(Color.WHITE)
            round(UiUtils.dp2pxF(4f))
        }.build())
        popup.elevation = UiUtils.dp2pxF(4f)
        // With a background drawable set, a touch outside closes the popup; being focusable lets
        // it take key events such as back.
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        listView.adapter = object : BaseListAdapter<String>(context, list) {
            override fun createViewHolder(viewType: Int): BaseViewHolder<String> {
                return object : BaseViewHolder<String>() {
                    /**
                     * Each holder inflates its row once and only updates the text in onBind.
                     */
                    private val binding = PopupMenuItemBinding.inflate(LayoutInflater.from(context))
                    override fun onBind(item: String, position: Int) {
                        binding.text.text = item
                    }

                    override fun createView(): View {
                        return binding.root
                    }
                }
            }
        }
        // position indexes the same list given to the adapter, so the selected string matches the
        // tapped row.
        listView.setOnItemClickListener { _, _, position, _ ->
            listener?.onSelected(list[position])
            popup.dismiss()
        }
    }

    fun dismiss() {
        popup.dismiss()
    }

    fun show(anchor: View, offsetX: Int = 0, offsetY: Int = 0) {
        popup.showAsDropDown(anchor, offsetX, offsetY)
    }
}
