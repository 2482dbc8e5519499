/*
 * A process-wide singleton through which the app reaches its backend. initialize must run first:
 * it creates the SimpleApi, sets its base URL (test or production, chosen by isDebugMode) and
 * starts loading the security kits. Until simpleApi is set, postData and postSimple answer each
 * request at once with success false, code -1 and that request's own error text, and
 * getNetworkTime falls back to the local clock. Request methods gather their parameters (a
 * HashMap, a request object or null), pick a path and an error message, and pass a converter or
 * SimpleRespCallback on to postFormWithEncryptedData. The shared Cache backs the quick answers of
 * queryInitData, getUserInfo, refreshToken and isLoginRequired, and innerMMKV, supplied by the
 * InitCallback, holds IP geo records under keys that start with ipgeo:.
 */
package cn.wandersnail.internal.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.wandersnail.internal.api.adapter.DateAdapter;
import cn.wandersnail.internal.api.callback.NetCallback;
import cn.wandersnail.internal.api.callback.RespDataCallback;
import cn.wandersnail.internal.api.callback.RespDataConverter;
import cn.wandersnail.internal.api.callback.SimpleRespCallback;
import cn.wandersnail.internal.api.entity.InitResult;
import cn.wandersnail.internal.api.entity.req.DouYinLoginReq;
import cn.wandersnail.internal.api.entity.req.TencentLoginReq;
import cn.wandersnail.internal.api.entity.resp.AdData;
import cn.wandersnail.internal.api.entity.resp.AppDownloadInfo;
import cn.wandersnail.internal.api.entity.resp.AppGoods;
import cn.wandersnail.internal.api.entity.resp.AppUniversal;
import cn.wandersnail.internal.api.entity.resp.BenefitPackage;
import cn.wandersnail.internal.api.entity.resp.ContinuousSignInInfo;
import cn.wandersnail.internal.api.entity.resp.ContinuousSignInResult;
import cn.wandersnail.internal.api.entity.resp.CurrencyExchangeRates;
import cn.wandersnail.internal.api.entity.resp.DouYinAccessToken;
import cn.wandersnail.internal.api.entity.resp.Feedback;
import cn.wandersnail.internal.api.entity.resp.LoginVO;
import cn.wandersnail.internal.api.entity.resp.Message;
import cn.wandersnail.internal.api.entity.resp.OrderData;
import cn.wandersnail.internal.api.entity.resp.Resp;
import cn.wandersnail.internal.api.entity.resp.TokenInfo;
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo;
import cn.wandersnail.internal.api.entity.resp.VersionInfo;
import cn.wandersnail.internal.api.entity.resp.WXAccessToken;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The client of the app's backend: each call builds its request through SimpleApi (README, "API protocol")
 * and hands the reply to its converter and callback.
 */
public class API {
    /**
     * Log tag for logD and for the error log in getNetworkTime.
     */
    private static final String TAG = "NET-API";
    /**
     * Passed to the SimpleApi constructor as its call timeout.
     */
    private static final int CALL_TIMEOUT = 15;
    /**
     * Eager singleton; with the private constructor, inst() is the only way to reach it, and the
     * static cache() and gson() read through it.
     */
    private static final API INSTANCE = new API();

    /**
     * One Gson instance is shared by getGson(), gson() and the IP geo cache, with DateAdapter
     * registered for every Date field.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();
    /**
     * Cache and ApiSecurityProcessor receive this while the API is still being constructed;
     * ApiSecurityProcessor's constructor only stores the reference.
     */
    private final Cache cache = new Cache(this);
    private final ApiSecurityProcessor securityProcessor = new ApiSecurityProcessor(this);
    private final MarketVersionChecker marketVersionChecker = new MarketVersionChecker();
    /**
     * application, initCallback, innerMMKV and simpleApi stay null until initialize runs, which is
     * why logD, firstInstallTime, the IP geo methods and the post helpers check them before use.
     */
    private Application application;
    private InitCallback initCallback;
    private MMKV innerMMKV;
    private SimpleApi simpleApi;
    /**
     * The IP fields start as empty strings, so their getters return null only if a setter was
     * given null.
     */
    private String ipAddress = "";
    private String ipGeoProvince = "";
    private String ipGeoCity = "";
    private String ipGeoAddress = "";

    /**
     * What the app gives the API at start, and where it hears the result.
     */
    public interface InitCallback {
        boolean policyAgreed();

        /**
         * Chooses the test base URL in initialize when true.
         */
        boolean isDebugMode();

        /**
         * Gates logD; when false, nothing is logged through it.
         */
        boolean logEnabled();

        /**
         * Names of AppUniversal fields the app doesn't want; sent with the init-data request.
         */
        Set<String> appInitDataFiltering();

        /**
         * Read once in initialize and kept as innerMMKV for the IP geo records.
         */
        MMKV getMMKV();

        /**
         * Receives INIT_FAILED synchronously from initialize, or SUCCESS or
         * SERVER_CONNECTION_FAILED later from the kit callback.
         */
        void onInitComplete(InitResult result);
    }

    /**
     * Stored as JSON in innerMMKV under ipgeo: followed by ip, so ip is both a field and part of
     * the key.
     */
    public static class IpGeoCache {
        public String ip;
        public String province;
        public String city;
        public String address;
    }

    /**
     * Reply shape of /api/v2/time; data is a boxed Long, so a reply without it reads as null and
     * getNetworkTime falls back to the local clock.
     */
    private static class TimeResp extends Resp {
        Long data;
    }

    private API() {
    }

    public static API inst() {
        return INSTANCE;
    }

    /**
     * Static shortcut to the singleton's Cache.
     */
    public static Cache cache() {
        return INSTANCE.cache;
    }

    public static Gson gson() {
        return INSTANCE.gson;
    }

    public Gson getGson() {
        return gson;
    }

    public Cache getCache() {
        return cache;
    }

    public ApiSecurityProcessor getSecurityProcessor() {
        return securityProcessor;
    }

    public MarketVersionChecker getMarketVersionChecker() {
        return marketVersionChecker;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * getInnerMMKV and getMmkv return the same MMKV, the one from InitCallback.getMMKV.
     */
    public MMKV getInnerMMKV() {
        return innerMMKV;
    }

    public MMKV getMmkv() {
        return innerMMKV;
    }

    /**
     * Drops the message before initialize, when there is no callback yet, and whenever logEnabled
     * returns false.
     */
    public void logD(String msg) {
        if (initCallback != null && initCallback.logEnabled()) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Hands the app key to the native part, points SimpleApi at the base URL and fetches the security kits;
     * the callback then gets SUCCESS or SERVER_CONNECTION_FAILED. Returns false (and INIT_FAILED) when the
     * key is refused.
     */
    public boolean initialize(Context context, String appKey, InitCallback callback) {
        // Stored before the native init can fail, so firstInstallTime and logD work even after a
        // refused key.
        application = (Application) context.getApplicationContext();
        initCallback = callback;
        // innerMMKV is taken from the callback before anything can fail, so IP geo caching works
        // even when initialize returns false.
        innerMMKV = callback.getMMKV();
        // A new SimpleApi is built on each call and is published to simpleApi only after its base
        // URL and sign key provider are set, so postData keeps answering -1 until then.
        SimpleApi api = new SimpleApi(this, CALL_TIMEOUT, cache);
        // On a refused key simpleApi keeps its earlier value (null on a first call), so the post
        // helpers keep failing fast with code -1.
        if (!api.initialize(context, appKey)) {
            callback.onInitComplete(InitResult.INIT_FAILED);
            return false;
        }
        String baseUrl = callback.isDebugMode() ? api.getDefaultTestBaseUrl() : api.getDefaultBaseUrl();
        api.setBaseUrl$bluetoothtool(baseUrl);
        // This runs before simpleApi is published, so no request through this instance goes out
        // without this step.
        api.createDynamicSignKeyProvider$bluetoothtool();
        simpleApi = api;
        // The kit load is asynchronous: initialize returns true before its result is known, so
        // true only means the key was accepted, and onInitComplete carries the real outcome.
        api.initApiSecurityKits$bluetoothtool(0, ok -> {
            logD("接口安全套件初始化" + (ok ? "成功" : "失败"));
            callback.onInitComplete(ok ? InitResult.SUCCESS : InitResult.SERVER_CONNECTION_FAILED);
            // A Java lambda implementing Kotlin's Function1 must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return true;
    }

    /**
     * Nothing here waits for consent: no request made before it carries personal data.
     */
    public void onPolicyAgreed() {
        // Only logs; it changes no state.
        logD("用户已同意隐私政策");
    }

    /**
     * True while there is no cached login with a token that hasn't expired.
     */
    public boolean isLoginRequired() {
        LoginVO vo = cache.get(LoginVO.class);
        // A missing login, a null token or a blank token such as "  " all count as logged out.
        if (vo == null || vo.getToken() == null || vo.getToken().trim().isEmpty()) {
            return true;
        }
        // Example: expires 1000 with the clock at 1000 gives true, at 999 false; a null expires
        // counts as never expiring, so the result is false.
        return vo.getExpires() != null && vo.getExpires() <= System.currentTimeMillis();
    }

    /**
     * When the app was first installed (ms), or 0 if unknown.
     */
    public long firstInstallTime() {
        // Before initialize there is no Application, so 0 is returned.
        if (application == null) {
            return 0;
        }
        try {
            // Reads firstInstallTime of this app's own package from PackageManager; a lookup
            // failure also yields 0.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Paying needs the server: only once the security kits are ready. Debug builds are treated alike.
     */
    public boolean canPay(boolean debug) {
        // Readiness means ApiSecurityProcessor.init has stored a kit id; the debug argument does
        // not affect the result.
        return securityProcessor.isReady();
    }

    /**
     * Ads are configured by the server: only once the security kits are ready. Debug builds are treated alike.
     */
    public boolean canShowAd(boolean debug) {
        return securityProcessor.isReady();
    }

    /**
     * Plain holders filled by callers through the setters; nothing else in this class writes them.
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpGeoProvince() {
        return ipGeoProvince;
    }

    public void setIpGeoProvince(String ipGeoProvince) {
        this.ipGeoProvince = ipGeoProvince;
    }

    public String getIpGeoCity() {
        return ipGeoCity;
    }

    public void setIpGeoCity(String ipGeoCity) {
        this.ipGeoCity = ipGeoCity;
    }

    public String getIpGeoAddress() {
        return ipGeoAddress;
    }

    public void setIpGeoAddress(String ipGeoAddress) {
        this.ipGeoAddress = ipGeoAddress;
    }

    public IpGeoCache getIpGeoFromCache(String ip) {
        // Returns null before initialize or when no record exists for this ip; otherwise the
        // stored JSON is parsed back into an IpGeoCache.
        String json = innerMMKV == null ? null : innerMMKV.decodeString("ipgeo:" + ip);
        return json == null ? null : gson.fromJson(json, IpGeoCache.class);
    }

    /**
     * Keyed by geo.ip, so geo must be non-null; before initialize the record is dropped without
     * notice.
     */
    public void cacheIpGeo(IpGeoCache geo) {
        if (innerMMKV != null) {
            innerMMKV.encode("ipgeo:" + geo.ip, gson.toJson(geo));
        }
    }

    /**
     * The server's clock (ms); the local clock when the server can't be reached.
     */
    public void getNetworkTime(Function1<? super Long, Unit> callback) {
        // Before initialize the local clock is the answer.
        if (simpleApi == null) {
            callback.invoke(System.currentTimeMillis());
            return;
        }
        // Unlike the other requests this is a plain GET, parsed by JsonRespConverter into TimeResp
        // rather than sent through the encrypted post helpers.
        simpleApi.get("/api/v2/time", new JsonRespConverter<>(TimeResp.class), new NetCallback<TimeResp>() {
            @Override
            public void onSuccess(TimeResp resp) {
                // An unsuccessful reply or a missing data field also falls back to the local
                // clock, so both branches shown hand callback a number.
                callback.invoke(resp.isSuccessful() && resp.data != null ? resp.data : System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable t) {
                Log.e(TAG, "获取网络时间失败：" + t.getMessage());
                callback.invoke(System.currentTimeMillis());
            }
        });
    }

    /**
     * App config; refresh false answers from the cache when it holds one.
     */
    public void queryInitData(boolean refresh, RespDataCallback<AppUniversal> callback) {
        // refresh true skips the cache and always posts; refresh false posts only when nothing is
        // cached.
        AppUniversal cached = refresh ? null : cache.get(AppUniversal.class);
        if (cached != null) {
            if (callback != null) {
                // A cached answer looks like a server success: true, code 0 and an empty message.
                callback.onResponse(true, 0, "", cached);
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // With no callback or a null filter set, the request goes out without excludeFields.
        if (initCallback != null && initCallback.appInitDataFiltering() != null) {
            params.put("excludeFields", initCallback.appInitDataFiltering());
        }
        // The caller's callback is wrapped in InitDataCallback, which the converter receives; a
        // null callback is passed along as is.
        postData("/api/v2/app/init", params, "获取App配置失败", new AppUniversalConverter(new InitDataCallback(this, callback), this));
    }

    public void getAdData(String sdkName, List<String> supportedRequestTypes, RespDataCallback<AdData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("sdkName", sdkName);
        params.put("supportedRequestTypes", supportedRequestTypes);
        // supportedRequestTypes is sent as given, so a null list becomes a null parameter value.
        postData("/api/v2/ad/data", params, "获取广告数据失败", new GetAdDataConverter(callback, this));
    }

    public void getCurrencyExchangeRates(RespDataCallback<CurrencyExchangeRates> callback) {
        // Sends no parameters; postData passes the null on to SimpleApi.
        postData("/api/v2/currency/rates", null, "获取汇率失败", new GetCurrencyExchangeRatesConverter(callback, this));
    }

    /**
     * Device fields come from android.os.Build, not from the context argument.
     */
    public void uploadDeviceInfo(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("sdkInt", Build.VERSION.SDK_INT);
        if (simpleApi != null) {
            // hasSim is a boxed Boolean: null means unknown, and then the field is left out of the
            // request.
            Boolean hasSim = simpleApi.hasSim();
            if (hasSim != null) {
                params.put("hasSim", hasSim);
            }
        }
        // The result only reaches the debug log through logCallback; the caller gets no answer.
        postSimple("/api/v2/device/upload", params, "上传设备信息失败", logCallback("上传设备信息"));
    }

    /**
     * User info; refresh false answers from the cache when it holds one.
     */
    public void getUserInfo(boolean refresh, RespDataCallback<UserDetailInfo> callback) {
        // Same cache rule as queryInitData: refresh true always posts, refresh false posts only
        // when no UserDetailInfo is cached.
        UserDetailInfo cached = refresh ? null : cache.get(UserDetailInfo.class);
        if (cached != null) {
            if (callback != null) {
                callback.onResponse(true, 0, "", cached);
            }
            return;
        }
        // The caller's callback is wrapped in UserInfoCallback before reaching the converter.
        postData("/api/v2/user/info", null, "获取用户信息失败", new UserInfoConverter(new UserInfoCallback(this, callback), this));
    }

    public void checkTokenValidity(SimpleRespCallback callback) {
        postSimple("/api/v2/user/token/check", null, "校验登录状态失败", callback);
    }

    /**
     * New token for the cached login; force false skips it while the token has more than 10 minutes left.
     */
    public void refreshToken(boolean force, RespDataCallback<TokenInfo> callback) {
        LoginVO vo = cache.get(LoginVO.class);
        // Example: with the cached expiry 30 minutes ahead and force false, the cached token is
        // returned; with 5 minutes left, a null expiry or no cached login, a refresh is posted.
        // force true always posts.
        if (!force && vo != null && vo.getExpires() != null && vo.getExpires() > System.currentTimeMillis() + 10 * 60 * 1000) {
            if (callback != null) {
                // The answer is built from the cached LoginVO, so the caller gets the same
                // TokenInfo shape as a server refresh.
                TokenInfo info = new TokenInfo();
                info.setToken(vo.getToken());
                info.setExpires(vo.getExpires());
                callback.onResponse(true, 0, "", info);
            }
            return;
        }
        postData("/api/v2/user/token/refresh", null, "刷新登录状态失败", new RefreshTokenConverter(new RefreshTokenCallback(this, callback), this));
    }

    public void logout(SimpleRespCallback callback) {
        // The caller's callback is wrapped in LogoutCallback before the request is posted.
        postSimple("/api/v2/user/logout", null, "退出登录失败", new LogoutCallback(callback));
    }

    public void cancelAccount(SimpleRespCallback callback) {
        // Wrapped in CancelAccountCallback, the same way logout wraps its callback.
        postSimple("/api/v2/user/cancel", null, "注销账号失败", new CancelAccountCallback(callback));
    }

    public void loginByQQ(TencentLoginReq req, RespDataCallback<LoginVO> callback) {
        // LoginCallback here is the class from this package, not the ui login interface; it
        // receives the platform's display name, given in Chinese for WeChat and DouYin.
        postData("/api/v2/user/login/qq", req, "登录失败", new LoginConverter(new LoginCallback("QQ", this, callback), this));
    }

    public void loginByWeiXin(TencentLoginReq req, RespDataCallback<LoginVO> callback) {
        postData("/api/v2/user/login/weixin", req, "登录失败", new LoginConverter(new LoginCallback("微信", this, callback), this));
    }

    public void loginByDouYin(DouYinLoginReq req, RespDataCallback<LoginVO> callback) {
        postData("/api/v2/user/login/douyin", req, "登录失败", new LoginConverter(new LoginCallback("抖音", this, callback), this));
    }

    public void getWeiXinAccessToken(String code, RespDataCallback<WXAccessToken> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Exchanges a WeChat authorization code on the server side; the code is sent as given.
        postData("/api/v2/weixin/accesstoken", params, "获取微信授权失败", new WeiXinAccessTokenConverter(callback, this));
    }

    public void getDouYinAccessToken(String authCode, RespDataCallback<DouYinAccessToken> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("authCode", authCode);
        // Same exchange for DouYin, sent under the parameter name authCode.
        postData("/api/v2/douyin/accesstoken", params, "获取抖音授权失败", new GetDouYinAccessTokenConverter(callback, this));
    }

    public void getAppGoodsByType(int type, RespDataCallback<List<AppGoods>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The goods type is sent as an int; the reply converter yields a list of AppGoods.
        postData("/api/v2/goods/bytype", params, "获取商品失败", new GetAppGoodsByTypeConverter(callback, this));
    }

    public void placeOrderByWXPay(String goodsId, int count, Object extra, RespDataCallback<OrderData> callback) {
        // The four placeOrderBy methods differ only in the payMethod string passed to placeOrder.
        placeOrder("WXPAY", goodsId, count, extra, callback);
    }

    public void placeOrderByYunGouOSWXPay(String goodsId, int count, Object extra, RespDataCallback<OrderData> callback) {
        placeOrder("YunGouOS-WXPAY", goodsId, count, extra, callback);
    }

    public void placeOrderByAlipay(String goodsId, int count, Object extra, RespDataCallback<OrderData> callback) {
        placeOrder("ALIPAY", goodsId, count, extra, callback);
    }

    public void placeOrderByYunGouOSAlipay(String goodsId, int count, Object extra, RespDataCallback<OrderData> callback) {
        placeOrder("YunGouOS-ALIPAY", goodsId, count, extra, callback);
    }

    /**
     * Shared by the four payment methods; all of them post to the same order path.
     */
    private void placeOrder(String payMethod, String goodsId, int count, Object extra, RespDataCallback<OrderData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("count", count);
        params.put("payMethod", payMethod);
        // A null extra is left out of the form rather than sent as null.
        if (extra != null) {
            params.put("extra", extra);
        }
        postData("/api/v2/order/create", params, "下单失败", new CreateTransactionConverter(callback, this));
    }

    public void queryOrderStatus(String orderId, RespDataCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // OrderStatusConverter, unlike most converters here, is built without the API reference.
        postData("/api/v2/order/status", params, "查询订单状态失败", new OrderStatusConverter(callback));
    }

    public void queryPayCount(Object filter, RespDataCallback<Long> callback) {
        Map<String, Object> params = new HashMap<>();
        // A null filter sends an empty parameter map.
        if (filter != null) {
            params.put("filter", filter);
        }
        postData("/api/v2/order/paycount", params, "查询支付次数失败", new PayCountConverter(callback));
    }

    public void getSignInfo(RespDataCallback<ContinuousSignInInfo> callback) {
        postData("/api/v2/signin/info", null, "获取签到信息失败", new SignInfoConverter(callback, this));
    }

    public void signIn(RespDataCallback<ContinuousSignInResult> callback) {
        postData("/api/v2/signin", null, "签到失败", new SignInConverter(callback, this));
    }

    public void queryBenefitPackage(RespDataCallback<List<BenefitPackage>> callback) {
        postData("/api/v2/benefit/list", null, "获取福利包失败", new BenefitPackageConverter(callback, this));
    }

    /**
     * Like placeOrder, a null extra is omitted from the request.
     */
    public void consumeBenefitPackage(String id, Object extra, SimpleRespCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (extra != null) {
            params.put("extra", extra);
        }
        postSimple("/api/v2/benefit/consume", params, "使用福利包失败", callback);
    }

    public void transferBenefitPackage(String id, String targetUserId, SimpleRespCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("targetUserId", targetUserId);
        postSimple("/api/v2/benefit/transfer", params, "赠送福利包失败", callback);
    }

    public void submitFeedback(String content, SimpleRespCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        postSimple("/api/v2/feedback/submit", params, "提交反馈失败", callback);
    }

    public void submitReportComplaints(int type, String contact, String content, SimpleRespCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("contact", contact);
        params.put("content", content);
        // Shares its error text with the feedback requests, so a failure message can't tell the
        // two apart.
        postSimple("/api/v2/complaint/submit", params, "提交反馈失败", callback);
    }

    public void getMyFeedbacks(RespDataCallback<List<Feedback>> callback) {
        postData("/api/v2/feedback/mine", null, "获取反馈记录失败", new GetMyFeedbacksConverter(callback, this));
    }

    public void continueSubmitFeedback(String feedbackId, String content, SimpleRespCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedbackId", feedbackId);
        params.put("content", content);
        postSimple("/api/v2/feedback/continue", params, "提交反馈失败", callback);
    }

    public void queryMessage(RespDataCallback<List<Message>> callback) {
        postData("/api/v2/message/list", null, "获取消息失败", new MessageConverter(callback, this));
    }

    /**
     * The versionCode is sent as a long.
     */
    public void getAppDownloadInfo(long versionCode, RespDataCallback<AppDownloadInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", versionCode);
        postData("/api/v2/app/download", params, "获取下载地址失败", new GetAppDownloadInfoConverter(callback, this));
    }

    /**
     * versionInfo must be non-null, since its getters are read here; the result only reaches the
     * debug log.
     */
    public void notifyDownloadAppNewApk(VersionInfo versionInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", versionInfo.getVersionCode());
        params.put("versionName", versionInfo.getVersionName());
        params.put("source", versionInfo.getSource());
        postSimple("/api/v2/app/download/notify", params, "上报下载失败", logCallback("上报下载"));
    }

    /**
     * Without simpleApi (before initialize or after a refused key) the converter's callback gets
     * false, -1, errMsg and null synchronously; otherwise the converter is handed to SimpleApi
     * with the path and error text.
     */
    private <T> void postData(String path, Object params, String errMsg, RespDataConverter<T> converter) {
        if (simpleApi == null) {
            if (converter.getCallback() != null) {
                converter.getCallback().onResponse(false, -1, errMsg, null);
            }
            return;
        }
        simpleApi.postFormWithEncryptedData(path, params, errMsg, converter);
    }

    /**
     * The SimpleRespCallback counterpart of postData, with the same -1 fallback; a null callback
     * is skipped.
     */
    private void postSimple(String path, Object params, String errMsg, SimpleRespCallback callback) {
        if (simpleApi == null) {
            if (callback != null) {
                callback.onResponse(false, -1, errMsg);
            }
            return;
        }
        simpleApi.postFormWithEncryptedData(path, params, errMsg, callback);
    }

    /**
     * Example: logCallback("上报下载") logs "上报下载成功" on success, or "上报下载失败：" followed by the server
     * message on failure.
     */
    private SimpleRespCallback logCallback(String what) {
        return (success, code, msg) -> logD(what + (success ? "成功" : "失败：" + msg));
    }
}
