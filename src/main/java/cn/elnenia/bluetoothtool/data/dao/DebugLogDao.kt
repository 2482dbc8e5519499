package cn.elnenia.bluetoothtool.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import cn.elnenia.bluetoothtool.data.entity.DebugLog

@Dao
interface DebugLogDao {
    @Insert
    fun save(log: DebugLog)

    @RawQuery(observedEntities = [DebugLog::class])
    fun list(query: SupportSQLiteQuery): List<DebugLog>

    /**
     * Deletes the rows that the given select returns; a raw query can't write itself.
     */
    @Transaction
    fun delete(query: SupportSQLiteQuery): Int {
        val logs = list(query)
        if (logs.isNotEmpty()) {
            batchDelete(logs)
        }
        return logs.size
    }

    @Delete
    fun batchDelete(logs: List<DebugLog>)

    @Query("delete from DebugLog where uuid = :uuid and deviceMac = :deviceMac")
    fun deleteByDevice(uuid: String, deviceMac: String)

    @Query("select deviceMac from DebugLog where uuid = '' and deviceMac is not null group by deviceMac order by max(time) desc")
    fun getBleDeviceMacs(): List<String>

    @Query("select deviceMac from DebugLog where uuid != '' and deviceMac is not null group by deviceMac order by max(time) desc")
    fun getSppDeviceMacs(): List<String>

    @Query("select deviceMac from DebugLog where uuid = '' and deviceMac is not null group by deviceMac order by max(time) desc limit :limit")
    fun getBleDeviceMacs(limit: Int): List<String>

    @Query("select deviceMac from DebugLog where uuid != '' and deviceMac is not null group by deviceMac order by max(time) desc limit :limit")
    fun getSppDeviceMacs(limit: Int): List<String>
}
