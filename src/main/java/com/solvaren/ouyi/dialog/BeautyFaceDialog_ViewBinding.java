/*
 * Fills BeautyFaceDialog's tab bar and three RecyclerView fields from views found by id in the
 * given root, and clears them again in unbind. None of these views gets a click handler here, and
 * a second unbind throws.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvaren.ouyi.R;

public class BeautyFaceDialog_ViewBinding implements Unbinder {
  private BeautyFaceDialog target;

  @UiThread
  public BeautyFaceDialog_ViewBinding(BeautyFaceDialog target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the id is missing or the view has another
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mRVFilter = Utils.findRequiredViewAsType(source, R.id.mRVFilter, "field 'mRVFilter'", RecyclerView.class);
    target.mRVSkin = Utils.findRequiredViewAsType(source, R.id.mRVSkin, "field 'mRVSkin'", RecyclerView.class);
    target.mRvEyeFace = Utils.findRequiredViewAsType(source, R.id.mRvEyeFace, "field 'mRvEyeFace'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyFaceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind hit the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mRVFilter = null;
    target.mRVSkin = null;
    target.mRvEyeFace = null;
  }
}
