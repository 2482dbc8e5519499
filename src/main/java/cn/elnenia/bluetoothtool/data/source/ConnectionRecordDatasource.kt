/*
 * Wraps a connection-record DAO so that adds, updates and deletes run on a coroutine dispatcher
 * (IO by default) and report success as a Boolean instead of throwing, while list reads pass
 * straight through.
 */
package cn.elnenia.bluetoothtool.data.source

import androidx.lifecycle.LiveData
import cn.elnenia.bluetoothtool.data.dao.ConnectionRecordDao
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is a constructor parameter, so callers can supply another dispatcher in place of
 * Dispatchers.IO.
 */
class ConnectionRecordDatasource(
    private val dao: ConnectionRecordDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun add(record: ConnectionRecord): Boolean {
        // Any Exception from the DAO call becomes false and is discarded, so callers get no cause.
        return withContext(ioDispatcher){
            try {
                dao.add(record)
                return@withContext true
            }catch (e: Exception){
                return@withContext false
            }
        }
    }

    suspend fun update(record: ConnectionRecord): Boolean {
        return withContext(ioDispatcher){
            try {
                dao.update(record)
                return@withContext true
            }catch (e: Exception){
                return@withContext false
            }
        }
    }

    suspend fun delete(record: ConnectionRecord): Boolean {
        return withContext(ioDispatcher){
            try {
                dao.delete(record)
                return@withContext true
            }catch (e: Exception){
                return@withContext false
            }
        }
    }

    /**
     * This does not suspend and does not switch dispatchers; the LiveData comes directly from the
     * DAO.
     */
    fun list(): LiveData<List<ConnectionRecord>>{
        return dao.queryList()
    }
}
