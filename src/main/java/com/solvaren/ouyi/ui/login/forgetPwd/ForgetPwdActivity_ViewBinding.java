/*
 * Connects ForgetPwdActivity's annotated fields to the views in its layout and routes clicks on
 * the back image, the timer view and the confirm button to onViewClicked. The constructor looks up
 * every view by id and keeps the three clickable ones so unbind can later detach their listeners.
 * unbind then clears the activity's fields, and it can succeed only once per instance.
 */
package com.solvaren.ouyi.ui.login.forgetPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.TimerTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View mIvBackView;

  private View mTimerTextViewView;

  private View mBtnConfirmView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout the lookup throws, and this description string names
    // the field and handler in that error; castView also throws when the view has a different
    // class.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives before its posted re-enable
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.mEdtCode, "field 'mEdtCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTimerTextView, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.mTimerTextView, "field 'mTimerTextView'", TimerTextView.class);
    mTimerTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtNewPwd = Utils.findRequiredViewAsType(source, R.id.mEdtNewPwd, "field 'mEdtNewPwd'", AppCompatEditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cbShowPwd, "field 'cbShowPwd'", AppCompatCheckBox.class);
    target.mEdtEnsurePwd = Utils.findRequiredViewAsType(source, R.id.mEdtEnsurePwd, "field 'mEdtEnsurePwd'", AppCompatEditText.class);
    target.cbShowPwdEnsure = Utils.findRequiredViewAsType(source, R.id.cbShowPwdEnsure, "field 'cbShowPwdEnsure'", AppCompatCheckBox.class);
    // The confirm button has no field in the activity, so only the view reference is kept, for
    // unbind to reach.
    view = Utils.findRequiredView(source, R.id.mBtnConfirm, "method 'onViewClicked'");
    mBtnConfirmView = view;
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
    ForgetPwdActivity target = this.target;
    // target is set to null before the work below, so a second unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTimerTextView = null;
    target.mEdtNewPwd = null;
    target.cbShowPwd = null;
    target.mEdtEnsurePwd = null;
    target.cbShowPwdEnsure = null;

    // Each listener captures the activity, so it is removed from its view before the reference to
    // that view is dropped.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTimerTextViewView.setOnClickListener(null);
    mTimerTextViewView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
  }
}
