/*
 * Lists saved Bluetooth connection records, opens a BLE or SPP debug screen when a row is tapped,
 * and gives each row a popup menu for history logs, deletion and, for SPP records, editing the
 * port UUID. Each emission of viewModel.records is copied into ActiveConnection objects, given
 * state by fillActiveConnectionState, and published to activeConnections, which the adapter
 * observes. A tap first checks runtime permissions, which differ from Android 12 (API S) on. If
 * any are missing, an explanation dialog is shown and the request goes through
 * CustomPermissionRequester, whose callback is set in onViewCreated. Deletes and UUID edits run
 * BtDebugUtil cleanup and then hand the record to viewModel.delete or viewModel.update.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.ConnectionFragmentBinding
import cn.elnenia.bluetoothtool.databinding.ConnectionRecordItemBinding
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.entity.SppDevice
import cn.elnenia.bluetoothtool.helper.CustomPermissionRequester
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter
import cn.elnenia.bluetoothtool.ui.DataBindingFragment
import cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugActivity
import cn.elnenia.bluetoothtool.ui.connection.spp.SppConnDebugActivity
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.ui.debug.HistoryLogActivity
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.dialog.PopupMenu
import cn.elnenia.bluetoothtool.ui.main.MainViewModel
import cn.elnenia.bluetoothtool.utils.Utils
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.util.UUID

class ConnectionFragment : DataBindingFragment<ConnectionViewModel, ConnectionFragmentBinding>() {
    /**
     * Lazy, so requireActivity() is only called on first use, which is setCallback in
     * onViewCreated, when the fragment is already attached.
     */
    private val permissionsRequester: CustomPermissionRequester by lazy {
        CustomPermissionRequester(requireActivity())
    }

    /**
     * 判断是否已经获取了所有必需的权限
     */
    private fun hasAllRequiredPermissions(): Boolean {
        // From API 31, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions and are
        // checked along with both location permissions. Older versions check location only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsRequester.hasPermissions(
                arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                )
            )
        } else {
            permissionsRequester.hasPermissions(
                arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        }
    }

    /**
     * 重新请求权限
     */
    private fun requestRequiredPermissions() {
        // All three values are assigned in each branch. The toast is shown only if the user
        // refuses. The reason is both the dialog message and the text passed to checkAndRequest.
        val toast: String
        val permissions: ArrayList<String>
        var reason: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Names only the permissions that are missing, and only scan, fine location and
            // connect are checked here. Example: with scan and connect missing, the builder holds
            // the prefix plus "搜索、连接、". The trailing separator is then dropped and the fixed
            // suffix appended.
            toast = StringBuilder().apply {
                append("APP未获得")
                if (!permissionsRequester.hasPermissions(arrayListOf(Manifest.permission.BLUETOOTH_SCAN))) {
                    append("搜索、")
                }
                if (!permissionsRequester.hasPermissions(arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    append("定位、")
                }
                if (!permissionsRequester.hasPermissions(arrayListOf(Manifest.permission.BLUETOOTH_CONNECT))) {
                    append("连接、")
                }
            }.toString().run {
                // Removes the last "、" so the list does not end with a separator. If nothing was
                // appended, the prefix is left as it is.
                if (this.endsWith("、")) {
                    this.dropLast(1)
                } else {
                    this
                }
            } + "权限，无法完成设备搜索或连接"
            // The full set is requested, not just the missing ones, so permissions already granted
            // are simply included again.
            permissions = arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            )
            reason = "定位和搜索权限是获取蓝牙设备搜索结果的必需权限，连接权限是获取设备名称以及建立连接的需要权限，应用需要先获取定位和搜索以及连接权限，才能完成设备搜索及连接。我们不会获取您的位置信息，仅搜索设备使用，请放心授权"
        } else {
            toast = "APP未获得定位权限，无法完成设备搜索或连接"
            permissions = arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            reason = "定位权限是获取蓝牙设备搜索结果的必需权限，应用需要先获取定位权限，才能完成设备搜索及连接。我们不会获取您的位置信息，仅搜索设备使用，请放心授权"
        }
        // The dialog cannot be cancelled, so the user must choose. Refusing only shows the toast,
        // and accepting starts the system request.
        MyAlertDialog(requireActivity()).setTitle("权限申请").setMessage(reason)
            .setNegativeButton("拒绝") {
                ToastUtils.showShort(toast)
            }.setPositiveButton("立即授权") {
                permissionsRequester.checkAndRequest(permissions, reason)
            }.setCancelable(false).show()
    }

    override fun getViewBindingClass(): Class<ConnectionFragmentBinding> {
        return ConnectionFragmentBinding::class.java
    }

    override fun getViewModelClass(): Class<ConnectionViewModel> {
        return ConnectionViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's binding expressions access to the fragment's view model.
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity, so this is the same MainViewModel instance the activity and its
        // other fragments get. It is only used to set canShowAd after a debug screen is launched.
        val mainViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[MainViewModel::class.java]
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, 0)
        val adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // Every emission rebuilds the whole list. The Gson round trip serialises each record and
        // reads it back as a new ActiveConnection, so fields whose JSON names match are copied
        // without sharing the record object.
        viewModel.records.observe(viewLifecycleOwner) {
            val list = arrayListOf<ActiveConnection>()
            it.forEach { record ->
                //通过JSON将记录转换为ActiveConnection
                val item =
                    MyApp.gson.fromJson(MyApp.gson.toJson(record), ActiveConnection::class.java)
                viewModel.fillActiveConnectionState(item)
                list.add(item)
            }
            // Runs inside an observer callback on the main thread, so assigning value directly is
            // allowed here.
            viewModel.activeConnections.value = list
        }
        // The adapter is fed only from activeConnections, so anything that sets that LiveData
        // refreshes the list, not only changes to records.
        viewModel.activeConnections.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // A non-empty list after the request shows a toast. When nothing is missing, nothing is
        // opened, so the user has to tap the row again.
        permissionsRequester.setCallback { noPermissions ->
            if (noPermissions.isNotEmpty()) {
                ToastUtils.showShort("缺少必要权限，无法进行通信调试")
            }
        }
        adapter.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<ActiveConnection> {
            override fun onItemClick(itemView: View, position: Int, item: ActiveConnection) {
                // Permissions are checked on every tap, because they can be revoked while the
                // fragment stays alive.
                if (hasAllRequiredPermissions()) {
                    // Catches failures while building the device or starting the activity.
                    // Examples are a null bluetoothAdapter hitting the !!, or a malformed MAC
                    // rejected by getRemoteDevice. Any of these ends in a single restart-the-app
                    // toast.
                    try {
                        if (item.ble) {
                            // The device is built on first tap and cached on the item, so later
                            // taps reuse it. The next records emission creates fresh items without
                            // a cached device.
                            if (item.device == null) {
                                item.device = BleDevice(
                                    EasyBLE.getInstance().bluetoothAdapter!!.getRemoteDevice(item.deviceMac)
                                ).apply {
                                    name = item.deviceName
                                }
                            }
                            Utils.startActivity(
                                requireContext(),
                                Intent(
                                    requireContext(),
                                    BleConnDebugActivity::class.java
                                ).apply {
                                    // The cast selects the typed putExtra overload. If the cached
                                    // device is of another type, the ClassCastException lands in
                                    // the catch below.
                                    putExtra("device", item.device as BleDevice)
                                })
                        } else {
                            if (item.device == null) {
                                item.device = SppDevice(
                                    EasyBLE.getInstance().bluetoothAdapter!!.getRemoteDevice(item.deviceMac)
                                ).apply {
                                    name = item.deviceName
                                    uuid = item.uuid
                                }
                            }
                            Utils.startActivity(
                                requireContext(),
                                Intent(
                                    requireContext(),
                                    SppConnDebugActivity::class.java
                                ).apply {
                                    putExtra("device", item.device as SppDevice)
                                    // SPP screens also get the port UUID as a string, because an
                                    // SPP record is identified by its MAC together with its UUID.
                                    putExtra("uuid_string", item.uuid.toString())
                                })
                        }
                        // Reached only if startActivity returned without throwing.
                        mainViewModel.canShowAd = true
                    } catch (e: Exception) {
                        ToastUtils.showShort("连接建立失败，请重启应用")
                    }
                } else {
                    requestRequiredPermissions()
                }
            }
        }
    }

    /**
     * An inner class, so it can use requireContext, requireActivity and viewModel. It is created
     * in onViewCreated, when a context is available.
     */
    inner class Adapter : BaseRecyclerAdapter<ActiveConnection, ViewHolder>(requireContext()) {

        /**
         * executePendingBindings applies the new item immediately, so a recycled row does not
         * briefly show the previous record.
         */
        override fun bindData(holder: ViewHolder, position: Int, item: ActiveConnection) {
            holder.itemBinding.item = item
            holder.itemBinding.executePendingBindings()
        }

        override fun createHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = ConnectionRecordItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Set once per holder. It reads binding.item when clicked, so it acts on whichever
            // record the holder is bound to at that moment. The !! relies on bindData having run
            // before any click.
            binding.ivMore.setOnClickListener { v ->
                binding.item!!.let {
                    // BLE records get history and delete. SPP records also get UUID editing, and
                    // their cleanup is keyed by MAC plus UUID.
                    if (it.ble) {
                        // The popup is 100dp wide and is shown against the icon, shifted 70dp left
                        // and 4dp down.
                        PopupMenu(
                            requireActivity(),
                            UiUtils.dp2px(100f),
                            listOf("历史日志", "删除")
                        ).also { menu ->
                            menu.listener = object : PopupMenu.OnItemSelectListener {
                                override fun onSelected(item: String) {
                                    if (item == "历史日志") {
                                        Utils.startActivity(
                                            requireContext(),
                                            Intent(
                                                requireContext(),
                                                HistoryLogActivity::class.java
                                            ).apply {
                                                putExtra("uuid_string", "")
                                                // BLE history is looked up by MAC. The uuid_string
                                                // extra is still supplied, but left blank.
                                                putExtra("device_mac", it.deviceMac)
                                            })
                                    } else if (item == "删除") {
                                        // On confirm, the connection holder and the debug-page
                                        // settings for this MAC are removed first, and then the
                                        // record is deleted through the view model.
                                        MyAlertDialog(requireActivity()).setTitle("警告")
                                            .setMessage("此设备的历史日志、调试页面设置、快捷按键等都将被同步删除，确定要删除此设备吗？")
                                            .setNegativeButton("取消")
                                            .setPositiveButton("确定") { _ ->
                                                BtDebugUtil.removeBleConnHolder(it.deviceMac)
                                                BtDebugUtil.deleteBleDebugPageSettings(it.deviceMac)
                                                viewModel.delete(it)
                                            }.show()
                                    }
                                }
                            }
                        }.show(v, -UiUtils.dp2px(70f), UiUtils.dp2px(4f))
                    } else {
                        PopupMenu(
                            requireActivity(),
                            UiUtils.dp2px(100f),
                            listOf("历史日志", "编辑UUID", "删除")
                        ).also { menu ->
                            menu.listener = object : PopupMenu.OnItemSelectListener {
                                override fun onSelected(item: String) {
                                    if (item == "历史日志") {
                                        Utils.startActivity(
                                            requireContext(),
                                            Intent(
                                                requireContext(),
                                                HistoryLogActivity::class.java
                                            ).apply {
                                                // For SPP, the history screen receives both the UUID
                                                // string and the MAC.
                                                putExtra("uuid_string", it.uuid.toString())
                                                putExtra("device_mac", it.deviceMac)
                                            })
                                    } else if (item == "删除") {
                                        // SPP cleanup passes the MAC and the UUID string together,
                                        // so another port UUID on the same device is left
                                        // untouched.
                                        MyAlertDialog(requireActivity())
                                            .setTitle("警告")
                                            .setMessage("确定要删除此设备吗？")
                                            .setNegativeButton("取消")
                                            .setPositiveButton("确定") { _ ->
                                                BtDebugUtil.removeSppConnHolder(
                                                    it.deviceMac,
                                                    it.uuid.toString()
                                                )
                                                BtDebugUtil.deleteSppDebugPageSettings(
                                                    it.deviceMac,
                                                    it.uuid.toString()
                                                )
                                                viewModel.delete(it)
                                            }
                                            .show()
                                    } else if (item == "编辑UUID") {
                                        // Reads the bound record again. The text field is
                                        // pre-filled with its current UUID, so small edits are
                                        // easy.
                                        binding.item!!.let { item ->
                                            val editText = EditText(requireActivity())
                                            editText.setText(item.uuid.toString())
                                            editText.hint = "请输入UUID"
                                            editText.maxLines = 1
                                            editText.inputType = InputType.TYPE_CLASS_TEXT
                                            editText.setHintTextColor(
                                                requireContext().getColor(R.color.hintTextColor)
                                            )
                                            editText.setTextColor(
                                                requireContext().getColor(R.color.textColor)
                                            )
                                            editText.setBackgroundResource(R.drawable.input_bg)
                                            editText.setTextSize(
                                                TypedValue.COMPLEX_UNIT_SP,
                                                14f
                                            )
                                            UiUtils.dp2px(10f).also { p ->
                                                editText.setPadding(p, p, p, p)
                                            }
                                            // setDismissOnAction(false) keeps the dialog open
                                            // after a button press, so each button dismisses it
                                            // explicitly. This lets invalid input leave the dialog
                                            // showing. The width is 95% of the screen.
                                            MyAlertDialog(requireActivity())
                                                .setTitle("修改端口UUID")
                                                .setSize(
                                                    (UiUtils.getDisplayScreenWidth() * 0.95).toInt(),
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                .setContentView(editText)
                                                .setCancelable(false)
                                                .setDismissOnAction(false)
                                                .setNegativeButton("取消") { dlg ->
                                                    dlg.dismiss()
                                                }.setPositiveButton("确定") { dlg ->
                                                    val uuid = try {
                                                        // UUID.fromString rejects text that is not in the
                                                        // dashed hex form, for example "abc". Catching
                                                        // Throwable also covers null text. Returning from
                                                        // the lambda keeps the dialog open so the user can
                                                        // correct the value.
                                                        UUID.fromString(editText.text?.toString())
                                                    } catch (e: Throwable) {
                                                        ToastUtils.showShort("请输入正确的UUID")
                                                        return@setPositiveButton
                                                    }
                                                    // The item is changed only after the input is
                                                    // accepted, and viewModel.update then receives the
                                                    // modified record.
                                                    dlg.dismiss()
                                                    item.uuid = uuid
                                                    viewModel.update(item)
                                                }.show()
                                        }
                                    }
                                }
                            }
                        }.show(v, -UiUtils.dp2px(70f), UiUtils.dp2px(4f))
                    }
                }
            }
            return ViewHolder(binding)
        }
    }

    /**
     * Keeps the item binding so bindData can set the record on it directly.
     */
    class ViewHolder(val itemBinding: ConnectionRecordItemBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    )
}
