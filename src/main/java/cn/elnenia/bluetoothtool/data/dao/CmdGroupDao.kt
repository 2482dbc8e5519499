package cn.elnenia.bluetoothtool.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.elnenia.bluetoothtool.data.entity.CmdGroup

@Dao
interface CmdGroupDao {
    @Query("select * from CmdGroup where uuid = :uuid and deviceMac = :deviceMac order by id")
    fun listObservable(uuid: String, deviceMac: String): LiveData<List<CmdGroup>>

    @Query("select name from CmdGroup where uuid = :uuid and deviceMac = :deviceMac order by id")
    fun listNames(uuid: String, deviceMac: String): List<String>

    @Insert
    fun add(group: CmdGroup)

    @Update
    fun update(group: CmdGroup)

    @Delete
    fun delete(group: CmdGroup)

    @Query("delete from CmdGroup where name = :name and uuid = :uuid and deviceMac = :deviceMac")
    fun delete(name: String, uuid: String, deviceMac: String)
}
