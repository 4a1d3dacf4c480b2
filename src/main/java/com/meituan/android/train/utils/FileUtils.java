/*
 * Static helpers that turn a URL into a bare file name and write strings to files on local
 * storage. The public parseFileName runs the input through parseName, which keeps the last path
 * segment, and then through the private two-argument parseFileName, which cuts off the extension.
 * saveStringToFile and writeTextFile both copy text to disk through an 8 KB buffer, but the first
 * lets IOException reach the caller while the second prints it and still returns the File. Most
 * methods first ask PatchProxy whether a redirect applies and, if so, return the dispatched result
 * instead of running their own body.
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.StreamUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;

public final class FileUtils {

    /**
     * Static hook handed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;

    public FileUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7195216d7463ef3511c7e5bbb534ed8f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7195216d7463ef3511c7e5bbb534ed8f", new Class[0], void.class);
        }
    }

    public static String parseFileName(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, quickRedirect, true, "5a28a9a968f68619fdb905cfdc6a49d8", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, quickRedirect, true, "5a28a9a968f68619fdb905cfdc6a49d8", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(url)) {
            return "";
        }

        return parseFileName(url, parseName(url));
    }

    private static String parseName(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, quickRedirect, true, "ff75e0668e1b3e21504dc08eb01b21fe", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, quickRedirect, true, "ff75e0668e1b3e21504dc08eb01b21fe", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(url)) {
            return "";
        }

        // String.split drops trailing empty strings, so "a/b/" yields "b" rather than an empty
        // name.
        String name = url.split("/")[url.split("/").length - 1];
        if (name.contains("?")) {
            name = name.substring(name.indexOf("?") + 1);
        }
        return name;
    }

    private static String parseFileName(String url, String name) {
        // A null or empty name comes back as "".
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else if (name.indexOf(".") > 0) {
            name = name.substring(0, name.indexOf("."));
        }
        return name;
    }

    /**
     * Replaces fileName inside dirName with the bytes of str in the platform default charset; an
     * IOException from creating or writing the file reaches the caller, but both streams are still
     * closed in finally.
     */
    public static void saveStringToFile(String str, String dirName, String fileName) throws IOException {
        if (PatchProxy.isSupport(new Object[]{str, dirName, fileName}, null, quickRedirect, true, "e7f83b3d5a8eb2fa0c487693caa020b2", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str, dirName, fileName}, null, quickRedirect, true, "e7f83b3d5a8eb2fa0c487693caa020b2", new Class[]{String.class, String.class, String.class}, void.class);
            return;
        }

        File dir = new File(dirName);
        // mkdirs also creates any missing parents; its boolean result is ignored, so a directory
        // that cannot be made only surfaces later as an IOException from createNewFile or the
        // stream.
        dir.mkdirs();
        File file = new File(dir, fileName);
        str.length();

        ByteArrayInputStream in = null;
        FileOutputStream out = null;
        try {
            file.delete();

            file.createNewFile();

            byte[] data = new byte[8192];
            int count = 0;
            in = new ByteArrayInputStream(str.getBytes());

            out = new FileOutputStream(file);
            // Copies chunks of up to 8192 bytes until read returns -1 at the end of the in-memory
            // array.
            while ((count = in.read(data)) != -1) {
                out.write(data, 0, count);
            }
            out.flush();
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * Absolute path of the app's private files directory, as given by Context.getFilesDir.
     */
    public static String getFilesDirPath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, "915b2820825af5e6db125655339497c4", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, "915b2820825af5e6db125655339497c4", new Class[]{Context.class}, String.class);
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Overwrites the file at path with text using FileWriter's default charset, creating missing
     * parent directories first. Any IOException is printed and swallowed, and the File is returned
     * either way, so the return value does not tell the caller whether the write succeeded.
     */
    public static File writeTextFile(String text, String path) {
        if (PatchProxy.isSupport(new Object[]{text, path}, null, quickRedirect, true, "03db38f71af3c48d39b7d4827abb7a32", 4611686018427387904L, new Class[]{String.class, String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{text, path}, null, quickRedirect, true, "03db38f71af3c48d39b7d4827abb7a32", new Class[]{String.class, String.class}, File.class);
        }
        File file = new File(path);
        BufferedReader in = null;
        BufferedWriter out = null;

        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            int length = 0;
            in = new BufferedReader(new StringReader(text));
            out = new BufferedWriter(new FileWriter(file));

            char[] buff = new char[8192];

            // Characters flow through an 8192-char buffer from the in-memory reader to the file.
            while ((length = in.read(buff)) != -1) {
                out.write(buff, 0, length);
            }
            out.flush();

            if (in != null) {
                in.close();
            }

            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
