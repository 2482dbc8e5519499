// Replacement for MPAndroidChart's AxisBase: range, label step, grid lines and label formatter of
// an axis. A range not set follows the data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    /**
     * Always limits the label step here, from a default of 1; MPAndroidChart applies granularity
     * only once it is enabled.
     */
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getAxisMinimum() {
        return axisMinimum != null ? axisMinimum : 0f;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum != null ? axisMaximum : 0f;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return axisMinimum != null;
    }

    public boolean isAxisMaxCustom() {
        return axisMaximum != null;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
