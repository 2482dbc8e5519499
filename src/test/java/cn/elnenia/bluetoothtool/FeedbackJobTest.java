/*
 * Drives FeedbackActivity twice in one test, first without and then with a TestAccounts login,
 * checking the screen's state and the toasts it shows. The guest report is found in the server
 * backend's complaints by its unique contact, and the logged-in submit is followed to the records
 * screen, where a follow-up is typed into the first item.
 */
package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.elnenia.bluetoothtool.ui.feedback.FeedbackActivity;
import cn.elnenia.bluetoothtool.ui.feedback.FeedbackRecordsActivity;

/** Feedback without login (a report with contact; empty content refused) and with login (records, follow-up). */
@RunWith(AppTestRunner.class)
public class FeedbackJobTest {
    @After
    public void tearDown() {
        TestAccounts.release();
    }

    @Test
    public void reportWithoutLoginThenFeedbackAndFollowUpWithLogin() throws Exception {
        TestAccounts.agreePolicy();
        Activity guest = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View ok = guest.findViewById(R.id.btnOk);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.etContact).getVisibility());
        // The button starts disabled while the content is empty; performClick still runs its
        // handler, and the refusal toast is awaited.
        assertFalse(ok.isEnabled());
        ok.performClick();
        assertTrue(AppHost.until(() -> "内容不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        String contact = "qq-" + System.nanoTime();
        ((EditText) guest.findViewById(R.id.etContact)).setText(contact);
        ((EditText) guest.findViewById(R.id.etContent)).setText("扫描不到设备，请帮忙看看");
        // Gives the text changes 100 ms on the main looper so the button can become enabled.
        AppHost.runFor(100);
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppHost.until(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(guest.isFinishing());
        // The server's backend keeps complaints in a private field; the report is found there by
        // its unique contact.
        assertTrue(String.valueOf(TestAccounts.field(TestAccounts.backend(), "complaints")).contains(contact));

        TestAccounts.login("feedback-" + System.nanoTime(), "反馈用户");
        Activity user = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Logged in, the contact field is hidden.
        assertEquals(View.GONE, user.findViewById(R.id.etContact).getVisibility());
        ((EditText) user.findViewById(R.id.etContent)).setText("连接后收不到通知数据");
        AppHost.runFor(100);
        user.findViewById(R.id.btnOk).performClick();
        // success closes the screen and opens the records
        Activity records = AppHost.follow(10000);
        assertNotNull(records);
        assertTrue(records instanceof FeedbackRecordsActivity);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertTrue(AppHost.until(() -> MainScreen.text(list, "连接后收不到通知数据") != null, 10000));
        // Opens the follow-up input; after 200 ms its content field and submit button are looked
        // up in the first list child.
        MainScreen.text(list, "继续反馈").performClick();
        AppHost.runFor(200);
        View item = list.getChildAt(0);
        ((EditText) item.findViewById(R.id.etContent)).setText("补充：安卓14");
        item.findViewById(R.id.btnSubmit).performClick();
        // The follow-up counts as sent once its text shows in the list.
        assertTrue(AppHost.until(() -> MainScreen.text(list, "补充：安卓14") != null, 10000));
    }
}
