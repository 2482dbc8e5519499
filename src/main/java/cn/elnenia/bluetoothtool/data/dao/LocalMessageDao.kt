package cn.elnenia.bluetoothtool.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.elnenia.bluetoothtool.data.entity.LocalMessage

@Dao
interface LocalMessageDao {
    /**
     * Newest message first.
     */
    @Query("select * from LocalMessage order by createTime desc")
    fun list(): LiveData<List<LocalMessage>>

    /**
     * A message already stored keeps its local state, such as hasRead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun batchInsert(list: List<LocalMessage>)

    @Update
    fun batchUpdate(list: List<LocalMessage>)

    @Delete
    fun batchDelete(list: List<LocalMessage>)

    @Update
    fun update(message: LocalMessage)
}
