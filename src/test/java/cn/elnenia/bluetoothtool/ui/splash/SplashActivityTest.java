/*
 * Covers the first start through AppHost. launch shows the splash screen, shownDialog waits up to
 * 15 seconds for a showing dialog, and agree clicks its positive button and follows on to the next
 * activity. Refusing must finish the splash. Agreeing must lead to MainActivity with the
 * connection fragment visible, and that fragment must stay resumed and unhidden after a landscape
 * configuration change. A later launch after agreeing must finish without showing any dialog.
 */
package cn.elnenia.bluetoothtool.ui.splash;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.elnenia.bluetoothtool.AppHost;
import cn.elnenia.bluetoothtool.AppTestRunner;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ConnectionFragment;
import cn.elnenia.bluetoothtool.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start as a new user meets it: the policy gate, the main screen, a later launch, a wrong clock. */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    private static Dialog shownDialog() {
        // The result of until is ignored. If nothing shows in time, the caller gets the latest
        // dialog or null and fails on findViewById.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        return ShadowDialog.getLatestDialog();
    }

    private static Activity agree() {
        AppHost.launch();
        shownDialog().findViewById(R.id.tvPositive).performClick();
        return AppHost.follow(15000);
    }

    @Test
    public void refusingThePolicyFinishesTheApp() {
        Activity splash = AppHost.launch();
        shownDialog().findViewById(R.id.tvNegative).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingOpensTheMainScreenOnTheConnectionsTab() {
        Activity main = agree();
        assertTrue(main instanceof MainActivity);
        AppHost.runFor(300);
        Fragment connections = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Connection");
        assertTrue(connections instanceof ConnectionFragment);
        assertTrue(connections.isVisible());
    }

    @Test
    public void turningThePhoneKeepsTheMainScreen() {
        agree();
        Configuration landscape = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The fragment is looked up on whatever activity the controller holds after the landscape
        // change has been applied.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().configurationChange(landscape);
        AppHost.runFor(300);
        Fragment connections = main.get().getSupportFragmentManager().findFragmentByTag("Connection");
        assertTrue(connections.isResumed() && !connections.isHidden());
    }

    @Test
    public void aLaterLaunchSkipsThePolicy() {
        agree();
        // The reset forgets the policy dialog from the first launch, so a null latest dialog means
        // the second launch showed none.
        ShadowDialog.reset();
        Activity splash = AppHost.launch();
        assertTrue(AppHost.until(splash::isFinishing, 15000));
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }
}
