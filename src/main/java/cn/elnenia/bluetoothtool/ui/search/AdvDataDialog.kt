/*
 * Shows a bottom dialog with one BLE scan result's advertising data. It gives the device name and
 * address, the raw data with a copy action, and a list of parsed advertise entries. The init block
 * first sets the window size, position, animation and layout flags, then fills the views. The
 * private adapter turns each AdvertiseItem into a row of length, type and value.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ClipBoardUtil
import cn.wandersnail.commons.util.StringUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.AdvDataDialogBinding
import cn.elnenia.bluetoothtool.databinding.ItemAdvDataBinding
import cn.elnenia.bluetoothtool.entity.AdvertiseItem
import cn.elnenia.bluetoothtool.entity.BleScanItem
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter

@SuppressLint("SetTextI18n")
class AdvDataDialog(activity: Activity, val item: BleScanItem, binding: AdvDataDialogBinding = AdvDataDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<AdvDataDialog>(activity, binding.root) {
    init {
        // The dialog spans the full display width, and its height wraps the content.
        setSize(UiUtils.getDisplayScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        // These flags let the dialog's content lay out under the system bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.closeButton.setOnClickListener { dismiss() }
        binding.nameText.text = "设备名称：${item.device.name}"
        binding.rawDataText.text = item.advRawData
        binding.addressText.text = "设备地址：${item.device.address}"
        binding.copyText.setOnClickListener {
            // This copies the same advRawData shown in rawDataText, under a fixed clip label.
            ClipBoardUtil.copyToClip(activity, "广播数据", item.advRawData)
            ToastUtils.showShort("已复制到剪贴板")
        }
        binding.dataRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = Adapter()
        binding.dataRecyclerView.adapter = adapter
        // Rows appear in the same order as item.advItems.
        adapter.setData(item.advItems)
    }

    /**
     * It is declared inner so it can use the dialog's activity for the base adapter and for
     * inflating rows.
     */
    private inner class Adapter : BaseRecyclerAdapter<AdvertiseItem, ViewHolder>(activity) {
        override fun bindData(holder: ViewHolder, position: Int, item: AdvertiseItem) {
            // The length is shown in decimal, not hex.
            holder.itemBinding.tvLen.text = item.len.toString()
            // The single type byte is wrapped in a one-element array so the same toHex call can
            // format it.
            holder.itemBinding.tvType.text = "0x" + StringUtils.toHex(byteArrayOf(item.type))
            // With an empty separator, every value byte runs together after one 0x prefix, so two
            // bytes show as four hex digits.
            holder.itemBinding.tvValue.text = "0x" + StringUtils.toHex(item.value, "")
        }

        override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself.
            return ViewHolder(ItemAdvDataBinding.inflate(activity.layoutInflater, parent, false))
        }
    }

    private class ViewHolder(val itemBinding: ItemAdvDataBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
