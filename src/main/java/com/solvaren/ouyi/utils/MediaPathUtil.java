/*
 * Maps a media URL to a cache file named after the hash code of ImageUtil.checkUrl's result, in
 * the music or video directory.
 */
package com.solvaren.ouyi.utils;

import java.io.File;

/**
 * 描述：音视频资源的路径转换（按地址的哈希值生成本地文件名）
 */

public class MediaPathUtil {

    /**
     * 音频转换
     */
    public static File formatMusic(String url) {
        url = ImageUtil.checkUrl(url);
        // A negative hash gives names such as "-123.mp3".
        return new File(FileUtil.getMusicDir(), url.hashCode() + ".mp3");
    }

    /**
     * 视频转换
     */
    public static File formatVideo(String url) {
        url = ImageUtil.checkUrl(url);
        return new File(FileUtil.getVideoDir(), url.hashCode() + ".mp4");
    }

}
