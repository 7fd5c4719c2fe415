/*
 * An image view that lets the user pick a fixed-length clip from a track by dragging a highlighted
 * window across it. scaleBitmap must run first with the view size and the lengths: it sizes the
 * window as the clip's share of the width, scales the overlay bitmap to that width and stores the
 * width used by every later calculation. Touches move the window's left edge, startPos, in pixels,
 * redraw it and report the start converted back to milliseconds to the listener; onDraw shows the
 * overlay only inside the window.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solvaren.ouyi.R;

public class CutMusicView extends AppCompatImageView {

    /**
     * Lengths in milliseconds; cutLengthMs starts at 15 s but scaleBitmap replaces both.
     */
    private long totalLengthMs;// 音乐总长度 毫秒
    private long cutLengthMs = 1000 * 15;// 剪切的长度 毫秒

    private RectF mBitmapRectF;
    private Bitmap mMosaicBmp;
    private Paint mPaint;
    private PorterDuffXfermode mDuffXfermode;

    /**
     * cutWidth and startPos are pixels along the width; width and height are the values passed to
     * scaleBitmap, not measured ones, and stay 0 until it runs.
     */
    private float cutWidth;
    private float startPos;
    private float tempX;
    private RectF selectRectF;
    private int width;
    private int height;

    private OnCutStartChangeListener onCutStartChangeListener;

    public CutMusicView(Context context) {
        this(context, null);
    }

    public CutMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        mBitmapRectF = new RectF();
    }

    /**
     * @param width 当前view的宽
     * @param height 当前view的高
     * @param totalLengthMs 音乐总长度 毫秒
     * @param cutLengthMs 剪切的长度，一般为15秒，毫秒
     */
    public void scaleBitmap(int width, int height, long totalLengthMs, long cutLengthMs) {
        this.width = width;
        this.height = height;
        this.totalLengthMs = totalLengthMs;
        this.cutLengthMs = cutLengthMs;

        // The cast makes the division floating point; in integers, width / totalLengthMs would be
        // 0 whenever the track is longer than the view is wide. Example: width 1000, total 60000
        // ms and clip 15000 ms give 250 px.
        cutWidth = (float) width / totalLengthMs * cutLengthMs;
        // The window is rebuilt at the current startPos, so calling this again keeps the user's
        // position.
        selectRectF = new RectF(startPos, 0, startPos + cutWidth, height);

        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.mipmap.xuanzhong);
        // The overlay is scaled uniformly to the given width, so its height follows the source's
        // aspect ratio.
        float scale = (float) width / temp.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        mMosaicBmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, false);
        mBitmapRectF = getBitmapRect();
        invalidate();
    }

    /**
     * Finds where the drawable actually lands from the image matrix scale and translation plus
     * padding, clamped to the view's bounds; with no drawable it returns an empty rect, and the
     * clip in onDraw then hides the overlay entirely.
     */
    private RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        float[] values = new float[9];
        Matrix imageMatrix = getImageMatrix();
        imageMatrix.getValues(values);

        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        float translateX = values[Matrix.MTRANS_X];
        float translateY = values[Matrix.MTRANS_Y];
        translateX += getPaddingLeft();
        translateY += getPaddingTop();

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int scaleImgWidth = Math.round(intrinsicWidth * scaleX);
        int scaleImgHeight = Math.round(intrinsicHeight * scaleY);
        //android real drawing rect
        float left = Math.max(translateX, 0);
        float top = Math.max(translateY, 0);
        float right = Math.min(left + scaleImgWidth, getWidth());
        float bottom = Math.min(top + scaleImgHeight, getHeight());
        return new RectF(left, top, right, bottom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can change the image matrix, so the drawn rect is recomputed; scaleBitmap also
        // reruns to rebuild the window and overlay, decoding the resource again.
        if (mMosaicBmp != null) {
            mBitmapRectF = getBitmapRect();
            if (width != 0 && height != 0) {
                scaleBitmap(width, height, totalLengthMs, cutLengthMs);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMosaicBmp != null && selectRectF != null) {
            // The offscreen layer holds only the window rectangle, so SRC_IN keeps the overlay's
            // pixels just where that rectangle was drawn; without the layer the destination would
            // include the image below and the overlay would show across all of it.
            int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.clipRect(mBitmapRectF); //限定绘制范围
            canvas.drawRect(selectRectF, mPaint);
            mPaint.setXfermode(mDuffXfermode);
            canvas.drawBitmap(mMosaicBmp, mBitmapRectF.left, mBitmapRectF.top, mPaint);
            // The xfermode is cleared so the next frame's rectangle is drawn normally before the
            // overlay.
            mPaint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until scaleBitmap has run, since selectRectF is null until then.
        if (selectRectF == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPos = event.getX();
                // On touch down the window jumps to the touch, pulled back to end at the right
                // edge: width 1000, cutWidth 250 and a touch at 900 give startPos 750.
                if (startPos + cutWidth <= width) {
                    selectRectF.set(startPos, 0, startPos + cutWidth, height);
                } else {
                    startPos = width - cutWidth;
                    selectRectF.set(startPos, 0, startPos + cutWidth, height);
                }
                invalidate();

                if (onCutStartChangeListener != null) {
                    onCutStartChangeListener.onCutStartChange(getStartLengthMs());
                }
                tempX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float movePos = Math.max(0, event.getX());
                // Moves that would push the selection past the right edge leave startPos, the
                // rectangle and the listener untouched. Positions left of the view are held at
                // zero.
                if (movePos + cutWidth <= width) {
                    startPos = movePos;
                    selectRectF.set(startPos, 0, startPos + cutWidth, height);
                    invalidate();

                    if (onCutStartChangeListener != null) {
                        onCutStartChangeListener.onCutStartChange(getStartLengthMs());
                    }
                }
                tempX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true for every event, including the down event, keeps the gesture's later
        // events coming to this view.
        return true;
    }

    /**
     * Maps the left edge back to time: startPos 300 on width 1000 with a 60000 ms track gives
     * 18000. Before scaleBitmap both the length and the width are 0, and the NaN that 0 / 0 gives
     * in float arithmetic becomes 0 when cast to int.
     */
    public int getStartLengthMs() {
        return (int) (totalLengthMs * startPos / width);
    }

    public void setOnCutStartChangeListener(OnCutStartChangeListener onCutStartChangeListener) {
        this.onCutStartChangeListener = onCutStartChangeListener;
    }

    /**
     * Receives the clip start in milliseconds after each touch down and each accepted move.
     */
    public interface OnCutStartChangeListener {
        void onCutStartChange(int startPosMs);
    }
}
