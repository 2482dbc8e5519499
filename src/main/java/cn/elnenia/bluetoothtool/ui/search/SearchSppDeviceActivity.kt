/*
 * Lists nearby classic Bluetooth devices found by a scan and lets the user open a serial-port
 * debug screen for one of them. The view model owns scan state, found devices and one-shot events,
 * and onCreate wires these to the adapter, the pull-to-refresh layout and the permission, location
 * and error dialogs. A pull starts a scan, and the scanning flag drives the refresh animation and
 * rebinds every row so signal views dim when idle. Tapping a row's add button asks for a port
 * UUID, may record the device with it, then opens SppConnDebugActivity and closes this screen.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.bluetooth.o_2
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.ScanDeviceItemBinding
import cn.elnenia.bluetoothtool.databinding.SearchSppDeviceActivityBinding
import cn.elnenia.bluetoothtool.entity.EventObserver
import cn.elnenia.bluetoothtool.entity.SppDevice
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter
import cn.elnenia.bluetoothtool.ui.connection.spp.SppConnDebugActivity
import cn.elnenia.bluetoothtool.ui.debug.BaseBluetoothDebugActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.Utils
import java.util.UUID

@SuppressLint("NotifyDataSetChanged", "MissingPermission")
class SearchSppDeviceActivity : BaseBluetoothDebugActivity<SearchSppDeviceViewModel, SearchSppDeviceActivityBinding>() {
    /**
     * Keeps the item's data binding so bindData can set the device and signal views and
     * createHolder can reach the add button.
     */
    private class ViewHolder(val itemBinding: ScanDeviceItemBinding): RecyclerView.ViewHolder(itemBinding.root)

    override fun getViewModelClass(): Class<SearchSppDeviceViewModel> = SearchSppDeviceViewModel::class.java
    override fun getViewBindingClass(): Class<SearchSppDeviceActivityBinding> = SearchSppDeviceActivityBinding::class.java
    override fun getBackView(): View = binding.titleBar.ivBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "搜索设备"
        // Stored on the view model before any scan starts; onPermissionRequestCallback recomputes
        // it after a permission prompt.
        viewModel.hasAllRequiredPermissions = hasAllRequiredPermissions()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, repeated RSSI updates to an existing row redraw in place without
        // change animations.
        binding.recyclerView.itemAnimator = null
        val adapter = Adapter(this)
        binding.recyclerView.adapter = adapter
        // Only an emptied list is handled here, and it clears the rows; new and changed devices
        // arrive one at a time through onDeviceFound.
        viewModel.foundDevices.observe(this) {
            if (it.isEmpty()) {
                adapter.removeAll()
            }
        }
        viewModel.onDeviceFound.observe(this, EventObserver {
            // A device already shown is updated in place instead of added, so a device reported
            // again keeps a single row.
            if (adapter.exists(it)) {
                adapter.update(it)
            } else {
                adapter.add(it)
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            // If the scan could not start, the pull gesture is ended as failed so the header stops
            // spinning.
            if (!viewModel.startScan()) {
                binding.refreshLayout.finishRefresh(false)
            }
        }
        viewModel.scanning.observe(this) {
            if (it == true) {
                // A user pull has already started the animation; this shows it for scans started
                // elsewhere, such as after permissions are granted.
                if (!binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.autoRefreshAnimationOnly()
                }
            } else {
                binding.refreshLayout.finishRefresh()
            }
            // Rebinding every row applies the full or half alpha chosen in bindData for the new
            // scanning state.
            adapter.notifyDataSetChanged()
        }
        viewModel.lackLocationService.observe(this, EventObserver {
            showLackLocationServicePrompt()
        })
        viewModel.requestPermissionEvent.observe(this, EventObserver {
            requestRequiredPermissions()
        })
        viewModel.onScanError.observe(this, EventObserver {
            handleOnScanError()
        })
    }
    
    /**
     * On Android 12 and later, missing nearby-device permissions lead to a dialog pointing at app
     * settings; with them granted, and on older versions, a Bluetooth restart is offered instead.
     */
    private fun handleOnScanError() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasScanConnectPermission()) {
                requestRebootBluetooth()
            } else {
                MyAlertDialog(this)
                        .setTitle("设备搜索失败")
                        .setMessage("请确保定位和附近的设备(搜索、连接)权限均已允许，如被禁止，请设置为允许后重试，如已允许仍搜索失败，建议重启手机蓝牙")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("查看权限") {
                            // Opens this app's details page in system settings, identified by a
                            // package URI built from packageName.
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", packageName, null)
                            })
                        }
                        .setCancelable(false).show()
            }
        } else {
            requestRebootBluetooth()
        }
    }

    private fun requestRebootBluetooth() {
        MyAlertDialog(this).setMessage("无法开始搜索，建议重启蓝牙！")
                .setNegativeButton("取消", null)
                .setPositiveButton("重启") {
                    try {
                        // The restart is a disable followed one second later by the system enable
                        // prompt; if disable returns false or the adapter is null nothing further
                        // happens, and any exception ends in the manual-restart toast.
                        if (EasyBLE.getInstance().bluetoothAdapter?.disable() == true) {
                            binding.root.postDelayed({
                                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                            }, 1000)
                        }
                    } catch (e: Throwable) {
                        ToastUtils.showShort("自动重启蓝牙失败，请手动重启")
                    }
                }
                .setCancelable(false).show()
    }

    override fun onPermissionRequestCallback(refusedPermissions: List<String>) {
        viewModel.hasAllRequiredPermissions = hasAllRequiredPermissions()
        // Scanning resumes only when no requested permission was refused.
        if (refusedPermissions.isEmpty()) {
            viewModel.startScan()
        }
    }

    private fun showLackLocationServicePrompt() {
        MyAlertDialog(this)
                .setMessage("请开启位置服务以搜索蓝牙设备")
                .setNegativeButton("取消") {
                    // Declining to turn on location also tells the view model to stop scanning.
                    viewModel.stopScan()
                }
                .setPositiveButton("去开启") {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setCancelable(false).show()
    }
    
    /**
     * Binds SppDevice items to scan rows; it is inner so it can read the activity's scanning state
     * and start activities from it.
     */
    private inner class Adapter(context: Context): BaseRecyclerAdapter<SppDevice, ViewHolder>(context) {

        override fun bindData(holder: ViewHolder, position: Int, item: SppDevice) {
            holder.itemBinding.device = item
            // Ranges are half-open: -90 falls in -120..-85 and shows ic_signal_0, -75 shows
            // ic_signal_1, -60 shows ic_signal_2, and any value outside the three ranges, such as
            // -40, shows ic_signal_3.
            when (item.rssi) {
                in -120 until -84 -> {
                    holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_0)
                }
                in -84 until -69 -> {
                    holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_1)
                }
                in -69 until -49 -> {
                    holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_2)
                }
                else -> {
                    holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_3)
                }
            }
            //未在扫描中将信号和RSSI都设置半透明，表示目前无效
            if (viewModel.scanning.value!!) {
                holder.itemBinding.signal.alpha = 1f
                holder.itemBinding.rssi.alpha = 1f
            } else {
                holder.itemBinding.signal.alpha = 0.5f
                holder.itemBinding.rssi.alpha = 0.5f
            }
            // Forces the data-bound fields to update now rather than on the next frame, so a
            // recycled row does not briefly show its previous device.
            holder.itemBinding.executePendingBindings()
        }

        override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ScanDeviceItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.add.setOnClickListener {
                // The device is read from the binding at click time, so a recycled holder acts on
                // whichever device it currently shows.
                val device = binding.device as SppDevice
                val editText = EditText(this@SearchSppDeviceActivity).apply {
                    maxLines = 1
                    inputType = InputType.TYPE_CLASS_TEXT
                    setText(o_2.b.toString())
                    hint = "请输入UUID"
                    setHintTextColor(getColor(R.color.hintTextColor))
                    setTextColor(getColor(R.color.textColor))
                    setBackgroundResource(R.drawable.input_bg)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    val dp10 = UiUtils.dp2px(10f)
                    setPadding(dp10, dp10, dp10, dp10)
                }
                MyAlertDialog(this@SearchSppDeviceActivity).setTitle("设置端口UUID")
                        .setSize((UiUtils.getDisplayScreenWidth() * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentView(editText)
                        .setCancelable(false).setDismissOnAction(false)
                        .setNegativeButton("取消") { dialog ->
                            dialog.dismiss()
                        }.setPositiveButton("确定") { dialog ->
                            val uuidString = editText.text?.toString()
                            // UUID.fromString rejects text not in the 8-4-4-4-12 hex form; on any
                            // failure the toast appears and the handler returns with the dialog
                            // still open.
                            val uuid = try {
                                UUID.fromString(uuidString)
                            } catch (t: Throwable) {
                                ToastUtils.showShort("请输入正确的UUID")
                                return@setPositiveButton
                            }
                            dialog.dismiss()
                            // Either way the user reaches the debug screen; when canAdd allows it,
                            // navigation waits for add's callback so the pair is recorded first.
                            if (viewModel.canAdd(device.address, uuid)) {
                                viewModel.add(device, uuid) {
                                    goConnDebugActivity(device, uuid.toString())
                                }
                            } else {
                                goConnDebugActivity(device, uuid.toString())
                            }
                        }.show()
            }
            return ViewHolder(binding)
        }

        /**
         * Passes the device and UUID string under the keys device and uuid_string, then finishes
         * this search screen.
         */
        private fun goConnDebugActivity(device: SppDevice, uuidString: String) {
            Utils.startActivity(this@SearchSppDeviceActivity, Intent(this@SearchSppDeviceActivity, SppConnDebugActivity::class.java).apply {
                putExtra("device", device)
                putExtra("uuid_string", uuidString)
            })
            finish()
        }
    }
}
