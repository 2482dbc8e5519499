/*
 * Serves the backend protocol from a MockWebServer and drives the API client against it. The
 * dispatcher checks the HMAC-SHA256 signature header of every request. It answers the
 * security-kits call with an AES data key and a sign key, decrypts the message-list request and
 * returns a gzipped, AES-encrypted reply, and sends 401 for every other path. setUp points
 * api.base.url at the server and waits for initialization to succeed; tearDown restores the
 * earlier URL. Errors thrown inside the dispatcher are stored in failure, and each test asserts
 * that it stayed null.
 */
package cn.wandersnail.internal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.wandersnail.internal.api.entity.InitResult;
import cn.wandersnail.internal.api.entity.resp.Message;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import cn.elnenia.bluetoothtool.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** API against a local server that plays the backend of README's "API protocol". */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    /**
     * Part of the derived signing key used for requests sent before the kits are known
     * (signKeyType 0).
     */
    private static final String APP_KEY = "test-app-key";
    /**
     * 32 bytes, so AES-256. It goes to the client Base64-encoded as encryptedPublicKey, and aes()
     * uses it in both directions.
     */
    private final byte[] dataKey = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.UTF_8);
    /**
     * Sent as encryptedSignKey; requests with signKeyType 1 must be signed with it.
     */
    private final byte[] signKey = "sign-key-sign-key-sign-key-12345".getBytes(StandardCharsets.UTF_8);
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's thread, where a failed assertion would not fail the
     * test, so the message is kept here.
     */
    private final AtomicReference<String> failure = new AtomicReference<>();
    private final AtomicReference<InitResult> initResult = new AtomicReference<>();

    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (Throwable e) {
                    failure.set(e.toString());
                    return new MockResponse().setBody("{\"code\":500,\"msg\":\"test server\"}");
                }
            }
        });
        server.start();
        // setProperty returns the previous value, which tearDown puts back.
        baseUrl = System.setProperty("api.base.url", server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        API.inst().initialize(app, APP_KEY, new API.InitCallback() {
            public boolean policyAgreed() { return true; }
            public boolean isDebugMode() { return false; }
            public boolean logEnabled() { return false; }
            public Set<String> appInitDataFiltering() { return Collections.emptySet(); }
            public MMKV getMMKV() { return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null); }
            public void onInitComplete(InitResult result) { initResult.set(result); }
        });
        // await returns nothing on timeout; the next line catches a missing result.
        await(() -> initResult.get() != null);
        assertEquals(InitResult.SUCCESS, initResult.get());
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("api.base.url", baseUrl);
        server.shutdown();
    }

    @Test
    public void encryptedReplyIsDecodedIntoTheEntity() {
        AtomicReference<List<Message>> got = new AtomicReference<>();
        // On failure an empty list is stored so await stops, and the size check then fails.
        API.inst().queryMessage((success, code, msg, data) -> got.set(success ? data : Collections.emptyList()));
        await(() -> got.get() != null);
        assertNull(failure.get());
        assertEquals(1, got.get().size());
        assertEquals(Integer.valueOf(7), got.get().get(0).getId());
        assertEquals("你好", got.get().get(0).getTitle());
        // Matches the createTime in the reply, turned into a Date.
        assertEquals(1700000000000L, got.get().get(0).getCreateTime().getTime());
    }

    @Test
    public void serverErrorReachesTheCallbackWithItsCodeAndMessage() {
        AtomicReference<Object[]> got = new AtomicReference<>();
        // getUserInfo's path hits the default branch, which answers 401 未登录.
        API.inst().getUserInfo(true, (success, code, msg, data) -> got.set(new Object[]{success, code, msg, data}));
        await(() -> got.get() != null);
        assertNull(failure.get());
        assertFalse((Boolean) got.get()[0]);
        assertEquals(401, got.get()[1]);
        assertEquals("未登录", got.get()[2]);
        assertNull(got.get()[3]);
    }

    // the server's side of the protocol

    private MockResponse answer(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        // TreeMap keeps the names sorted, so the canonical string is ordered by name: nonce=a and
        // data=b give "data=b&nonce=a".
        Map<String, String> params = new TreeMap<>();
        if ("GET".equals(request.getMethod())) {
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
        } else {
            // Form body: pairs are split on "&" and then on the first "=". A pair without "="
            // throws, and the dispatcher records that throw.
            for (String pair : request.getBody().readUtf8().split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        // signKeyType "1" means the session sign key; any other value means a key built as
        // appKey|nonce|timestamp|0.
        byte[] key = "1".equals(params.get("signKeyType")) ? signKey
                : (APP_KEY + "|" + params.get("nonce") + "|" + params.get("timestamp") + "|0").getBytes(StandardCharsets.UTF_8);
        StringBuilder canonical = new StringBuilder();
        // Joins the decoded values with no separator before the first pair.
        params.forEach((k, v) -> canonical.append(canonical.length() == 0 ? "" : "&").append(k).append('=').append(v));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        // Each MAC byte becomes two lowercase hex digits, so the 32-byte HMAC-SHA256 gives 64
        // characters.
        for (byte b : mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        assertEquals(sign.toString(), request.getHeader("X-Snail-Sign"));
        switch (url.encodedPath()) {
            case "/api/v2/getapisecuritykits":
                // The kits call must be signed with the derived key, since the client does not
                // have the sign key yet.
                assertEquals("0", params.get("signKeyType"));
                Base64.Encoder b64 = Base64.getEncoder();
                // expireTime is one hour from now in epoch milliseconds, so the kits stay valid
                // for the whole test.
                return json("{\"code\":0,\"msg\":\"ok\",\"data\":{\"kitsId\":\"k1\",\"encryptedPublicKey\":\"" + b64.encodeToString(dataKey)
                        + "\",\"encryptedSignKey\":\"" + b64.encodeToString(signKey) + "\",\"expireTime\":" + (System.currentTimeMillis() + 3600000) + "}}");
            case "/api/v2/message/list":
                // The request must name the kit id handed out above.
                assertEquals("k1", params.get("kitsId"));
                // The client's Base64 data, decrypted with its own IV, must be the empty JSON
                // object.
                assertEquals("{}", new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(params.get("iv")),
                        Base64.getDecoder().decode(params.get("data"))), StandardCharsets.UTF_8));
                // The reply JSON is gzipped first and then encrypted, matching compressed:true.
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                    out.write("[{\"id\":7,\"title\":\"你好\",\"createTime\":1700000000000}]".getBytes(StandardCharsets.UTF_8));
                }
                // A zero-filled 16-byte IV, sent to the client Base64-encoded in the iv field.
                byte[] iv = new byte[16];
                return json("{\"code\":0,\"msg\":\"ok\",\"compressed\":true,\"iv\":\"" + Base64.getEncoder().encodeToString(iv)
                        + "\",\"encryptedData\":\"" + Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, iv, zipped.toByteArray())) + "\"}");
            default:
                return json("{\"code\":401,\"msg\":\"未登录\"}");
        }
    }

    /**
     * AES/CBC with PKCS5 padding under dataKey; mode selects encryption or decryption.
     */
    private byte[] aes(int mode, byte[] iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(dataKey, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /**
     * Same 10 s polling of the main looper; on interrupt it restores the flag and stops early.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
