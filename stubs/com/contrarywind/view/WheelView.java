// Stand-in for Android-PickerView's WheelView: a vertical wheel of items dragged or flung with the
// finger; it settles on the item nearest the centre and reports it.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int colorCenter = 0xFF2A2A2A, colorOut = 0xFFA8A8A8;
    private String label;
    /** Scroll position in items: the centre shows item round(position). */
    private float position;
    private int selected;
    private float lastY;
    private VelocityTracker velocity;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    /** Unit text drawn after the centre item, e.g. "年" or "cm". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.min(selected, Math.max(0, count() - 1)));
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Moves to index without telling the listener. */
    public void setCurrentItem(int index) {
        if (animator != null) animator.cancel();
        selected = index;
        position = index;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, paint.measureText(textAt(i)));
        if (label != null) widest += paint.measureText(label) * 2;
        setMeasuredDimension(resolveSize((int) (widest + paint.getTextSize() * 2), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight(), centerY = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (n == 0) return;
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int k = first; k <= first + VISIBLE_ITEMS + 2; k++) {
            int index = cyclic ? ((k % n) + n) % n : k;
            if (index < 0 || index >= n) continue;
            float y = centerY + (k - position) * h;
            boolean center = Math.abs(k - position) < 0.5f;
            paint.setColor(center ? colorCenter : colorOut);
            String text = textAt(index);
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2, paint);
            if (center && label != null) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, cx + paint.measureText(text) / 2 + paint.getTextSize() / 4, y - (fm.ascent + fm.descent) / 2, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                velocity = VelocityTracker.obtain();
                velocity.addMovement(event);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                velocity.addMovement(event);
                position = clamp(position - (event.getY() - lastY) / itemHeight());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.addMovement(event);
                velocity.computeCurrentVelocity(1000);
                float fling = -velocity.getYVelocity() / itemHeight() * 0.3f;
                velocity.recycle();
                settle(Math.round(clamp(position + fling)));
                break;
        }
        return true;
    }

    private float clamp(float p) {
        return cyclic ? p : Math.max(0, Math.min(count() - 1, p));
    }

    /** Scrolls to target (an unwrapped position) and then reports the item there. */
    private void settle(int target) {
        animator = ValueAnimator.ofFloat(position, target).setDuration(200);
        animator.addUpdateListener(a -> {
            position = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                int n = count();
                int index = ((target % n) + n) % n;
                position = index;
                if (index != selected) {
                    selected = index;
                    if (listener != null) listener.onItemSelected(index);
                }
            }
        });
        animator.start();
    }
}
