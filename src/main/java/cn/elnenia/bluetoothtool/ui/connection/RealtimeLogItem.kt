/*
 * Holds one realtime log line: its time, text and color, plus an optional type, timestamp text and
 * prefix that are set after construction. Equality and hashing use every field except timestamp,
 * so two lines that differ only in that text count as equal.
 */
package cn.elnenia.bluetoothtool.ui.connection

class RealtimeLogItem(
    val time: Long,
    val content: String,
    val color: Int,
) {
    var type: Int? = null
    var timestamp: String? = null
    var prefix: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RealtimeLogItem

        if (time != other.time) return false
        if (color != other.color) return false
        if (type != other.type) return false
        if (content != other.content) return false
        if (prefix != other.prefix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + color
        result = 31 * result + (type ?: 0)
        result = 31 * result + content.hashCode()
        // A null type or prefix adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }
}
