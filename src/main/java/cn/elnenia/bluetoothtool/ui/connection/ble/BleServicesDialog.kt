/*
 * Shows a bottom-anchored dialog that lists the services in a BleConnHolder, with a nested list of
 * characteristics under each service. Data flows from holder.serviceItems to ServiceAdapter, which
 * builds a fresh CharacteristicAdapter for every service row. The write, read, notify and indicate
 * buttons call back into the holder. Button highlights are recomputed on each bind from the item's
 * flags and holder.settings. Nothing appears until updateData is called, and each later call
 * redraws every row from the holder's current data.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.StringUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.BleCharacteristicItemBinding
import cn.elnenia.bluetoothtool.databinding.BleServiceItemBinding
import cn.elnenia.bluetoothtool.databinding.BleServicesDialogBinding
import cn.elnenia.bluetoothtool.entity.SimpleBleCharacteristic
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.BleUuidLib
import cn.elnenia.bluetoothtool.utils.Utils
import java.util.UUID

/**
 * Full refreshes are used on purpose: a write selection can move between rows of different
 * services, so every nested list must redraw.
 */
@SuppressLint("NotifyDataSetChanged")
class BleServicesDialog(
    activity: Activity,
    private val holder: BleConnHolder,
    private val binding: BleServicesDialogBinding = BleServicesDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<BleServicesDialog>(activity, binding.root) {

    private val serviceAdapter = ServiceAdapter()

    private inner class ServiceAdapter : RecyclerView.Adapter<ServiceViewHolder>() {

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            // The qualified this is needed because the view-holder parameter is also named holder
            // and hides the dialog's BleConnHolder.
            val item = this@BleServicesDialog.holder.serviceItems[position]
            holder.itemBinding.item = item
            val serviceName = BleUuidLib.getServiceName(item.service.uuid)
            holder.itemBinding.tvName.text =
                if (serviceName.isNullOrBlank()) "Unknown Service" else serviceName
            // Each bind creates a new layout manager and adapter, so every service refresh also
            // rebuilds that service's characteristic list from item.characteristics.
            holder.itemBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            holder.itemBinding.recyclerView.adapter = CharacteristicAdapter(item.characteristics)
            holder.itemBinding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val itemBinding = BleServiceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ServiceViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return this@BleServicesDialog.holder.serviceItems.size
        }
    }

    /**
     * Holds only the characteristics of one service, so list positions are local to that service
     * row.
     */
    private inner class CharacteristicAdapter(val list: List<BleCharacteristicItem>) :
        RecyclerView.Adapter<CharacteristicViewHolder>() {

        override fun onBindViewHolder(holder: CharacteristicViewHolder, position: Int) {
            val item = list[position]
            holder.itemBinding.item = item
            val characteristicName = BleUuidLib.getCharacteristicName(item.characteristic.uuid)
            holder.itemBinding.nameText.text =
                if (characteristicName.isNullOrBlank()) "Unknown Characteristic" else characteristicName
            // This is true only for a non-null array with at least one byte; null and empty values
            // are treated alike.
            holder.itemBinding.hasValue = item.value != null && item.value?.isNotEmpty() == true
            // The flag is set on the final row of each service's own list, not on the last row of
            // the whole dialog.
            holder.itemBinding.lastItem = position == list.size - 1
            holder.itemBinding.notifyButton.isSelected = item.notification
            holder.itemBinding.indicateButton.isSelected = item.indication
            val selectedCharacteristic: SimpleBleCharacteristic? =
                this@BleServicesDialog.holder.settings.selectedWriteCharacteristic
            // Both UUIDs must match, so a characteristic that shares its UUID with one in another
            // service stays unhighlighted.
            holder.itemBinding.writeButton.isSelected = selectedCharacteristic != null
                    && selectedCharacteristic.serviceUuid == item.service.uuid
                    && selectedCharacteristic.characteristicUuid == item.characteristic.uuid
            item.value?.let {
                if (it.isNotEmpty()) {
                    // The text decodes as a string only for the three UUIDs accepted by
                    // supportAscii. Any other value shows as hex with a "(0x)" prefix, for example
                    // bytes 0x01 0xFF.
                    holder.itemBinding.valueText.text =
                        if (supportAscii(item.characteristic.uuid)) {
                            String(item.value!!)
                        } else {
                            "(0x) ${StringUtils.toHex(item.value!!)}"
                        }
                }
            }
            holder.itemBinding.executePendingBindings()
        }

        // Device Name, Manufacturer Name String and Firmware Revision String hold text
        private fun supportAscii(uuid: UUID) : Boolean {
            return uuid == Utils.generateFromBaseUuid(10752L)
                    || uuid == Utils.generateFromBaseUuid(10793L)
                    || uuid == Utils.generateFromBaseUuid(10790L)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacteristicViewHolder {
            val itemBinding = BleCharacteristicItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Listeners are attached once per created view, and they read itemBinding.item when
            // clicked. As a result, a recycled view always acts on the item that is bound at that
            // moment.
            itemBinding.writeButton.setOnClickListener {
                this@BleServicesDialog.holder.selectWriteCharacteristic(itemBinding.item!!)
                // Rebinds every service row, so the W highlight is recomputed from
                // holder.settings for each characteristic in every list.
                serviceAdapter.notifyDataSetChanged()
            }
            itemBinding.readButton.setOnClickListener {
                this@BleServicesDialog.holder.readCharacteristic(
                    itemBinding.item!!.service.uuid,
                    itemBinding.item!!.characteristic.uuid
                )
            }
            // The call asks for the opposite of the current flag. The N highlight changes only
            // after the item's notification field is updated and the row is bound again.
            itemBinding.notifyButton.setOnClickListener {
                this@BleServicesDialog.holder.setNotification(
                    itemBinding.item!!.service.uuid,
                    itemBinding.item!!.characteristic.uuid,
                    !itemBinding.item!!.notification
                )
            }
            itemBinding.indicateButton.setOnClickListener {
                this@BleServicesDialog.holder.setIndication(
                    itemBinding.item!!.service.uuid,
                    itemBinding.item!!.characteristic.uuid,
                    !itemBinding.item!!.indication
                )
            }
            return CharacteristicViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    private class CharacteristicViewHolder(val itemBinding: BleCharacteristicItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private class ServiceViewHolder(val itemBinding: BleServiceItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    init {
        /**
         * The dialog opens at full screen width and half the screen height, sliding up from the
         * bottom edge.
         */
        setSize(UiUtils.getDisplayScreenWidth(), UiUtils.getDisplayScreenHeight() / 2)
        setGravity(Gravity.BOTTOM)
        setAnimation(R.style.DialogAnimFromBottom)
        binding.ivExpandContract.setOnClickListener {
            // The icon's rotation works as a direction marker: 0 means growing and 180 means
            // shrinking. Taps cycle the height through half, two thirds, full, two thirds, then
            // half again.
            when (expandContractState) {
                0 -> {
                    setSize(
                        UiUtils.getDisplayScreenWidth(),
                        UiUtils.getDisplayScreenHeight() * 2 / 3
                    )
                    binding.ivExpandContract.rotation = 0f
                    expandContractState = 1
                }

                1 -> {
                    // In state 1 the dialog is at two thirds height. A rotation of 180 means it
                    // arrived there from full screen, so it shrinks to half; otherwise it grows to
                    // full.
                    if (binding.ivExpandContract.rotation == 180f) {
                        setSize(
                            UiUtils.getDisplayScreenWidth(),
                            UiUtils.getDisplayScreenHeight() / 2
                        )
                        binding.ivExpandContract.rotation = 0f
                        expandContractState = 0
                    } else {
                        setSize(UiUtils.getDisplayScreenWidth(), WindowManager.LayoutParams.MATCH_PARENT)
                        binding.ivExpandContract.rotation = 180f
                        expandContractState = 2
                    }
                }

                2 -> {
                    setSize(
                        UiUtils.getDisplayScreenWidth(),
                        UiUtils.getDisplayScreenHeight() * 2 / 3
                    )
                    binding.ivExpandContract.rotation = 180f
                    expandContractState = 1
                }
            }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        val dialog = MyAlertDialog(activity)
            .setSize((UiUtils.getDisplayScreenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            .setTitle("使用帮助")
            .setMessage("写特征值：在有写属性的特征右侧会有“W”按钮，当点击按钮“W”变成高亮时，代表选中此特征，在写入区、历史写入、快捷按键等写入方式均是向此特征写入数据。\n\n" +
                    "读特征值：在有读属性的特征右侧会有“R”按钮，点击按钮“R”会读取此特征值并在下方显示读到的值，实时日志打印区会打印此读到的结果。\n\n" +
                    "通知开关：在有通知属性的特征右侧会有“N”按钮，当点击按钮“N”变成高亮时，代表通知开启，反之代表通知关闭。通知开启后，在实时日志打印区会打印此特征值实时变化。\n\n" +
                    "指示开关：在有指示属性的特征右侧会有“I”按钮，当点击按钮“I”变成高亮时，代表指示开启，反之代表指示关闭。指示开启后，在实时日志打印区会打印此特征值实时变化。")
            .setPositiveButton("确定")
        binding.ivHelp.setOnClickListener {
            dialog.show()
        }
        /**
         * Only the layout manager is set here. The adapter is attached on the first updateData
         * call, so the list stays empty until then.
         */
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * This is declared after the init block but is read only inside the click listener, which
     * cannot fire until construction has finished. The click handler moves through the values 0,
     * 1, 2, 1, 0 as described above.
     */
    private var expandContractState = 0 // 0: half screen; 1: two thirds; 2: full screen

    /**
     * Call this after the holder's service list or characteristic state changes. The first call
     * attaches the adapter, and later calls rebind every service row, along with its nested
     * characteristic list.
     */
    fun updateData() {
        if (binding.recyclerView.adapter != serviceAdapter) {
            binding.recyclerView.adapter = serviceAdapter
        } else {
            serviceAdapter.notifyDataSetChanged()
        }
    }
}
