/*
 * Computes the MD5 digest of a file's contents and returns it as a lowercase hexadecimal string.
 */
package com.meituan.android.train.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {

    public static ChangeQuickRedirect quickRedirect;

    public Md5Utils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0213d2c1cd22b682add333eac1471720", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0213d2c1cd22b682add333eac1471720", new Class[0], void.class);
        }
    }

    /**
     * Returns 32 lowercase hex characters for the 16-byte digest, or null when anything fails,
     * such as a missing or unreadable file; the exception is printed rather than thrown, and the
     * stream is closed in finally.
     */
    public static String computeMd5(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, quickRedirect, true, "bd66e9c3bb35835d209def7e6a8b6391", 4611686018427387904L, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, quickRedirect, true, "bd66e9c3bb35835d209def7e6a8b6391", new Class[]{File.class}, String.class);
        }
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        InputStream in = null;

        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buff = new byte[8192];
            // read returns -1 at end of file, so the loop feeds each chunk of up to 8192 bytes to
            // the digest until then.
            int read = in.read(buff, 0, buff.length);
            while (read >= 0) {
                digest.update(buff, 0, read);
                read = in.read(buff, 0, buff.length);
            }
            byte[] array = digest.digest();
            char[] chars = new char[array.length * 2];
            int i = 0;
            int index = 0;
            for (i = 0; i < array.length; i++) {
                byte b = array[i];
                // Masking before the shift keeps the index in 0..15 despite sign extension: byte
                // 0xAB is the int -85, & 0xf0 gives 0xA0, >>> 4 gives 10 ('a'), and the low nibble
                // 0xB gives 'b'.
                chars[index++] = hexChars[(b & 0xf0) >>> 4];
                chars[index++] = hexChars[b & 0x0f];
            }
            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
}
