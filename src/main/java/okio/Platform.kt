@file:JvmName("_Platform")

package okio

/** Quickly converts a UTF-8 string to a byte array. */
internal inline fun String.asUtf8ToByteArray(): ByteArray = toByteArray(Charsets.UTF_8)

/** Quickly converts a UTF-8 byte array to a string. */
internal inline fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)

/**
 * Delegates to Kotlin's synchronized, so the block runs while holding the monitor of lock.
 */
internal inline fun <R> synchronized(lock: Any, block: () -> R): R {
    return kotlin.synchronized(lock, block)
}
