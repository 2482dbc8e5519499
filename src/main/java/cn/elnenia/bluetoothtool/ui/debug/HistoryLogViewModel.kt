/*
 * Loads the debug log entries of one calendar day from the debug-log datasource and exposes them,
 * along with the filter state, as LiveData for a screen. Callers set the filters (device MAC,
 * UUID, BLE or classic, keyword, day) through the LiveData fields and selectDate. loadData then
 * reads them all inside a MainScope coroutine, which runs on the main thread. delete removes
 * exactly the entries that list currently holds. A cached list of device MACs is reloaded only
 * when it is empty or when isBle has changed since it was filled, and getDeviceMacs filters that
 * cache by substring.
 */
package cn.elnenia.bluetoothtool.ui.debug

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.DateUtils
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.data.source.DebugLogDatasource
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HistoryLogViewModel(application: Application) : BaseViewModel(application) {
    private val datasource: DebugLogDatasource = DatasourceManager.getDebugLogDatasource(application)

    /**
     * 当前选择的设备的mac地址
     */
    val deviceMac = MutableLiveData<String>()

    /**
     * 当前选择的UUID
     */
    val uuid = MutableLiveData<String>()

    /**
     * 是否查询BLE的日志，true——BLE，false——经典蓝牙
     */
    val isBle = MutableLiveData(true)

    /**
     * 加载中isLoading
     */
    val loading = MutableLiveData(false)

    /**
     * 当前搜索关键词
     */
    val keyword = MutableLiveData("")

    /**
     * 当前选择的日期
     */
    val dateStr = MutableLiveData(dateText(System.currentTimeMillis()))

    /**
     * Start-of-day millis used as the lower bound of the query, while dateStr only holds its
     * display text; selectDate updates both together.
     */
    var date = DateUtils.getStartOfDay(System.currentTimeMillis())

    val list = MutableLiveData<List<DebugLog>>()

    private val mainScope = MainScope()
    /**
     * Cache of device MAC addresses, filled by the first loadData call and reused after that while
     * it is non-empty and isBle is the mode it was filled for.
     */
    private var deviceMacs = ArrayList<String>()
    /**
     * The isBle value the deviceMacs cache was filled for, compared in loadData to detect a switch
     * between BLE and classic.
     */
    private var deviceMacsBle: Boolean? = null

    /**
     * 设备mac地址弹窗
     */
    val showDeviceMacsPopup = MutableLiveData(false)
    
    /**
     * 选择日期
     */
    fun selectDate(dateMills : Long){
        date = DateUtils.getStartOfDay(dateMills)
        dateStr.value = dateText(dateMills)
    }

    private fun dateText(dateMills : Long) : String{
        return DateUtils.formatDate(dateMills, "yyyy年M月d日")
    }
    
    /**
     * Case-sensitive substring match against the cache, returned as a new list; an empty keyword
     * returns every cached MAC, and before the first loadData the result is empty.
     */
    fun getDeviceMacs(keyword: String) : List<String>{
        val result = ArrayList<String>()
        deviceMacs.forEach { 
            if (it.contains(keyword)){
                result.add(it)
            }
        }
        return result
    }
    
    fun loadData(){
        loading.value = true
        // Blank MAC, UUID and keyword values are passed to the query as null instead of as empty
        // strings.
        mainScope.launch { 
            // 仅在设备mac列表为空或蓝牙类型已切换时从数据库加载
            if (deviceMacs.isEmpty() || deviceMacsBle != isBle.value){
                deviceMacs.clear()
                // isBle is forced non-null here and in the query below, so setting it to null
                // makes this coroutine throw.
                deviceMacs.addAll(datasource.getDeviceMacs(isBle.value!!))
                deviceMacsBle = isBle.value
            }
            // 查询所选日期当天（一天为86400000毫秒）的日志
            list.value = datasource.list(
                isBle.value!!,
                date, date + 86400000L,
                deviceMac.value?.takeIf { it.isNotBlank() },
                uuid.value?.takeIf { it.isNotBlank() },
                null,
                keyword.value?.takeIf { it.isNotBlank() }
            )
            // Cleared only after both the MAC cache and the list have been assigned.
            loading.value = false
        }
    }
    
    /**
     * Deletes the last query result and then sets list to an empty list; if list was never set,
     * nothing is deleted, and only loading is toggled.
     */
    fun delete(){
        loading.value = true
        mainScope.launch {
            list.value?.apply {
                datasource.batchDelete(this)
                list.value = listOf()
            }
            loading.value = false
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Wrapped in runCatching so that a failure while cancelling the scope does not escape
        // onDestroy.
        runCatching {
            mainScope.cancel()
        }
    }
}
