// Part of the replacement for the maker's cn.wandersnail.widget text views (not available): turns a
// plain colour background into a rounded, state-aware one (pressed/selected darker, disabled grey).
package cn.wandersnail.widget.textview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

final class RoundBackground {
    private RoundBackground() {
    }

    static void apply(View view, float radiusDp) {
        Drawable bg = view.getBackground();
        if (!(bg instanceof ColorDrawable)) return;
        int color = ((ColorDrawable) bg).getColor();
        float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFCCCCCC, radius));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(darker(color), radius));
        states.addState(new int[]{android.R.attr.state_selected}, shape(darker(color), radius));
        states.addState(new int[]{}, shape(color, radius));
        view.setBackground(states);
    }

    private static Drawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
