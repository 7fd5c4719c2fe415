/*
 * Connects PictureEditActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id and stores it in the activity. For the back,
 * filter and next-step views it also installs a listener that calls onViewClicked. unbind undoes
 * all of this.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class PictureEditActivity_ViewBinding implements Unbinder {
  private PictureEditActivity target;

  private View mIvBackView;

  private View mTvFilterView;

  private View mTvNextStepView;

  @UiThread
  public PictureEditActivity_ViewBinding(PictureEditActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureEditActivity_ViewBinding(final PictureEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", AppCompatImageView.class);
    // Kept so unbind can remove the listener later.
    mIvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the first one, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.mIvPicture, "field 'mIvPicture'", AppCompatImageView.class);
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mGLSurfaceView'", GLSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.mTvFilter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.mTvFilter, "field 'mTvFilter'", AppCompatTextView.class);
    mTvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNextStep, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.mTvNextStep, "field 'mTvNextStep'", AppCompatTextView.class);
    mTvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRLBottom = Utils.findRequiredViewAsType(source, R.id.mRLBottom, "field 'mRLBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureEditActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvPicture = null;
    target.mGLSurfaceView = null;
    target.mTvFilter = null;
    target.mTvNextStep = null;
    target.mRLBottom = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvFilterView.setOnClickListener(null);
    mTvFilterView = null;
    mTvNextStepView.setOnClickListener(null);
    mTvNextStepView = null;
  }
}
