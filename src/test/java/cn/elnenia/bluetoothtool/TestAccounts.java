package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import cn.wandersnail.internal.api.API;
import cn.wandersnail.internal.api.entity.req.TencentLoginReq;
import cn.wandersnail.internal.api.entity.resp.LoginVO;
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo;

/** Test users: a login as the login dialog makes it once the sign-in app has answered, and the server's side that the app never reaches. */
public final class TestAccounts {
    private TestAccounts() {
    }

    /** Agrees to the policy as the dialog does and waits until the app's config and API kits are loaded. */
    static void agreePolicy() {
        ((MyApp) RuntimeEnvironment.getApplication()).onPolicyAgreed();
        assertTrue(AppHost.until(() -> cn.elnenia.bluetoothtool.utils.AppConfigHelper.INSTANCE.isReady()
                && API.inst().getSecurityProcessor().isReady(), 15000));
    }

    /** Starts the ad SDK as the splash screen does (it keeps trying until EasyAds is ready). */
    static void startAds() {
        assertTrue(AppHost.until(() -> {
            cn.elnenia.bluetoothtool.utils.AppConfigHelper.INSTANCE.initEasyAds();
            return org.nordaren.easyads.EasyAds.INSTANCE.isReady();
        }, 10000));
    }

    /** Logs in with WeChat as the given user and loads the user's details; returns the login. */
    static LoginVO login(String openId, String nickname) {
        TencentLoginReq req = new TencentLoginReq();
        req.setClientId("wx0000000000000001");
        req.setOpenId(openId);
        req.setNickname(nickname);
        LoginVO[] vo = new LoginVO[1];
        API.inst().loginByWeiXin(req, (success, code, msg, data) -> {
            if (success && data != null) {
                API.cache().cache(data);
                vo[0] = data;
                EventBus.getDefault().post("cn.elnenia.bluetoothtool.ACTION_ON_LOGGED_IN");
            }
        });
        assertTrue("login", AppHost.until(() -> vo[0] != null, 10000));
        boolean[] info = new boolean[1];
        API.inst().getUserInfo(true, (success, code, msg, data) -> info[0] = success);
        assertTrue("user info", AppHost.until(() -> info[0] && API.cache().get(UserDetailInfo.class) != null, 10000));
        return vo[0];
    }

    /**
     * Leaves an activity the test started: MainActivity.onDestroy ends the process, so a test stops it and
     * tells the activity tracker (which outlives the test) that it is gone, as the end of the process would.
     */
    static void leave(android.app.Activity activity) {
        cn.wandersnail.commons.base.AppHolder.getInstance().onActivityDestroyed(activity);
    }

    /** Releases the Bluetooth singletons that this test's app started and forgets the login (they outlive the test). */
    static void release() {
        API.cache().clean(LoginVO.class);
        API.cache().clean(UserDetailInfo.class);
        cn.wandersnail.ble.EasyBLE.getInstance().destroy();
        cn.wandersnail.bluetooth.c.E().r();
    }

    /** The running server's in-memory state (package server stays outside the sandbox: reached by reflection). */
    static Object backend() throws Exception {
        Field running = server.Server.class.getDeclaredField("running");
        running.setAccessible(true);
        Field backend = server.Server.class.getDeclaredField("backend");
        backend.setAccessible(true);
        return backend.get(running.get(null));
    }

    /** A server setting as JSON text (the server's Gson classes are not the sandbox's). */
    public static String setting(String name) throws Exception {
        Object settings = field(backend(), "settings");
        return String.valueOf(settings.getClass().getMethod("get", String.class).invoke(settings, name));
    }

    private static String settingOrNull(String name) {
        try {
            return setting(name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a server setting from JSON text. */
    public static void setSetting(String name, String json) throws Exception {
        Object settings = field(backend(), "settings");
        ClassLoader gson = settings.getClass().getClassLoader();
        Object value = gson.loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
        settings.getClass().getMethod("add", String.class, gson.loadClass("com.google.gson.JsonElement")).invoke(settings, name, value);
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The server's user record with the id. */
    static Object user(String id) throws Exception {
        return ((Map<?, ?>) field(backend(), "users")).get(id);
    }
}
