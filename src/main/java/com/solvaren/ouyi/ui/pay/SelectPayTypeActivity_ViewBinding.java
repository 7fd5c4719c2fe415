/*
 * Wires a SelectPayTypeActivity's views to its fields and its click handler, and later undoes that
 * wiring. The constructor looks up the money label and the three payment views. It stores the
 * money, WeChat and Alipay views on the target. It sends clicks on all three payment views to the
 * target's onViewClicked through debouncing listeners. The payment views are also kept here so
 * unbind can remove their listeners, and unbind can succeed only once.
 */
package com.solvaren.ouyi.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SelectPayTypeActivity_ViewBinding implements Unbinder {
  private SelectPayTypeActivity target;

  /**
   * Kept only so unbind can clear its click listener; the same view also goes into the target's
   * tvWeixinPay.
   */
  private View weixinPayView;

  private View aliPayView;

  private View unionPayView;

  @UiThread
  public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target) {
    // Binds against the window's decor view, so the content layout must already be set, or the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayTypeActivity_ViewBinding(final SelectPayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvWeixinPay, "field 'tvWeixinPay' and method 'onViewClicked'");
    target.tvWeixinPay = Utils.castView(view, R.id.tvWeixinPay, "field 'tvWeixinPay'", AppCompatTextView.class);
    weixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAliPay, "field 'tvAliPay' and method 'onViewClicked'");
    target.tvAliPay = Utils.castView(view, R.id.tvAliPay, "field 'tvAliPay'", AppCompatTextView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The union-pay view gets a click listener but no field on the target, so unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvUnionPay, "method 'onViewClicked'");
    unionPayView = view;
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
    SelectPayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the rest makes any second unbind call fail at the check
    // above.
    this.target = null;

    target.tvMoney = null;
    target.tvWeixinPay = null;
    target.tvAliPay = null;

    weixinPayView.setOnClickListener(null);
    weixinPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    unionPayView.setOnClickListener(null);
    unionPayView = null;
  }
}
