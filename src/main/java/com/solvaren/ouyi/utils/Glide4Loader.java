/*
 * Shows each path the image picker asks for through Glide, cropped to fill the view, with an
 * opaque light grey placeholder until the image arrives.
 */
package com.solvaren.ouyi.utils;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirkowu.imagepicker.engine.ImageEngine;

/**
 * The image picker's loader: Glide, cropped to fill each cell.
 */
public class Glide4Loader implements ImageEngine {
    @Override
    public void load(ImageView imageView, String path) {
        Glide.with(imageView).load(path)
                .apply(new RequestOptions().centerCrop().placeholder(new ColorDrawable(0xFFDDDDDD)))
                .into(imageView);
    }
}
