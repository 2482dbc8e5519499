/*
 * Walks the settings tab of the main screen in one test. It picks the first scan period and checks
 * the label, the stored MMKV value and the period that a new SearchBleDeviceViewModel applies to
 * EasyBLE. It writes a 4096-byte cache file that clear cache must delete. It checks the About
 * dialog against the package's versionName. Finally it follows the policy and agreement entries
 * into WebViewActivity, whose loaded URL must start with the api.base.url system property and
 * answer HTTP 200.
 */
package cn.elnenia.bluetoothtool.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.elnenia.bluetoothtool.AppHost;
import cn.elnenia.bluetoothtool.AppTestRunner;
import cn.elnenia.bluetoothtool.MainScreen;
import cn.elnenia.bluetoothtool.MyApp;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.WebViewActivity;
import cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceViewModel;
import cn.wandersnail.ble.EasyBLE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Scan period picked, saved and used by the BLE scan; clear cache reports what it freed; About shows the version; the policy and agreement open from the server. */
@RunWith(AppTestRunner.class)
public class SettingsJobTest {
    @Test
    public void scanPeriodCacheAboutAndPages() throws Exception {
        Activity main = MainScreen.start();
        ((ViewGroup) main.findViewById(R.id.layoutBottom)).getChildAt(2).performClick();
        AppHost.runFor(200);
        View settings = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Settings").requireView();

        settings.findViewById(R.id.tvScanPeriod).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first picker item must mean five seconds, stored as 5000 under scan_period; 12000 is
        // only the default returned when nothing is stored.
        shadowOf(picker).clickOnItem(0);
        AppHost.runFor(100);
        assertEquals("5秒", ((TextView) settings.findViewById(R.id.tvScanPeriodValue)).getText().toString());
        assertEquals(5000, MyApp.Companion.getMMKV().decodeInt("scan_period", 12000));
        SearchBleDeviceViewModel scan = new SearchBleDeviceViewModel(main.getApplication());
        // The view model is driven by hand with the main activity as its owner. onDestroy and
        // stopScan then end any scan it started before the cache step.
        scan.onCreate((FragmentActivity) main);
        assertEquals(5000, EasyBLE.getInstance().getScanConfiguration().getScanPeriodMillis());
        scan.onDestroy((FragmentActivity) main);
        EasyBLE.getInstance().stopScan();

        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "junk.bin"))) {
            out.write(new byte[4096]);
        }
        settings.findViewById(R.id.tvClearCache).performClick();
        // Only the toast's prefix is checked. String.valueOf turns a missing toast into "null", so
        // startsWith cannot throw.
        assertTrue(AppHost.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("成功释放"), 10000));
        assertTrue(ShadowToast.getTextOfLatestToast(), !new File(main.getCacheDir(), "junk.bin").exists());

        settings.findViewById(R.id.tvAbout).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertTrue(AppHost.describe(about.getWindow().getDecorView()).contains("版本 " + version));
        about.dismiss();

        String[] titles = {"隐私政策", "用户协议"};
        int[] entries = {R.id.tvPolicy, R.id.tvAgreement};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop pass reads the
            // intent started by its own click.
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, next).setup();
            Activity page = controller.get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(System.getProperty("api.base.url")));
            // A real connection is opened to the URL, so this step needs the server at that base
            // URL to be reachable.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            // Each page activity is taken down before the next entry is clicked.
            controller.pause().stop().destroy();
        }
    }
}
