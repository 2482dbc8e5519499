// Stand-in for the maker's backend server, which can't be had: a small working replacement on the
// JDK's HttpServer + Gson, bound to 127.0.0.1 only. It speaks the protocol of the first commit's
// SimpleApi (security kits, signed and encrypted forms, encrypted replies) and keeps its state in
// memory (Backend). Settings, messages, goods and benefit packages are read from a data directory
// (default stubs/server), which also holds the web pages (pages/) and downloads (files/) it serves.
// It never reports an order paid.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Signed requests older or newer than this are refused. */
    private static final long MAX_CLOCK_SKEW = 5 * 60 * 1000L;
    /** A kit lasts one period; its id names the period, its keys come from the kitsSecret setting. */
    private static final long KITS_PERIOD = 30L * 24 * 3600 * 1000;

    private static Server running;

    private final HttpServer http;
    private final Path dataDir;
    final Backend backend;
    private Server(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(dataDir, this::baseUrl);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns its base URL. */
    public static synchronized String start(int port, String dataDir) throws IOException {
        stop();
        running = new Server(port, Paths.get(dataDir == null ? "stubs/server" : dataDir));
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            ((java.util.concurrent.ExecutorService) running.http.getExecutor()).shutdownNow();
            running = null;
        }
    }

    /** Turns ads on or off in the running server's settings (off by default). */
    public static synchronized void setCanShowAd(boolean on) {
        running.backend.settings.addProperty("canShowAd", on);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = start(port, args.length > 1 ? args[1] : "stubs/server");
        System.out.println("server listening on " + url);
        Thread.currentThread().join();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---------------------------------------------------------------------------------------------
    // Transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pages/")) {
                serveFile(ex, "pages", path.substring("/pages/".length()), "text/html; charset=utf-8");
                return;
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, "files", path.substring("/files/".length()), "application/octet-stream");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String token = ex.getRequestHeaders().getFirst("X-Snail-Token");
            String sign = ex.getRequestHeaders().getFirst("X-Snail-Sign");
            Backend.Reply reply = dispatch(path, params, token, sign);
            sendJson(ex, 200, reply.body);
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("msg", "服务器内部错误：" + e);
            sendJson(ex, 200, o);
        }
    }

    private Backend.Reply dispatch(String path, Map<String, String> params, String token, String sign) throws Exception {
        switch (path) {
            case "/api/v2/time": {
                JsonObject o = plain(0, "ok");
                o.addProperty("data", System.currentTimeMillis());
                return new Backend.Reply(o);
            }
            case "/api/v2/getapisecuritykits":
                return securityKits(params, sign);
            case "/admin/feedback/reply":
                // Local admin hook: answers a feedback thread and tells its user by message.
                return backend.replyFeedback(params.get("feedbackId"), params.get("content"));
            default:
                break;
        }
        Backend.Handler h = backend.handler(path);
        if (h == null) {
            return new Backend.Reply(plain(404, "接口不存在：" + path));
        }
        String err = verifySign(params, sign);
        if (err != null) {
            return new Backend.Reply(plain(403, err));
        }
        byte[] dataKey = kitKey("data", params.get("kitsId"));
        if (!"1".equals(params.get("signKeyType")) || params.get("data") == null || params.get("iv") == null) {
            return new Backend.Reply(plain(400, "请求未加密"));
        }
        JsonObject in;
        try {
            String json = new String(aes(dataKey, Cipher.DECRYPT_MODE, Base64.getDecoder().decode(params.get("iv")),
                    Base64.getDecoder().decode(params.get("data"))), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(json);
            in = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new Backend.Reply(plain(400, "请求数据解密失败"));
        }
        Backend.Reply reply = h.handle(new Backend.Call(in, token));
        if (reply.data != null) {
            byte[] iv = randomBytes(16);
            JsonObject o = plain(reply.code, reply.msg);
            o.addProperty("encryptedData", Base64.getEncoder().encodeToString(
                    aes(dataKey, Cipher.ENCRYPT_MODE, iv, reply.data.getBytes(StandardCharsets.UTF_8))));
            o.addProperty("iv", Base64.getEncoder().encodeToString(iv));
            o.addProperty("compressed", false);
            return new Backend.Reply(o);
        }
        return reply;
    }

    /** Sends this run's kit, or data null when the client already holds it. */
    private Backend.Reply securityKits(Map<String, String> params, String sign) {
        String err = verifySign(params, sign);
        if (err != null) {
            return new Backend.Reply(plain(403, err));
        }
        long period = System.currentTimeMillis() / KITS_PERIOD;
        String kitsId = "k" + period;
        JsonObject o = plain(0, "ok");
        if (kitsId.equals(params.get("kitsId"))) {
            o.add("data", null);
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("kitsId", kitsId);
            d.addProperty("encryptedPublicKey", Base64.getEncoder().encodeToString(kitKey("data", kitsId)));
            d.addProperty("encryptedSignKey", Base64.getEncoder().encodeToString(kitKey("sign", kitsId)));
            d.addProperty("expireTime", (period + 1) * KITS_PERIOD);
            o.add("data", d);
        }
        return new Backend.Reply(o);
    }

    /**
     * A key of a kit that has not expired (this period's or, for a client whose clock is a little
     * behind, the last one's), or null.
     */
    private byte[] kitKey(String use, String kitsId) {
        long period = System.currentTimeMillis() / KITS_PERIOD;
        if (!("k" + period).equals(kitsId) && !("k" + (period - 1)).equals(kitsId)) {
            return null;
        }
        String secret = backend.settings.get("kitsSecret").getAsString();
        try {
            return MessageDigest.getInstance("SHA-256").digest((secret + "|" + use + "|" + kitsId).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file under the data directory's pages (web pages) or files (downloads, such as app packages). */
    private void serveFile(HttpExchange ex, String dir, String name, String type) throws IOException {
        Path file = dataDir.resolve(dir).resolve(name).normalize();
        if (!file.startsWith(dataDir.resolve(dir).normalize()) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JsonObject plain(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        return o;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) {
                continue;
            }
            into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Security

    /**
     * Checks nonce, timestamp and the X-Snail-Sign header: HMAC-SHA256 over every parameter,
     * sorted, as k=v joined by &. signKeyType 1 signs with the kit's sign key, 0 with the dynamic
     * key that the client's native library derives from the app key. Returns null when valid, else
     * the reason.
     */
    private String verifySign(Map<String, String> params, String sign) {
        String nonce = params.get("nonce");
        String ts = params.get("timestamp");
        if (sign == null || nonce == null || ts == null) {
            return "签名错误";
        }
        long t;
        try {
            t = Long.parseLong(ts);
        } catch (NumberFormatException e) {
            return "签名错误";
        }
        if (Math.abs(System.currentTimeMillis() - t) > MAX_CLOCK_SKEW) {
            return "签名错误，请校准系统时间";
        }
        byte[] key;
        if ("1".equals(params.get("signKeyType"))) {
            key = kitKey("sign", params.get("kitsId"));
            if (key == null) {
                return "签名错误，安全套件无效";
            }
        } else {
            key = dynamicKey(nonce, ts, 0);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return hmac(key, sb.toString()).equalsIgnoreCase(sign) ? null : "签名错误";
    }

    private byte[] dynamicKey(String nonce, String ts, int index) {
        String appKey = backend.settings.get("appKey").getAsString();
        return (appKey + "|" + nonce + "|" + ts + "|" + index).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] aes(byte[] key, int mode, byte[] iv, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c.doFinal(data);
    }

    private static String hmac(byte[] key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
