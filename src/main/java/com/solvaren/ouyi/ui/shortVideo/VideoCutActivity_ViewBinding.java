/*
 * Binds VideoCutActivity's views by id from a source view into its fields, and sends clicks on the
 * back, next-step and rotate views to onViewClicked; unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the source. Each findRequired call throws, naming
 * the field, when the id is missing, and castView throws when the view has the wrong type.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.VideoCutView;

/**
 * 视频裁剪
 *
 */
public class VideoCutActivity_ViewBinding implements Unbinder {
    private VideoCutActivity target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View nextStepView;
    private View rlRotateView;

    @UiThread
    public VideoCutActivity_ViewBinding(VideoCutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCutActivity_ViewBinding(final VideoCutActivity target, View source) {
        this.target = target;

        target.mPreview = Utils.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mPreview'", GLSurfaceView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", AppCompatImageView.class);
        ivBackView = view;
        // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // on next step or rotate reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvNextStep, "field 'mTvNextStep' and method 'onViewClicked'");
        target.mTvNextStep = Utils.castView(view, R.id.mTvNextStep, "field 'mTvNextStep'", AppCompatTextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.mLLTop = Utils.findRequiredViewAsType(source, R.id.mLLTop, "field 'mLLTop'", RelativeLayout.class);
        target.mTabLayoutSpeed = Utils.findRequiredViewAsType(source, R.id.mTabLayoutSpeed, "field 'mTabLayoutSpeed'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.mRLRotate, "field 'mRLRotate' and method 'onViewClicked'");
        target.mRLRotate = Utils.castView(view, R.id.mRLRotate, "field 'mRLRotate'", RelativeLayout.class);
        rlRotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.mRLBottom = Utils.findRequiredViewAsType(source, R.id.mRLBottom, "field 'mRLBottom'", RelativeLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mVideoCutView = Utils.findRequiredViewAsType(source, R.id.mVideoCutView, "field 'mVideoCutView'", VideoCutView.class);
        
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoCutActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds references to its views.
        target.mPreview = null;
        target.mVideoView = null;
        target.mIvBack = null;
        target.mTvNextStep = null;
        target.mLLTop = null;
        target.mTabLayoutSpeed = null;
        target.mRLRotate = null;
        target.mRLBottom =null;
        target.mTvTime = null;
        target.mRecyclerView = null;
        target.mVideoCutView = null;
        // Listeners are removed from the clicked views so they no longer call into the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        
        this.nextStepView.setOnClickListener(null);
        this.nextStepView = null;

        this.rlRotateView.setOnClickListener(null);
        this.rlRotateView = null;
    }
    
}
