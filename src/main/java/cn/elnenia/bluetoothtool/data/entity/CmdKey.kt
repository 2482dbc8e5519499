/*
 * Room row for one stored command: its content and charset, its position within a group, and the
 * uuid and device MAC it belongs to.
 */
package cn.elnenia.bluetoothtool.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CmdKey {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var indexInGroup = 0
    var uuid = ""
    var deviceMac = ""
    var group = ""
    var name = ""
    var content = ""
    var charset: String = ""

    /**
     * Equality uses only uuid, deviceMac, content and charset, so rows with different id, name,
     * group or index compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CmdKey
        if (uuid != other.uuid) return false
        if (deviceMac != other.deviceMac) return false
        if (content != other.content) return false
        return charset == other.charset
    }

    /**
     * Hashes the same four fields as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + deviceMac.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + charset.hashCode()
        return result
    }
}
