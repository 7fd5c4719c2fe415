/*
 * Binds the activity's ViewPager field from a view root and clears it again on unbind; each
 * instance serves one binding.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SelfDetailActivity_ViewBinding implements Unbinder {
  private SelfDetailActivity target;

  @UiThread
  public SelfDetailActivity_ViewBinding(SelfDetailActivity target) {
    // With no root given, the window's decor view is searched, so the pager id only has to exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfDetailActivity_ViewBinding(SelfDetailActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfDetailActivity target = this.target;
    // A second unbind sees the null target and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
