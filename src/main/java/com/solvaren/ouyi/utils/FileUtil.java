package com.solvaren.ouyi.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.softgarden.baselibrary.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's folders (each made on first use) and file helpers.
 */
public class FileUtil {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir;
    }

    private static File filesRoot() {
        File root = BaseApplication.getInstance().getExternalFilesDir(null);
        return root != null ? root : BaseApplication.getInstance().getFilesDir();
    }

    /**
     * Photos and videos saved for the user, where the gallery finds them.
     */
    public static File getCameraDir() {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    /**
     * The cache the settings screen measures and clears (Glide's disk cache lives in it).
     */
    public static File getDiskCacheDir() {
        return BaseApplication.getInstance().getCacheDir();
    }

    public static File getDiskFilesDir() {
        return filesRoot();
    }

    public static File getVideoDir() {
        return dir(filesRoot(), "video");
    }

    public static File getMusicDir() {
        return dir(filesRoot(), "music");
    }

    public static File getVideoCacheDir() {
        return dir(getDiskCacheDir(), "video");
    }

    public static File getNeteaseCacheDir() {
        return dir(filesRoot(), "nim");
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 1536 gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return i == 0 ? (long) size + units[0] : String.format(Locale.CHINA, "%.2f%s", size, units[i]);
    }

    /**
     * Writes the bitmap as JPEG to dir/fileName, recycling it afterwards when asked; null when it
     * fails.
     */
    public static File saveBitmapToImage(Bitmap bitmap, File dir, String fileName, boolean recycle) {
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (recycle) bitmap.recycle();
        }
    }

    /**
     * Copies the stream into file and closes it.
     */
    public static void saveFileToSDCard(InputStream is, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = is; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }
}
