// Replacement for ZXingLite's ViewfinderView: dims the preview outside the centred square scan
// frame and outlines the frame.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private static final float FRAME_RATIO = 0.625f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Ignores the attributes: none of ZXingLite's frame, corner, label or scan line options apply,
     * and no scan line moves.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float size = Math.min(width, height) * FRAME_RATIO;
        float left = (width - size) / 2f;
        float top = (height - size) / 2f;
        float right = left + size;
        float bottom = top + size;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
