// Part of the replacement for the maker's cn.wandersnail.http (not available): one HTTP request run by
// OkHttp, its body converted off the main thread, the callback delivered on the main thread.
package cn.wandersnail.http

import android.os.Handler
import android.os.Looper
import cn.wandersnail.http.callback.RequestCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class Requester<T> internal constructor(private val method: String) {
    private var url = ""
    private var configuration: Configuration? = null
    private var converter: Converter<ResponseBody, *>? = null
    private var params: Map<String, Any?>? = null
    private var jsonBody: String? = null

    fun setUrl(url: String): Requester<T> = apply { this.url = url }

    fun setConfiguration(configuration: Configuration): Requester<T> = apply { this.configuration = configuration }

    @Suppress("UNCHECKED_CAST")
    fun <R> setConverter(converter: Converter<ResponseBody, R>): Requester<R> {
        this.converter = converter
        return this as Requester<R>
    }

    /** Sent as a form-urlencoded body. */
    fun setParams(params: Map<String, Any?>): Requester<T> = apply { this.params = params }

    fun setJsonBody(body: String): Requester<T> = apply { jsonBody = body }

    fun enqueue(callback: RequestCallback<in T>) {
        val call = try {
            newCall()
        } catch (e: Exception) {
            main.post { callback.onError(e) }
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(e) }
            }

            override fun onResponse(call: Call, raw: okhttp3.Response) {
                val rawBody = raw.body()
                val contentType = rawBody?.contentType()
                val bytes = try {
                    rawBody?.bytes() ?: ByteArray(0)
                } catch (e: IOException) {
                    main.post { callback.onError(e) }
                    return
                }
                var data: T? = null
                var error: String? = null
                val response: Response<ResponseBody>
                if (raw.isSuccessful) {
                    response = Response.success(ResponseBody.create(contentType, bytes), raw)
                    try {
                        @Suppress("UNCHECKED_CAST")
                        data = converter?.convert(ResponseBody.create(contentType, bytes)) as T?
                    } catch (e: Exception) {
                        error = e.message ?: e.javaClass.name
                    }
                } else {
                    response = Response.error(ResponseBody.create(contentType, bytes), raw)
                    error = "HTTP ${raw.code()} ${raw.message()}"
                }
                main.post { callback.onResponse(response, data, error) }
            }
        })
    }

    private fun newCall(): Call {
        val config = configuration
        val builder = Request.Builder().url(url)
        config?.headers?.forEach { (k, v) -> builder.addHeader(k, v) }
        val body: RequestBody? = when {
            jsonBody != null -> RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody!!)
            params != null -> FormBody.Builder().also { form ->
                params!!.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
            }.build()
            else -> null
        }
        when (method) {
            "GET" -> builder.get()
            "POST" -> builder.post(body ?: RequestBody.create(null, ByteArray(0)))
            else -> if (body != null) builder.delete(body) else builder.delete()
        }
        var client = EasyHttp.client
        if (config != null && config.callTimeout > 0) {
            client = client.newBuilder().callTimeout(config.callTimeout.toLong(), TimeUnit.SECONDS).build()
        }
        return client.newCall(builder.build())
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}
