// Part of the stand-in for the maker's backend server (see Server): the endpoints and the state
// they keep in memory (users and tokens, feedback, messages, daily sign-in, benefit packages,
// orders). Orders are recorded unpaid and nothing here ever marks one paid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

final class Backend {
    static final long DAY = 24 * 3600 * 1000L;

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A request after decryption: its parameters and the token header. */
    static final class Call {
        final JsonObject params;
        final String token;

        Call(JsonObject params, String token) {
            this.params = params;
            this.token = token;
        }

        String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** A reply: plain code/msg, or with data text that Server encrypts. */
    static final class Reply {
        final int code;
        final String msg;
        final String data;
        final JsonObject body;

        Reply(JsonObject body) {
            this.code = body.get("code").getAsInt();
            this.msg = body.get("msg").getAsString();
            this.data = null;
            this.body = body;
        }

        Reply(int code, String msg, String data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.body = Server.plain(code, msg);
        }

        static Reply ok() {
            return new Reply(0, "ok", null);
        }

        static Reply data(Object o) {
            return new Reply(0, "ok", o instanceof String ? (String) o : Server.GSON.toJson(o));
        }

        static Reply fail(int code, String msg) {
            return new Reply(code, msg, null);
        }
    }

    static final class User {
        String id;
        String platform;
        String openId;
        String nickname;
        String figureUrl;
        long createTime;
        long vipExpire;
        int signCount;
        long lastSignInTime;
        final List<JsonObject> packages = new ArrayList<>();
    }

    static final class Token {
        String value;
        String userId;
        long expires;
    }

    static final class Feedback {
        String id;
        String userId;
        String content;
        long createTime;
        final List<JsonObject> entries = new ArrayList<>();
    }

    private static final Reply NOT_LOGGED_IN = Reply.fail(401, "未登录或登录已过期");

    final JsonObject settings;
    private final JsonArray messages;
    private final JsonArray goods;
    private final JsonArray newUserPackages;
    private final Supplier<String> baseUrl;
    private final Map<String, Handler> handlers = new HashMap<>();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> userMessages = new ArrayList<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final List<JsonObject> deviceInfos = new ArrayList<>();
    private final Map<Long, Integer> apkDownloadNotices = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final AtomicInteger nextMessageId;

    Backend(Path dataDir, Supplier<String> baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        settings = read(dataDir.resolve("settings.json")).getAsJsonObject();
        messages = read(dataDir.resolve("messages.json")).getAsJsonArray();
        goods = read(dataDir.resolve("goods.json")).getAsJsonArray();
        newUserPackages = read(dataDir.resolve("benefit-packages.json")).getAsJsonArray();
        int maxId = 0;
        for (JsonElement m : messages) {
            maxId = Math.max(maxId, m.getAsJsonObject().get("id").getAsInt());
        }
        nextMessageId = new AtomicInteger(maxId + 1);

        handlers.put("/api/v2/app/init", this::initData);
        handlers.put("/api/v2/ad/data", this::adData);
        handlers.put("/api/v2/currency/rates", c -> Reply.data(settings.get("currencyExchangeRates")));
        handlers.put("/api/v2/device/upload", this::uploadDeviceInfo);
        handlers.put("/api/v2/app/download", this::appDownloadInfo);
        handlers.put("/api/v2/app/download/notify", this::notifyDownload);
        handlers.put("/api/v2/user/login/qq", c -> login(c, "qq"));
        handlers.put("/api/v2/user/login/weixin", c -> login(c, "weixin"));
        handlers.put("/api/v2/user/login/douyin", c -> login(c, "douyin"));
        handlers.put("/api/v2/weixin/accesstoken", c -> accessToken(c.str("code"), "weixin"));
        handlers.put("/api/v2/douyin/accesstoken", c -> accessToken(c.str("authCode"), "douyin"));
        handlers.put("/api/v2/user/info", this::userInfo);
        handlers.put("/api/v2/user/token/check", c -> user(c) == null ? NOT_LOGGED_IN : Reply.ok());
        handlers.put("/api/v2/user/token/refresh", this::refreshToken);
        handlers.put("/api/v2/user/logout", this::logout);
        handlers.put("/api/v2/user/cancel", this::cancelAccount);
        handlers.put("/api/v2/feedback/submit", this::submitFeedback);
        handlers.put("/api/v2/feedback/mine", this::myFeedbacks);
        handlers.put("/api/v2/feedback/continue", this::continueFeedback);
        handlers.put("/api/v2/complaint/submit", this::submitComplaint);
        handlers.put("/api/v2/message/list", this::queryMessages);
        handlers.put("/api/v2/signin/info", this::signInfo);
        handlers.put("/api/v2/signin", this::signIn);
        handlers.put("/api/v2/benefit/list", this::benefitPackages);
        handlers.put("/api/v2/benefit/consume", this::consumePackage);
        handlers.put("/api/v2/benefit/transfer", this::transferPackage);
        handlers.put("/api/v2/goods/bytype", this::goodsByType);
        handlers.put("/api/v2/order/create", this::placeOrder);
        handlers.put("/api/v2/order/status", this::orderStatus);
        handlers.put("/api/v2/order/paycount", this::payCount);
    }

    Handler handler(String path) {
        return handlers.get(path);
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** Page paths in the data files ("/pages/…") become URLs on this server. */
    private String url(String s) {
        return s != null && s.startsWith("/") ? baseUrl.get() + s : s;
    }

    private synchronized User user(Call c) {
        if (c.token == null) {
            return null;
        }
        Token t = tokens.get(c.token);
        if (t == null || t.expires < System.currentTimeMillis()) {
            return null;
        }
        return users.get(t.userId);
    }

    // ---------------------------------------------------------------------------------------------
    // App data

    private Reply initData(Call c) {
        JsonObject o = settings.deepCopy();
        JsonElement exclude = c.params.get("excludeFields");
        if (exclude != null && exclude.isJsonArray()) {
            exclude.getAsJsonArray().forEach(e -> {
                if (!e.isJsonNull()) {
                    o.remove(e.getAsString());
                }
            });
        }
        o.remove("appKey");
        o.remove("kitsSecret");
        o.remove("adData");
        o.remove("currencyExchangeRates");
        o.remove("appDownloads");
        o.remove("tokenValidDays");
        o.remove("signIn");
        for (String k : new String[]{"policyUrl", "agreementUrl", "vipAgreementUrl", "sdkListUrl", "personalInfoCollectionListUrl"}) {
            if (o.has(k)) {
                o.addProperty(k, url(o.get(k).getAsString()));
            }
        }
        return Reply.data(o);
    }

    private Reply adData(Call c) {
        if (!settings.get("canShowAd").getAsBoolean() || !settings.has("adData")) {
            return Reply.fail(404, "广告未开启");
        }
        JsonElement types = c.params.get("supportedRequestTypes");
        String type = settings.getAsJsonObject("adData").get("requestType").getAsString();
        if (types != null && types.isJsonArray() && !types.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(type))) {
            return Reply.fail(404, "没有该SDK支持的广告配置");
        }
        return Reply.data(settings.get("adData"));
    }

    private synchronized Reply uploadDeviceInfo(Call c) {
        deviceInfos.add(c.params);
        return Reply.ok();
    }

    private Reply appDownloadInfo(Call c) {
        String vc = c.str("versionCode");
        for (JsonElement e : settings.getAsJsonArray("appDownloads")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("versionCode").getAsString().equals(vc)) {
                JsonObject o = new JsonObject();
                o.addProperty("downloadUrl", url(d.get("downloadUrl").getAsString()));
                o.addProperty("md5", d.get("md5").getAsString());
                return Reply.data(o);
            }
        }
        return Reply.fail(404, "没有该版本的安装包");
    }

    private synchronized Reply notifyDownload(Call c) {
        String vc = c.str("versionCode");
        if (vc == null) {
            return Reply.fail(400, "缺少版本号");
        }
        apkDownloadNotices.merge(Long.parseLong(vc), 1, Integer::sum);
        return Reply.ok();
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts

    /** Stands for the platform's code exchange: the same code always names the same open id. */
    private synchronized Reply accessToken(String code, String platform) throws Exception {
        if (code == null || code.isEmpty()) {
            return Reply.fail(400, "缺少授权码");
        }
        // A code here may be used any number of times, and each different code gives a different
        // open id. Both points differ from the Weixin and Douyin OAuth exchange: there, an
        // authorization code is accepted only once, and the open id is fixed for the user and app
        // whichever code was used. So logging in again with a fresh code makes a new user in this
        // stub.
        String openId = platform + "_" + Server.hex(MessageDigest.getInstance("SHA-256")
                .digest(code.getBytes(StandardCharsets.UTF_8))).substring(0, 24);
        String accessToken = Server.hex(Server.randomBytes(16));
        accessTokens.put(accessToken, openId);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", accessToken);
        o.addProperty("openId", openId);
        if ("weixin".equals(platform)) {
            // The unionId here is just the open id again. Weixin's union id is a separate
            // identifier from the open id, shared across the apps of one open platform account.
            o.addProperty("unionId", openId);
        }
        return Reply.data(o);
    }

    /** Finds or makes the user for the platform identity, and hands out a new token. */
    private synchronized Reply login(Call c, String platform) {
        String openId = c.str("unionId");
        if (openId == null || openId.isEmpty()) {
            openId = c.str("openId");
        }
        if (openId == null || openId.isEmpty()) {
            return Reply.fail(400, "缺少用户标识");
        }
        User user = null;
        for (User u : users.values()) {
            if (u.platform.equals(platform) && u.openId.equals(openId)) {
                user = u;
            }
        }
        long now = System.currentTimeMillis();
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextId.incrementAndGet());
            user.platform = platform;
            user.openId = openId;
            user.createTime = now;
            for (JsonElement e : newUserPackages) {
                user.packages.add(newPackage(e.getAsJsonObject(), now));
            }
            users.put(user.id, user);
        }
        if (c.str("nickname") != null) {
            user.nickname = c.str("nickname");
        }
        if (c.str("figureUrl") != null) {
            user.figureUrl = c.str("figureUrl");
        }
        Token t = newToken(user);
        JsonObject vo = new JsonObject();
        vo.addProperty("token", t.value);
        vo.addProperty("expires", t.expires);
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("nickname", user.nickname);
        info.addProperty("figureUrl", user.figureUrl);
        vo.add("userInfo", info);
        JsonArray bound = new JsonArray();
        JsonObject acc = new JsonObject();
        acc.addProperty("identityType", platform);
        acc.addProperty("identifier", openId);
        acc.addProperty("currentLogin", true);
        acc.addProperty("nickname", user.nickname);
        bound.add(acc);
        vo.add("boundAccounts", bound);
        vo.addProperty("blacklistUser", false);
        return Reply.data(vo);
    }

    private Token newToken(User user) {
        Token t = new Token();
        t.userId = user.id;
        t.value = Server.hex(Server.randomBytes(16));
        t.expires = System.currentTimeMillis() + settings.get("tokenValidDays").getAsLong() * DAY;
        tokens.put(t.value, t);
        return t;
    }

    private Reply userInfo(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        synchronized (this) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("nickname", u.nickname);
            o.addProperty("figureUrl", u.figureUrl);
            if (u.vipExpire > 0) {
                JsonObject vip = new JsonObject();
                vip.addProperty("expirationTime", u.vipExpire);
                o.add("vipInfo", vip);
            }
            return Reply.data(o);
        }
    }

    private synchronized Reply refreshToken(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        // The old token stays valid until it expires: requests sent meanwhile still carry it.
        Token t = newToken(u);
        JsonObject o = new JsonObject();
        o.addProperty("token", t.value);
        o.addProperty("expires", t.expires);
        return Reply.data(o);
    }

    private synchronized Reply logout(Call c) {
        if (user(c) == null) {
            return NOT_LOGGED_IN;
        }
        tokens.remove(c.token);
        return Reply.ok();
    }

    private synchronized Reply cancelAccount(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        users.remove(u.id);
        tokens.values().removeIf(t -> t.userId.equals(u.id));
        feedbacks.removeIf(f -> u.id.equals(f.userId));
        userMessages.removeIf(m -> u.id.equals(m.get("targetUserId").getAsString()));
        return Reply.ok();
    }

    // ---------------------------------------------------------------------------------------------
    // Feedback and messages

    private static JsonObject entry(String content, boolean reply, long time) {
        JsonObject e = new JsonObject();
        e.addProperty("content", content);
        e.addProperty("isReply", reply);
        e.addProperty("createTime", time);
        return e;
    }

    private synchronized Reply submitFeedback(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        String content = c.str("content");
        if (content == null || content.isBlank()) {
            return Reply.fail(400, "反馈内容不能为空");
        }
        Feedback f = new Feedback();
        f.id = String.valueOf(nextId.incrementAndGet());
        f.userId = u.id;
        f.content = content;
        f.createTime = System.currentTimeMillis();
        feedbacks.add(f);
        return Reply.ok();
    }

    private synchronized Reply myFeedbacks(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonArray list = new JsonArray();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = feedbacks.get(i);
            if (u.id.equals(f.userId)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", f.id);
                o.addProperty("content", f.content);
                o.addProperty("createTime", f.createTime);
                JsonArray entries = new JsonArray();
                f.entries.forEach(entries::add);
                o.add("entries", entries);
                list.add(o);
            }
        }
        return Reply.data(list);
    }

    private synchronized Reply continueFeedback(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        String content = c.str("content");
        if (content == null || content.isBlank()) {
            return Reply.fail(400, "反馈内容不能为空");
        }
        Feedback f = findFeedback(c.str("feedbackId"));
        if (f == null || !u.id.equals(f.userId)) {
            return Reply.fail(404, "反馈不存在");
        }
        f.entries.add(entry(content, false, System.currentTimeMillis()));
        return Reply.ok();
    }

    private Feedback findFeedback(String id) {
        for (Feedback f : feedbacks) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** The local admin's answer to a thread; the user gets a "反馈回复" message. */
    synchronized Reply replyFeedback(String feedbackId, String content) {
        Feedback f = findFeedback(feedbackId);
        if (f == null || content == null || content.isBlank()) {
            return new Reply(Server.plain(404, "反馈不存在或回复为空"));
        }
        long now = System.currentTimeMillis();
        f.entries.add(entry(content, true, now));
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId.getAndIncrement());
        m.addProperty("title", "反馈回复");
        m.addProperty("content", content);
        m.addProperty("targetUserId", f.userId);
        m.addProperty("createTime", now);
        m.addProperty("hasRead", false);
        userMessages.add(m);
        return new Reply(Server.plain(0, "ok"));
    }

    private synchronized Reply submitComplaint(Call c) {
        String content = c.str("content");
        if (content == null || content.isBlank()) {
            return Reply.fail(400, "内容不能为空");
        }
        JsonObject o = c.params.deepCopy();
        o.addProperty("createTime", System.currentTimeMillis());
        complaints.add(o);
        return Reply.ok();
    }

    /** Messages of the data file for everyone or this user, then this user's replies; expired ones are left out. */
    private Reply queryMessages(Call c) {
        User u = user(c);
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        synchronized (this) {
            List<JsonObject> all = new ArrayList<>();
            messages.forEach(e -> all.add(e.getAsJsonObject()));
            all.addAll(userMessages);
            for (JsonObject m : all) {
                JsonElement target = m.get("targetUserId");
                boolean forAll = target == null || target.isJsonNull() || target.getAsString().isEmpty();
                if (!forAll && (u == null || !u.id.equals(target.getAsString()))) {
                    continue;
                }
                JsonElement exp = m.get("expirationTime");
                if (exp != null && !exp.isJsonNull() && exp.getAsLong() < now) {
                    continue;
                }
                JsonObject o = m.deepCopy();
                if (o.has("detailUrl") && !o.get("detailUrl").isJsonNull()) {
                    o.addProperty("detailUrl", url(o.get("detailUrl").getAsString()));
                }
                list.add(o);
            }
        }
        return Reply.data(list);
    }

    // ---------------------------------------------------------------------------------------------
    // Daily sign-in

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private synchronized Reply signInfo(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonObject o = new JsonObject();
        o.add("config", settings.get("signIn"));
        JsonObject r = new JsonObject();
        // A streak broken by a missed day counts from zero again.
        boolean alive = u.lastSignInTime > 0 && !day(u.lastSignInTime).plusDays(1).isBefore(LocalDate.now());
        r.addProperty("count", alive ? u.signCount : 0);
        r.addProperty("lastSignInTime", u.lastSignInTime);
        o.add("record", r);
        return Reply.data(o);
    }

    /** One sign-in a day; N days in a row give the configured VIP days and restart the count. */
    private synchronized Reply signIn(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonObject config = settings.getAsJsonObject("signIn");
        if (!config.get("enabled").getAsBoolean()) {
            return Reply.fail(403, "签到未开启");
        }
        long now = System.currentTimeMillis();
        LocalDate today = day(now);
        if (u.lastSignInTime > 0 && day(u.lastSignInTime).equals(today)) {
            return Reply.fail(409, "今日已签到");
        }
        if (u.lastSignInTime > 0 && day(u.lastSignInTime).plusDays(1).equals(today)) {
            u.signCount++;
        } else {
            u.signCount = 1;
        }
        u.lastSignInTime = now;
        boolean awarded = u.signCount >= config.get("signInDays").getAsInt();
        if (awarded) {
            addVip(u, (long) (config.get("awardVipDays").getAsDouble() * DAY));
            u.signCount = 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("awarded", awarded);
        return Reply.data(o);
    }

    private static void addVip(User u, long millis) {
        u.vipExpire = Math.max(u.vipExpire, System.currentTimeMillis()) + millis;
    }

    // ---------------------------------------------------------------------------------------------
    // Benefit packages

    private JsonObject newPackage(JsonObject template, long now) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(nextId.incrementAndGet()));
        p.add("type", template.get("type"));
        p.add("name", template.get("name"));
        p.add("canTransfer", template.get("canTransfer"));
        p.addProperty("createTime", now);
        p.addProperty("expireTime", now + template.get("validDays").getAsLong() * DAY);
        p.add("vipDays", template.get("vipDays"));
        return p;
    }

    private synchronized Reply benefitPackages(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject p : u.packages) {
            if (p.get("expireTime").getAsLong() >= now) {
                list.add(p);
            }
        }
        return Reply.data(list);
    }

    private JsonObject findPackage(User u, String id) {
        for (JsonObject p : u.packages) {
            if (p.get("id").getAsString().equals(id) && p.get("expireTime").getAsLong() >= System.currentTimeMillis()) {
                return p;
            }
        }
        return null;
    }

    private synchronized Reply consumePackage(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonObject p = findPackage(u, c.str("id"));
        if (p == null) {
            return Reply.fail(404, "礼包不存在或已过期");
        }
        if (p.get("type").getAsInt() == 1) {
            addVip(u, p.get("vipDays").getAsLong() * DAY);
        }
        u.packages.remove(p);
        return Reply.ok();
    }

    private synchronized Reply transferPackage(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonObject p = findPackage(u, c.str("id"));
        if (p == null) {
            return Reply.fail(404, "礼包不存在或已过期");
        }
        if (!p.get("canTransfer").getAsBoolean()) {
            return Reply.fail(403, "该礼包不可赠送");
        }
        User target = users.get(c.str("targetUserId"));
        if (target == null) {
            return Reply.fail(404, "目标用户不存在");
        }
        if (target == u) {
            return Reply.fail(400, "不能赠送给自己");
        }
        u.packages.remove(p);
        target.packages.add(p);
        return Reply.ok();
    }

    // ---------------------------------------------------------------------------------------------
    // Goods and orders

    private Reply goodsByType(Call c) {
        String type = c.str("type");
        JsonArray list = new JsonArray();
        for (JsonElement e : goods) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                list.add(e);
            }
        }
        return Reply.data(list);
    }

    /** Records the order unpaid and hands back what the chosen pay channel needs to start. */
    private synchronized Reply placeOrder(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        String method = c.str("payMethod");
        JsonObject g = null;
        for (JsonElement e : goods) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(c.str("goodsId"))) {
                g = e.getAsJsonObject();
            }
        }
        if (g == null) {
            return Reply.fail(404, "商品不存在");
        }
        boolean supported = false;
        for (JsonElement e : settings.getAsJsonArray("supportedPayMethods")) {
            supported |= e.getAsJsonObject().get("payMethod").getAsString().equals(method);
        }
        if (!supported) {
            return Reply.fail(400, "不支持的支付方式");
        }
        int count = c.str("count") == null ? 1 : Integer.parseInt(c.str("count"));
        String orderId = System.currentTimeMillis() + Server.hex(Server.randomBytes(4));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", u.id);
        order.add("goodsId", g.get("goodsId"));
        order.addProperty("count", count);
        order.addProperty("amount", g.get("nowPrice").getAsDouble() * count);
        order.addProperty("payMethod", method);
        order.addProperty("status", "UNPAID");
        order.addProperty("createTime", System.currentTimeMillis());
        orders.put(orderId, order);

        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("payMethod", method);
        String payPage = baseUrl.get() + "/pages/pay.html?orderId=" + orderId;
        switch (method) {
            case "WXPAY": {
                JsonObject wx = new JsonObject();
                wx.addProperty("appId", weixinAppId());
                wx.addProperty("partnerId", "stub");
                wx.addProperty("prepayId", orderId);
                wx.addProperty("packageValue", "Sign=WXPay");
                wx.addProperty("nonceStr", Server.hex(Server.randomBytes(8)));
                wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // With this blank sign, the "stub" partner id and a prepay id that is only the
                // local order id, the WeChat Pay SDK's request cannot go through. WeChat Pay needs
                // a prepay id from its own order API and a valid signature.
                wx.addProperty("sign", "");
                o.addProperty("paymentData", Server.GSON.toJson(wx));
                break;
            }
            case "YunGouOS-WXPAY":
                o.addProperty("paymentData", payPage);
                o.addProperty("returnUrl", baseUrl.get());
                o.addProperty("isH5", true);
                break;
            default:
                o.addProperty("paymentData", "out_trade_no=" + orderId + "&total_amount=" + order.get("amount").getAsString());
                break;
        }
        return Reply.data(o);
    }

    private String weixinAppId() {
        for (JsonElement e : settings.getAsJsonArray("openPlatformApps")) {
            if ("WeiXin".equals(e.getAsJsonObject().get("platform").getAsString())) {
                return e.getAsJsonObject().get("appKey").getAsString();
            }
        }
        return "";
    }

    private synchronized Reply orderStatus(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        JsonObject order = orders.get(c.str("orderId"));
        if (order == null || !order.get("userId").getAsString().equals(u.id)) {
            return Reply.data("NOT_EXIST");
        }
        return Reply.data(order.get("status").getAsString());
    }

    private synchronized Reply payCount(Call c) {
        User u = user(c);
        if (u == null) {
            return NOT_LOGGED_IN;
        }
        long n = 0;
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsString().equals(u.id) && "SUCCESS".equals(o.get("status").getAsString())) {
                n++;
            }
        }
        return Reply.data(String.valueOf(n));
    }
}
