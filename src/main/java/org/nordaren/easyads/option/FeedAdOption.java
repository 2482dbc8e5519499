package org.nordaren.easyads.option;

import org.nordaren.easyads.AdListener;

public class FeedAdOption {
    private AdListener listener;
    /**
     * Only load; the caller shows the ad when it is ready.
     */
    private boolean loadOnly;
    /**
     * Width of the ad in px.
     */
    private int width;
    /**
     * Text of the label that marks the ad as an ad, and its colour.
     */
    private String adIndicatorContent;
    private int adIndicatorTextColor;
    private long loadTimeoutMillis;

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean getLoadOnly() {
        return loadOnly;
    }

    public void setLoadOnly(boolean loadOnly) {
        this.loadOnly = loadOnly;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getAdIndicatorContent() {
        return adIndicatorContent;
    }

    public void setAdIndicatorContent(String adIndicatorContent) {
        this.adIndicatorContent = adIndicatorContent;
    }

    public int getAdIndicatorTextColor() {
        return adIndicatorTextColor;
    }

    public void setAdIndicatorTextColor(int adIndicatorTextColor) {
        this.adIndicatorTextColor = adIndicatorTextColor;
    }

    public long getLoadTimeoutMillis() {
        return loadTimeoutMillis;
    }

    public void setLoadTimeoutMillis(long loadTimeoutMillis) {
        this.loadTimeoutMillis = loadTimeoutMillis;
    }
}
