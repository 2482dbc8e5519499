/*
 * Adds Bluetooth permission checks, permission requests and a prompt to turn Bluetooth on to
 * data-binding activities that subclass it. Which permissions count depends on the Android
 * version: Android 12 (S) and above adds scan and connect to the two location permissions. A
 * request first shows an explanation dialog, and only its positive button hands the permission
 * list to the requester. The requester's result reaches the subclass through
 * onPermissionRequestCallback. The permissionRequesting flag is shared across these steps and
 * stops a second request from starting while one is still open.
 */
package cn.elnenia.bluetoothtool.ui.debug

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.helper.CustomPermissionRequester
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog

/**
 * 带有检查权限和打开蓝牙功能的蓝牙调试Activity
 */
abstract class BaseBluetoothDebugActivity <VM : BaseViewModel, VB : ViewDataBinding> : DataBindingActivity<VM, VB>() {
    /**
     * The lazy requester is first built when onCreate registers its callback, which ties it to
     * this activity.
     */
    private val permissionsRequester by lazy { CustomPermissionRequester(this) }
    /**
     * This flag is true from the moment the explanation dialog opens. It is cleared only by the
     * dialog's negative button or by the requester's callback.
     */
    private var permissionRequesting = false

    /**
     * Subclasses get the list that the requester passes to its callback once a request finishes.
     */
    abstract fun onPermissionRequestCallback(permissions: List<String>)

    @SuppressLint("MissingPermission")
    protected fun enableBluetooth() {
        // On S and above, the system enable screen is launched only when both scan and connect are
        // granted. Otherwise the user gets a toast asking them to turn Bluetooth on by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasScanConnectPermission()) {
                try {
                    //直接打开系统启用蓝牙界面
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } catch (e: Throwable) {
                    // Any throwable from startActivity, such as no activity handling the intent,
                    // ends in a toast instead of a crash.
                    ToastUtils.showShort("自动打开蓝牙失败，请手动打开")
                }
            } else {
                ToastUtils.showShort("未获得蓝牙连接权限，请手动打开蓝牙")
            }
        } else {
            try {
                //直接打开系统启用蓝牙界面
                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } catch (e: Throwable) {
                ToastUtils.showShort("自动打开蓝牙失败，请手动打开")
            }
        }
    }

    /**
     * 是否已经获取到搜索、定位，以及连接（Android 12以上）权限
     */
    protected fun hasAllRequiredPermissions(): Boolean {
        // On S and above all four permissions must be granted. Below S only the two location
        // permissions are checked.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return permissionsRequester.hasPermissions(permissions)
    }

    /**
     * 是否已经获取到搜索，以及连接（Android 12以上）权限
     */
    @RequiresApi(Build.VERSION_CODES.S)
    protected fun hasScanConnectPermission(): Boolean {
        // This check is narrower than hasAllRequiredPermissions because it leaves out both
        // location permissions.
        return permissionsRequester.hasPermissions(
            mutableListOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared before the subclass is notified, so the subclass can call
        // requestRequiredPermissions again from inside its callback.
        permissionsRequester.setCallback {
            permissionRequesting = false
            onPermissionRequestCallback(it)
        }
    }

    /**
     * 申请定位、搜索以及连接（Android 12以上）权限
     */
    protected fun requestRequiredPermissions() {
        // Returning here keeps a second call from stacking another dialog or request while one is
        // in progress.
        if (permissionRequesting) return
        val permissions: ArrayList<String>
        val deniedMsg: String
        val tipMessage: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The denial text names only the permissions that are missing right now among scan,
            // fine location and connect. Coarse location is not checked for this text.
            var temp = "APP未获得"
            if (!permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.BLUETOOTH_SCAN))) {
                temp += "搜索、"
            }
            if (!permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                temp += "定位、"
            }
            if (!permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.BLUETOOTH_CONNECT))) {
                temp += "连接、"
            }
            // This drops the trailing separator. For example, with scan and connect missing, temp
            // goes from "APP未获得搜索、连接、" to "APP未获得搜索、连接".
            if (temp.endsWith("、")) {
                temp = temp.dropLast(1)
            }
            deniedMsg = "${temp}权限，无法完成设备搜索或连接"
            // All four permissions are requested even when some are already granted.
            permissions = arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            tipMessage = "定位和搜索权限是获取蓝牙设备搜索结果的必需权限，连接权限是获取设备名称以及建立连接的需要权限，" +
                    "应用需要先获取定位和搜索以及连接权限，才能完成设备搜索及连接。我们不会获取您的位置信息，仅搜索设备使用，请放心授权"
        } else {
            permissions = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            deniedMsg = "APP未获得定位权限，无法完成设备搜索或连接"
            tipMessage = "定位权限是获取蓝牙设备搜索结果的必需权限，应用需要先获取定位权限，才能完成设备搜索及连接。" +
                    "我们不会获取您的位置信息，仅搜索设备使用，请放心授权"
        }
        //先弹窗解释权限用途，再申请
        permissionRequesting = true
        // The dialog cannot be cancelled, so only its two buttons close it. After the positive
        // button, the flag stays true until the requester's callback fires.
        MyAlertDialog(this)
            .setTitle("权限申请")
            .setMessage(tipMessage)
            .setNegativeButton("拒绝") {
                permissionRequesting = false
                ToastUtils.showShort(deniedMsg)
            }
            .setPositiveButton("立即授权") {
                permissionsRequester.checkAndRequest(permissions, tipMessage)
            }
            .setCancelable(false)
            .show()
    }
}
