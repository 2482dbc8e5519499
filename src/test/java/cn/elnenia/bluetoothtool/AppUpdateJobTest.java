/*
 * Each test writes server settings through TestAccounts and clears the app's cached config and
 * FileProvider's static path cache, as a new process would hold neither. start then launches from
 * the launcher intent, agrees the policy on the first launch only and follows to the main screen,
 * after which the test waits for a toast or dialog. tearDown leaves every main screen and restores
 * the saved settings.
 */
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

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.elnenia.bluetoothtool.utils.AppConfigHelper;
import cn.wandersnail.internal.api.API;
import cn.wandersnail.internal.api.entity.resp.AppUniversal;

/**
 * The update check when the main screen opens after the start: nothing offered when up to date; a newer forced
 * version is downloaded from the server and handed to the installer; a newer unforced one is offered once a day; a
 * newer one in the store of the phone's brand is offered.
 */
@RunWith(AppTestRunner.class)
public class AppUpdateJobTest {
    /**
     * Server settings as they were before the test, put back in tearDown so later tests see them
     * unchanged.
     */
    private String savedVersion;
    private String savedDownloads;
    private String savedMarketVersion;
    /**
     * Every main screen this test reached, left in tearDown; start also uses it to tell a first
     * launch from a later one.
     */
    private final List<Activity> mains = new ArrayList<>();

    @Before
    public void newProcess() throws Exception {
        savedVersion = TestAccounts.setting("latestVerInfo");
        savedDownloads = TestAccounts.setting("appDownloads");
        savedMarketVersion = TestAccounts.setting("versionOnMarket");
        // A new process holds no config yet: this run's start (its request waits on the main looper) loads it from the
        // server as the test sets it.
        AppConfigHelper.INSTANCE.setAppConfig(null);
        // Drops any cached AppUniversal result too, so the start asks the server again.
        API.cache().clean(AppUniversal.class);
        // nor FileProvider's paths (static: an earlier test's app had other directories)
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map in FileProvider, so it is reached by reflection and
        // emptied.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        for (Activity main : mains) TestAccounts.leave(main);
        TestAccounts.setSetting("latestVerInfo", savedVersion);
        TestAccounts.setSetting("appDownloads", savedDownloads);
        TestAccounts.setSetting("versionOnMarket", savedMarketVersion);
        TestAccounts.release();
    }

    /** The program's start: splash, the policy agreed by a new user, the main screen. */
    private Activity start() {
        // Only the first launch in a test meets the policy dialog; later launches go straight on,
        // as the policy is already agreed.
        boolean newUser = mains.isEmpty();
        AppHost.launch();
        if (newUser) {
            assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
            ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        }
        Activity main = AppHost.follow(15000);
        // follow starts the requested activity, so this fails if nothing, or another screen, was
        // asked for within 15 s.
        assertTrue(main instanceof MainActivity);
        mains.add(main);
        return main;
    }

    private static String newVersion(int size, String md5, boolean force) {
        // Builds the server's latestVerInfo JSON for version code 2, name 2.0.0; size, md5 and
        // force come from the caller.
        return "{\"versionCode\":2,\"versionName\":\"2.0.0\",\"fileSize\":" + size + ",\"publishTime\":1765929600000,"
                + "\"newFeature\":\"新功能\",\"md5\":\"" + md5 + "\",\"source\":\"server\",\"force\":" + force + "}";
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
        // %032x pads to 32 hex digits, so a digest with leading zero bytes keeps them; the same
        // md5 names the downloaded file.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        TestAccounts.setSetting("latestVerInfo", newVersion(apk.length, md5, true));
        TestAccounts.setSetting("appDownloads", "[{\"versionCode\":2,\"downloadUrl\":\"/files/app-update.apk\",\"md5\":\"" + md5 + "\"}]");
        // Lets the app ask to install packages, so it can hand the APK to the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        Activity main = start();
        assertTrue(AppHost.until(() -> updateDialog() != null, 10000));
        Dialog dialog = updateDialog();
        assertTrue(AppHost.describe(dialog.getWindow().getDecorView()).contains("版本号：2.0.0"));
        // A forced update hides the close icon.
        assertFalse(dialog.findViewById(R.id.ivClose).isShown());
        TextView update = dialog.findViewById(R.id.btnUpdate);
        update.performClick();
        // The button reads 安装 once the download finishes; up to 30 s is allowed for it.
        assertTrue(AppHost.until(() -> "安装".contentEquals(update.getText()), 30000));
        File file = new File(main.getExternalCacheDir(), md5 + ".apk");
        assertEquals(apk.length, file.length());
        Intent next;
        // Earlier started activities are drained one by one until one carries the APK MIME type;
        // running out leaves next null and the assert fails.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !"application/vnd.android.package-archive".equals(next.getType()));
        assertNotNull("installer asked", next);
    }

    @Test
    public void newerVersionInTheStoreOfThePhonesBrandIsOffered() throws Exception {
        // With brand OPPO and the store version set to 2, the offer is found by its 前往更新 text in
        // any showing dialog.
        ShadowBuild.setBrand("OPPO");
        TestAccounts.setSetting("versionOnMarket", "2");
        start();
        assertTrue(AppHost.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppHost.describe(d.getWindow().getDecorView()).contains("前往更新")), 10000));
    }

    @Test
    public void notForcedNewVersionIsOfferedOncePerDay() throws Exception {
        // md5 "0" and size 1000 are enough here, as nothing is downloaded; the dialog is only
        // closed.
        TestAccounts.setSetting("latestVerInfo", newVersion(1000, "0", false));
        start();
        assertTrue(AppHost.until(() -> updateDialog() != null, 10000));
        updateDialog().findViewById(R.id.ivClose).performClick();
        assertNull(updateDialog());
        // a later launch the same day (the main screen ended with its process)
        TestAccounts.leave(mains.get(0));
        start();
        // The second start skips the policy dialog; 300 ms gives a dialog time to appear if it
        // were offered again the same day.
        AppHost.runFor(300);
        assertNull(updateDialog());
    }
}
