/*
 * Puts the view with id mViewPager into the activity's field and clears it again on unbind.
 * Without a source view it searches the window's decor view. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.solvaren.ouyi.ui.main.circle.circleDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ViewPager, so a broken
    // layout fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, which is what makes a repeat call hit the
    // check above.
    this.target = null;

    target.mViewPager = null;
  }
}
