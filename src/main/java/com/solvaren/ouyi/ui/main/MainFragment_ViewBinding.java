/*
 * Binds MainFragment's mRadioGroup and mViewPager from the given root view, failing if either is
 * missing or of the wrong type, and nulls both on unbind.
 */
package com.solvaren.ouyi.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.MainViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Only this two-argument form exists, so the caller must pass the fragment's inflated root view.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mViewPager = null;
  }
}
