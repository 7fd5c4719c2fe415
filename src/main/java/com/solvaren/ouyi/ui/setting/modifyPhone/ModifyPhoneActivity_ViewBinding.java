/*
 * Binds ModifyPhoneActivity's eight views by id to its fields. It attaches a debouncing click
 * listener to the timer, Next and Submit views, each forwarding the clicked view to onViewClicked
 * so the activity can switch on its id. unbind clears every field and listener and throws if
 * called twice.
 */
package com.solvaren.ouyi.ui.setting.modifyPhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.TimerTextView;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * The timer view is kept here so unbind can detach its listener.
   */
  private View view7f0903b0;

  /**
   * The Next button is kept here so unbind can detach its listener.
   */
  private View view7f09004e;

  /**
   * The Submit button is kept here so unbind can detach its listener.
   */
  private View view7f090050;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtNewPhone = Utils.findRequiredViewAsType(source, R.id.edtNewPhone, "field 'edtNewPhone'", AppCompatEditText.class);
    // A required lookup fails when the layout lacks this id. The message names both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvTimer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.tvTimer, "field 'tvTimer'", TimerTextView.class);
    view7f0903b0 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id to pick the timer branch.
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", AppCompatButton.class);
    view7f09004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives the Next button, and its id selects the panel-swap branch.
        target.onViewClicked(p0);
      }
    });
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.llFirst, "field 'llFirst'", LinearLayout.class);
    target.edtLoginPwd = Utils.findRequiredViewAsType(source, R.id.edtLoginPwd, "field 'edtLoginPwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives the Submit button, and its id selects the update branch.
        target.onViewClicked(p0);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPhone = null;
    target.tvTimer = null;
    target.edtCode = null;
    target.btnNext = null;
    target.llFirst = null;
    target.edtLoginPwd = null;
    target.btnSubmit = null;
    target.llSubmit = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // cleared activity.
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
  }
}
