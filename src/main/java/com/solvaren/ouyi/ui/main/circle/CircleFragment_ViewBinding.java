/*
 * Connects a CircleFragment to its views. The constructor looks up the tab layout and view pager
 * by id and stores them in the fragment. It also wires the tvMore view's click to the fragment's
 * onClick through a debouncing listener. unbind() reverses all of this and may run only once: a
 * second call finds the target already cleared and throws.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvaren.ouyi.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Kept so unbind() can remove the click listener it attached.
   */
  private View tvMoreView;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws when the id is missing, so the layout must contain tvMore.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    tvMoreView = view;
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
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
