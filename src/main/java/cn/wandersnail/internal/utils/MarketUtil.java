package cn.wandersnail.internal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

/**
 * The app store of the device's brand.
 */
public final class MarketUtil {
    private MarketUtil() {
    }

    /**
     * Whether the install channel is the store of this device's brand (sub-brands count as their maker's).
     */
    public static boolean isBrandChannelMatched(Context context, String channel) {
        if (channel == null) {
            return false;
        }
        return channel.equalsIgnoreCase(brandChannel(Build.BRAND));
    }

    private static String brandChannel(String brand) {
        String b = brand == null ? "" : brand.toLowerCase(Locale.ENGLISH);
        switch (b) {
            case "oneplus":
            case "realme":
                return "oppo";
            case "redmi":
                return "xiaomi";
            case "iqoo":
                return "vivo";
            default:
                return b;
        }
    }

    /**
     * Opens this app's page in a store; newTask starts it in a new task.
     */
    public static void navigateToAppMarket(Activity activity, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
