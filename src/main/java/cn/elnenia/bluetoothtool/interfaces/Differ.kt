package cn.elnenia.bluetoothtool.interfaces

interface Differ<T> {
    fun isSame(other: T): Boolean

    fun hasSameContents(other: T): Boolean
}
