/*
 * Shows a non-dismissable foreground notification while the app is in the background and removes
 * it when the app comes back to the foreground. Once a second, a single-thread scheduler started
 * in onCreate compares MyApp.instance.isOnForeground with the last state it applied. When they
 * differ, it calls either stopForeground or showNotification, which builds the channel and
 * notification and calls startForeground. The polling task and onDestroy share the service's
 * monitor through the destroyed flag, so no tick acts after shutdown has begun.
 */
package cn.elnenia.bluetoothtool.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.ui.splash.SplashActivity
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CommDebugService : Service() {

    private var notification: Notification? = null

    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * A single thread runs the ticks one after another, so two state changes are never applied at
     * once; it is stopped in onDestroy.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds the last state applied, and starts as "no notification shown". The first tick
     * therefore posts the notification only if the app is already in the background.
     */
    private var isForeground: Boolean = true

    /** Set in onDestroy; read and written only while holding the service lock. */
    private var destroyed: Boolean = false

    companion object {

        private const val NOTIFICATION_ID = 53432

        private const val NOTIFICATION_CHANNEL_NAME = "蓝牙调试"
    }

    /**
     * Hands the service object itself to a bound client, which can call its methods directly.
     */
    class MyBinder(val service: CommDebugService) : Binder()

    override fun onBind(intent: Intent?): IBinder {
        return MyBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        // With a fixed delay, each next run starts one second after the previous run ends, and the
        // first run starts one second after creation.
        scheduler.scheduleWithFixedDelay({
            synchronized(this) {
                // If the app has just gone to the background, isOnForeground is false while
                // isForeground is still true, so the notification is shown and isForeground
                // becomes false. Ticks with no change do nothing.
                if (!destroyed && isForeground != MyApp.instance.isOnForeground) {
                    if (MyApp.instance.isOnForeground) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                    } else {
                        showNotification()
                    }
                    isForeground = MyApp.instance.isOnForeground
                }
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is marked finished before the notification is removed, so no later tick can post
        // it again.
        synchronized(this) { destroyed = true }
        scheduler.shutdownNow()
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    private fun showNotification() {
        // The channel id is the package name, and the builder below uses the same id. A channel is
        // created again on each switch to the background, and Android keeps an existing channel
        // with that id.
        NotificationChannel(packageName, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW).apply {
            canBypassDnd()
            setBypassDnd(true)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
            group
        }.also { notificationManager.createNotificationChannel(it) }
        val notificationBuilder = NotificationCompat.Builder(this, packageName)
            .setContentTitle("正在进行蓝牙调试")
            .setContentText("请勿关闭，否则可能导致蓝牙传输终止")
            .setSmallIcon(R.mipmap.my_launcher_icon)
            .setAutoCancel(false)
            .setShowWhen(false)
        // Tapping the notification opens SplashActivity. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent across repeated calls.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder.setContentIntent(pendingIntent)
        notification = notificationBuilder.build()
        // 想要让通知不可清除就设置FLAG_NO_CLEAR这个flag
        notification!!.flags = Notification.FLAG_NO_CLEAR
        // The fixed id means each switch to the background replaces the same notification rather
        // than adding another.
        startForeground(NOTIFICATION_ID, notification)
    }
}
