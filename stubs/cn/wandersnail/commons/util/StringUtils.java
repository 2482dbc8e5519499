// Replacement for the maker's cn.wandersnail.commons StringUtils (not available): byte[] to hex.
package cn.wandersnail.commons.util;

public class StringUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** Uppercase hex, bytes separated by a space ("0A BC"). */
    public static String toHex(byte[] bytes) {
        return toHex(bytes, " ");
    }

    public static String toHex(byte[] bytes, String separator) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && separator != null) sb.append(separator);
            sb.append(DIGITS[(bytes[i] >> 4) & 0xf]).append(DIGITS[bytes[i] & 0xf]);
        }
        return sb.toString();
    }
}
