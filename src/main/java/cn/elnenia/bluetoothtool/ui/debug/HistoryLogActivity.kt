/*
 * Screen that queries saved debug log entries using filters kept in HistoryLogViewModel (Bluetooth
 * type, UUID, device address, date), lists the results, and can export or delete them. onCreate
 * copies the intent extras into the view model, wires up the menu, type picker, date picker and
 * query button, then runs the first query. An observer on list feeds the log adapter. An observer
 * on deviceMac opens or closes a popup of address suggestions. Export writes the current list on
 * the app executor and reports the result on the UI thread.
 */
package cn.elnenia.bluetoothtool.ui.debug

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.databinding.HistoryLogActivityBinding
import cn.elnenia.bluetoothtool.databinding.LogDetailItemBinding
import cn.elnenia.bluetoothtool.databinding.SpinnerDropdownItemBinding
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.dialog.LoadingDialog
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.dialog.PopupMenu
import cn.elnenia.bluetoothtool.utils.Utils
import java.io.BufferedOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HistoryLogActivity : DataBindingActivity<HistoryLogViewModel, HistoryLogActivityBinding>() {

    /**
     * Created on first use and then reused, so later openings show the date the user last picked.
     */
    private var datePickerDialog: DatePickerDialog? = null
    override fun getViewModelClass(): Class<HistoryLogViewModel> = HistoryLogViewModel::class.java
    override fun getViewBindingClass(): Class<HistoryLogActivityBinding> = HistoryLogActivityBinding::class.java
    override fun getBackView(): View = binding.titleBar.ivBack

    override fun handleOnBackPressed() {
        // While the address suggestion popup is open, back only closes it; a second back leaves
        // the screen.
        if (viewModel.showDeviceMacsPopup.value == true) {
            viewModel.showDeviceMacsPopup.value = false
            return
        }
        super.handleOnBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "历史日志"
        val uuidString = intent.getStringExtra("uuid_string")
        val deviceMac = intent.getStringExtra("device_mac")
        // When a device address is passed in, the type, UUID and address filters are disabled so
        // the query stays on that device; the type label is also turned grey to show it is locked.
        if (!deviceMac.isNullOrBlank()) {
            binding.tvType.isEnabled = false
            binding.etUuid.isEnabled = false
            binding.tvType.setTextColor(Color.parseColor("#bbbbbb"))
            binding.etAddress.isEnabled = false
        }
        // A missing extra keeps the view model's defaults. A blank UUID selects BLE, any non-blank
        // UUID selects classic, and the UUID is stored in both cases.
        if (uuidString != null) {
            viewModel.isBle.value = uuidString.isBlank()
            viewModel.uuid.value = uuidString
        }
        // Set even when null; the deviceMac observer treats null as no filter and hides the popup.
        viewModel.deviceMac.value = deviceMac
        // 更多选项
        setMoreMenu(binding.titleBar.ivMore, listOf("导出", "删除"), object : PopupMenu.OnItemSelectListener {
            override fun onSelected(item: String) {
                if (item == "导出") {
                    export()
                } else if (item == "删除") {
                    // The confirmation only appears when the last query returned entries; on a
                    // null or empty list, choosing delete does nothing.
                    val list = viewModel.list.value
                    if (!list.isNullOrEmpty()) {
                        MyAlertDialog(this@HistoryLogActivity).setMessage("确定要删除查询到的日志吗？")
                            .setPositiveButton("确定") {
                                viewModel.delete()
                            }.show()
                    }
                }
            }
        })
        binding.tvType.setOnClickListener {
            showTypePopupMenu()
        }
        // The first query uses the filters from the intent; the query button reruns it with
        // whatever the user has changed since.
        viewModel.loadData()
        binding.tvQuery.setOnClickListener {
            viewModel.loadData()
        }
        val macAdapter = DeviceMacAdapter()
        binding.rvDeviceMacs.adapter = macAdapter
        // Blank text or a full six-pair hex address, for example "AA:BB:CC:DD:EE:FF" or with
        // dashes, closes the popup. Partial text such as "aa:b" opens it and fills it with
        // getDeviceMacs("AA:B").
        viewModel.deviceMac.observe(this) {
            if (it.isNullOrBlank() || it.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$".toRegex())) {
                viewModel.showDeviceMacsPopup.value = false
            } else {
                viewModel.showDeviceMacsPopup.value = true
                macAdapter.setData(viewModel.getDeviceMacs(it.uppercase(Locale.ENGLISH)))
            }
        }
        binding.tvDate.setOnClickListener {
            showSelectDateDialog()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // Each query result replaces the whole list shown.
        viewModel.list.observe(this) {
            adapter.setData(it)
        }
    }

    private fun export() {
        val list = viewModel.list.value
        // With no results, export does nothing and shows no message.
        if (list != null && list.isNotEmpty()) {
            val dialog = LoadingDialog(this)
            dialog.show()
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
            // The name uses the selected query date as yyyyMMdd, so exporting twice for the same
            // date targets the same file name.
            val date = dateFormat.format(viewModel.date)
            val fileName = "${AppInfoUtil.getAppName()}_历史日志_$date.txt"
            try {
                // The stream is opened on the UI thread; any failure here goes to the outer catch
                // and is reported as a missing write permission.
                val os = Utils.getOutputStream(this, "日志", fileName)
                val executor = MyApp.instance.executor
                // Written on the executor thread and read in the runOnUiThread block that the same
                // thread queues afterwards, so the UI sees the outcome of the write.
                var success = false
                executor.execute {
                    try {
                        // use closes the buffered stream, and that also closes the underlying
                        // output stream.
                        BufferedOutputStream(os).use { bos ->
                            viewModel.list.value!!.forEach {
                                val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)
                                bos.write("${timeFormat.format(it.time)}>".run { "$this ${it.content}\n" }
                                    .toByteArray())
                            }
                        }
                        // Set only after use has flushed and closed the stream, so an error while
                        // closing also counts as a failure.
                        success = true
                    } catch (e: Exception) {

                    }
                    runOnUiThread {
                        dialog.dismiss()
                        if (success) {
                            // The path shown is built from the Downloads directory name, the app
                            // name and the "日志" folder; it is not read back from the stream.
                            MyAlertDialog(this).setTitle("导出成功")
                                .setMessage(
                                    "文件已导出到：${Environment.DIRECTORY_DOWNLOADS}/${AppInfoUtil.getAppName()}/日志/$fileName"
                                ).setPositiveButton("确定", null).show()
                        } else {
                            ToastUtils.showShort("导出失败")
                        }
                    }
                }
            } catch (e: Exception) {
                dialog.dismiss()
                ToastUtils.showShort("导出失败: 应用没有获得该目录写入权限")
            }
        }
    }

    private inner class Adapter :
        BaseRecyclerAdapter<DebugLog, ViewHolder>(this@HistoryLogActivity) {
        @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists")
        override fun bindData(holder: ViewHolder, position: Int, data: DebugLog) {
            val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)
            // Uses the same "HH:mm:ss.SSS>" prefix as the exported lines.
            holder.itemBinding.tvTime.text = "${timeFormat.format(data.time)}>"
            holder.itemBinding.tvContent.text = data.content
            // The color is set on every bind, so recycled rows always get the default text color.
            holder.itemBinding.tvContent.setTextColor(getColor(R.color.textColor))
        }

        override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding =
                LogDetailItemBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(itemBinding)
        }
    }

    private inner class DeviceMacAdapter :
        BaseRecyclerAdapter<String, DeviceMacViewHolder>(this@HistoryLogActivity) {
        override fun bindData(holder: DeviceMacViewHolder, position: Int, data: String) {
            holder.itemBinding.tvMac.text = data
        }

        override fun createHolder(parent: ViewGroup, viewType: Int): DeviceMacViewHolder {
            val binding = SpinnerDropdownItemBinding.inflate(layoutInflater, parent, false)
            val holder = DeviceMacViewHolder(binding)
            binding.root.setOnClickListener {
                // The position is looked up at click time because the list is replaced as the user
                // types; a click that arrives during a layout change returns NO_POSITION and is
                // ignored.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // Writing the full address triggers the deviceMac observer, which closes the popup
                // because the address now matches the full pattern.
                viewModel.deviceMac.value = getItem(position)
                // The cursor is moved to the end after 100 ms, so the field already shows the new
                // address when the selection is set.
                this@HistoryLogActivity.binding.etAddress.postDelayed({
                    this@HistoryLogActivity.binding.etAddress.setSelection(
                        this@HistoryLogActivity.binding.etAddress.text?.length ?: 0
                    )
                }, 100)
                UiUtils.hideSoftInput(this@HistoryLogActivity)
            }
            return holder
        }
    }

    private class DeviceMacViewHolder(val itemBinding: SpinnerDropdownItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private class ViewHolder(val itemBinding: LogDetailItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private fun showSelectDateDialog() {
        if (datePickerDialog == null) {
            val calendar = Calendar.getInstance()
            datePickerDialog = DatePickerDialog(
                this, { _, year, month, dayOfMonth ->
                    calendar.set(year, month, dayOfMonth)
                    viewModel.selectDate(calendar.timeInMillis)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
        datePickerDialog!!.show()
    }

    private fun showTypePopupMenu() {
        // The popup is given the same width as the type label it drops down from.
        val popupMenu =
            PopupMenu(
                this,
                binding.tvType.width,
                listOf("低功耗蓝牙（BLE）", "传统蓝牙（BR/EDR）")
            )
        popupMenu.listener = object : PopupMenu.OnItemSelectListener {
            override fun onSelected(item: String) {
                // Items are matched by their display text, so these strings must stay identical to
                // the list passed above.
                if (item == "低功耗蓝牙（BLE）") {
                    viewModel.isBle.value = true
                } else if (item == "传统蓝牙（BR/EDR）") {
                    viewModel.isBle.value = false
                }
            }
        }
        popupMenu.show(binding.tvType)
    }
}
