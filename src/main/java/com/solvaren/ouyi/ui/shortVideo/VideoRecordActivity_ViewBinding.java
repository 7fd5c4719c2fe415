/*
 * Binds the recording screen's widgets by finding twenty-three required views under a root view
 * and writing them into the activity's fields. It also attaches a debouncing click listener to
 * eleven controls, and all of them forward to the activity's onViewClicked. The back button is the
 * odd case, because it gets a listener but no field, so the activity reaches it only as the
 * clicked view. Lookups run in layout order, and the first missing or mistyped view throws with
 * the quoted field name. unbind clears the fields, detaches all eleven listeners and may be called
 * only once.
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
import com.solvaren.ouyi.shortVideo.view.FocusIndicator;
import com.solvaren.ouyi.shortVideo.view.SectionProgressBar;
import com.solvaren.ouyi.widget.HorScrollTab;
import com.solvaren.ouyi.widget.SpeedTabLayout;
import com.solvaren.ouyi.widget.TimerView;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * The recording activity being filled in; it is null after unbind, and that is how a second
   * unbind is detected.
   */
  private VideoRecordActivity target;

  /**
   * There is one entry per clickable control, held so unbind can strip listeners apart from the
   * activity's fields; mIvBackView is the binding's only handle on the back button.
   */
  private View mIvDebounceView;
  private View mIvSplashLightView;
  private View mIvSwitchCameraView;
  private View mTvNextStepView;
  private View mTvCutMusicView;
  private View mTvFaceView;
  private View mTvTimerView;
  private View mIvStopVideoView;
  private View mTvUploadView;
  private View mIvDeleteView;
  private View mIvBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place.
   */
  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    this.target = target;

    // Views that are not clickable go through findRequiredViewAsType in one step. Clickable ones
    // use findRequiredView and then castView, so the untyped reference can also be stored and
    // given a listener.
    View view;
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mGLSurfaceView'", GLSurfaceView.class);
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.mFocusIndicator, "field 'mFocusIndicator'", FocusIndicator.class);
    target.mRLPanel = Utils.findRequiredViewAsType(source, R.id.mRLPanel, "field 'mRLPanel'", RelativeLayout.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.mSectionProgressBar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    // The description names both the field and the method, so an error for a missing mIvDebounce
    // reports that the click handler needed it as well.
    view = Utils.findRequiredView(source, R.id.mIvDebounce, "field 'mIvDebounce' and method 'onViewClicked'");
    target.mIvDebounce = Utils.castView(view, R.id.mIvDebounce, "field 'mIvDebounce'", AppCompatImageView.class);
    mIvDebounceView = view;
    // Like the other controls, this listener lets one click through and blocks later ones until
    // the main thread re-enables clicks, and that block is shared by all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven controls funnel into onViewClicked with the tapped view, and that view is the
        // only clue to which control fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSplashLight, "field 'mIvSplashLight' and method 'onViewClicked'");
    target.mIvSplashLight = Utils.castView(view, R.id.mIvSplashLight, "field 'mIvSplashLight'", AppCompatImageView.class);
    mIvSplashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSwitchCamera, "field 'mIvSwitchCamera' and method 'onViewClicked'");
    target.mIvSwitchCamera = Utils.castView(view, R.id.mIvSwitchCamera, "field 'mIvSwitchCamera'", AppCompatImageView.class);
    mIvSwitchCameraView = view;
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
    target.mLLTop = Utils.findRequiredViewAsType(source, R.id.mLLTop, "field 'mLLTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvCutMusic, "field 'mTvCutMusic' and method 'onViewClicked'");
    target.mTvCutMusic = Utils.castView(view, R.id.mTvCutMusic, "field 'mTvCutMusic'", AppCompatTextView.class);
    mTvCutMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvFace, "field 'mTvFace' and method 'onViewClicked'");
    target.mTvFace = Utils.castView(view, R.id.mTvFace, "field 'mTvFace'", AppCompatTextView.class);
    mTvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTimer, "field 'mTvTimer' and method 'onViewClicked'");
    target.mTvTimer = Utils.castView(view, R.id.mTvTimer, "field 'mTvTimer'", AppCompatTextView.class);
    mTvTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLRight = Utils.findRequiredViewAsType(source, R.id.mLLRight, "field 'mLLRight'", LinearLayout.class);
    // These views are bound for access only; unbind nulls their fields but has no listener to
    // remove.
    target.mTabLayoutSpeed = Utils.findRequiredViewAsType(source, R.id.mTabLayoutSpeed, "field 'mTabLayoutSpeed'", SpeedTabLayout.class);
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tvProp, "field 'tvProp'", AppCompatTextView.class);
    target.mTvShoot = Utils.findRequiredViewAsType(source, R.id.mTvShoot, "field 'mTvShoot'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mIvStopVideo, "field 'mIvStopVideo' and method 'onViewClicked'");
    target.mIvStopVideo = Utils.castView(view, R.id.mIvStopVideo, "field 'mIvStopVideo'", AppCompatImageView.class);
    mIvStopVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvUpload, "field 'mTvUpload' and method 'onViewClicked'");
    target.mTvUpload = Utils.castView(view, R.id.mTvUpload, "field 'mTvUpload'", AppCompatTextView.class);
    mTvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvDelete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.mIvDelete, "field 'mIvDelete'", AppCompatImageView.class);
    mIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvOk is a plain field binding with no listener in this class, unlike the stop, upload and
    // delete controls bound just before it.
    target.mIvOk = Utils.findRequiredViewAsType(source, R.id.mIvOk, "field 'mIvOk'", AppCompatImageView.class);
    target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.mLLBottom, "field 'mLLBottom'", LinearLayout.class);
    target.mHorScrollTab = Utils.findRequiredViewAsType(source, R.id.mHorScrollTab, "field 'mHorScrollTab'", HorScrollTab.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.mTimerView, "field 'mTimerView'", TimerView.class);
    // The description names only the method because there is no mIvBack field; the view is kept
    // only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    // Clearing target first makes unbind one-shot, so a second call throws instead of
    // dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGLSurfaceView = null;
    target.mFocusIndicator = null;
    target.mRLPanel = null;
    target.mSectionProgressBar = null;
    target.mIvDebounce = null;
    target.mIvSplashLight = null;
    target.mIvSwitchCamera = null;
    target.mTvNextStep = null;
    target.mLLTop = null;
    target.mTvCutMusic = null;
    target.mTvFace = null;
    target.mTvTimer = null;
    target.mLLRight = null;
    target.mTabLayoutSpeed = null;
    target.tvProp = null;
    target.mTvShoot = null;
    target.mIvStopVideo = null;
    target.mTvUpload = null;
    target.mIvDelete = null;
    target.mIvOk = null;
    target.mLLBottom = null;
    target.mHorScrollTab = null;
    target.mTimerView = null;

    // Listeners are detached through the stored views because the target fields above are already
    // null; dropping the anonymous listeners also releases their reference to the activity.
    mIvDebounceView.setOnClickListener(null);
    mIvDebounceView = null;
    mIvSplashLightView.setOnClickListener(null);
    mIvSplashLightView = null;
    mIvSwitchCameraView.setOnClickListener(null);
    mIvSwitchCameraView = null;
    mTvNextStepView.setOnClickListener(null);
    mTvNextStepView = null;
    mTvCutMusicView.setOnClickListener(null);
    mTvCutMusicView = null;
    mTvFaceView.setOnClickListener(null);
    mTvFaceView = null;
    mTvTimerView.setOnClickListener(null);
    mTvTimerView = null;
    mIvStopVideoView.setOnClickListener(null);
    mIvStopVideoView = null;
    mTvUploadView.setOnClickListener(null);
    mTvUploadView = null;
    mIvDeleteView.setOnClickListener(null);
    mIvDeleteView = null;
    // The back button is handled only here because it has no activity field to clear above.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
