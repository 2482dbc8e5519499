/*
 * Checks the privacy settings screen against PrivacyMgr and MyApp's ad checks. Both switches start
 * on. Turning them off changes MyApp's answers immediately, a newly built screen shows the stored
 * state, and turning only the programmatic switch back on changes only that answer. Clicking each
 * of the two list entries must start WebViewActivity with the matching title and an http URL,
 * which assertWebView checks. tearDown sets both settings back to on.
 */
package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.elnenia.bluetoothtool.ui.WebViewActivity;
import cn.elnenia.bluetoothtool.ui.settings.PrivacySettingsActivity;
import cn.elnenia.bluetoothtool.utils.PrivacyMgr;

/** Privacy settings: the two ad switches persist and reach MyApp's ad gates; the two lists open in the web view. */
@RunWith(AppTestRunner.class)
public class PrivacySettingsJobTest {
    @After
    public void tearDown() {
        // the choices are kept on disk: back to the defaults
        PrivacyMgr.INSTANCE.setPersonalAdsEnabled(true);
        PrivacyMgr.INSTANCE.setProgrammaticAdsEnabled(true);
        TestAccounts.release();
    }

    @Test
    public void adSwitchesPersistAndGateAdsAndListsOpen() {
        TestAccounts.agreePolicy();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        CompoundButton personal = screen.findViewById(R.id.sbPersonalAds);
        CompoundButton programmatic = screen.findViewById(R.id.sbProgrammaticAds);
        // Starting with both switches on relies on earlier tests having restored the defaults in
        // their tearDown.
        assertTrue(personal.isChecked() && programmatic.isChecked());
        assertTrue(app.isPersonalAdsEnabled() && app.isProgrammaticAdsEnabled());

        personal.setChecked(false);
        programmatic.setChecked(false);
        // a new user's ads follow the switches
        assertFalse(app.isPersonalAdsEnabled());
        assertFalse(app.isProgrammaticAdsEnabled());
        // A new instance reads the stored values rather than the views of the earlier screen.
        Activity again = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.sbPersonalAds)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.sbProgrammaticAds)).isChecked());
        ((CompoundButton) again.findViewById(R.id.sbProgrammaticAds)).setChecked(true);
        // The switches are independent: personal stays off while programmatic turns back on.
        assertFalse(app.isPersonalAdsEnabled());
        assertTrue(app.isProgrammaticAdsEnabled());

        again.findViewById(R.id.tvPersonalInfoCollection).performClick();
        assertWebView(again, "个人信息收集清单");
        again.findViewById(R.id.tvSdkList).performClick();
        assertWebView(again, "第三方SDK共享清单");
    }

    private static void assertWebView(Activity from, String title) {
        // Looks first at activities started from the application, then at those started from the
        // activity, and fails only if neither context started one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(title, intent);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // Only the scheme is checked; the exact address is not pinned.
        assertTrue(intent.getStringExtra("url").startsWith("http"));
    }
}
