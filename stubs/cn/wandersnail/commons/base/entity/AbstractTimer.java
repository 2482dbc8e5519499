// Replacement for the maker's cn.wandersnail.commons AbstractTimer (not available): a repeating tick,
// optionally delivered on the main looper.
package cn.wandersnail.commons.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractTimer {
    private final boolean callbackOnMainThread;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timer timer;

    public AbstractTimer(boolean callbackOnMainThread) {
        this.callbackOnMainThread = callbackOnMainThread;
    }

    public abstract void onTick();

    public synchronized void start(long delayMillis, long periodMillis) {
        stop();
        timer = new Timer("AbstractTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callbackOnMainThread) {
                    mainHandler.post(AbstractTimer.this::onTick);
                } else {
                    onTick();
                }
            }
        }, delayMillis, periodMillis);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
