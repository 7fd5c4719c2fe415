/*
 * Loads one video frame off the main thread and shows it in an ImageView. doInBackground asks the
 * media file for the frame at mFrameTime, scaled to the given width and height. onPostExecute then
 * runs on the UI thread and sets the bitmap and the frame's rotation.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.lang.ref.WeakReference;

public class FrameImageViewTask extends AsyncTask<Void, Void, PLVideoFrame> {


    /**
     * Held weakly so a pending task does not keep a closed screen's view alive; once the view is
     * gone, onPostExecute draws nothing.
     */
    private WeakReference<ImageView> mImageViewWeakReference;

    private long mFrameTime;

    private int mFrameWidth;
    private int mFrameHeight;

    private PLMediaFile mMediaFile;

    FrameImageViewTask(ImageView imageView, long frameTime, int width, int height, PLMediaFile mediaFile) {
        mImageViewWeakReference = new WeakReference<>(imageView);
        mFrameTime = frameTime;
        mFrameWidth = width;
        mFrameHeight = height;
        mMediaFile = mediaFile;
    }


    @Override
    protected PLVideoFrame doInBackground(Void... params) {
        return mMediaFile.getVideoFrameByTime(mFrameTime, false, mFrameWidth, mFrameHeight);
    }

    @Override
    protected void onPostExecute(PLVideoFrame frame) {
        super.onPostExecute(frame);

        ImageView imageView = mImageViewWeakReference.get();
        if (imageView == null) {
            return;
        }

        // A null frame leaves the view as it was.
        if (frame != null) {
            int rotation = frame.getRotation();
            imageView.setImageBitmap(frame.toBitmap());
            imageView.setRotation(rotation);
        }
    }


}
