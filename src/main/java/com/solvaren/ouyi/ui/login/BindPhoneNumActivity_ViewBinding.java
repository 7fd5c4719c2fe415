/*
 * Finds the activity's five views in its view tree, assigns them to its fields and sends clicks on
 * the back icon, timer and next button to onViewClicked. The three clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every field and listener and may run
 * only once; a second call throws.
 */
package com.solvaren.ouyi.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.TimerTextView;

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first so that a later call can detect
   * it.
   */
  private BindPhoneNumActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View timerTextViewView;

  private View btnNextView;

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumActivity_ViewBinding(final BindPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout throws here, with a message naming the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Debouncing suppresses quick repeat clicks, so one tap cannot request a code or bind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts get no listener, so no view reference is kept for them.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.mEdtCode, "field 'mEdtCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.mTimerTextView, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.mTimerTextView, "field 'mTimerTextView'", TimerTextView.class);
    timerTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.mBtnNext, "field 'mBtnNext'", AppCompatButton.class);
    btnNextView = view;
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
    BindPhoneNumActivity target = this.target;
    // A second unbind lands here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTimerTextView = null;
    target.mBtnNext = null;

    // Removing the listeners stops the views from keeping references back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    timerTextViewView.setOnClickListener(null);
    timerTextViewView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
