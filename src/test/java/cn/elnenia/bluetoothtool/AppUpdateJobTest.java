package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import cn.elnenia.bluetoothtool.ui.main.MainActivity;

/** Job 9: the update check at the main screen: nothing offered when up to date; a newer forced version is downloaded from the server. */
@RunWith(AppTestRunner.class)
public class AppUpdateJobTest {
    private String savedVersion;
    private String savedDownloads;
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        if (main != null) TestAccounts.leave(main.pause().stop().get());
        if (savedVersion != null) {
            TestAccounts.setSetting("latestVerInfo", savedVersion);
            TestAccounts.setSetting("appDownloads", savedDownloads);
        }
        TestAccounts.release();
    }

    private Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getOwnerActivity() == main.get() && d.findViewById(R.id.btnUpdate) != null) return d;
        }
        return null;
    }

    @Test
    public void forcedNewVersionDownloadsFromServer() throws Exception {
        savedVersion = TestAccounts.setting("latestVerInfo");
        savedDownloads = TestAccounts.setting("appDownloads");
        byte[] apk = Files.readAllBytes(new File("stubs/server/pages/policy.html").toPath());
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        JsonObject version = com.google.gson.JsonParser.parseString(savedVersion).getAsJsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "2.0.0");
        version.addProperty("fileSize", apk.length);
        version.addProperty("md5", md5);
        version.addProperty("force", true);
        JsonObject download = new JsonObject();
        download.addProperty("versionCode", 2);
        download.addProperty("downloadUrl", "/pages/policy.html");
        download.addProperty("md5", md5);
        JsonArray downloads = new JsonArray();
        downloads.add(download);
        TestAccounts.setSetting("latestVerInfo", version.toString());
        TestAccounts.setSetting("appDownloads", downloads.toString());

        TestAccounts.agreePolicy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.until(() -> updateDialog() != null, 15000));
        Dialog dialog = updateDialog();
        assertTrue(AppHost.describe(dialog.getWindow().getDecorView()).contains("版本号：2.0.0"));
        // forced: no close button
        assertTrue(!dialog.findViewById(R.id.ivClose).isShown());
        TextView update = dialog.findViewById(R.id.btnUpdate);
        update.performClick();
        assertTrue(AppHost.until(() -> "安装".contentEquals(update.getText()), 30000));
        File file = new File(main.get().getExternalCacheDir(), md5 + ".apk");
        assertEquals(apk.length, file.length());
    }
}
