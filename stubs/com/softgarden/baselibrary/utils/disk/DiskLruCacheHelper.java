// Stand-in for the maker's base library (com.softgarden.baselibrary): a string cache on disk, one
// file per key under the app's cache folder.
package com.softgarden.baselibrary.utils.disk;

import android.content.Context;

import com.softgarden.baselibrary.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DiskLruCacheHelper {
    private final File dir;

    public DiskLruCacheHelper(Context context, String dirName) throws IOException {
        dir = new File(context.getCacheDir(), dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
    }

    public void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(dir, MD5Util.ToMD5("", key));
    }
}
