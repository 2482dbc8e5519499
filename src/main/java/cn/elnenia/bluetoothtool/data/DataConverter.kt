/*
 * Room type converters: Booleans map to the integers 1 and 0, Dates to epoch-millisecond Longs,
 * and UUIDs to 32-character lowercase hex strings without dashes, each paired with its reverse.
 */
package cn.elnenia.bluetoothtool.data

import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale
import java.util.UUID

class DataConverter {
    @TypeConverter
    fun toInteger(value: Boolean): Int {
        return if (value) 1 else 0
    }

    @TypeConverter
    fun toBoolean(num: Int?): Boolean {
        // A null or any value other than 1 reads as false, so 2 becomes false.
        return num != null && num == 1
    }

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp != null) Date(timestamp) else null
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        if (date != null) {
            return date.time
        }
        return null
    }

    @TypeConverter
    fun toUUID(str: String): UUID {
        // Accepts both the dashed form and the dashless form written by toString. For example,
        // "1234567890abcdef1234567890abcdef" is split 8-4-4-4-12 into
        // "12345678-90ab-cdef-1234-567890abcdef". A dashless string shorter than 20 characters
        // throws from substring.
        if (str.contains("-")) {
            return UUID.fromString(str)
        }
        val strBuilder = StringBuilder()
        strBuilder.append(str.substring(0, 8))
        strBuilder.append("-")
        strBuilder.append(str.substring(8, 12))
        strBuilder.append("-")
        strBuilder.append(str.substring(12, 16))
        strBuilder.append("-")
        strBuilder.append(str.substring(16, 20))
        strBuilder.append("-")
        strBuilder.append(str.substring(20))
        return UUID.fromString(strBuilder.toString())
    }

    @TypeConverter
    fun toString(uuid: UUID): String {
        // ENGLISH keeps the lowercasing independent of the device locale.
        return uuid.toString().replace("-", "").lowercase(
            Locale.ENGLISH
        )
    }
}
