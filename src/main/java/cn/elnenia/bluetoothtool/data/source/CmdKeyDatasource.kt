/*
 * Wraps the command-key DAO so that its calls run on an injected coroutine dispatcher, which
 * defaults to IO. Reads return the DAO's results directly, and any exception they raise reaches
 * the caller. Writes catch any Exception and report only success or failure as a Boolean.
 * listObservable is the one call that does not switch context, and listGrouped builds its map from
 * several DAO queries.
 */
package cn.elnenia.bluetoothtool.data.source

import androidx.lifecycle.LiveData
import cn.elnenia.bluetoothtool.data.dao.CmdKeyDao
import cn.elnenia.bluetoothtool.data.entity.CmdKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is a constructor parameter, so callers can pass another one in place of
 * Dispatchers.IO.
 */
class CmdKeyDatasource(
    private val dao: CmdKeyDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun list(uuid: String, deviceMac: String): List<CmdKey> {
        return withContext(ioDispatcher) { dao.list(uuid, deviceMac) }
    }

    /**
     * This call is not wrapped in withContext; the LiveData is returned just as the DAO gives it,
     * on the caller's thread.
     */
    fun listObservable(uuid: String, deviceMac: String): LiveData<List<CmdKey>> {
        return dao.listObservable(uuid, deviceMac)
    }



    /**
     * Any Exception from the DAO yields false and the exception itself is dropped, so callers
     * learn only whether the write succeeded.
     */
    suspend fun add(cmdKey: CmdKey): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.add(cmdKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun update(cmdKey: CmdKey): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.update(cmdKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun delete(cmdKey: CmdKey): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.delete(cmdKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Follows the same catch-to-false pattern as the single-item writes, with one Boolean for the
     * whole list.
     */
    suspend fun batchUpdate(cmdKeys: List<CmdKey>): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.batchUpdate(cmdKeys)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun batchDelete(cmdKeys: List<CmdKey>): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.batchDelete(cmdKeys)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Unlike the write methods, this read has no try/catch, so DAO exceptions propagate to the
     * caller.
     */
    suspend fun getGroups(uuid: String, deviceMac: String): List<String> {
        return withContext(ioDispatcher) { dao.getGroups(uuid, deviceMac) }
    }

    suspend fun updateGroupName(uuid: String, deviceMac: String, oldGroupName: String, newGroupName: String): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.updateGroupName(uuid, deviceMac, oldGroupName, newGroupName)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * With groups ["A","B"], this makes one getGroups call and then two listByGroup calls, giving
     * {A: cmds of A, B: cmds of B}. No groups gives an empty map. A HashMap does not keep the
     * order returned by getGroups.
     */
    suspend fun listGrouped(uuid: String, deviceMac: String): Map<String, List<CmdKey>> {
        return withContext(ioDispatcher) {
            val groups = dao.getGroups(uuid, deviceMac)
            val groupedMap = HashMap<String, List<CmdKey>>()

            groups.forEach { groupName ->
                val groupCmds = dao.listByGroup(uuid, deviceMac, groupName)
                groupedMap[groupName] = groupCmds
            }

            groupedMap
        }
    }

    suspend fun deleteByDevice(uuid: String, deviceMac: String): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.deleteByDevice(uuid, deviceMac)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Removes only rows that match all three of uuid, deviceMac and group.
     */
    suspend fun deleteByGroup(uuid: String, deviceMac: String, group: String): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.deleteByGroup(uuid, deviceMac, group)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Filters by uuid alone, so the result spans every device stored under that uuid.
     */
    suspend fun getDeviceMacs(uuid: String): List<String> {
        return withContext(ioDispatcher) { dao.getDeviceMacs(uuid) }
    }
}
