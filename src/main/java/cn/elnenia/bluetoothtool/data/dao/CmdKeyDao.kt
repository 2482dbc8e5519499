package cn.elnenia.bluetoothtool.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.elnenia.bluetoothtool.data.entity.CmdKey

@Dao
interface CmdKeyDao {
    @Query("select * from CmdKey where uuid = :uuid and deviceMac = :deviceMac order by indexInGroup, id")
    fun list(uuid: String, deviceMac: String): List<CmdKey>

    @Query("select * from CmdKey where uuid = :uuid and deviceMac = :deviceMac order by indexInGroup, id")
    fun listObservable(uuid: String, deviceMac: String): LiveData<List<CmdKey>>

    @Query("select * from CmdKey where uuid = :uuid and deviceMac = :deviceMac and `group` = :group order by indexInGroup, id")
    fun listByGroup(uuid: String, deviceMac: String, group: String): List<CmdKey>

    @Query("select distinct `group` from CmdKey where uuid = :uuid and deviceMac = :deviceMac")
    fun getGroups(uuid: String, deviceMac: String): List<String>

    @Query("select distinct deviceMac from CmdKey where uuid = :uuid")
    fun getDeviceMacs(uuid: String): List<String>

    @Insert
    fun add(key: CmdKey)

    @Update
    fun update(key: CmdKey)

    @Delete
    fun delete(key: CmdKey)

    @Update
    fun batchUpdate(keys: List<CmdKey>)

    @Delete
    fun batchDelete(keys: List<CmdKey>)

    @Query("update CmdKey set `group` = :newGroupName where uuid = :uuid and deviceMac = :deviceMac and `group` = :oldGroupName")
    fun updateGroupName(uuid: String, deviceMac: String, oldGroupName: String, newGroupName: String)

    @Query("delete from CmdKey where uuid = :uuid and deviceMac = :deviceMac")
    fun deleteByDevice(uuid: String, deviceMac: String)

    @Query("delete from CmdKey where uuid = :uuid and deviceMac = :deviceMac and `group` = :group")
    fun deleteByGroup(uuid: String, deviceMac: String, group: String)
}
