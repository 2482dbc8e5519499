// Replacement for the maker's cn.wandersnail.commons ApkInstaller (not available): hands an APK to the
// system installer through the app's FileProvider.
package cn.wandersnail.commons.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.function.Supplier;

public class ApkInstaller {
    private final ComponentActivity activity;
    private final Supplier<File> apkFile;

    public ApkInstaller(ComponentActivity activity, Supplier<File> apkFile) {
        this.activity = activity;
        this.apkFile = apkFile;
    }

    public void install() {
        String pkg = activity.getPackageName();
        if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + pkg));
            activity.startActivity(settings);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, pkg + ".WSFileProvider", apkFile.get());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
