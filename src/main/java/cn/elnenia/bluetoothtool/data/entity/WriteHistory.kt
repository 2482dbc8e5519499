/*
 * Room row for the WriteHistory table, keyed jointly by all four text fields; only updateTime is
 * outside the key.
 */
package cn.elnenia.bluetoothtool.data.entity

import androidx.room.Entity

@Entity(
    primaryKeys = ["uuid", "deviceMac", "charset", "content"],
    tableName = "WriteHistory"
)
data class WriteHistory(
    val uuid: String,
    val deviceMac: String,
    val charset: String,
    val content: String,
    val updateTime: Long
)
