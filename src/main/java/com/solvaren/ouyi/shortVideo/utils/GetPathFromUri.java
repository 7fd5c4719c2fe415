/*
 * Resolves a picker Uri to a local path. File Uris give their path, and document Uris are handled
 * by provider authority. Other content Uris are queried for the DATA column, and anything else
 * yields null.
 */
package com.solvaren.ouyi.shortVideo.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把选择器返回的 Uri（file、content、文档）换成本地文件路径
 */
public class GetPathFromUri {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "type:rest", so split[0] selects the case and the remainder
            // is the path or row id.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped: "primary:DCIM/a.mp4" becomes the external
                    // storage directory plus "/DCIM/a.mp4", and other volumes give null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1 ?
                            Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id already holds the file path, so its four-character prefix is cut
                    // off. Otherwise the last segment must be a numeric download id, or parseLong
                    // throws.
                    if ("raw".equalsIgnoreCase(split[0])) return DocumentsContract.getDocumentId(uri).substring(4);
                    return getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1])), null, null);
                case "com.android.providers.media.documents":
                    // Picks the media table from the type: "image:42" queries images with _id 42,
                    // and any type other than video or image is looked up as audio.
                    Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                            "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI :
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        return "content".equalsIgnoreCase(uri.getScheme()) ? getDataColumn(context, uri, null, null) : null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        // try-with-resources closes the cursor; a null cursor or an empty result returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
