/*
 * Looks up every widget the video edit screen needs under a root view, stores each one in a field
 * of the activity, and routes clicks on eight of them to the activity's single onViewClicked
 * method. The constructor does all lookups in layout order, and a missing id or a view of the
 * wrong class aborts it with an exception naming the field. unbind reverses the work by clearing
 * the activity's fields, detaching the eight listeners and dropping the held views, and it may run
 * only once per binding.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.MarqueeText;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; the constructor sets it and unbind clears it, and unbind's null
   * check uses it to detect a second call.
   */
  private VideoEditActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View mIvBackView;
  private View mTvCutMusicView;
  private View mTvVolumeView;
  private View mLLSelectMusicView;
  private View mTvEffectView;
  private View mTvCoverView;
  private View mTvFilterView;
  private View mTvNextStepView;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set or the first required lookup throws.
   */
  @UiThread
  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first so the same reference can be
    // cast into the activity field, kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description if
    // the id is absent or the view is not a GLSurfaceView.
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.mPreviewView, "field 'mPreviewView'", GLSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", AppCompatImageView.class);
    mIvBackView = view;
    // The debouncing listener lets one click through and blocks later ones until the main thread
    // re-enables clicks, and that block is shared by all such listeners, so a fast double tap runs
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked and passes the tapped view, which is
        // how the handler tells the eight controls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCutMusic, "field 'mTvCutMusic' and method 'onViewClicked'");
    target.mTvCutMusic = Utils.castView(view, R.id.mTvCutMusic, "field 'mTvCutMusic'", AppCompatTextView.class);
    mTvCutMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvVolume, "field 'mTvVolume' and method 'onViewClicked'");
    target.mTvVolume = Utils.castView(view, R.id.mTvVolume, "field 'mTvVolume'", AppCompatTextView.class);
    mTvVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click handling, so unbind only nulls their fields and has no
    // listener to remove.
    target.mIvMusicCover = Utils.findRequiredViewAsType(source, R.id.mIvMusicCover, "field 'mIvMusicCover'", CircleImageView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tvMusicName, "field 'tvMusicName'", MarqueeText.class);
    view = Utils.findRequiredView(source, R.id.mLLSelectMusic, "field 'mLLSelectMusic' and method 'onViewClicked'");
    target.mLLSelectMusic = Utils.castView(view, R.id.mLLSelectMusic, "field 'mLLSelectMusic'", LinearLayout.class);
    mLLSelectMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLTop = Utils.findRequiredViewAsType(source, R.id.mLLTop, "field 'mLLTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvEffect, "field 'mTvEffect' and method 'onViewClicked'");
    target.mTvEffect = Utils.castView(view, R.id.mTvEffect, "field 'mTvEffect'", AppCompatTextView.class);
    mTvEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCover, "field 'mTvCover' and method 'onViewClicked'");
    target.mTvCover = Utils.castView(view, R.id.mTvCover, "field 'mTvCover'", AppCompatTextView.class);
    mTvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    VideoEditActivity target = this.target;
    // A binding can be unbound only once; the target is cleared before anything else, so a
    // repeated call fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewView = null;
    target.mIvBack = null;
    target.mTvCutMusic = null;
    target.mTvVolume = null;
    target.mIvMusicCover = null;
    target.tvMusicName = null;
    target.mLLSelectMusic = null;
    target.mLLTop = null;
    target.mTvEffect = null;
    target.mTvCover = null;
    target.mTvFilter = null;
    target.mTvNextStep = null;
    target.mRLBottom = null;

    // Listeners are removed through the stored views because the target fields were nulled just
    // above; dropping the anonymous listeners also releases their reference to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvCutMusicView.setOnClickListener(null);
    mTvCutMusicView = null;
    mTvVolumeView.setOnClickListener(null);
    mTvVolumeView = null;
    mLLSelectMusicView.setOnClickListener(null);
    mLLSelectMusicView = null;
    mTvEffectView.setOnClickListener(null);
    mTvEffectView = null;
    mTvCoverView.setOnClickListener(null);
    mTvCoverView = null;
    mTvFilterView.setOnClickListener(null);
    mTvFilterView = null;
    mTvNextStepView.setOnClickListener(null);
    mTvNextStepView = null;
  }
}
