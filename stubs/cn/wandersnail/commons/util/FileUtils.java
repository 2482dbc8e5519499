// Replacement for the maker's cn.wandersnail.commons FileUtils (not available).
package cn.wandersnail.commons.util;

import java.util.Locale;

public class FileUtils {
    /** Human-readable size, e.g. "28.00MB". */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = size;
        int i = -1;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.ENGLISH, "%.2f%s", v, units[i]);
    }

    /** The extension with its leading dot (".apk"), or null when there is none. */
    public static String getSuffix(String filename) {
        if (filename == null) return null;
        int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        int dot = filename.lastIndexOf('.');
        if (dot <= slash || dot == filename.length() - 1) return null;
        return filename.substring(dot);
    }
}
