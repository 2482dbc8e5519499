package com.talberix.ipgeo

/**
 * IP地理位置信息
 *
 * @property ip IP地址
 * @property province 省
 * @property city 市
 * @property district 县
 * @property isp 运营商
 */
open class GeoInfo(val ip: String) {
    /**
     * 省
     */
    var province = ""

    /**
     * 市
     */
    var city = ""

    /**
     * 县
     */
    var district = ""

    /**
     * 运营商
     */
    var isp = ""

    /**
     * Used in debug lines when a source succeeds; unfilled parts show as empty strings.
     */
    override fun toString(): String {
        return "GeoInfo(ip='$ip', province='$province', city='$city', district='$district', isp='$isp')"
    }
}
