/*
 * Fills MyOrderActivity's two tab bars and its pager from views found under a root view, and sets
 * those fields back to null on unbind.
 */
package com.solvaren.ouyi.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested class.
    target.mTabType = Utils.findRequiredViewAsType(source, R.id.mTabType, "field 'mTabType'", CommonTabLayout.class);
    target.mTabPay = Utils.findRequiredViewAsType(source, R.id.mTabPay, "field 'mTabPay'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // This guards against unbinding twice: target is nulled on the next line, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabType = null;
    target.mTabPay = null;
    target.mViewPager = null;
  }
}
