/*
 * Download URL of an app build and its MD5 as sent.
 */
package cn.wandersnail.internal.api.entity.resp

class AppDownloadInfo {
    var downloadUrl: String? = null
    var md5: String? = null
}
