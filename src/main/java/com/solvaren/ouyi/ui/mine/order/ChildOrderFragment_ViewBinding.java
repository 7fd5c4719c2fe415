/*
 * Connects ChildOrderFragment's tab bar and pager fields to views in an inflated layout and clears
 * them again on unbind.
 */
package com.solvaren.ouyi.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class ChildOrderFragment_ViewBinding implements Unbinder {
  private ChildOrderFragment target;

  @UiThread
  public ChildOrderFragment_ViewBinding(ChildOrderFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so construction
    // never leaves these fields null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildOrderFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
