@file:JvmName("_DeflaterSinkExtensions")

package okio

import java.util.zip.Deflater

/** Returns a sink that deflates with `deflater` as it is written. */
@Suppress("NOTHING_TO_INLINE")
inline fun Sink.deflate(deflater: Deflater = Deflater()) = DeflaterSink(this, deflater)
