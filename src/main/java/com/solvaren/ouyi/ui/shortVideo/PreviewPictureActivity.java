/*
 * Shows an image full screen with a shared-element transition from the view that was tapped. start
 * puts the image path in the "data" extra and, on Lollipop and later, links the source view to
 * this screen under the name "image". initialize gives mIvPicture that same name and loads the
 * path. Tapping the picture or pressing back plays the transition in reverse.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseActivity;

public class PreviewPictureActivity extends BaseActivity {
    private static final String TRANSITION_NAME = "image";
    @BindView(R.id.mIvPicture)
    AppCompatImageView mIvPicture;

    public static void start(Activity context, View imageView, String imagePath) {
        Intent intent=new Intent(context,PreviewPictureActivity.class);
        intent.putExtra("data",imagePath);
        // Scene transitions need Lollipop, so older devices use a fade animation instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context,
                    Pair.create(imageView, TRANSITION_NAME));


            // 通过ActivityCompat启动共享元素转场动画
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            context.startActivity(intent);
        }



    }

    /**
     * requestFeature only takes effect before the content view is set, so it sits where the layout
     * id is requested.
     */
    @Override
    protected int getLayoutId() {
        // 需要启用Window一些属性
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        return R.layout.activity_preview_picture;
    }

    @Override
    protected void initialize() {
        // Must match the name used in start, or the transition finds no target view.
        ViewCompat.setTransitionName(mIvPicture, TRANSITION_NAME);
        String imagePath=getIntent().getStringExtra("data");
        ImageUtil.loadNoHolder(mIvPicture,imagePath);

        mIvPicture.setOnClickListener(view -> PreviewPictureActivity.this.onBackPressed());
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

}
