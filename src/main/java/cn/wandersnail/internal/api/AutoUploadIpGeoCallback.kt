/*
 * Handles the reply to an IP geolocation upload, logging the server message whether or not the
 * upload succeeded.
 */
package cn.wandersnail.internal.api

import cn.wandersnail.internal.api.callback.SimpleRespCallback
import com.talberix.ipgeo.GeoInfo
import okhttp3.ResponseBody
import retrofit2.Response

internal class AutoUploadIpGeoCallback(private val api: API, private val geoInfo: GeoInfo) : SimpleRespCallback {
    override fun onOriginResponse(response: Response<ResponseBody>) {
        super.onOriginResponse(response)
    }

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        if (success) {
            // On success a true flag is stored under a key built from the IP, so each address is
            // marked separately.
            api.mmkv.encode("ipgeoup${geoInfo.ip}", true)
        }
        api.logD("上报IP定位结果：$msg")
    }

}
