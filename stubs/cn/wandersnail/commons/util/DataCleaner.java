// Replacement for the maker's cn.wandersnail.commons DataCleaner (not available): empties cache dirs.
package cn.wandersnail.commons.util;

import android.content.Context;

import java.io.File;

public class DataCleaner {
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
