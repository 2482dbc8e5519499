/*
 * Wraps CmdGroupDao so that each suspend call runs on ioDispatcher and turns any Exception into
 * false or an empty list instead of throwing. Only listObservable skips the dispatcher and returns
 * the DAO's LiveData directly.
 */
package cn.elnenia.bluetoothtool.data.source

import androidx.lifecycle.LiveData
import cn.elnenia.bluetoothtool.data.dao.CmdGroupDao
import cn.elnenia.bluetoothtool.data.entity.CmdGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CmdGroupDatasource(
    private val dao: CmdGroupDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun listObservable(uuid: String, deviceMac: String): LiveData<List<CmdGroup>>  {
        return dao.listObservable(uuid,deviceMac)
    }

    suspend fun delete(cmdGroup: CmdGroup): Boolean = withContext(ioDispatcher) {
        try {
            dao.delete(cmdGroup)
            true
        } catch (e: Exception) {
            false
        }
    }
    /**
     * The inferred return type is Boolean, with the same true-on-success convention as the entity
     * overload.
     */
    suspend fun delete(name: String, uuid: String, deviceMac: String) = withContext(ioDispatcher) {
        try {
            dao.delete(name, uuid, deviceMac)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun add(cmdGroup: CmdGroup): Boolean = withContext(ioDispatcher) {
        try {
            dao.add(cmdGroup)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A failed query yields an empty list, which callers cannot tell apart from a device with no
     * group names.
     */
    suspend fun getNames(uuid: String, deviceMac: String): List<String> = withContext(ioDispatcher) {
        try {
            dao.listNames(uuid, deviceMac)
        } catch (e: Exception) {
            listOf()
        }
    }

    suspend fun update(cmdGroup: CmdGroup):Boolean = withContext(ioDispatcher) {
        try {
            dao.update(cmdGroup)
            true
        } catch (e: Exception) {
            false
        }
    }
}
