// Replacement for the maker's cn.wandersnail.http EasyHttp (not available): request builders and a
// download worker that hand their work to OkHttp 3.
package cn.wandersnail.http

import cn.wandersnail.http.download.SingleDownloadWorkerBuilder
import okhttp3.OkHttpClient

object EasyHttp {
    internal val client: OkHttpClient by lazy { OkHttpClient() }

    // Callers use both getRequester() and getRequester<String>(): one plain form, one generic form
    // renamed on the JVM.
    @JvmStatic
    fun getRequester(): Requester<Any?> = Requester("GET")

    @JvmStatic
    @JvmName("getRequesterTyped")
    fun <T> getRequester(): Requester<T> = Requester("GET")

    @JvmStatic
    fun postRequester(): Requester<Any?> = Requester("POST")

    @JvmStatic
    @JvmName("postRequesterTyped")
    fun <T> postRequester(): Requester<T> = Requester("POST")

    @JvmStatic
    fun deleteRequester(): Requester<Any?> = Requester("DELETE")

    @JvmStatic
    @JvmName("deleteRequesterTyped")
    fun <T> deleteRequester(): Requester<T> = Requester("DELETE")

    @JvmStatic
    fun singleDownloadWorkerBuilder(): SingleDownloadWorkerBuilder = SingleDownloadWorkerBuilder(client)
}
