/*
 * Runs the app's ad places end to end under Robolectric with the server's ads flag on or off.
 * Helpers find an ad by its text, either under a view or in a showing dialog, and read the next
 * activity the app asks for without starting it. agreeAtSplash launches the app from its launcher
 * intent and accepts the policy dialog, which the splash tests need first.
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
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.elnenia.bluetoothtool.ui.connection.ExitDebugDialog;
import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.elnenia.bluetoothtool.ui.splash.SplashActivity;
import cn.elnenia.bluetoothtool.utils.Utils;

/** With ads on at the server each ad place shows the (stand-in) placeholder ad and the flow goes on; with ads off none shows. */
@RunWith(AppTestRunner.class)
public class AdsJobTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // Only a test that built the controller has one to pause, stop and leave; the splash tests
        // leave their activities themselves.
        if (main != null) TestAccounts.leave(main.pause().stop().get());
        // Turns ads off again so each test starts with them off unless it turns them on;
        // adsOffNoneShows never sets the flag itself.
        server.Server.setCanShowAd(false);
        TestAccounts.release();
        TestAccounts.release();
    }

    private static boolean showsAd(View view) {
        // True when any visible text under the view contains 广告, the text these tests take as the
        // sign of an ad.
        return AppHost.describe(view).contains("广告");
    }

    /** The showing dialog that holds the placeholder ad, or null. */
    private static Dialog adDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && showsAd(d.getWindow().getDecorView())) return d;
        }
        return null;
    }

    /** The activity the app asked to start next (not started: the test leaves no activity behind). */
    private static String nextStarted(long ms) {
        // A one-slot array lets the lambda keep the intent it polls for; getNextStartedActivity
        // removes what it returns, so the first non-null intent is kept rather than polled for
        // again.
        Intent[] next = new Intent[1];
        AppHost.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    private static Activity agreeAtSplash() {
        Activity splash = AppHost.launch();
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        return splash;
    }

    @Test
    public void splashShowsPlaceholderThenMain() {
        server.Server.setCanShowAd(true);
        Activity splash = agreeAtSplash();
        ViewGroup container = splash.findViewById(R.id.container);
        // The ad is looked for in the splash's container, and then the main screen must be asked
        // for within 5 s.
        assertTrue(AppHost.until(() -> showsAd(container), 15000));
        assertEquals(MainActivity.class.getName(), nextStarted(5000));
        TestAccounts.leave(splash);
        assertTrue(((MyApp) RuntimeEnvironment.getApplication()).getEnterSplashAdShown());
    }

    @Test
    public void interstitialOnReturnAndFeedInExitDialog() {
        server.Server.setCanShowAd(true);
        TestAccounts.agreePolicy();
        TestAccounts.startAds();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the ad that starts loading with MainActivity 300 ms of real time on the main
        // looper.
        AppHost.runFor(300);
        // back from a debug screen (opening one from a record sets canShowAd): the ad loaded at start
        // shows (interstitial or full video, by chance)
        main.get().getViewModel().setCanShowAd(true);
        main.pause().resume();
        assertTrue(AppHost.until(() -> adDialog() != null, 5000));
        Dialog ad = adDialog();
        // No button is pressed: the test waits up to 5 s for the ad dialog to close by itself.
        assertTrue(AppHost.until(() -> !ad.isShowing(), 5000));

        ExitDebugDialog exit = new ExitDebugDialog(main.get(), cn.elnenia.bluetoothtool.databinding.ExitDebugDialogBinding.inflate(main.get().getLayoutInflater()));
        exit.show(disconnect -> kotlin.Unit.INSTANCE);
        // Passes only when the ad text is inside the exit dialog's own window, not in a separate
        // ad dialog.
        assertTrue(AppHost.until(() -> adDialog() != null && adDialog().getWindow() == exit.getWindow(), 5000));
    }

    @Test
    public void adsOffNoneShows() {
        Activity splash = agreeAtSplash();
        assertEquals(MainActivity.class.getName(), nextStarted(15000));
        TestAccounts.leave(splash);
        assertFalse(showsAd(splash.getWindow().getDecorView()));
        assertFalse(((MyApp) RuntimeEnvironment.getApplication()).getEnterSplashAdShown());
    }

    @Test
    public void vipUserSeesNone() throws Exception {
        server.Server.setCanShowAd(true);
        TestAccounts.agreePolicy();
        String openId = "vip-" + System.nanoTime();
        String id = TestAccounts.login(openId, "会员").getUserInfo().getId();
        Object user = TestAccounts.user(id);
        // vipExpire is a private field of the backend's user object, so it is set by reflection to
        // one day (86400000 ms) past now, while holding the backend object's lock.
        java.lang.reflect.Field vip = user.getClass().getDeclaredField("vipExpire");
        vip.setAccessible(true);
        synchronized (TestAccounts.backend()) {
            vip.setLong(user, System.currentTimeMillis() + 86400_000L);
        }
        // Logs in again so the app reloads the user info with the new expiry before isVip is
        // checked.
        TestAccounts.login(openId, "会员");
        assertTrue(Utils.INSTANCE.isVip());
        TestAccounts.startAds();
        // the splash that shows only an ad, as after a long time away
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("show_ad_only", true)).setup().get();
        AppHost.runFor(300);
        // A VIP user gets no ad, so the ad-only splash has finished itself within the 300 ms.
        assertTrue(splash.isFinishing());
        TestAccounts.leave(splash);
        assertFalse(showsAd(splash.getWindow().getDecorView()));
    }
}
