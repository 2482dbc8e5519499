/*
 * Keeps the write history for each uuid and device MAC pair capped at fifteen entries. save
 * inserts the new entry, re-reads the list for that pair, and deletes everything past index 14.
 * All calls run on the injected dispatcher, and writes report success as a Boolean rather than
 * throwing.
 */
package cn.elnenia.bluetoothtool.data.source

import cn.elnenia.bluetoothtool.data.dao.WriteHistoryDao
import cn.elnenia.bluetoothtool.data.entity.WriteHistory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 直接交互写入历史
 */
class WriteHistoryDatasource(
    private val dao: WriteHistoryDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * 查询
     */
    suspend fun list(uuid: String, deviceMac: String) = withContext(ioDispatcher) {
        dao.list(uuid, deviceMac)
    }

    /**
     * 保存历史 (超过15条之后）
     * 需要进行删除
     */
    suspend fun save(history: WriteHistory) = withContext(ioDispatcher) {
        return@withContext try {
            // 插入
            dao.save(history)
            // 排除前15个，填充到删除列表中
            val willDeleteHistory = mutableListOf<WriteHistory>()
            // The re-query comes after the insert so the new row counts toward the limit. Which
            // fifteen survive depends on the order dao.list returns. With 17 rows, indices 15 and
            // 16 are deleted.
            val list = dao.list(history.uuid, history.deviceMac)
            list.forEachIndexed { index, it ->
                if (index >= 15) willDeleteHistory.add(it)
            }
            // Under the limit, no delete call is made.
            if (willDeleteHistory.isNotEmpty()) {
                dao.batchDelete(willDeleteHistory)
            }
            true
        } catch (e: Exception) {
            // A failure at any step, including after the insert, yields false.
            false
        }
    }

    /**
     * 指定删除
     */
    suspend fun delete(uuid: String, deviceMac: String) = withContext(ioDispatcher) {
        // Removes the entries matching both uuid and deviceMac in one DAO call.
        return@withContext try {
            dao.delete(uuid, deviceMac)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 指定删除
     */
    suspend fun delete(history: WriteHistory) = withContext(ioDispatcher) {
        return@withContext try {
            dao.delete(history)
            true
        } catch (e: Exception) {
            false
        }
    }

}
