/*
 * Connects EvaluateDialog to its view tree. It binds the rating bar, cancel icon, text box and
 * submit button to the dialog's fields, and routes taps on the icon and the submit button to the
 * same onViewClicked, which tells them apart by id. unbind clears all four fields and both click
 * listeners, and throws IllegalStateException when called a second time.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateDialog_ViewBinding implements Unbinder {
  private EvaluateDialog target;

  /**
   * Stored apart from the dialog's fields so unbind can still reach both views to remove their
   * listeners.
   */
  private View mIvCancelView;
  private View mTvSubmitView;

  @UiThread
  public EvaluateDialog_ViewBinding(final EvaluateDialog target, View source) {
    this.target = target;

    View view;
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", MaterialRatingBar.class);
    view = Utils.findRequiredView(source, R.id.mIvCancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.mIvCancel, "field 'mIvCancel'", ImageView.class);
    mIvCancelView = view;
    // The debouncing listener passes the clicked view through, and onViewClicked needs that view
    // to choose the cancel or submit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.mEdtContent, "field 'mEdtContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", AppCompatTextView.class);
    mTvSubmitView = view;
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
    EvaluateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRatingBar = null;
    target.mIvCancel = null;
    target.mEdtContent = null;
    target.mTvSubmit = null;

    mIvCancelView.setOnClickListener(null);
    mIvCancelView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
