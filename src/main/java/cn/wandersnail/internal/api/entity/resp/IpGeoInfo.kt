/*
 * An IP address with the province, city and district reported for it, and the source of that data.
 */
package cn.wandersnail.internal.api.entity.resp

class IpGeoInfo {
    var ip: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var src: String? = null
}
