/*
 * Runs a gift flow between two users against the test server. The recipient logs in, opens the QR
 * entry from the drawer, and the test takes the code bitmap from the dialog. The giver then logs
 * in, opens the benefit packages and starts a gift. The scan activity is fed a synthetic camera
 * frame holding that bitmap, and its result is delivered back to the package screen by hand. After
 * confirming, the giver's list drops to zero; the recipient, logged in again, sees two packages
 * and uses one to become VIP. open keeps only one activity alive at a time through the shared
 * controller, which tearDown leaves before releasing.
 */
package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elnenia.bluetoothtool.ui.ScanQrCodeActivity;
import cn.elnenia.bluetoothtool.ui.main.MainActivity;
import cn.elnenia.bluetoothtool.ui.mine.BenefitPkgActivity;
import cn.elnenia.bluetoothtool.utils.Utils;

/** The personal QR code, scanned in the gift flow; benefit packages listed, transferred and used. */
@RunWith(AppTestRunner.class)
public class PersonalQrCodeJobTest {
    /**
     * The one activity open at a time; open and tearDown each leave it before moving on.
     */
    private ActivityController<?> controller;

    @After
    public void tearDown() {
        if (controller != null) TestAccounts.leave(controller.pause().stop().get());
        TestAccounts.release();
    }

    /**
     * Leaves the previous activity before building the next, so the long-lived activity tracker
     * never sees two screens from this test as alive.
     */
    private <T extends Activity> T open(Class<T> type) {
        if (controller != null) TestAccounts.leave(controller.pause().stop().get());
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controller = c;
        return c.get();
    }

    /**
     * Waits until the adapter holds exactly count items, then measures and lays the list out at
     * 1080×1920. A RecyclerView creates its child views only during layout, so without this step
     * getChildAt(0) would return null.
     */
    private static RecyclerView packages(BenefitPkgActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == count, 10000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** What the camera sees: the code shown on the other phone, in the middle of a larger white frame. */
    private static Bitmap cameraFrame(Bitmap code) {
        int w = code.getWidth(), h = code.getHeight();
        // The frame is twice the code's size on each side; for example, a 300×300 code gives a
        // 600×600 frame with the code drawn from (150,150) to (450,450), leaving a white border
        // around it.
        Bitmap frame = Bitmap.createBitmap(w * 2, h * 2, Bitmap.Config.ARGB_8888);
        int[] white = new int[w * 2 * h * 2];
        java.util.Arrays.fill(white, 0xFFFFFFFF);
        // A new ARGB_8888 bitmap starts transparent, so the whole frame is painted opaque white
        // first.
        frame.setPixels(white, 0, w * 2, 0, 0, w * 2, h * 2);
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        // The source stride is w, and the offset of w/2, h/2 centres the code within the doubled
        // frame.
        frame.setPixels(pixels, 0, w, w / 2, h / 2, w, h);
        return frame;
    }

    @Test
    public void giftPackageToScannedUserWhoUsesIt() {
        TestAccounts.agreePolicy();
        // the recipient shows the QR code
        String recipient = "recipient-" + System.nanoTime();
        TestAccounts.login(recipient, "接收方");
        MainActivity main = open(MainActivity.class);
        ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.START, false);
        android.view.View qrEntry = main.findViewById(R.id.tvQrCode);
        // The drawer entry gets its click listener asynchronously; clicking earlier would do
        // nothing.
        assertTrue(AppHost.until(qrEntry::hasOnClickListeners, 10000));
        qrEntry.performClick();
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ivQrCode) != null, 10000));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("接收方", ((TextView) qr.findViewById(R.id.tvNickname)).getText().toString());
        // This exact bitmap becomes the input to the giver's scanner below.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        qr.dismiss();

        // the giver lists the packages, gives one by scanning
        TestAccounts.login("giver-" + System.nanoTime(), "赠送方");
        BenefitPkgActivity gifts = open(BenefitPkgActivity.class);
        // The giver starts with one package; its row is clicked to begin the gift.
        RecyclerView list = packages(gifts, 1);
        OpenVipJobTest.byText(list.getChildAt(0), "赠送").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        // The package screen started the scanner for a result; the same intent is reused to carry
        // that result back.
        Intent scanIntent = shadowOf(gifts).getNextStartedActivityForResult().intent;
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class, scanIntent).setup().get();
        // The frame is decoded in place of camera input; a finishing scanner shows that a code was
        // read and a result was set.
        scan.getCameraScan().analyzeFrame(cameraFrame(code));
        assertTrue(scan.isFinishing());
        // Hands the scanner's result code and data to the package screen, as onActivityResult
        // would receive them.
        shadowOf(gifts).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the user decoded from the code, which must be the recipient.
        assertEquals("接收方", ((TextView) confirm.findViewById(R.id.tvNickname)).getText().toString());
        confirm.findViewById(R.id.tvOk).performClick();
        assertTrue(AppHost.until(() -> "赠送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // After a successful gift, the giver's list must fall to zero items.
        packages(gifts, 0);

        // the recipient now holds two packages and uses one: VIP
        TestAccounts.login(recipient, "接收方");
        gifts = open(BenefitPkgActivity.class);
        // Two packages: the gifted one together with the one the recipient already held.
        list = packages(gifts, 2);
        OpenVipJobTest.byText(list.getChildAt(0), "使用").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        assertTrue(AppHost.until(() -> "使用成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // The VIP flag changes asynchronously after use, so it is polled rather than read once.
        assertTrue(AppHost.until(Utils.INSTANCE::isVip, 10000));
    }
}
