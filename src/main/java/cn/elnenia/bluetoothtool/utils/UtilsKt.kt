/*
 * Sums bytes of a file, or of every file under a directory; a missing path gives 0.
 */
@file:JvmName("UtilsKt")

package cn.elnenia.bluetoothtool.utils

import java.io.File

fun File.getTotalSize(): Long {
    return if (!exists()) { 0L } else {
        if (isFile) { length() } else walkTopDown().filter { it.isFile }.fold(0L) { acc, file -> acc + file.length() }
    }
}
