// Replacement for the maker's cn.wandersnail.commons EncryptUtils (not available): MD5 digests as
// lowercase hex.
package cn.wandersnail.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {
    public static String getMD5Code(String s) {
        MessageDigest md = md5();
        md.update((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
        return hex(md.digest());
    }

    public static String getMD5Code(InputStream in) {
        try {
            MessageDigest md = md5();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (IOException e) {
            return null;
        }
    }

    public static String getFileMD5Code(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return getMD5Code(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
