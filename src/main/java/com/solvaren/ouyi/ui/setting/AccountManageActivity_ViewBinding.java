/*
 * Binds the two account rows of an AccountManageActivity to its fields and sends clicks on both to
 * its onViewClicked through debouncing listeners. The same views are kept here so unbind can
 * remove their listeners. unbind clears the target's fields and these listeners, and it works only
 * once: a second call throws because target is already null.
 */
package com.solvaren.ouyi.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View bindPhoneView;

  private View bindThirdPartyView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBindPhone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tvBindPhone, "field 'tvBindPhone'", AppCompatTextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindThirdParty, "field 'tvBindThirdParty' and method 'onViewClicked'");
    target.tvBindThirdParty = Utils.castView(view, R.id.tvBindThirdParty, "field 'tvBindThirdParty'", AppCompatTextView.class);
    bindThirdPartyView = view;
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
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the exception instead of touching views twice.
    this.target = null;

    target.tvBindPhone = null;
    target.tvBindThirdParty = null;

    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    bindThirdPartyView.setOnClickListener(null);
    bindThirdPartyView = null;
  }
}
