package org.nordaren.easyads.option;

import org.nordaren.easyads.AdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SplashAdOption {
    private AdListener listener;
    /**
     * Height of the ad in px.
     */
    private int height;
    /**
     * Called once the splash is over; true when an ad was shown.
     */
    private Function1<Boolean, Unit> onFinish = shown -> Unit.INSTANCE;

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Function1<Boolean, Unit> getOnFinish() {
        return onFinish;
    }

    public void setOnFinish(Function1<Boolean, Unit> onFinish) {
        this.onFinish = onFinish;
    }
}
