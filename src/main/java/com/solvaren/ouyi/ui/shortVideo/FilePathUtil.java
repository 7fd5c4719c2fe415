/*
 * Builds output paths in the video directory and storage keys for uploaded files. Each name is
 * prefixed with the current time in milliseconds, so two calls in the same millisecond with the
 * same suffix give the same path.
 */
package com.solvaren.ouyi.ui.shortVideo;

import com.solvaren.ouyi.api.HostUrl;
import com.solvaren.ouyi.utils.FileUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePathUtil {
    public static String getRecordPath() {
        String path = FileUtil.getVideoDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "record.mp4";
        return path;
    }

    public static String getImageVideoPath() {
        // Produces the same pattern and suffix as getRecordPath.
        return FileUtil.getVideoDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "record.mp4";
    }


    public static String getCutPath() {
        return FileUtil.getVideoDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "cut.mp4";
    }

    public static String getEditPath() {
        return FileUtil.getVideoDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "edit.mp4";
    }

    public static String getTransCodePath() {
        return FileUtil.getVideoDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "transcode.mp4";
    }

    /**
     * 获取文件KEY值
     */
    public static String getUploadKey(String localFile) {
        String fileName = new File(localFile).getName();
        // For a local file /x/a.mp4 at time 1234, the key is "1234a.mp4".
        String key = System.currentTimeMillis() + fileName;
        return key;
    }

    /**
     * 根据存储键值得到文件地址
     */
    public static String getUploadKeyPath(JSONObject response) throws JSONException {
        // The ouyi.file.host.url system property overrides HostUrl.FILE_HOST_URL; a response
        // without "key" throws JSONException.
        return System.getProperty("ouyi.file.host.url", HostUrl.FILE_HOST_URL) + response.getString("key");
    }
}
