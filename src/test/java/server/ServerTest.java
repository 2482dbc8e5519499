package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stand-in server over HTTP, with a small client side of the protocol (README, API protocol). */
public class ServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private final SecureRandom random = new SecureRandom();
    private String base;
    private String kitsId;
    private byte[] dataKey;
    private byte[] signKey;

    @Before
    public void setUp() throws Exception {
        base = Server.start(0, "stubs/server");
        TreeMap<String, String> p = signed(new TreeMap<>(), "0");
        String sign = hmac(("YOUR_API_APP_KEY|" + p.get("nonce") + "|" + p.get("timestamp") + "|0").getBytes(StandardCharsets.UTF_8), p);
        JsonObject kits = JsonParser.parseString(send(HttpRequest.newBuilder(URI.create(base + "/api/v2/getapisecuritykits?" + form(p)))
                .header("X-Snail-Sign", sign).GET())).getAsJsonObject().getAsJsonObject("data");
        kitsId = kits.get("kitsId").getAsString();
        dataKey = Base64.getDecoder().decode(kits.get("encryptedPublicKey").getAsString());
        signKey = Base64.getDecoder().decode(kits.get("encryptedSignKey").getAsString());
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void loginFeedbackAndMessages() throws Exception {
        String openId = data(call("/api/v2/weixin/accesstoken", obj("code", "auth-code-1"), null)).getAsJsonObject().get("openId").getAsString();
        JsonObject vo = data(call("/api/v2/user/login/weixin", obj("openId", openId, "unionId", openId, "nickname", "Tester"), null)).getAsJsonObject();
        String token = vo.get("token").getAsString();
        String uid = vo.getAsJsonObject("userInfo").get("id").getAsString();
        assertEquals(uid, data(call("/api/v2/user/info", obj(), token)).getAsJsonObject().get("id").getAsString());
        assertEquals(401, call("/api/v2/user/token/check", obj(), null).get("code").getAsInt());

        assertEquals(0, call("/api/v2/feedback/submit", obj("content", "连接后收不到通知"), token).get("code").getAsInt());
        JsonObject feedback = data(call("/api/v2/feedback/mine", obj(), token)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("连接后收不到通知", feedback.get("content").getAsString());
        assertFalse(call("/api/v2/message/list", obj(), token).toString().contains("反馈回复"));

        send(HttpRequest.newBuilder(URI.create(base + "/admin/feedback/reply")).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form(Map.of("feedbackId", feedback.get("id").getAsString(), "content", "请打开通知开关")))));
        JsonArray messages = data(call("/api/v2/message/list", obj(), token)).getAsJsonArray();
        assertTrue(messages.toString().contains("\"title\":\"反馈回复\",\"content\":\"请打开通知开关\",\"targetUserId\":\"" + uid + "\""));
        assertFalse(data(call("/api/v2/message/list", obj(), null)).toString().contains("反馈回复"));

        assertEquals(0, call("/api/v2/user/logout", obj(), token).get("code").getAsInt());
        assertEquals(401, call("/api/v2/user/token/check", obj(), token).get("code").getAsInt());
    }

    @Test
    public void signInOncePerDayAndOrdersStayUnpaid() throws Exception {
        String openId = data(call("/api/v2/douyin/accesstoken", obj("authCode", "auth-code-2"), null)).getAsJsonObject().get("openId").getAsString();
        String token = data(call("/api/v2/user/login/douyin", obj("openId", openId), null)).getAsJsonObject().get("token").getAsString();
        assertFalse(data(call("/api/v2/signin", obj(), token)).getAsJsonObject().get("awarded").getAsBoolean());
        assertEquals(409, call("/api/v2/signin", obj(), token).get("code").getAsInt());

        JsonObject order = data(call("/api/v2/order/create", obj("goodsId", "vip-30", "count", "1", "payMethod", "WXPAY"), token)).getAsJsonObject();
        assertEquals("UNPAID", text(call("/api/v2/order/status", obj("orderId", order.get("orderId").getAsString()), token)));
        assertEquals("0", text(call("/api/v2/order/paycount", obj(), token)));
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** An encrypted, kit-signed call; the reply with its data decrypted into "text". */
    private JsonObject call(String path, JsonObject params, String token) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        TreeMap<String, String> p = new TreeMap<>();
        p.put("kitsId", kitsId);
        p.put("iv", Base64.getEncoder().encodeToString(iv));
        p.put("data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, iv, params.toString().getBytes(StandardCharsets.UTF_8))));
        signed(p, "1");
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).header("X-Snail-Sign", hmac(signKey, p))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form(p)));
        if (token != null) {
            b.header("X-Snail-Token", token);
        }
        JsonObject reply = JsonParser.parseString(send(b)).getAsJsonObject();
        if (reply.has("encryptedData")) {
            reply.addProperty("text", new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(reply.get("iv").getAsString()),
                    Base64.getDecoder().decode(reply.get("encryptedData").getAsString())), StandardCharsets.UTF_8));
        }
        return reply;
    }

    private static String text(JsonObject reply) {
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.get("text").getAsString();
    }

    private static JsonElement data(JsonObject reply) {
        return JsonParser.parseString(text(reply));
    }

    private TreeMap<String, String> signed(TreeMap<String, String> p, String keyType) {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        StringBuilder hex = new StringBuilder();
        for (byte x : nonce) {
            hex.append(String.format("%02x", x));
        }
        p.put("nonce", hex.toString());
        p.put("timestamp", String.valueOf(System.currentTimeMillis()));
        p.put("signKeyType", keyType);
        return p;
    }

    private static String hmac(byte[] key, TreeMap<String, String> p) throws Exception {
        StringBuilder sb = new StringBuilder();
        p.forEach((k, v) -> sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(v));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte x : mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    private byte[] aes(int mode, byte[] iv, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(dataKey, "AES"), new IvParameterSpec(iv));
        return c.doFinal(data);
    }

    private static String form(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        p.forEach((k, v) -> sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return sb.toString();
    }

    private String send(HttpRequest.Builder b) throws Exception {
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
