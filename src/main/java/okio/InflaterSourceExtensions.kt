@file:JvmName("_InflaterSourceExtensions")

package okio

import java.util.zip.Inflater

/** Returns a source that inflates with `inflater` as it is read. */
@Suppress(
    "NOTHING_TO_INLINE"
)
/**
 * Each call that omits the inflater argument gets its own new Inflater.
 */
inline fun Source.inflate(inflater: Inflater = Inflater()): InflaterSource {
    return InflaterSource(this, inflater)
}
