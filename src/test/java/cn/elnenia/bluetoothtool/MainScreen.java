package cn.elnenia.bluetoothtool;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** For the job tests: the way a new user reaches the main screen (launch, agree to the policy), and finding views by text. */
public final class MainScreen {
    private MainScreen() {
    }

    public static Activity start() {
        AppHost.launch();
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertNotNull("policy dialog", policy);
        policy.findViewById(R.id.tvPositive).performClick();
        Activity main = AppHost.follow(15000);
        assertNotNull("main screen", main);
        AppHost.runFor(300);
        return main;
    }

    /** The visible view under root whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
