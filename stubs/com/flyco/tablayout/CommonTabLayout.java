// Stand-in for FlycoTabLayout's CommonTabLayout: tabs with a title and optional icons, and an
// indicator line under the current one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends BaseTabLayout {
    private final List<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF333333, 0xFF999999, 0xFFBC3180, 2);
    }

    public void setTabData(List<CustomTabEntity> tabEntities) {
        entities.clear();
        entities.addAll(tabEntities);
        buildTabs(entities.size());
    }

    @Override
    protected void bindTab(TextView tab, int index, boolean selected) {
        CustomTabEntity entity = entities.get(index);
        tab.setText(entity.getTabTitle());
        tab.setTextColor(selected ? selectColor : unselectColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(0,
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current < 0 || current >= tabs.getChildCount() || indicatorHeight <= 0) return;
        View tab = tabs.getChildAt(current);
        int inset = tab.getWidth() / 4;
        paint.setColor(indicatorColor);
        canvas.drawRect(tab.getLeft() + inset, getHeight() - indicatorHeight, tab.getRight() - inset, getHeight(), paint);
    }
}
