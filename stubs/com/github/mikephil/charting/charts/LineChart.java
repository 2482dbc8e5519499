// Replacement for MPAndroidChart's LineChart: draws the data sets of its LineData as lines
// (straight or cubic), with fill, circles, values, the left axis labels and grid lines. It shows
// the whole X range: there is no zoom or drag viewport.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn here, though MPAndroidChart draws the right axis by default.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Never drawn here, while MPAndroidChart draws its description text in the lower right corner
     * by default.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    /**
     * These three flags are only stored: this view takes no touches, so no drag, zoom or highlight
     * ever happens, unlike MPAndroidChart's chart.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float phaseX = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Draws the lines from left to right over the given time.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * The whole X range is always in view, so there is nothing to move.
     */
    public void moveViewToX(float xValue) {
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No legend is drawn here, while MPAndroidChart draws one by default.
        paint.setTextSize(dp(10));
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        boolean hasValues = data.getXMin() <= data.getXMax();
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : (hasValues ? data.getXMin() : 0f);
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : (hasValues ? data.getXMax() : 1f);
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : (hasValues ? data.getYMin() : 0f);
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : (hasValues ? data.getYMax() : 1f);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float left = getPaddingLeft() + dp(8);
        if (axisLeft.isEnabled()) {
            left += Math.max(paint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMin)),
                    paint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMax))) + dp(4);
        }
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(8) - (xAxis.isEnabled() ? dp(14) : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        Transformer t = new Transformer(xMin, xMax, yMin, yMax, left, top, right, bottom);
        drawYAxis(canvas, axisLeft, t, yMin, yMax);
        drawXAxis(canvas, t, xMin, xMax);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, t, xMin + (xMax - xMin) * phaseX);
        }
    }

    private static float step(AxisBase axis, float min, float max) {
        float granularity = axis.getGranularity() > 0 ? axis.getGranularity() : 1f;
        float raw = Math.max(granularity, (max - min) / (LABEL_COUNT - 1));
        return (float) Math.ceil(raw / granularity) * granularity;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer t, float min, float max) {
        if (!axis.isEnabled()) {
            return;
        }
        float step = step(axis, min, max);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v = (float) Math.ceil(min / step) * step; v <= max; v += step) {
            float y = t.y(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(t.left, y, t.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), t.left - dp(4), y + dp(3), paint);
        }
    }

    private void drawXAxis(Canvas canvas, Transformer t, float min, float max) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = step(xAxis, min, max);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? t.bottom + dp(12) : t.top - dp(2);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(min / step) * step; v <= max; v += step) {
            float x = t.x(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(x, t.top, x, t.bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, labelY, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, Transformer t, float shownMaxX) {
        List<Entry> values = set.getValues();
        path.reset();
        float firstX = 0f;
        float prevX = 0f;
        float prevY = 0f;
        int count = 0;
        for (Entry e : values) {
            if (e.getX() > shownMaxX) {
                break;
            }
            float x = t.x(e.getX());
            float y = t.y(e.getY());
            if (count == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
            count++;
        }
        if (count == 0) {
            return;
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            fill.lineTo(prevX, t.bottom);
            fill.lineTo(firstX, t.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            float x = t.x(e.getX());
            float y = t.y(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawCircle(x, y, dp(4), paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(6), paint);
            }
        }
    }

    /** Maps values to pixels in the content area. */
    private static final class Transformer {
        final float xMin, xMax, yMin, yMax, left, top, right, bottom;

        Transformer(float xMin, float xMax, float yMin, float yMax, float left, float top, float right, float bottom) {
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        float x(float value) {
            return left + (value - xMin) / (xMax - xMin) * (right - left);
        }

        float y(float value) {
            return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
        }
    }
}
