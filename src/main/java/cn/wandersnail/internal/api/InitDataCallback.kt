/*
 * Wraps an optional AppUniversal callback and updates the shared API object before forwarding each
 * result. A non-null result has three effects: outside debug runs with an application present, it
 * triggers a market version check; it is cached; and its IP geolocation fills API's IP fields.
 * Geolocation that came from the server database may also be stored in API's IP cache. The wrapped
 * callback then receives the original arguments, even when the result is null.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.AppUniversal

import okhttp3.ResponseBody

import retrofit2.Response

internal class InitDataCallback(
    private val api: API,
    private val callback: RespDataCallback<AppUniversal>?
): RespDataCallback<AppUniversal> {
    override fun onResponse(success: Boolean, code: Int, msg: String, universal: AppUniversal?) {
        universal?.apply {
            val application = api.application
            if (application != null && !SystemUtils.isRunInDebug(application)) {
                //检查市场版本号
                api.marketVersionChecker.check(universal, false)
            }
            //缓存
            api.cache.cache(universal)
            //更新IP地址
            if (ipGeoInfo != null && !ipGeoInfo!!.ip.isNullOrEmpty() && !ipGeoInfo!!.province.isNullOrEmpty()) {
                // This block runs only when both ip and province are non-empty, while city and
                // district may be missing.
                val ip = ipGeoInfo!!.ip!!
                // Each field is set only while still empty, so values that are already present are
                // never overwritten.
                if (api.ipAddress.isEmpty()) {
                    api.ipAddress = ip
                }
                if (api.ipGeoProvince.isEmpty()) {
                    api.ipGeoProvince = ipGeoInfo!!.province!!
                }
                if (api.ipGeoCity.isEmpty()) {
                    api.ipGeoCity = ipGeoInfo!!.city ?: ""
                }
                if (api.ipGeoAddress.isEmpty()) {
                    api.ipGeoAddress = ipGeoInfo!!.province + ipGeoInfo!!.city + ipGeoInfo!!.district
                }
                //保存IP归属地到缓存
                if (ipGeoInfo!!.src == "server_db" && api.getIpGeoFromCache(ip) == null) {
                    // An entry is stored only when src is "server_db" and no cache entry for this
                    // IP exists yet.
                    api.cacheIpGeo(
                        API.IpGeoCache().apply {
                            this.ip = ip
                            this.province = ipGeoInfo!!.province!!
                            this.city = ipGeoInfo!!.city ?: ""
                            this.address = ipGeoInfo!!.province + ipGeoInfo!!.city + ipGeoInfo!!.district
                        }
                    )
                }
            }
        }
        // The callback is called last, so it sees the API state already updated.
        callback?.onResponse(success, code, msg, universal)
    }

    override fun onOriginResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }
}
