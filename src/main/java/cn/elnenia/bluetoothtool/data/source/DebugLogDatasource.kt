/*
 * Builds filtered queries over the DebugLog table and runs the DAO calls on an injected
 * dispatcher, so callers can use every method from a coroutine. list and delete take the same
 * filters and assemble identical SQL text, with placeholders whose values are collected in the
 * same order as they are appended. deleteByDevice and batchDelete turn any thrown Exception into a
 * false result instead of passing it on.
 */
package cn.elnenia.bluetoothtool.data.source

import androidx.sqlite.db.SimpleSQLiteQuery
import cn.elnenia.bluetoothtool.data.dao.DebugLogDao
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DebugLogDatasource(
    private val dao: DebugLogDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun save(log: DebugLog) {
        withContext(ioDispatcher) {
            dao.save(log)
        }
    }

    suspend fun list(
        ble: Boolean,
        startTime: Long,
        endTime: Long,
        deviceMac: String?,
        uuid: String?,
        logType: String?,
        keyword: String?
    ): List<DebugLog> {
        return withContext(ioDispatcher) {
            val attributes = mutableListOf<Any?>()
            // The time range is half-open: with startTime 1000 and endTime 2000, a row at 1000
            // matches but one at 2000 does not.
            var sql = "select * from `DebugLog` where `time` >= ? and `time` < ?"
            attributes.addAll(listOf(startTime, endTime))
            // When ble is true, only rows with an empty uuid match and the uuid argument is
            // ignored; otherwise rows need a non-empty uuid, narrowed to an exact match when uuid
            // is not blank.
            if (ble) {
                sql += " and `uuid` = ''"
            } else {
                if (uuid.isNullOrBlank()) {
                    sql += " and `uuid` != ''"
                } else {
                    sql += " and `uuid` = ?"
                    attributes.add(uuid)
                }
            }
            // A null filter adds no clause, but an empty string still adds an equality test
            // against ''.
            if (deviceMac != null) {
                sql += " and `deviceMac` = ?"
                attributes.add(deviceMac)
            }
            if (logType != null) {
                sql += " and `logType` = ?"
                attributes.add(logType)
            }
            if (keyword != null) {
                sql += " and `content` like ?"
                // The keyword is wrapped in % for a substring match; any % or _ it contains also
                // acts as a LIKE wildcard.
                attributes.add("%$keyword%")
            }
            sql += " order by `time`"
            // Example: ble=false, uuid="abc", keyword="err" and the other filters null give the
            // arguments [startTime, endTime, "abc", "%err%"].
            dao.list(SimpleSQLiteQuery(sql, attributes.toTypedArray()))
        }
    }

    suspend fun delete(
        ble: Boolean,
        startTime: Long,
        endTime: Long,
        deviceMac: String?,
        uuid: String?,
        logType: String?,
        keyword: String?
    ): Int {
        return withContext(ioDispatcher) {
            val attributes = mutableListOf<Any?>()
            // Builds the same select text as list and passes it to dao.delete, returning the Int
            // that call produces.
            var sql = "select * from `DebugLog` where `time` >= ? and `time` < ?"
            attributes.addAll(listOf(startTime, endTime))
            if (ble) {
                sql += " and `uuid` = ''"
            } else {
                if (uuid.isNullOrBlank()) {
                    sql += " and `uuid` != ''"
                } else {
                    sql += " and `uuid` = ?"
                    attributes.add(uuid)
                }
            }
            if (deviceMac != null) {
                sql += " and `deviceMac` = ?"
                attributes.add(deviceMac)
            }
            if (logType != null) {
                sql += " and `logType` = ?"
                attributes.add(logType)
            }
            if (keyword != null) {
                sql += " and `content` like ?"
                attributes.add("%$keyword%")
            }
            sql += " order by `time`"
            dao.delete(SimpleSQLiteQuery(sql, attributes.toTypedArray()))
        }
    }

    suspend fun deleteByDevice(uuid: String, deviceMac: String): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.deleteByDevice(uuid, deviceMac)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    suspend fun batchDelete(logs: List<DebugLog>): Boolean {
        return withContext(ioDispatcher) {
            try {
                dao.batchDelete(logs)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    suspend fun getDeviceMacs(ble: Boolean): List<String> {
        return withContext(ioDispatcher) {
            if (ble) dao.getBleDeviceMacs() else dao.getSppDeviceMacs()
        }
    }

    /**
     * Same as the overload above, with limit passed through to the matching DAO query.
     */
    suspend fun getDeviceMacs(ble: Boolean, limit: Int): List<String> {
        return withContext(ioDispatcher) {
            if (ble) dao.getBleDeviceMacs(limit) else dao.getSppDeviceMacs(limit)
        }
    }
}
