/*
 * Connects a CommonInputDialog to its inflated view tree. The constructor looks up the four views
 * by id, stores them in the dialog's fields, and wires both buttons to the dialog's onClick
 * through a debouncing listener. unbind reverses this once, clearing the fields and detaching both
 * click listeners; a second call throws IllegalStateException.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class CommonInputDialog_ViewBinding implements Unbinder {
  private CommonInputDialog target;

  /**
   * These views are kept here so unbind can detach their click listeners after the dialog's own
   * fields have been nulled.
   */
  private View tvNegativeView;
  private View tvPositiveView;

  @UiThread
  public CommonInputDialog_ViewBinding(final CommonInputDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", AppCompatEditText.class);
    // findRequiredView fails when the id is missing, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.tvNegative, "field 'tvNegative' and method 'onClick'");
    target.tvNegative = Utils.castView(view, R.id.tvNegative, "field 'tvNegative'", AppCompatTextView.class);
    tvNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPositive, "field 'tvPositive' and method 'onClick'");
    target.tvPositive = Utils.castView(view, R.id.tvPositive, "field 'tvPositive'", AppCompatTextView.class);
    tvPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.edtContent = null;
    target.tvNegative = null;
    target.tvPositive = null;

    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
  }
}
