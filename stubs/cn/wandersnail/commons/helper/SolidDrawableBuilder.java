// Replacement for the maker's cn.wandersnail.commons SolidDrawableBuilder (not available).
package cn.wandersnail.commons.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class SolidDrawableBuilder {
    private int normalColor;
    private float radius;

    public SolidDrawableBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public SolidDrawableBuilder round(float radiusPx) {
        radius = radiusPx;
        return this;
    }

    public Drawable build() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(normalColor);
        d.setCornerRadius(radius);
        return d;
    }
}
