/*
 * Reads and deletes write-history records through the datasource in a main-thread coroutine scope
 * and publishes each result into records, which the activity observes. autoScroll holds a UI
 * toggle flag for the activity's binding. The scope is cancelled when the lifecycle owner is
 * destroyed.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.WriteHistory
import cn.elnenia.bluetoothtool.data.source.WriteHistoryDatasource
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WriteHistoryViewModel(application: Application) : BaseViewModel(application) {
    private val datasource: WriteHistoryDatasource = DatasourceManager.getWriteHistoryDatasource(application)
    val records = MutableLiveData<List<WriteHistory>>(listOf())
    private val mainScope = MainScope()
    val autoScroll = MutableLiveData(true)

    fun delete(item: WriteHistory) {
        mainScope.launch {
            datasource.delete(item)
            // Reloads using the deleted item's uuid and mac, which gives the same filter that
            // loadData used for the list.
            records.value = datasource.list(item.uuid, item.deviceMac)
        }
    }

    fun loadData(uuid: String, deviceMac: String) {
        mainScope.launch {
            records.value = datasource.list(uuid, deviceMac)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            // Cancelling stops pending loads or deletes from setting records after the screen is
            // gone; any exception it throws is ignored.
            mainScope.cancel()
        } catch (_: Throwable) {

        }
    }
}
