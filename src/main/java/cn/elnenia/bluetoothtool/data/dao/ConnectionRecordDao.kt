package cn.elnenia.bluetoothtool.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord

@Dao
interface ConnectionRecordDao {
    @Insert
    fun add(record: ConnectionRecord)

    @Update
    fun update(record: ConnectionRecord)

    @Delete
    fun delete(record: ConnectionRecord)

    /**
     * Newest connection first.
     */
    @Query("select * from ConnectionRecord order by addTime desc")
    fun queryList(): LiveData<List<ConnectionRecord>>
}
