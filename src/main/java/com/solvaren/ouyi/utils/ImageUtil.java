package com.solvaren.ouyi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.api.HostUrl;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Images through Glide. Server paths without a host are taken from the file host.
 */
public class ImageUtil {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    /**
     * Full URLs and local paths stay as they are; "a/b.jpg" becomes the file host's URL of it.
     */
    public static String checkUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("://") || url.startsWith("/")) return url;
        return System.getProperty("ouyi.file.host.url", HostUrl.FILE_HOST_URL) + url;
    }

    public static List<String> checkUrl(List<String> urls) {
        ArrayList<String> list = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) list.add(checkUrl(url));
        }
        return list;
    }

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(checkUrl(url))
                .apply(new RequestOptions().placeholder(new ColorDrawable(PLACEHOLDER_COLOR)).error(new ColorDrawable(PLACEHOLDER_COLOR)))
                .into(imageView);
    }

    public static void loadNoHolder(ImageView imageView, String url) {
        Glide.with(imageView).load(checkUrl(url)).into(imageView);
    }

    /**
     * An avatar; the app icon stands in while it loads and when there is none.
     */
    public static void loadHeader(ImageView imageView, String url) {
        Glide.with(imageView).load(checkUrl(url))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(imageView);
    }

    public static void loadSrc(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * Saves the bitmap as dir/fileName and lets the gallery know; null when it fails.
     */
    public static File saveBitmap2File(Context context, Bitmap bitmap, File dir, String fileName) {
        File file = FileUtil.saveBitmapToImage(bitmap, dir, fileName, false);
        if (file != null) scanFile(context, file);
        return file;
    }

    /**
     * Downloads the image into the camera folder, then says whether it worked.
     */
    public static void loadImageToSDCard(Activity activity, String url) {
        Context context = activity.getApplicationContext();
        Observable.fromCallable(() -> {
            File source = Glide.with(context).asFile().load(url).submit().get();
            File file = new File(FileUtil.getCameraDir(), url.hashCode() + ".jpeg");
            FileUtil.saveFileToSDCard(new FileInputStream(source), file);
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    scanFile(context, file);
                    ToastUtil.s("图片已保存到相册");
                }, e -> ToastUtil.s("图片保存失败"));
    }

    /**
     * Empties Glide's memory and disk caches and the rest of the app's cache folder; emits true on
     * the main thread when done.
     */
    public static Observable<Boolean> clearCache(Activity activity) {
        Context context = activity.getApplicationContext();
        Glide.get(context).clearMemory();
        return Observable.fromCallable(() -> {
            Glide.get(context).clearDiskCache();
            File[] children = FileUtil.getDiskCacheDir().listFiles();
            if (children != null) {
                for (File child : children) delete(child);
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    private static void scanFile(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
