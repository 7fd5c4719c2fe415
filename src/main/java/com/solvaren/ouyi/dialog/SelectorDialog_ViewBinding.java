/*
 * Looks up SelectorDialog's list, title and two buttons by id and stores them in its fields. It
 * sends clicks on both buttons through a debounced listener to onClick, and keeps the two button
 * views so unbind can detach those listeners. If an id is missing or a view has the wrong type,
 * ButterKnife's Utils makes construction fail.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SelectorDialog_ViewBinding implements Unbinder {
  private SelectorDialog target;

  private View tvNegativeView;

  private View tvPositiveView;

  @UiThread
  public SelectorDialog_ViewBinding(final SelectorDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The same view variable is reused for the negative and then the positive button. Each button
    // is stored before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.tvNegative, "field 'tvNegative' and method 'onClick'");
    target.tvNegative = Utils.castView(view, R.id.tvNegative, "field 'tvNegative'", AppCompatTextView.class);
    tvNegativeView = view;
    // A debounced listener, so a quick double tap on a button reaches onClick, and dismiss, only
    // once.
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
    SelectorDialog target = this.target;
    // The first unbind clears target, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.tvNegative = null;
    target.tvPositive = null;

    // Both buttons lose their click listeners so that, after unbinding, they can no longer reach
    // the dialog's onClick.
    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
  }
}
