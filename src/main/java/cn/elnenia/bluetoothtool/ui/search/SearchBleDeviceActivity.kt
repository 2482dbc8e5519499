/*
 * Runs a BLE device scan screen, with a view model that owns the scan state and the found devices.
 * This activity mirrors that state into a pull-to-refresh layout and a RecyclerView. Found devices
 * arrive as one-shot events and either update an existing row or append a new one, while an
 * emptied device list clears the adapter. The view model reports scan errors, missing location
 * service, missing permissions and disabled Bluetooth as events, which become dialogs or system
 * settings screens here. Tapping a row shows its advertising data, and a row's add button opens
 * the connection debug screen and closes this one.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.ScanDeviceItemBinding
import cn.elnenia.bluetoothtool.databinding.SearchBleDeviceActivityBinding
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.entity.EventObserver
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter
import cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugActivity
import cn.elnenia.bluetoothtool.ui.debug.BaseBluetoothDebugActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.Utils

@SuppressLint("NotifyDataSetChanged", "MissingPermission")
class SearchBleDeviceActivity : BaseBluetoothDebugActivity<SearchBleDeviceViewModel, SearchBleDeviceActivityBinding>() {
    override fun getViewModelClass(): Class<SearchBleDeviceViewModel> = SearchBleDeviceViewModel::class.java
    override fun getViewBindingClass(): Class<SearchBleDeviceActivityBinding> = SearchBleDeviceActivityBinding::class.java
    override fun getBackView(): View = binding.titleBar.ivBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "搜索设备"
        // The view model reads this flag before scanning, so it is set here first and set again in
        // onPermissionRequestCallback once the user has answered.
        viewModel.hasAllRequiredPermissions = hasAllRequiredPermissions()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, the frequent in-place row updates during a scan are redrawn
        // without change animations.
        binding.recyclerView.itemAnimator = null
        val adapter = Adapter(this)
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<BleDevice> {
            override fun onItemClick(itemView: View, position: Int, item: BleDevice) {
                val advDataItem = viewModel.getAdvData(item.address)
                // The dialog opens only when advertising data exists for the address and its raw
                // text is not blank; otherwise a tap does nothing.
                if (advDataItem != null && !advDataItem.advRawData.isBlank()) {
                    val dialog = AdvDataDialog(this@SearchBleDeviceActivity, advDataItem)
                    dialog.show()
                }
            }
        }
        viewModel.foundDevices.observe(this) {
            // Only the empty case is handled here, because new and changed devices reach the
            // adapter through onDeviceFound.
            if (it.isEmpty()) adapter.removeAll()
        }
        viewModel.onDeviceFound.observe(this, EventObserver {
            // Checking exists first keeps a device that is reported many times in one row, with
            // its latest values.
            if (adapter.exists(it)) {
                adapter.update(it)
            } else {
                adapter.add(it)
            }
        })
        // When startScan returns false, the refresh is ended as failed so the pull gesture does
        // not leave the header spinning.
        binding.refreshLayout.setOnRefreshListener { if (!viewModel.startScan()) binding.refreshLayout.finishRefresh(false) }
        viewModel.scanning.observe(this) {
            if (it == true) {
                // A scan started by the user's own pull is already animating, so only a scan
                // started another way triggers the animation.
                if (!binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.autoRefreshAnimationOnly()
                }
            } else {
                binding.refreshLayout.finishRefresh()
            }
            // Every row is rebound because bindData dims the signal and RSSI views according to
            // the scanning state.
            adapter.notifyDataSetChanged()
        }
        viewModel.lackLocationService.observe(this, EventObserver {
            showLackLocationServicePrompt()
        })
        viewModel.requestPermissionEvent.observe(this, EventObserver {
            requestRequiredPermissions()
        })
        viewModel.onScanError.observe(this, EventObserver { handleOnScanError() })
        viewModel.requestEnableBluetoothEvent.observe(this, EventObserver {
            MyAlertDialog(this)
                .setMessage("蓝牙未打开，请打开蓝牙")
                .setNegativeButton("取消", null)
                .setPositiveButton("开启") { enableBluetooth() }
                .show()
        })
    }

    private fun handleOnScanError() {
        // From Android 12 (API 31), missing scan/connect permission is the first suspect; below
        // that, a Bluetooth restart is suggested directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasScanConnectPermission()) {
                requestRebootBluetooth()
            } else {
                MyAlertDialog(this)
                    .setTitle("设备搜索失败")
                    .setMessage("请确保定位和附近的设备(搜索、连接)权限均已允许，如被禁止，请设置为允许后重试，如已允许仍搜索失败，建议重启手机蓝牙")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("查看权限") {
                        // Opens this app's details page in system settings, built from a package
                        // URI.
                        startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.packageName, null)))
                    }
                    .setCancelable(false)
                    .show()
            }
        } else {
            requestRebootBluetooth()
        }
    }

    private fun requestRebootBluetooth() {
        MyAlertDialog(this)
            .setMessage("无法开始搜索，建议重启蓝牙！")
            .setNegativeButton("取消", null)
            .setPositiveButton("重启") {
                try {
                    val adapter = EasyBLE.getInstance().bluetoothAdapter
                    // The enable request is sent only if disable() returns true, 1000 ms later;
                    // any throwable from the adapter calls falls back to a toast asking for a
                    // manual restart.
                    if (adapter != null && adapter.disable()) {
                        binding.root.postDelayed({ startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }, 1000)
                    }
                } catch (t: Throwable) {
                    ToastUtils.showShort("自动重启蓝牙失败，请手动重启")
                }
            }
            .setCancelable(false)
            .show()
    }

    private fun showLackLocationServicePrompt() {
        MyAlertDialog(this)
            .setMessage("请开启位置服务以搜索蓝牙设备")
            .setNegativeButton("取消") { viewModel.stopScan() }
            .setPositiveButton("去开启") { startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .setCancelable(false)
            .show()
    }

    override fun onPermissionRequestCallback(refusedPermissions: List<String>) {
        viewModel.hasAllRequiredPermissions = hasAllRequiredPermissions()
        // An empty refused list means every requested permission was granted, so the scan is
        // started again.
        if (refusedPermissions.isEmpty()) {
            viewModel.startScan()
        }
    }

    private inner class Adapter(context: Context) : BaseRecyclerAdapter<BleDevice, ViewHolder>(context) {
        override fun bindData(holder: ViewHolder, position: Int, item: BleDevice) {
            holder.itemBinding.device = item
            // For example, -90 shows ic_signal_0, -70 shows ic_signal_1, -60 shows ic_signal_2,
            // and -49 or higher falls to ic_signal_3.
            when (item.getRssi()) {
                in -120 until -84 -> holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_0)
                in -84 until -69 -> holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_1)
                in -69 until -49 -> holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_2)
                else -> holder.itemBinding.signal.setImageResource(R.drawable.ic_signal_3)
            }
            // Rows bound while no scan is running have their signal icon and RSSI text at half
            // opacity.
            if (viewModel.scanning.value!!) {
                holder.itemBinding.signal.alpha = 1f
                holder.itemBinding.rssi.alpha = 1f
            } else {
                holder.itemBinding.signal.alpha = 0.5f
                holder.itemBinding.rssi.alpha = 0.5f
            }
            holder.itemBinding.executePendingBindings()
        }

        override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemViewBinding = ScanDeviceItemBinding.inflate(LayoutInflater.from(context), parent, false)
            // The listener is set once per holder and reads the device from the binding when
            // clicked, so it follows whatever item the holder was last bound to.
            itemViewBinding.add.setOnClickListener {
                val device = itemViewBinding.device as BleDevice
                // When canAdd is false the screen opens at once; otherwise the device is added
                // first and navigation runs in the add callback.
                if (!viewModel.canAdd(device.address)) {
                    goConnDebugActivity(device)
                    return@setOnClickListener
                }
                viewModel.add(device) { goConnDebugActivity(device) }
            }
            return ViewHolder(itemViewBinding)
        }

        private fun goConnDebugActivity(device: BleDevice) {
            Utils.startActivity(this@SearchBleDeviceActivity, Intent(this@SearchBleDeviceActivity, BleConnDebugActivity::class.java).apply {
                putExtra("device", device)
            })
            // Finishing removes the search screen, so going back from the debug screen does not
            // return here.
            finish()
        }
    }

    private class ViewHolder(val itemBinding: ScanDeviceItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
