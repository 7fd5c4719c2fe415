/*
 * Connects CodeLoginActivity's annotated fields to its layout and routes clicks on nine views to
 * the single onViewClicked method, which switches on the view id. Each clickable view is looked
 * up, cast, kept in a private field here and given a debouncing listener; the two text fields are
 * only looked up and cast. unbind reverses this: it drops the target first, clears all eleven
 * activity fields, then detaches each kept listener. unbind can succeed only once per instance.
 */
package com.solvaren.ouyi.ui.login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.TimerTextView;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it becomes null in unbind, which is how a second call
   * is detected.
   */
  private CodeLoginActivity target;

  /**
   * Kept apart from the activity's own field because unbind sets that field to null before it
   * removes the listener.
   */
  private View mTvPwdLoginView;

  private View mIvCancelView;

  private View mTimerTextViewView;

  private View mBtnLoginView;

  private View mTvRegisterView;

  private View mTvForgetPwdView;

  private View mTvWechatLoginView;

  private View mTvQQLoginView;

  private View mTvWeiboLoginView;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when this id is absent or, in castView,
    // when the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.mTvPwdLogin, "field 'mTvPwdLogin' and method 'onViewClicked'");
    target.mTvPwdLogin = Utils.castView(view, R.id.mTvPwdLogin, "field 'mTvPwdLogin'", AppCompatTextView.class);
    mTvPwdLoginView = view;
    // Each listener captures the final target and forwards the clicked view, whose id
    // onViewClicked switches on. The debouncing base drops a click that comes before its posted
    // re-enable runs, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvCancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.mIvCancel, "field 'mIvCancel'", ImageView.class);
    mIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields have no click handler, so findRequiredViewAsType looks them up and casts
    // them in one step, and no view reference is kept for them.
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
    // Clicks here reach the login branch of onViewClicked, which validates both fields before any
    // request is made.
    view = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'", AppCompatButton.class);
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.mTvRegister, "field 'mTvRegister'", AppCompatTextView.class);
    mTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvForgetPwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.mTvForgetPwd, "field 'mTvForgetPwd'", AppCompatTextView.class);
    mTvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three provider views follow the same pattern; their ids decide which number
    // onViewClicked passes to thirdPartyLogin.
    view = Utils.findRequiredView(source, R.id.mTvWechatLogin, "field 'mTvWechatLogin' and method 'onViewClicked'");
    target.mTvWechatLogin = Utils.castView(view, R.id.mTvWechatLogin, "field 'mTvWechatLogin'", AppCompatTextView.class);
    mTvWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQQLogin, "field 'mTvQQLogin' and method 'onViewClicked'");
    target.mTvQQLogin = Utils.castView(view, R.id.mTvQQLogin, "field 'mTvQQLogin'", AppCompatTextView.class);
    mTvQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWeiboLogin, "field 'mTvWeiboLogin' and method 'onViewClicked'");
    target.mTvWeiboLogin = Utils.castView(view, R.id.mTvWeiboLogin, "field 'mTvWeiboLogin'", AppCompatTextView.class);
    mTvWeiboLoginView = view;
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
    CodeLoginActivity target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.mTvPwdLogin = null;
    target.mIvCancel = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTimerTextView = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mTvForgetPwd = null;
    target.mTvWechatLogin = null;
    target.mTvQQLogin = null;
    target.mTvWeiboLogin = null;

    // Each listener holds the activity through target, so it is removed from its view before the
    // reference to that view is dropped.
    mTvPwdLoginView.setOnClickListener(null);
    mTvPwdLoginView = null;
    mIvCancelView.setOnClickListener(null);
    mIvCancelView = null;
    mTimerTextViewView.setOnClickListener(null);
    mTimerTextViewView = null;
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mTvRegisterView.setOnClickListener(null);
    mTvRegisterView = null;
    mTvForgetPwdView.setOnClickListener(null);
    mTvForgetPwdView = null;
    mTvWechatLoginView.setOnClickListener(null);
    mTvWechatLoginView = null;
    mTvQQLoginView.setOnClickListener(null);
    mTvQQLoginView = null;
    mTvWeiboLoginView.setOnClickListener(null);
    mTvWeiboLoginView = null;
  }
}
