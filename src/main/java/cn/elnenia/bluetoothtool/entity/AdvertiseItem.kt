/*
 * Holds one advertising record as length, type byte and value bytes, with the value array compared
 * by content.
 */
package cn.elnenia.bluetoothtool.entity

/**
 * 广播数据结构
 */
data class AdvertiseItem(var len: Int, var type :Byte, var value: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertiseItem) return false
        if (len != other.len) return false
        if (type != other.type) return false
        return value.contentEquals(other.value)
    }

    /**
     * Hashes value by content to stay consistent with equals, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = len
        result = 31 * result + type
        result = 31 * result + value.contentHashCode()
        return result
    }
}
