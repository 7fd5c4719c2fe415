/*
 * Binds CountDownDialog's SelectTimerView field and routes taps on the ensure view to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws if it is run twice.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.SelectTimerView;

public class CountDownDialog_ViewBinding implements Unbinder {
  private CountDownDialog target;

  private View mTvEnsureView;

  @UiThread
  public CountDownDialog_ViewBinding(final CountDownDialog target, View source) {
    this.target = target;

    View view;
    target.mSelectTimerView = Utils.findRequiredViewAsType(source, R.id.mSelectTimerView, "field 'mSelectTimerView'", SelectTimerView.class);
    // The ensure view is not stored in a dialog field, only here, so unbind can still remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.mTvEnsure, "method 'onViewClicked'");
    mTvEnsureView = view;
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
    CountDownDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectTimerView = null;

    mTvEnsureView.setOnClickListener(null);
    mTvEnsureView = null;
  }
}
