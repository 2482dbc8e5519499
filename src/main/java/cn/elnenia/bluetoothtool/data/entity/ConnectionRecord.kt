/*
 * Room row recording one device connection: name, MAC, BLE flag, time and the UUID used, with that
 * UUID stored through DataConverter.
 */
package cn.elnenia.bluetoothtool.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import cn.wandersnail.bluetooth.o_2
import java.util.UUID

/**
 * 连接记录实体类
 */
@Entity
open class ConnectionRecord {
    /**
     * An id of 0 lets Room assign a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    /**
     * 设备名称
     */
    var deviceName = ""
    /**
     * 设备地址
     */
    var deviceMac = ""
    /**
     * 是否为BLE设备
     */
    var ble = true
    /**
     * 本次连接时间
     */
    var addTime = System.currentTimeMillis()

    // SPP UUID by default
    var uuid: UUID = o_2.b
}
