package cn.elnenia.bluetoothtool.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.elnenia.bluetoothtool.data.entity.WriteHistory

@Dao
interface WriteHistoryDao {
    /**
     * Writing the same content again only refreshes its updateTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(history: WriteHistory)

    /**
     * Newest first: the datasource keeps the first 15.
     */
    @Query("select * from WriteHistory where uuid = :uuid and deviceMac = :deviceMac order by updateTime desc")
    fun list(uuid: String, deviceMac: String): List<WriteHistory>

    @Query("delete from WriteHistory where uuid = :uuid and deviceMac = :deviceMac")
    fun delete(uuid: String, deviceMac: String)

    @Delete
    fun delete(history: WriteHistory)

    @Delete
    fun batchDelete(list: List<WriteHistory>)
}
