/*
 * Wraps the local message DAO. Reads return the DAO's LiveData directly, so callers observe
 * changes without a suspend call. Each write switches to the injected dispatcher, which is
 * Dispatchers.IO by default, and turns any Exception into a false result instead of throwing.
 */
package cn.elnenia.bluetoothtool.data.source

import androidx.lifecycle.LiveData

import cn.elnenia.bluetoothtool.data.dao.LocalMessageDao
import cn.elnenia.bluetoothtool.data.entity.LocalMessage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 本地消息
 */
class LocalMessageDatasource(
    private val dao: LocalMessageDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * 查询
     */
    fun list(): LiveData<List<LocalMessage>> = dao.list()

    /**
     * 批量插入
     */
    suspend fun batchInsert(list: List<LocalMessage>) = withContext(ioDispatcher) {
        // The try is an expression, so its last value becomes the Boolean returned from
        // withContext.
        return@withContext try {
            dao.batchInsert(list)
            true
        } catch (e: Exception) {
            // The exception itself is dropped, so callers only see false, with no cause.
            false
        }
    }

    /**
     * 批量更新
     */
    suspend fun batchUpdate(list: List<LocalMessage>) = withContext(ioDispatcher) {
        return@withContext try {
            dao.batchUpdate(list)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 批量删除
     */
    suspend fun batchDelete(list: List<LocalMessage>) = withContext(ioDispatcher) {
        return@withContext try {
            dao.batchDelete(list)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 更新
     */
    suspend fun update(message: LocalMessage) = withContext(ioDispatcher) {
        return@withContext try {
            dao.update(message)
            true
        } catch (e: Exception) {
            false
        }
    }

}
