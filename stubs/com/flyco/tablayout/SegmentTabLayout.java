// Stand-in for FlycoTabLayout's SegmentTabLayout: text tabs in a rounded outlined bar, the current
// one filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SegmentTabLayout extends BaseTabLayout {
    private String[] titles = new String[0];
    private final RectF rect = new RectF();

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFFFFFFFF, 0xFFBC3180, 0xFFBC3180, 1);
    }

    public void setTabData(String[] titles) {
        this.titles = titles;
        buildTabs(titles.length);
    }

    @Override
    protected void bindTab(TextView tab, int index, boolean selected) {
        tab.setText(titles[index]);
        tab.setTextColor(selected ? selectColor : unselectColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f, stroke = Math.max(indicatorHeight, 1);
        paint.setColor(indicatorColor);
        if (current >= 0 && current < tabs.getChildCount()) {
            View tab = tabs.getChildAt(current);
            paint.setStyle(Paint.Style.FILL);
            rect.set(tab.getLeft(), 0, tab.getRight(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
