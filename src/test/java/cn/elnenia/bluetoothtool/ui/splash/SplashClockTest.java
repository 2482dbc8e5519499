package cn.elnenia.bluetoothtool.ui.splash;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import cn.elnenia.bluetoothtool.AppHost;
import cn.elnenia.bluetoothtool.AppTestRunner;
import cn.elnenia.bluetoothtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The clock gate. The app's own classes are instrumented here, so that System.currentTimeMillis() in them reads the
 * device's clock; that is another sandbox, so this class runs in its own JVM (see pom.xml).
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "cn.elnenia.bluetoothtool")
public class SplashClockTest {
    @Test
    public void aClockFiveMinutesOffIsStopped() {
        AppHost.launch();
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        AppHost.follow(15000);
        ShadowDialog.reset();
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5 * 60 * 1000);
        AppHost.launch();
        // other screens may show their own dialogs meanwhile (no network here): look for this one
        assertTrue(AppHost.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppHost.describe(d.getWindow().getDecorView()).contains("系统时间与实际时间相差过大")), 15000));
    }
}
