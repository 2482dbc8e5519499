/*
 * Manages custom command keys and their named groups for one uuid and device MAC pair, stored
 * through the key and group datasources. init must run first: it sets the scope values and binds
 * the observable key and group lists, and each change to the key list calls loadData. loadData
 * rebuilds groups by pairing each stored group name with its keys. Duplicate checks read the
 * cached observable values on the calling thread. Writes run in mainScope, or in ioScope for
 * imports, and onDestroy cancels both scopes.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.CmdGroup
import cn.elnenia.bluetoothtool.data.entity.CmdKey
import cn.elnenia.bluetoothtool.entity.ExportableCustomKeys
import cn.elnenia.bluetoothtool.ui.BaseViewModel

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CustomKeysViewModel(application: Application) : BaseViewModel(application) {
    private val keyDatasource = DatasourceManager.getCmdKeyDatasource(application)
    private val groupDatasource = DatasourceManager.getCmdGroupDatasource(application)
    private val mainScope = MainScope()
    /**
     * The SupervisorJob keeps one failed import coroutine from cancelling the other children of
     * this scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set only by init, so calling any check or update before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var items: LiveData<List<CmdKey>>
    private lateinit var cmdGroups: LiveData<List<CmdGroup>>
    val groups = MutableLiveData<List<CustomKeyGroup>>(emptyList())
    /**
     * Every query, insert and duplicate check is limited to this uuid and deviceMac pair, and both
     * stay empty until init runs.
     */
    private var uuid = ""
    private var deviceMac = ""
    val autoScroll = MutableLiveData(true)

    fun addGroup(name: String) {
        mainScope.launch {
            val group = CmdGroup()
            group.name = name
            group.uuid = uuid
            group.deviceMac = deviceMac
            groupDatasource.add(group)
            // loadData is called directly because only changes to the key list trigger it, and
            // adding a group does not change that list.
            loadData()
        }
    }

    /**
     * 添加CmdKey到数据库
     * @return true代表成功
     */
    fun addKey(key: CmdKey): Boolean {
        // Both checks read the cached items value. True is returned once the insert is launched,
        // before it finishes.
        if (existName(key.group, key.name)) {
            ToastUtils.showShort("该分组下已存在同名按键")
            return false
        }
        if (existContent(key.group, key.charset, key.content)) {
            ToastUtils.showShort("该分组下已存在相同按键内容")
            return false
        }
        key.uuid = uuid
        key.deviceMac = deviceMac
        mainScope.launch {
            keyDatasource.add(key)
        }
        return true
    }

    fun copyFromOtherDevice(otherDeviceMac: String) {
        mainScope.launch {
            // Group names missing on this device are created first, then keys from the other
            // device are added unless the same name or content already exists in their group.
            val groupInDb = groupDatasource.getNames(uuid, deviceMac)
            val groups = groupDatasource.getNames(uuid, otherDeviceMac)
            groups.forEach { if (!groupInDb.contains(it)) {
                val group = CmdGroup()
                group.name = it
                group.uuid = uuid
                group.deviceMac = deviceMac
                groupDatasource.add(group)
            } }
            val keys = keyDatasource.list(uuid, otherDeviceMac)
            keys.forEach {
                if (!existContent(it.group, it.charset, it.content) && !existName(it.group, it.name)) {
                    // The id is reset to 0 and deviceMac is switched so the copy is added as this
                    // device's own entry.
                    it.id = 0
                    it.deviceMac = deviceMac
                    keyDatasource.add(it)
                }
            }
        }
    }

    fun deleteGroup(name: String) {
        mainScope.launch {
            groupDatasource.delete(name, uuid, deviceMac)
            // True when the group has no keys or is not in the current groups. For a group "A"
            // with two keys this is false, and the key deletion's observer refresh replaces the
            // manual reload.
            var isKeyEmpty = groups.value?.firstOrNull { it.name == name }?.keys?.isNotEmpty() != true
            //若该分组下的按键数据不为空，在根据分组名称删除后会自动回调（Room数据监听），就不需要判断后手动进行loadData了
            keyDatasource.deleteByGroup(uuid, deviceMac, name)
            if (isKeyEmpty) {
                loadData()
            }
        }
    }

    fun deleteKey(key: CmdKey) {
        mainScope.launch {
            keyDatasource.delete(key)
        }
    }

    /**
     * Returns false while items has no value yet or is empty. A match needs uuid, deviceMac,
     * group, charset and content all equal.
     */
    fun existContent(group: String, charset: String, content: String): Boolean {
        items.value?.let {
            if (it.isEmpty()) {
                return false
            }
            it.forEach {
                if (it.uuid == uuid && it.deviceMac == deviceMac && it.group == group && it.charset == charset
                    && it.content == content) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as existContent, but matches on name instead of charset and content.
     */
    fun existName(group: String, name: String): Boolean {
        items.value?.let {
            if (it.isEmpty()) {
                return false
            }
            it.forEach {
                if (it.uuid == uuid && it.deviceMac == deviceMac && it.group == group && it.name == name) {
                    return true
                }
            }
        }
        return false
    }

    fun getCmdGroupByName(name: String): CmdGroup? {
        return cmdGroups.value?.firstOrNull { it.name == name }
    }

    fun getOtherDeviceMacs(callback: (List<String>) -> Unit) {
        mainScope.launch {
            // The list is looked up by uuid alone, so it is not limited to other devices.
            callback(keyDatasource.getDeviceMacs(uuid))
        }
    }

    fun init(owner: LifecycleOwner, uuid: String, deviceMac: String) {
        this.uuid = uuid
        this.deviceMac = deviceMac
        items = keyDatasource.listObservable(uuid, deviceMac)
        // The observer runs loadData on each emission of the key list, including the first one.
        items.observe(owner) {
            loadData()
        }
        cmdGroups = groupDatasource.listObservable(uuid, deviceMac)
        // The empty observer keeps cmdGroups active so its value is available to isGroupExist and
        // getCmdGroupByName.
        cmdGroups.observe(owner) {}
    }

    /**
     * Matches by name only, and returns false before cmdGroups has a value.
     */
    fun isGroupExist(name: String): Boolean {
        cmdGroups.value?.let {
            if (it.isEmpty()) {
                return false
            }
            it.forEach {
                if (it.name == name) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 加载数据
     */
    fun loadData() {
        mainScope.launch {
            // Groups without keys still appear with an empty list, and keys whose group name is
            // not stored are dropped. For names [A, B] and grouped keys {A: [k1], C: [k2]}, the
            // result is [A: [k1], B: []].
            val list = arrayListOf<CustomKeyGroup>()
            groupDatasource.getNames(uuid, deviceMac).forEach {
                list.add(CustomKeyGroup(it, arrayListOf()))
            }
            keyDatasource.listGrouped(uuid, deviceMac).forEach { (t, u) ->
                list.firstOrNull { it.name == t }?.let {
                    it.keys?.addAll(u)
                }
            }
            groups.value = list
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Each cancel is guarded separately so that a throw from one still lets the other run.
        try {
            mainScope.cancel()
        } catch (_: Throwable) {
        }
        try {
            ioScope.cancel()
        } catch (_: Throwable) {
        }
    }

    fun parseImport(json: String) {
        // Only a parse failure reaches the catch and shows the toast. Failures inside the launched
        // insert coroutine are not caught here.
        try {
            val list: List<ExportableCustomKeys> = MyApp.gson.fromJson<List<ExportableCustomKeys>>(
                json,
                object : TypeToken<List<ExportableCustomKeys>>() {}.type
            )
            ioScope.launch {
                // Group names are read once before the loop, so the check runs against the groups
                // that existed at the start.
                val groupInDb = groupDatasource.getNames(uuid, deviceMac)
                list.forEach {
                    if (!groupInDb.contains(it.group)) {
                        val group = CmdGroup()
                        group.name = it.group
                        group.uuid = uuid
                        group.deviceMac = deviceMac
                        groupDatasource.add(group)
                    }
                    // Entries with null keys add only their group. Each new CmdKey copies just the
                    // name, charset and content, under the current uuid and deviceMac.
                    it.keys?.forEach { key ->
                        if (!existContent(it.group, key.charset, key.content)
                            && !existName(it.group, key.name)) {
                            val item = CmdKey()
                            item.uuid = uuid
                            item.deviceMac = deviceMac
                            item.group = it.group
                            item.name = key.name
                            item.charset = key.charset
                            item.content = key.content
                            keyDatasource.add(item)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ToastUtils.showShort("导入失败，数据格式错误")
        }
    }

    fun updateGroupName(cmdGroup: CmdGroup, newName: String, callback: (success: Boolean) -> Unit) {
        val oldName = cmdGroup.name
        // An unchanged name reports success without writing anything.
        if (oldName == newName) {
            callback(true)
            return
        }
        if (isGroupExist(newName)) {
            ToastUtils.showShort("分组名称已存在，请更换名称")
            callback(false)
        } else {
            mainScope.launch {
                cmdGroup.name = newName
                // The group is renamed before its keys. If the key rename fails, the group rename
                // is written back. If the group update fails, only the in-memory name is restored.
                if (groupDatasource.update(cmdGroup)) {
                    if (keyDatasource.updateGroupName(uuid, deviceMac, oldName, newName)) {
                        loadData()
                        callback(true)
                    } else {
                        cmdGroup.name = oldName
                        groupDatasource.update(cmdGroup)
                        ToastUtils.showShort("修改失败")
                        callback(false)
                    }
                } else {
                    cmdGroup.name = oldName
                    ToastUtils.showShort("修改失败")
                    callback(false)
                }
            }
        }
    }

    fun updateKey(key: CmdKey): Boolean {
        items.value?.let {
            it.forEach {
                // Same checks as addKey, but the key's own id is excluded. So saving key id 5 with
                // its name unchanged does not match itself.
                if (it.uuid == uuid && it.deviceMac == deviceMac && it.group == key.group && it.name == key.name && it.id != key.id) {
                    ToastUtils.showShort("该分组下已存在同名按键")
                    return false
                }
            }
        }
        items.value?.let {
            it.forEach {
                if (it.uuid == uuid && it.deviceMac == deviceMac && it.group == key.group && it.charset == key.charset && it.content == key.content && it.id != key.id) {
                    ToastUtils.showShort("该分组下已存在相同按键内容")
                    return false
                }
            }
        }
        // As with addKey, true means the update was launched, not that it finished.
        mainScope.launch {
            keyDatasource.update(key)
        }
        return true
    }
}
