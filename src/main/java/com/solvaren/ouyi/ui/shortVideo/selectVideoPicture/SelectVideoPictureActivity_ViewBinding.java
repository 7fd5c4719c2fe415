/*
 * Finds the activity's TabLayout and ViewPager by id and assigns them to its fields. `unbind`
 * clears those fields again, and can run only once.
 */
package com.solvaren.ouyi.ui.shortVideo.selectVideoPicture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SelectVideoPictureActivity_ViewBinding implements Unbinder {
  private SelectVideoPictureActivity target;

  @UiThread
  public SelectVideoPictureActivity_ViewBinding(SelectVideoPictureActivity target) {
    // With no root view given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVideoPictureActivity_ViewBinding(SelectVideoPictureActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, raises an exception that names the quoted field,
    // so layout and field mismatches fail at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoPictureActivity target = this.target;
    // A second `unbind` throws, because `target` was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
