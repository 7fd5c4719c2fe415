// Part of the mirkowu ImagePicker stand-in: one grid cell, an image with a round corner badge
// (pick mark or delete mark).
package com.mirkowu.imagepicker.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageCell extends FrameLayout {
    public final ImageView image;
    public final TextView badge;
    /** Square cells take their height from their width. */
    public boolean square = true;

    public ImageCell(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFE0E0E0);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        badge = new TextView(context);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(0xFFFFFFFF);
        badge.setTextSize(12);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.topMargin = lp.rightMargin = size / 5;
        addView(badge, lp);
        setBadgeColor(0x99000000);
    }

    public void setBadgeColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setStroke(2, 0xFFFFFFFF);
        badge.setBackground(circle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
