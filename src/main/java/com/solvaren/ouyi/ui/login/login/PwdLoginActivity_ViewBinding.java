/*
 * Binds PwdLoginActivity's views and click handlers: each annotated field is looked up in the
 * source view and cast to its declared type. The eight clickable views get debounced listeners
 * that forward to onViewClicked or onClickLogin, and those views are kept in fields so unbind can
 * detach their listeners. unbind also nulls every bound field on the activity, and a second unbind
 * throws IllegalStateException.
 */
package com.solvaren.ouyi.ui.login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * Each clickable view has its own field here only so unbind can remove its listener; the three
   * views without click bindings get no such field.
   */
  private View view2131296695;

  private View view2131296606;

  private View view2131296588;

  private View view2131296719;

  private View view2131296707;

  private View view2131296734;

  private View view2131296717;

  private View view2131296736;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // The one-argument form binds against the activity's window decor view, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from source, and
    // castView throws, naming the field, when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.mTvCodeLogin, "field 'mTvCodeLogin' and method 'onViewClicked'");
    target.mTvCodeLogin = Utils.castView(view, R.id.mTvCodeLogin, "field 'mTvCodeLogin'", AppCompatTextView.class);
    view2131296695 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvCancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.mIvCancel, "field 'mIvCancel'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click binding, so they are only looked up and cast; the check box
    // listener is set later in initialize.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.mEdtPwd, "field 'mEdtPwd'", AppCompatEditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cbShowPwd, "field 'cbShowPwd'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'", AppCompatButton.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.mTvRegister, "field 'mTvRegister'", AppCompatTextView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvForgetPwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.mTvForgetPwd, "field 'mTvForgetPwd'", AppCompatTextView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three social login views forward to onClickLogin instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.mTvWechatLogin, "field 'mTvWechatLogin' and method 'onClickLogin'");
    target.mTvWechatLogin = Utils.castView(view, R.id.mTvWechatLogin, "field 'mTvWechatLogin'", AppCompatTextView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogin(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQQLogin, "field 'mTvQQLogin' and method 'onClickLogin'");
    target.mTvQQLogin = Utils.castView(view, R.id.mTvQQLogin, "field 'mTvQQLogin'", AppCompatTextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogin(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWeiboLogin, "field 'mTvWeiboLogin' and method 'onClickLogin'");
    target.mTvWeiboLogin = Utils.castView(view, R.id.mTvWeiboLogin, "field 'mTvWeiboLogin'", AppCompatTextView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogin(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second call finds null and throws instead of clearing twice.
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that still touches them after
    // unbind would throw NullPointerException.
    target.mTvCodeLogin = null;
    target.mIvCancel = null;
    target.mEdtPhone = null;
    target.mEdtPwd = null;
    target.cbShowPwd = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mTvForgetPwd = null;
    target.mTvWechatLogin = null;
    target.mTvQQLogin = null;
    target.mTvWeiboLogin = null;

    // Each listener is removed before the reference is dropped, because those listeners hold the
    // activity as target.
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
