/*
 * Connects RegisterActivity's layout views to its fields and sends clicks on the back icon, the
 * timer text, the agreement link, the agreement row and the next button to onViewClicked. The
 * constructor finds and casts each view under a root view, and for those five also keeps the View
 * and sets a debouncing listener. unbind may run once: it nulls the activity's ten fields, then
 * removes those five listeners.
 */
package com.solvaren.ouyi.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.TimerTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only for the five clickable views so unbind can detach their listeners; the edit texts
   * and checkboxes need no such field.
   */
  private View mIvBackView;

  private View mTimerTextViewView;

  private View mTvAgreementView;

  private View mLLSelectView;

  private View mBtnNextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the hierarchy, and the string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are bound without a listener; behaviour such as the checkbox listeners is set
    // up by the activity in initialize.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.mEdtCode, "field 'mEdtCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTimerTextView, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.mTimerTextView, "field 'mTimerTextView'", TimerTextView.class);
    mTimerTextViewView = view;
    // Debouncing means a quick double tap on the timer text sends one code request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.mEdtPwd, "field 'mEdtPwd'", AppCompatEditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cbShowPwd, "field 'cbShowPwd'", AppCompatCheckBox.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.mTvAgreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.mTvAgreement, "field 'mTvAgreement'", AppCompatTextView.class);
    mTvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLSelect, "field 'mLLSelect' and method 'onViewClicked'");
    target.mLLSelect = Utils.castView(view, R.id.mLLSelect, "field 'mLLSelect'", LinearLayout.class);
    mLLSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.mBtnNext, "field 'mBtnNext'", AppCompatButton.class);
    mBtnNextView = view;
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
    RegisterActivity target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTimerTextView = null;
    target.mEdtPwd = null;
    target.cbShowPwd = null;
    target.cbAgree = null;
    target.mTvAgreement = null;
    target.mLLSelect = null;
    target.mBtnNext = null;

    // Detached through the kept View fields, since the activity's own fields were cleared just
    // above.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTimerTextViewView.setOnClickListener(null);
    mTimerTextViewView = null;
    mTvAgreementView.setOnClickListener(null);
    mTvAgreementView = null;
    mLLSelectView.setOnClickListener(null);
    mLLSelectView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
