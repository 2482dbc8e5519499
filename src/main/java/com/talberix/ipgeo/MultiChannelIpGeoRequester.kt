/*
 * Asks many IPGeo channels about one IP at once and merges their answers by majority vote. request
 * resets the shared state, raises taskVersion and starts the channel calls, each with a
 * GeoTaskCallback tagged with that version. The callbacks keep results with a usable province and
 * city, add them to list, extend a progress address and restart an 8-second timer. When the timer
 * fires on the main looper, timeoutRunnable picks the most common province+city, then district,
 * then ISP. It delivers one GeoInfo through the callback.
 */
package com.talberix.ipgeo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * 描述：多渠道查IP
 */
class MultiChannelIpGeoRequester {
    /**
     * Raised by each request; callbacks tagged with an older value are ignored.
     */
    private var taskVersion = 0
    private val list = arrayListOf<Result>()
    private val ipGeo = IPGeo()
    private var callback: OnResultCallback? = null
    /**
     * Non-null once a result has been delivered for the current request; request sets it back to
     * null.
     */
    private var geoInfo: GeoInfo? = null
    private var address = ""
    private val handler = Handler(Looper.getMainLooper())

    /**
     * IP定位结果
     *
     * 对各渠道的结果进行比较统计，取出现次数最多的
     */
    private val timeoutRunnable = Runnable {
        // Delivers at most once per request, even if the timer fires again.
        geoInfo?.run {
            return@Runnable
        }
        try {
            // Works on a copy so that results added later don't change the list during the vote.
            val localList = ArrayList(list)
            // If no valid result has arrived, the empty list makes maxBy throw; the catch below
            // logs it, and no callback is made.
            val resultProvince = localList.getMostFrequentElement { it.geo.province + it.geo.city }
            // This is the same object as resultProvince.geo, so setting district here also changes
            // the district that the ISP filter below compares against.
            val result = resultProvince.geo
            /**
             * 判断哪个县区出现频率多，如果有县区的话
             */
            val districtList = arrayListOf<Result>()
            for (r in localList) {
                if (r.geo.province == resultProvince.geo.province && r.geo.city == resultProvince.geo.city) {
                    if (r.geo.district.isNotEmpty()) {
                        districtList.add(r)
                    }
                }
            }
            if (districtList.any()) {
                val resultDistrict = districtList.getMostFrequentElement { it.geo.district }
                result.district = resultDistrict.geo.district
            }
            /**
             * 判断哪个运营商名称的出现频率多，如果有
             */
            val ispList = arrayListOf<Result>()
            for (r in localList) {
                // Only votes from results that agree with the chosen province, city and district
                // count for the ISP; e.g. three results naming two ISPs give the one named twice.
                if (r.geo.province == resultProvince.geo.province && r.geo.city == resultProvince.geo.city && r.geo.district == resultProvince.geo.district) {
                    if (r.geo.isp.isNotEmpty()) {
                        ispList.add(r)
                    }
                }
            }
            if (ispList.any()) {
                result.isp = ispList.getMostFrequentElement { it.geo.isp }.geo.isp
            }
            if (IPGeo.logEnabled) {
                Log.d("IPGeo", "获取到IP定位结果：" + result.province + result.city + result.district + result.isp)
            }
            geoInfo = resultProvince.geo
            callback?.onResult(resultProvince.geo)
            // Cleared so that a later timer run or progress update can't reach this caller.
            callback = null
        } catch (e: Exception) {
            if (IPGeo.logEnabled) {
                Log.e("IPGeo", "获取定位结果异常：" + e.message)
            }
        }
    }

    /**
     * 获取出现频率最多的元素，求众数
     */
    private fun List<Result>.getMostFrequentElement(extractor: (Result) -> String): Result {
        // Keeps the first Result seen per key and raises its count, e.g. keys A, B, A give A count
        // 2 and B count 1. Counts live on the Result objects and are reset at the start of each
        // call.
        val frequencyMap = HashMap<String, Result>()
        forEach { it.count = 1 }

        // 遍历列表，统计每个元素的出现频率
        for (result in this) {
            frequencyMap[extractor(result)]?.also {
                it.count++
            } ?: run {
                frequencyMap[extractor(result)] = result
            }
        }

        // 找到出现频率最高的元素
        return frequencyMap.values.maxBy {
            it.count
        }
    }

    /**
     * Rejects blank text, "未知" and any case of "unknown"; e.g. "  " and "Unknown" both give false.
     */
    private fun isValidValue(value: String): Boolean {
        return value.trim().isNotEmpty() && value != "未知" && !value.equals("unknown", true)
    }

    /**
     * 发起一组请求获取IP
     *
     * @param context 上下文
     * @param ip 要获取的IP信息，为空或者格式不对的值则取当前公网IP
     * @param includeCurrentIp 是否包括当前公网IP的请求
     * @param callback 回调
     */
    fun request(
        context: Context,
        ip: String?,
        includeCurrentIp: Boolean,
        callback: OnResultCallback?,
    ) {
        // A null or empty ip, or one that doesn't match four dot-separated 1–3 digit groups,
        // leaves currentIp empty, and the current public IP is looked up.
        var currentIp = ip ?: ""
        /**
         * 过滤掉不符合IP格式的值
         */
        if (ip?.isNotEmpty() == true && !"\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}".toRegex().matches(ip)) {
            currentIp = ""
        }
        this.callback = callback
        address = ""
        taskVersion++
        list.clear()
        geoInfo = null
        ipGeo.load(context)
        // With an explicit IP, nine channels are queried, plus three current-IP channels if
        // includeCurrentIp is set; without one, five channels look up the current IP.
        if (currentIp.isNotEmpty()) {
            ipGeo.getGeoIpCn(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoBaidu(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoPconline(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoIpShuDi(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoPearApi(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoIp138(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoIp9(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoIpByWebxml(currentIp, GeoTaskCallback(taskVersion))
            ipGeo.getGeoNetart(currentIp, GeoTaskCallback(taskVersion))
            if (includeCurrentIp) {
                ipGeo.getGeoCip(GeoTaskCallback(taskVersion))
                ipGeo.getGeoIpip(GeoTaskCallback(taskVersion))
                ipGeo.getGeoIpMyIpCn(GeoTaskCallback(taskVersion))
            }
        } else {
            ipGeo.getGeoCip(GeoTaskCallback(taskVersion))
            ipGeo.getGeoIpip(GeoTaskCallback(taskVersion))
            ipGeo.getGeoIpMyIpCn(GeoTaskCallback(taskVersion))
            ipGeo.getGeoPconline("", GeoTaskCallback(taskVersion))
            ipGeo.getGeoNetart("", GeoTaskCallback(taskVersion))
        }
        // The first timer fires if no valid result arrives within 8 seconds; each valid result
        // restarts it.
        handler.postDelayed(timeoutRunnable, 8000L)
    }

    /**
     * count is a scratch field that getMostFrequentElement uses; it is reset on every call.
     */
    private data class Result(val source: String, val geo: GeoInfo, var count: Int = 1)

    interface OnResultCallback {
        fun onAddressUpdate(address: String)
        fun onResult(geoInfo: GeoInfo)
    }

    private inner class GeoTaskCallback(private val version: Int) : IPGeo.GeoCallback {
        override fun onResult(source: String, info: GeoInfo?) {
            synchronized(this@MultiChannelIpGeoRequester) {
                // Drops answers from an earlier request once a new one has started.
                if (version != taskVersion) return
                if (info == null) return
                if (!isValidValue(info.province)) {
                    return
                }
                if (!isValidValue(info.city)) {
                    return
                }
                ipGeo.printDebug("${source}定位成功, $info")
                list.add(Result(source, info))
                /**
                 * 每收到一个有效结果就重新计时，超时后汇总各渠道的结果
                 */
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, 8000L)
                /**
                 * 显示进行中的地址，动态更新
                 */
                if (!address.contains(info.province)) {
                    address += info.province
                }
                if (!address.contains(info.city)) {
                    address += info.city
                }
                if (!address.contains(info.district)) {
                    address += info.district
                }
                callback?.onAddressUpdate(address)
            }
        }
    }
}
