package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.elnenia.bluetoothtool.utils.AppConfigHelper;
import cn.wandersnail.internal.api.API;
import cn.wandersnail.internal.api.entity.resp.AppUniversal;

/** Job 9: the update check when the main screen opens after the start: nothing offered when up to date; a newer forced version is downloaded from the server and handed to the installer. */
@RunWith(AppTestRunner.class)
public class AppUpdateJobTest {
    private String savedVersion;
    private String savedDownloads;
    private Activity main;

    @Before
    public void newProcess() throws Exception {
        savedVersion = TestAccounts.setting("latestVerInfo");
        savedDownloads = TestAccounts.setting("appDownloads");
        // A new process holds no config: this start loads it from the server as the test has set it.
        AppConfigHelper.INSTANCE.setAppConfig(null);
        API.cache().clean(AppUniversal.class);
    }

    @After
    public void tearDown() throws Exception {
        if (main != null) TestAccounts.leave(main);
        TestAccounts.setSetting("latestVerInfo", savedVersion);
        TestAccounts.setSetting("appDownloads", savedDownloads);
        TestAccounts.release();
    }

    /** The program's start for a new user: splash, policy agreed, the main screen. */
    private Activity start() {
        AppHost.launch();
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        main = AppHost.follow(15000);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnUpdate) != null) return d;
        }
        return null;
    }

    @Test
    public void upToDateOffersNothing() {
        start();
        assertTrue(AppHost.until(() -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertNull(updateDialog());
    }

    @Test
    public void forcedNewVersionDownloadsFromServerAndInstalls() throws Exception {
        byte[] apk = Files.readAllBytes(new File("stubs/server/files/app-update.apk").toPath());
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        TestAccounts.setSetting("latestVerInfo", "{\"versionCode\":2,\"versionName\":\"2.0.0\",\"fileSize\":" + apk.length
                + ",\"publishTime\":1765929600000,\"newFeature\":\"新功能\",\"md5\":\"" + md5 + "\",\"source\":\"server\",\"force\":true}");
        TestAccounts.setSetting("appDownloads", "[{\"versionCode\":2,\"downloadUrl\":\"/files/app-update.apk\",\"md5\":\"" + md5 + "\"}]");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        start();
        assertTrue(AppHost.until(() -> updateDialog() != null, 10000));
        Dialog dialog = updateDialog();
        assertTrue(AppHost.describe(dialog.getWindow().getDecorView()).contains("版本号：2.0.0"));
        assertFalse(dialog.findViewById(R.id.ivClose).isShown());
        TextView update = dialog.findViewById(R.id.btnUpdate);
        update.performClick();
        assertTrue(AppHost.until(() -> "安装".contentEquals(update.getText()), 30000));
        File file = new File(main.getExternalCacheDir(), md5 + ".apk");
        assertEquals(apk.length, file.length());
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !"application/vnd.android.package-archive".equals(next.getType()));
        assertNotNull("installer asked", next);
    }
}
