/*
 * Drives the login flows from MainActivity while the test plays each sign-in app. A sign-in app
 * counts as installed only after signInWith registers its package; the login dialog opens from the
 * mine button while logged out, and drawer opens the side panel at once to read the nickname.
 * Replies come back as built intents, to DouYin's entry activity or as QQ's activity result, and
 * API.inst().isLoginRequired gives the login state to check.
 */
package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elnenia.bluetoothtool.dyapi.DouYinEntryActivity;
import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.wandersnail.internal.api.API;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/** Login: sign-in apps not installed; a DouYin reply at the entry activity; a QQ reply logs in; logged in the drawer shows the nickname; logout and cancel account. */
@RunWith(AppTestRunner.class)
public class LoginJobTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // All three tests build main; it is paused, stopped and left before the accounts are
        // released.
        if (main != null) TestAccounts.leave(main.pause().stop().get());
        TestAccounts.release();
    }

    @Test
    public void loginDialogDrawerLogoutAndCancelAccount() {
        TestAccounts.agreePolicy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // Logged out, the mine button opens the login dialog, read back as the latest dialog.
        activity.findViewById(R.id.mineMenuView).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // Ticks the agreement box before the app buttons are pressed.
        login.findViewById(R.id.chkContainer).performClick();
        // buttons and names are parallel: index 0 is QQ, 1 WeChat, 2 DouYin, each paired with the
        // install-first toast it must show, as no sign-in app is installed here.
        int[] buttons = {R.id.btnQQ, R.id.btnWechat, R.id.btnDouyin};
        String[] names = {"请先安装QQ", "请先安装微信", "请先安装抖音"};
        for (int i = 0; i < buttons.length; i++) {
            View button = login.findViewById(buttons[i]);
            assertEquals(names[i], View.VISIBLE, button.getVisibility());
            button.performClick();
            // Copied into a local so the lambda captures a fixed value rather than the loop index.
            String expected = names[i];
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                    AppHost.until(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        }
        login.findViewById(R.id.ivClose).performClick();

        // The suffix from nanoTime % 1000 is 0 to 999, for example 登录用户42, so an older nickname is
        // unlikely to match.
        String nickname = "登录用户" + System.nanoTime() % 1000;
        TestAccounts.login("login-" + System.nanoTime(), nickname);
        // Pausing and resuming lets the main screen pick up the login made outside it.
        main.pause().resume();
        AppHost.runFor(300);
        View drawer = drawer(activity);
        assertTrue(AppHost.describe(drawer), AppHost.until(() -> AppHost.describe(drawer).contains(nickname), 10000));

        // Logout is pressed in the drawer; isLoginRequired turning true shows it went through.
        MainScreen.text(drawer, "退出登录").performClick();
        assertTrue(AppHost.until(() -> API.inst().isLoginRequired(), 10000));

        TestAccounts.login("cancel-" + System.nanoTime(), nickname);
        main.pause().resume();
        AppHost.runFor(300);
        // Reopens the drawer; the container found earlier is the same view, so drawer is read
        // again.
        drawer(activity);
        assertTrue(AppHost.until(() -> AppHost.describe(drawer).contains(nickname), 10000));
        activity.findViewById(R.id.tvCancelAccount).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        MainScreen.text(first.getWindow().getDecorView(), "注销").performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Cancelling needs two confirmations: a second, different dialog must appear with the
        // final question.
        assertFalse(first == second);
        assertNotNull(MainScreen.text(second.getWindow().getDecorView(), "请再次确认，是否注销账号？"));
        MainScreen.text(second.getWindow().getDecorView(), "确认注销").performClick();
        assertTrue(AppHost.until(() -> API.inst().isLoginRequired()
                && "账号注销成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
    }

    @Test
    public void douYinReplyAtTheEntryActivityGoesToTheServer() throws Exception {
        TestAccounts.agreePolicy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        signInWith(activity, DouYinOpenApiFactory.DOUYIN_PACKAGE, R.id.btnDouyin);
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(DouYinOpenApiFactory.DOUYIN_PACKAGE, request.getPackage());

        // The test plays DouYin: the user agrees, and the reply comes back to the caller's entry activity.
        String code = "code-" + System.nanoTime();
        Intent reply = new Intent().setClassName(request.getStringExtra(DouYinOpenApiFactory.KEY_CALLER_PACKAGE),
                        request.getStringExtra(DouYinOpenApiFactory.KEY_CALLER_ENTRY))
                .putExtra(BaseResp.KEY_TYPE, Authorization.TYPE)
                .putExtra(BaseResp.KEY_ERROR_CODE, BaseResp.ERROR_CODE_OK)
                .putExtra(Authorization.Response.KEY_AUTH_CODE, code)
                .putExtra(Authorization.Response.KEY_STATE, request.getStringExtra(Authorization.Response.KEY_STATE));
        // The entry activity takes the reply and finishes itself at once.
        assertTrue(Robolectric.buildActivity(DouYinEntryActivity.class, reply).setup().get().isFinishing());

        // The server swaps the code for a token; the profile then comes from DouYin's web API, which can't be reached here.
        String openId = "douyin_" + String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256")
                .digest(code.getBytes(StandardCharsets.UTF_8)))).substring(0, 24);
        Map<?, ?> tokens = (Map<?, ?>) TestAccounts.field(TestAccounts.backend(), "accessTokens");
        assertTrue(AppHost.until(() -> tokens.containsValue(openId), 10000));
        // With the profile out of reach, the login ends with the 登录失败 toast and the app still
        // needs a login.
        assertTrue(AppHost.until(() -> "登录失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000));
        assertTrue(API.inst().isLoginRequired());
    }

    @Test
    public void qqReplyLogsTheUserIn() {
        TestAccounts.agreePolicy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        signInWith(activity, "com.tencent.mobileqq", R.id.btnQQ);
        // QQ is started for a result, so the request is read from the activity's
        // started-for-result list.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", request.intent.getPackage());

        // The test plays QQ: the user agrees, and QQ answers the activity result with the sign-in.
        Intent reply = new Intent().putExtra("key_response", "{\"openid\":\"qq-" + System.nanoTime()
                + "\",\"access_token\":\"token\",\"expires_in\":\"7776000\"}");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, reply);
        // Logged in once isLoginRequired turns false, within 15 s.
        assertTrue(AppHost.until(() -> !API.inst().isLoginRequired(), 15000));
        View drawer = drawer(activity);
        // The drawer must show QQ用户 for this sign-in.
        assertTrue(AppHost.describe(drawer), AppHost.until(() -> AppHost.describe(drawer).contains("QQ用户"), 10000));
    }

    /** The drawer, opened from the main screen's mine button (at once, without the slide). */
    private static View drawer(MainActivity activity) {
        activity.findViewById(R.id.mineMenuView).performClick();
        ((androidx.drawerlayout.widget.DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.START, false);
        return activity.findViewById(R.id.leftSlideContainer);
    }

    /** With the sign-in app installed, opens the login dialog, ticks the agreement and presses the app's button. */
    private static void signInWith(MainActivity activity, String app, int button) {
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app;
        // Registers the package with Robolectric's package manager, so the app sees the sign-in
        // app as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
        activity.findViewById(R.id.mineMenuView).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.chkContainer).performClick();
        login.findViewById(button).performClick();
    }
}
