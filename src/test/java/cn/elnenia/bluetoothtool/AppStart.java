package cn.elnenia.bluetoothtool;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: boots the app from its launcher intent as a new user meets it, with the
 * replacement server running, follows the first screens, prints what each shows and saves a PNG of each
 * under target/screens. Left out of the test run (see pom.xml).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity splash = AppHost.launch();
        System.out.println("== launched " + splash.getClass().getSimpleName());
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000);
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy == null) {
            show("1-splash", splash.getWindow().getDecorView());
            return;
        }
        show("1-policy-dialog", policy.getWindow().getDecorView());
        policy.findViewById(R.id.tvPositive).performClick();
        Activity main = AppHost.follow(15000);
        if (main == null) {
            show("2-splash", splash.getWindow().getDecorView());
            return;
        }
        AppHost.runFor(1000);
        View root = main.getWindow().getDecorView();
        show("2-" + main.getClass().getSimpleName(), root);
        ViewGroup tabs = main.findViewById(R.id.layoutBottom);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            AppHost.runFor(500);
            show("3-tab-" + i, root);
        }
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(Gravity.START, false);
        AppHost.runFor(500);
        show("4-drawer", main.findViewById(R.id.leftSlideContainer));
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("== " + name + " (" + AppHost.screenshot(view, name) + ")");
        System.out.print(AppHost.describe(view));
    }
}
