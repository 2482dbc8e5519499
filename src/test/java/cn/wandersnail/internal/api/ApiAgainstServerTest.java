/*
 * Runs the app's API client against a live test server whose base URL comes from the system
 * property api.base.url. setUp initializes MMKV and the API singleton, then waits until
 * initialization reports SUCCESS. Each API call hands its result to a callback that stores it in
 * an AtomicReference, and await pumps the main looper until that value appears, so the calls run
 * in strict sequence. The first test chains WeChat login, feedback with a reply posted through an
 * admin endpoint, two daily sign-ins and an order. The second test changes a server setting and
 * restores it afterwards.
 */
package cn.wandersnail.internal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.wandersnail.internal.api.API;
import cn.wandersnail.internal.api.entity.InitResult;
import cn.wandersnail.internal.api.entity.req.TencentLoginReq;
import cn.wandersnail.internal.api.entity.resp.AppUniversal;
import cn.wandersnail.internal.api.entity.resp.Feedback;
import cn.wandersnail.internal.api.entity.resp.LoginVO;
import cn.wandersnail.internal.api.entity.resp.Message;
import cn.wandersnail.internal.api.entity.resp.OrderData;
import cn.wandersnail.internal.api.entity.resp.UserDetailInfo;
import cn.wandersnail.internal.api.entity.resp.WXAccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import cn.elnenia.bluetoothtool.AppTestRunner;
import cn.elnenia.bluetoothtool.TestAccounts;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's API client against the stand-in server: login, feedback and its reply, daily sign-in, an order. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ApiAgainstServerTest {
    /**
     * Used only to reach the admin reply endpoint directly, bypassing the API client.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = System.getProperty("api.base.url");
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AtomicReference<InitResult> init = new AtomicReference<>();
        // The callback agrees to the policy and turns off debug and logging; onInitComplete is the
        // one callback that carries data back to the test.
        API.inst().initialize(app, "YOUR_API_APP_KEY", new API.InitCallback() {
            public boolean policyAgreed() { return true; }
            public boolean isDebugMode() { return false; }
            public boolean logEnabled() { return false; }
            public Set<String> appInitDataFiltering() { return Collections.emptySet(); }
            public MMKV getMMKV() { return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null); }
            public void onInitComplete(InitResult result) { init.set(result); }
        });
        // Fails if initialization reports anything else, or if 10 s pass with no report, because
        // await then returns null.
        assertEquals(InitResult.SUCCESS, await(init));
    }


    @Test
    public void loginFeedbackSignInAndOrder() throws Exception {
        AtomicReference<WXAccessToken> wx = new AtomicReference<>();
        // The callback ignores success and stores only data, so a null token leaves the reference
        // empty; await then gives null and the getter on the next line throws, failing the test.
        API.inst().getWeiXinAccessToken("auth-code-1", (success, code, msg, data) -> wx.set(data));
        TencentLoginReq req = new TencentLoginReq();
        req.setOpenId(await(wx).getOpenId());
        // Read directly because the await on the previous line has already filled wx.
        req.setUnionId(wx.get().getUnionId());
        req.setNickname("Tester");
        AtomicReference<LoginVO> login = new AtomicReference<>();
        API.inst().loginByWeiXin(req, (success, code, msg, data) -> login.set(data));
        // Kept so the feedback-reply message can be matched to this user further down.
        String uid = await(login).getUserInfo().getId();
        AtomicReference<UserDetailInfo> info = new AtomicReference<>();
        API.inst().getUserInfo(true, (success, code, msg, data) -> info.set(data));
        assertEquals(uid, await(info).getId());

        AtomicReference<Integer> submitted = new AtomicReference<>();
        // This callback carries no data; code 0 is taken as accepted.
        API.inst().submitFeedback("连接后收不到通知", (success, code, msg) -> submitted.set(code));
        assertEquals(0, (int) await(submitted));
        AtomicReference<List<Feedback>> feedbacks = new AtomicReference<>();
        API.inst().getMyFeedbacks((success, code, msg, data) -> feedbacks.set(data));
        // Takes the first entry; the next line checks that it is the feedback just submitted.
        Feedback feedback = await(feedbacks).get(0);
        assertEquals("连接后收不到通知", feedback.getContent());
        // Posts the reply over plain HttpURLConnection, outside the API client; setDoOutput(true)
        // makes the request a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/admin/feedback/reply").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The form value is URL-encoded as UTF-8 so the Chinese text survives the form body.
            out.write(("feedbackId=" + feedback.getId() + "&content=" + URLEncoder.encode("请打开通知开关", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and blocks until the status line arrives.
        assertEquals(200, c.getResponseCode());
        AtomicReference<List<Message>> messages = new AtomicReference<>();
        API.inst().queryMessage((success, code, msg, data) -> messages.set(data));
        // The reply should appear as a message titled 反馈回复 and addressed to the logged-in user's
        // id.
        assertTrue(await(messages).stream().anyMatch(m -> "反馈回复".equals(m.getTitle()) && uid.equals(m.getTargetUserId())));

        AtomicReference<Boolean> first = new AtomicReference<>();
        // `&&` short-circuits, so data is dereferenced only on success; a failed call stores false
        // rather than throwing.
        API.inst().signIn((success, code, msg, data) -> first.set(success && !data.getAwarded()));
        assertTrue(await(first));
        AtomicReference<Integer> second = new AtomicReference<>();
        API.inst().signIn((success, code, msg, data) -> second.set(code));
        // A second sign-in in the same session is expected to be rejected with code 409.
        assertEquals(409, (int) await(second));

        AtomicReference<OrderData> order = new AtomicReference<>();
        API.inst().placeOrderByWXPay("vip-30", 1, null, (success, code, msg, data) -> order.set(data));
        AtomicReference<String> status = new AtomicReference<>();
        API.inst().queryOrderStatus(await(order).getOrderId(), (success, code, msg, data) -> status.set(data));
        assertEquals("UNPAID", await(status));
        // After the WeChat login the client should no longer report that a login is required.
        assertFalse(API.inst().isLoginRequired());
    }

    @Test
    public void appConfigWhoseIpPlaceHasNoCityStillReachesTheCaller() throws Exception {
        // The geo info has a province but no city; the test checks that queryInitData still hands
        // non-null data to the caller.
        TestAccounts.setSetting("ipGeoInfo", "{\"ip\":\"192.0.2.1\",\"province\":\"浙江省\",\"src\":\"server_db\"}");
        try {
            AtomicReference<AppUniversal> universal = new AtomicReference<>();
            API.inst().queryInitData(true, (success, code, msg, data) -> universal.set(data));
            assertNotNull(await(universal));
        } finally {
            // Runs in finally so later tests see the setting reset even when the assertion fails.
            TestAccounts.setSetting("ipGeoInfo", "null");
        }
    }

    /** Runs the main looper until the callback has set the value (callbacks come on the main thread). */
    private static <T> T await(AtomicReference<T> ref) {
        // Returns null when 10 s pass without a value.
        return await(() -> ref.get() != null) ? ref.get() : null;
    }

    /**
     * Polls for up to 10 s. Each pass runs every task pending on the main looper, which is where
     * the callbacks arrive, then sleeps 10 ms so the network threads can make progress.
     */
    private static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more after the loop, so a value set during the last idle still counts.
        return done.getAsBoolean();
    }
}
