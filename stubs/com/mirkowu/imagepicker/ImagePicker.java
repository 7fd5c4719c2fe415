// Stand-in for mirkowu ImagePicker (com.mirkowu:ImagePicker): picks images from the device's media
// or the camera through ImagePickerActivity and hands their file paths back to the caller.
package com.mirkowu.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mirkowu.imagepicker.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    /** Request code of the picker; below 0x10000 so support fragments can use it too. */
    public static final int REQUEST_CODE = 0x6A1;
    /** Result extra: ArrayList&lt;String&gt; of picked image file paths. */
    public static final String EXTRA_RESULT = "select_result";

    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageEngine engine;
    private int maxCount;
    private boolean showCamera;
    private ArrayList<String> origin;

    private ImagePicker() {
        reset();
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageEngine(ImageEngine engine) {
        this.engine = engine;
    }

    public ImageEngine getImageEngine() {
        return engine;
    }

    public ImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker single() {
        return maxCount(1);
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Images already picked; they start selected. */
    public ImagePicker origin(ArrayList<String> origin) {
        this.origin = origin;
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(pickIntent(activity, ImagePickerActivity.MODE_PICK), REQUEST_CODE);
    }

    public void start(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(fragment.getContext(), ImagePickerActivity.MODE_PICK), REQUEST_CODE);
    }

    /** Takes one photo with the camera; its path comes back like a pick. */
    public void showCameraAction(Activity activity) {
        activity.startActivityForResult(pickIntent(activity, ImagePickerActivity.MODE_CAMERA), REQUEST_CODE);
    }

    public void showCameraAction(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(fragment.getContext(), ImagePickerActivity.MODE_CAMERA), REQUEST_CODE);
    }

    /** Passes the picked paths to listener when the result is this picker's and the user confirmed. */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPickResultListener listener) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(EXTRA_RESULT);
            listener.onPickResult(images != null ? images : new ArrayList<>());
        }
    }

    /** Shows images full screen, starting at position. */
    public static void previewImage(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_MODE, ImagePickerActivity.MODE_PREVIEW)
                .putStringArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, images)
                .putExtra(ImagePickerActivity.EXTRA_POSITION, position);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Builds the intent from this call chain's settings, then clears them for the next chain. */
    private Intent pickIntent(Context context, int mode) {
        Intent intent = new Intent(context, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_MODE, mode)
                .putExtra(ImagePickerActivity.EXTRA_MAX, maxCount)
                .putExtra(ImagePickerActivity.EXTRA_CAMERA, showCamera)
                .putStringArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, origin);
        reset();
        return intent;
    }

    private void reset() {
        maxCount = 9;
        showCamera = true;
        origin = null;
    }

    public interface OnPickResultListener {
        void onPickResult(List<String> images);
    }
}
