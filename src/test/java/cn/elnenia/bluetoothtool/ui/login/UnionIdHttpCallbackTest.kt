/*
 * Runs a real HTTP request through EasyHttp against a JDK HttpServer on a free loopback port and
 * checks what UnionIdHttpCallback passes to its lambda. The server's /oauth2.0/me handler answers
 * with whatever reply holds. Each test sets reply first. Then requestUnionId enqueues the call and
 * pumps the Robolectric main looper until the callback has delivered a result or five seconds have
 * passed.
 */
package cn.elnenia.bluetoothtool.ui.login

import android.app.Application
import android.os.Looper
import cn.wandersnail.http.Configuration
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.converter.StringResponseConverter
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** QQ's unionid request as QQLogin sends it, answered by a local server. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class UnionIdHttpCallbackTest {
    private lateinit var server: HttpServer
    private var reply = ""

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and the request URL reads it back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/oauth2.0/me") { exchange ->
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun requestUnionId(): List<Pair<String?, String?>> {
        val results = ArrayList<Pair<String?, String?>>()
        EasyHttp.getRequester()
            .setUrl("http://127.0.0.1:${server.address.port}/oauth2.0/me?unionid=1&fmt=json")
            .setConfiguration(Configuration().apply { callTimeout = 5 })
            .setConverter(StringResponseConverter())
            .enqueue(UnionIdHttpCallback { openId, unionId -> results.add(openId to unionId) })
        // The loop sleeps and idles the main looper in turn so that a callback posted to the main
        // thread can run. If the list is still empty after five seconds, the equality assertion
        // fails instead of the test hanging.
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return results
    }

    @Test
    fun readsOpenIdAndUnionIdFromTheReply() {
        reply = """{"client_id":"1","openid":"OPEN1","unionid":"UNION1"}"""
        assertEquals(listOf<Pair<String?, String?>>("OPEN1" to "UNION1"), requestUnionId())
    }

    @Test
    fun aReplyThatIsNoJsonObjectGivesNullsOnce() {
        reply = """["OPEN1"]"""
        assertEquals(listOf<Pair<String?, String?>>(null to null), requestUnionId())
    }
}
