/*
 * Shared threading helpers. Background work goes to one fixed-size pool with a bounded queue, and
 * main-thread work goes through a Handler on the main Looper. The pool is built in the static
 * initializer, so it exists before any helper runs.
 */
package org.nordaren.easyads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private static final int queueCapacity = 128;
    private static final int keepAliveSeconds = 30;
    private static final int cpuCount;
    private static final int poolSize;
    private static final ThreadPoolExecutor executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs the runnable inline when already on the main thread, so it executes synchronously
        // instead of waiting for a later looper turn.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            runnable.run();
        else
            mainHandler.post(runnable);
    }

    // Hops through the worker pool, then posts the runnable to the main thread.
    public static void executeThenPostToMain(Runnable runnable) {
        executor.execute(() -> {
            mainHandler.post(runnable);
        });
    }

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal, so the pool stays fixed. With 4 CPUs it gets 5
        // threads; with 8 CPUs it gets 8.
        poolSize = Math.max(cpuCount, 5);
        // Once all threads are busy and 128 tasks are queued, the default abort policy throws
        // RejectedExecutionException from execute or submit.
        executor = new ThreadPoolExecutor(
                poolSize,
                poolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueCapacity));
    }

}
