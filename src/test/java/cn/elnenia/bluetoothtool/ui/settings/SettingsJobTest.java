package cn.elnenia.bluetoothtool.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.elnenia.bluetoothtool.AppHost;
import cn.elnenia.bluetoothtool.AppTestRunner;
import cn.elnenia.bluetoothtool.MainScreen;
import cn.elnenia.bluetoothtool.MyApp;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceViewModel;
import cn.wandersnail.ble.EasyBLE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Job 20/22: scan period picked, saved and used by the BLE scan; clear cache reports what it freed; About shows the version. */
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
        shadowOf(picker).clickOnItem(0);
        AppHost.runFor(100);
        assertEquals("5秒", ((TextView) settings.findViewById(R.id.tvScanPeriodValue)).getText().toString());
        assertEquals(5000, MyApp.Companion.getMMKV().decodeInt("scan_period", 12000));
        SearchBleDeviceViewModel scan = new SearchBleDeviceViewModel(main.getApplication());
        scan.onCreate((FragmentActivity) main);
        assertEquals(5000, EasyBLE.getInstance().getScanConfiguration().getScanPeriodMillis());
        scan.onDestroy((FragmentActivity) main);
        EasyBLE.getInstance().stopScan();

        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "junk.bin"))) {
            out.write(new byte[4096]);
        }
        settings.findViewById(R.id.tvClearCache).performClick();
        assertTrue(AppHost.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("成功释放"), 10000));
        assertTrue(ShadowToast.getTextOfLatestToast(), !new File(main.getCacheDir(), "junk.bin").exists());

        settings.findViewById(R.id.tvAbout).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertTrue(AppHost.describe(about.getWindow().getDecorView()).contains("版本 " + version));
        about.dismiss();
    }
}
