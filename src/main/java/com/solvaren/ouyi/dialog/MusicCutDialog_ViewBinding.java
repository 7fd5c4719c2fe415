/*
 * Connects MusicCutDialog's ensure button, start-time label and cut view to the inflated layout,
 * and forwards clicks on the ensure button to onViewClicked. The button is also kept in
 * tvEnsureView so unbind can detach its click listener.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.CutMusicView;

public class MusicCutDialog_ViewBinding implements Unbinder {
  private MusicCutDialog target;

  private View tvEnsureView;

  @UiThread
  public MusicCutDialog_ViewBinding(final MusicCutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvEnsure, "field 'mTvEnsure' and method 'onViewClicked'");
    target.mTvEnsure = Utils.castView(view, R.id.mTvEnsure, "field 'mTvEnsure'", AppCompatTextView.class);
    tvEnsureView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come too soon after one it has
    // handled. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.mTvStartTime, "field 'mTvStartTime'", AppCompatTextView.class);
    target.mCutView = Utils.findRequiredViewAsType(source, R.id.mCutView, "field 'mCutView'", CutMusicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCutDialog target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEnsure = null;
    target.mTvStartTime = null;
    target.mCutView = null;

    // Removing the listener stops the button from calling into the dialog after unbinding.
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
