/*
 * Attaches a ConfigVolumeDialog to its view tree. The ensure text view is looked up, cast, and
 * wired to onViewClicked through a debouncing listener, and the two seek bars are bound to the
 * dialog's fields. unbind nulls those fields and detaches the click listener, and throws
 * IllegalStateException if it is called again.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ConfigVolumeDialog_ViewBinding implements Unbinder {
  private ConfigVolumeDialog target;

  /**
   * Only the ensure view carries a click listener, so it is the one view kept here for unbind to
   * detach.
   */
  private View mTvEnsureView;

  @UiThread
  public ConfigVolumeDialog_ViewBinding(final ConfigVolumeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvEnsure, "field 'mTvEnsure' and method 'onViewClicked'");
    target.mTvEnsure = Utils.castView(view, R.id.mTvEnsure, "field 'mTvEnsure'", AppCompatTextView.class);
    mTvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSBOrigin = Utils.findRequiredViewAsType(source, R.id.mSBOrigin, "field 'mSBOrigin'", SeekBar.class);
    target.mSBBgm = Utils.findRequiredViewAsType(source, R.id.mSBBgm, "field 'mSBBgm'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigVolumeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvEnsure = null;
    target.mSBOrigin = null;
    target.mSBBgm = null;

    mTvEnsureView.setOnClickListener(null);
    mTvEnsureView = null;
  }
}
