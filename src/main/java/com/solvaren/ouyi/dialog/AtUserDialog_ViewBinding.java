/*
 * Connects AtUserDialog's three view fields to views found by id in the given root, and routes
 * cancel and send clicks to onViewClicked. unbind reverses this once: it clears the fields and
 * click listeners, and a second call throws.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class AtUserDialog_ViewBinding implements Unbinder {
  private AtUserDialog target;

  private View mIvCancelClickView;

  private View mTvSendClickView;

  @UiThread
  public AtUserDialog_ViewBinding(AtUserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.mIvCancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.mIvCancel, "field 'mIvCancel'", ImageView.class);
    // Kept so unbind can later detach this listener.
    mIvCancelClickView = view;
    // The debouncing listener drops rapid repeated taps, so one burst triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.mEdtContent, "field 'mEdtContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSend, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.mTvSend, "field 'mTvSend'", AppCompatTextView.class);
    mTvSendClickView = view;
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
    AtUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.mIvCancel = null;
    target.mEdtContent = null;
    target.mTvSend = null;

    // Removing listeners stops clicks from reaching the dialog after it no longer owns these
    // views.
    mIvCancelClickView.setOnClickListener(null);
    mIvCancelClickView = null;
    mTvSendClickView.setOnClickListener(null);
    mTvSendClickView = null;
  }
}
