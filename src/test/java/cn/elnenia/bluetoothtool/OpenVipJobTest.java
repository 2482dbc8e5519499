/*
 * Drives the VIP purchase screen against the test server, with two tests sharing one setup path.
 * openVip builds OpenVipActivity, waits until three goods and the pay methods have loaded, then
 * ticks the agreement box. The first test checks that, with WeChat as the only pay method and no
 * WeChat app present, paying is refused with a toast and the user stays non-VIP. The second turns
 * off the server's supportWXPay setting and registers a WeChat package; paying then loads the
 * server's pay page for a new order that stays UNPAID. It then marks the order and user as paid in
 * the server's memory, and a fresh MainActivity shows the VIP line. The controller and saved
 * setting are shared with tearDown, which undoes both.
 */
package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.elnenia.bluetoothtool.ui.vip.OpenVipActivity;
import cn.elnenia.bluetoothtool.utils.Utils;
import cn.wandersnail.internal.api.entity.resp.LoginVO;

/** VIP purchase: goods from the server, a pay method, the order placed and left unpaid; paid (by the test) → VIP. */
@RunWith(AppTestRunner.class)
public class OpenVipJobTest {
    /**
     * The activity the running test holds open; the web-pay test swaps it for MainActivity
     * partway, and tearDown leaves whichever is current.
     */
    private ActivityController<?> controller;
    /**
     * supportWXPay's JSON text as it was before the web-pay test changed it; it stays null when
     * that test did not run, so tearDown restores only a value it actually saved.
     */
    private String savedWxPay;

    @After
    public void tearDown() throws Exception {
        // Stopped rather than destroyed, then reported gone through leave, before release clears
        // the login and the Bluetooth singletons.
        if (controller != null) TestAccounts.leave(controller.pause().stop().get());
        // The setting lives in the shared running server, so without this the disabled value would
        // carry into later tests.
        if (savedWxPay != null) TestAccounts.setSetting("supportWXPay", savedWxPay);
        TestAccounts.release();
    }

    /**
     * Depth-first search for the first TextView whose text starts with prefix. Unlike
     * MainScreen.text it also looks inside hidden views and matches by prefix, so "VIP于" finds the
     * expiry line whatever date follows. It returns null when nothing matches, so callers that
     * click the result at once fail with a NullPointerException. It is package-private so
     * PersonalQrCodeJobTest can reuse it.
     */
    static TextView byText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    private OpenVipActivity openVip() {
        ActivityController<OpenVipActivity> c = Robolectric.buildActivity(OpenVipActivity.class).setup();
        controller = c;
        OpenVipActivity activity = c.get();
        RecyclerView goods = activity.findViewById(R.id.rvGoods);
        // Both loads are asynchronous; until polls them together, and if exactly three goods and a
        // non-null pay method list do not appear within ten seconds, the assertion fails.
        assertTrue(AppHost.until(() -> goods.getAdapter().getItemCount() == 3 && activity.getViewModel().getPayMethodItems().getValue() != null, 10000));
        ((CheckBox) activity.findViewById(R.id.chkAgree)).setChecked(true);
        return activity;
    }

    @Test
    public void wechatNotInstalledAndNoAlipay() {
        TestAccounts.agreePolicy();
        // nanoTime gives a different open id on each run, so every run logs in as a user the
        // server has not seen before.
        TestAccounts.login("buyer-" + System.nanoTime(), "买家");
        OpenVipActivity activity = openVip();
        // Alipay's SDK is absent: WeChat is the only pay method
        assertEquals(1, activity.getViewModel().getPayMethodItems().getValue().size());
        assertEquals("微信", activity.getViewModel().getPayMethodItems().getValue().get(0).getTitle());
        byText(activity.getWindow().getDecorView(), "确认协议并支付").performClick();
        // String.valueOf turns a missing toast (null) into "null", so the comparison fails with a
        // readable message instead of throwing.
        assertEquals("手机未安装微信，请选择其他支付方式", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(Utils.INSTANCE.isVip());
    }

    @Test
    public void webPayOrderStaysUnpaidUntilPaid() throws Exception {
        // Saved before the change so that tearDown can restore it even if an assertion below
        // fails.
        savedWxPay = TestAccounts.setting("supportWXPay");
        TestAccounts.setSetting("supportWXPay", "false");
        // the phone has WeChat: the web pay page (YunGouOS) is the WeChat method
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Adds the package to Robolectric's package manager, so the app's installed check finds
        // WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        TestAccounts.agreePolicy();
        LoginVO login = TestAccounts.login("buyer-" + System.nanoTime(), "买家");
        OpenVipActivity activity = openVip();
        assertEquals("YunGouOS-WXPAY", activity.getViewModel().getPayMethodItems().getValue().get(0).getMethod());
        byText(activity.getWindow().getDecorView(), "确认协议并支付").performClick();
        WebView web = activity.findViewById(R.id.webView);
        // The pay page loads only after the order has been created on the server, so the test
        // polls until the WebView has a URL.
        assertTrue(AppHost.until(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        String orderId = activity.getViewModel().getOrderData().getOrderId();
        // The expected URL is built from the api.base.url system property and the view model's
        // order id, which ties the loaded page to the order just placed.
        assertEquals(System.getProperty("api.base.url") + "/pages/pay.html?orderId=" + orderId, shadowOf(web).getLastLoadedUrl());
        // The server's orders map is keyed by order id; its values are the server's own Gson
        // objects, so they are reached through reflection.
        Object order = ((Map<?, ?>) TestAccounts.field(TestAccounts.backend(), "orders")).get(orderId);
        // get returns a JsonElement whose text keeps the JSON quotes, hence the quoted UNPAID.
        assertEquals("\"UNPAID\"", String.valueOf(order.getClass().getMethod("get", String.class).invoke(order, "status")));
        assertFalse(Utils.INSTANCE.isVip());

        // paid, as the pay service would report to the server
        Object user = TestAccounts.user(login.getUserInfo().getId());
        // Both edits are made while holding the backend's monitor, so code that synchronizes on it
        // sees the paid status and the VIP expiry change together.
        synchronized (TestAccounts.backend()) {
            order.getClass().getMethod("addProperty", String.class, String.class).invoke(order, "status", "SUCCESS");
            java.lang.reflect.Field vip = user.getClass().getDeclaredField("vipExpire");
            vip.setAccessible(true);
            // Thirty days ahead: 30 × 86,400,000 ms = 2,592,000,000 ms.
            vip.setLong(user, System.currentTimeMillis() + 30 * 86400_000L);
        }
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View main = ((MainActivity) controller.get()).getWindow().getDecorView();
        // A newly built MainActivity must load the changed user record; the expiry line appearing
        // proves it has done so.
        assertTrue(AppHost.until(() -> byText(main, "VIP于") != null, 10000));
        assertTrue(Utils.INSTANCE.isVip());
    }
}
