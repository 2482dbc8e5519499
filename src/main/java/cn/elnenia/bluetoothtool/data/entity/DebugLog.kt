/*
 * Room table of log entries keyed by uuid, with an optional device MAC, a type, text and an
 * epoch-millisecond time.
 */
package cn.elnenia.bluetoothtool.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The companion constant names the table, so queries can reuse it.
 */
@Entity(tableName = DebugLog.TABLE_NAME)
class DebugLog(val uuid: String, val deviceMac: String?, val logType: Int, val content: String,
               /**
                * 时间
                */
               val time: Long) {
    /**
     * The date field is computed once at construction from time as yyyy-MM-dd in the device's
     * default time zone.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * 日期（yyyy-MM-dd）
     */
    var date: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(time)

    companion object {
        const val TABLE_NAME = "DebugLog"
    }
}
