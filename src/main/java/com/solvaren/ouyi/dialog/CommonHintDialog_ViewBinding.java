/*
 * Binds CommonHintDialog's icon, title, content and two button fields to views found by id in the
 * given root, and wires both buttons' clicks to its onClick. unbind clears every field and
 * detaches both click listeners; it may run only once, since a second call throws.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class CommonHintDialog_ViewBinding implements Unbinder {
  private CommonHintDialog target;

  private View tvNegativeClickView;

  private View tvPositiveClickView;

  @UiThread
  public CommonHintDialog_ViewBinding(CommonHintDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is absent or the view has
    // the wrong type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvNegative, "field 'tvNegative' and method 'onClick'");
    target.tvNegative = Utils.castView(view, R.id.tvNegative, "field 'tvNegative'", AppCompatTextView.class);
    // Kept so unbind can remove this listener later.
    tvNegativeClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onClick, and
    // through it the listener, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPositive, "field 'tvPositive' and method 'onClick'");
    target.tvPositive = Utils.castView(view, R.id.tvPositive, "field 'tvPositive'", AppCompatTextView.class);
    tvPositiveClickView = view;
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
    CommonHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeat call stops at the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNegative = null;
    target.tvPositive = null;

    // Detaching listeners keeps stray taps from reaching a dialog whose fields are now null.
    tvNegativeClickView.setOnClickListener(null);
    tvNegativeClickView = null;
    tvPositiveClickView.setOnClickListener(null);
    tvPositiveClickView = null;
  }
}
