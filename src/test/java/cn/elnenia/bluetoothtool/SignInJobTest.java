/*
 * Checks daily sign-in from the drawer with rewarded ads turned on in the test server. The app's
 * install time is set five hours back, a new user logs in, and the ad SDK is started before
 * MainActivity is built. Clicking sign-in shows a rules dialog; confirming it shows an ad dialog,
 * then a success toast. After a pause and resume the count reads one day, a second click gives the
 * already-signed toast without a server round trip, and a direct API call is refused by the server
 * as well. tearDown turns ads off again in the shared server.
 */
package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.wandersnail.internal.api.API;

/** Daily sign-in from the drawer: the rewarded video plays, the first sign-in of the day counts, a second is refused. */
@RunWith(AppTestRunner.class)
public class SignInJobTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // Ads are a switch on the shared server, so they are turned off here so that later tests
        // do not see them.
        server.Server.setCanShowAd(false);
        if (main != null) TestAccounts.leave(main.pause().stop().get());
        TestAccounts.release();
    }

    @Test
    public void signInOncePerDayAfterRewardedVideo() {
        server.Server.setCanShowAd(true);
        // the sign-in entry is offered to users of more than 4 hours
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Five hours is 18,000,000 ms ago, which is past the four-hour threshold for offering the
        // entry.
        info.firstInstallTime = System.currentTimeMillis() - 5 * 3600_000L;
        TestAccounts.agreePolicy();
        TestAccounts.login("signin-" + System.nanoTime(), "签到用户");
        // Started before the activity is built, as the splash screen would do, so the rewarded
        // video can play.
        TestAccounts.startAds();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((androidx.drawerlayout.widget.DrawerLayout) main.get().findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.START, false);
        View signIn = main.get().findViewById(R.id.tvSignIn);
        TextView count = main.get().findViewById(R.id.tvSignInCount);
        // Waits for both the visible entry and the zero-day count, which together show that the
        // sign-in state has loaded.
        assertTrue(AppHost.until(() -> signIn.isShown() && count.getText().toString().equals("已连续签到0天"), 10000));

        signIn.performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.describe(rules.getWindow().getDecorView()).contains("签到说明"));
        rules.findViewById(R.id.tvPositive).performClick();
        // the placeholder video plays, then the reward signs in
        assertTrue(AppHost.until(() -> AppHost.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("广告"), 5000));
        assertTrue(AppHost.until(() -> "签到成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));

        // Pausing and resuming lets the screen refresh its count, which must now read one day.
        main.pause().resume();
        assertTrue(AppHost.until(() -> count.getText().toString().equals("已连续签到1天"), 10000));
        signIn.performClick();
        // Checked at once, without polling: this second click is answered with a toast straight
        // away.
        assertEquals("今日已签到", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // the server refuses a second sign-in the same day as well
        String[] refused = new String[1];
        // Calls the API directly, past the screen's own check, so the server's refusal is tested;
        // on failure the server's message is stored.
        API.inst().signIn((success, code, msg, data) -> refused[0] = success ? "ok" : msg);
        assertTrue(AppHost.until(() -> refused[0] != null, 10000));
        // The refusal text doubles as the failure message, so an unexpected answer shows up in the
        // report.
        assertTrue(refused[0], refused[0].contains("今日已签到"));
    }
}
