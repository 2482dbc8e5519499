/*
 * A published app version: code, name, file size, publish time, change notes, MD5, source and
 * whether it is forced.
 */
package cn.wandersnail.internal.api.entity.resp

import java.util.Date

class VersionInfo {
    var versionCode: Long? = null
    var versionName: String? = null
    var fileSize: Long? = null
    var publishTime: Date? = null
    var newFeature: String? = null
    var md5: String? = null
    var source: String? = null
    var force: Boolean? = null
}
