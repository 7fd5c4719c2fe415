/*
 * Fills the join-circle activity's toolbar and list fields with views found in its layout, and
 * clears them again on unbind; one instance serves one activity.
 */
package com.solvaren.ouyi.ui.main.circle.joinCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.mirkowu.basetoolbar.BaseToolbar;

public class JoinCircleActivity_ViewBinding implements Unbinder {
  private JoinCircleActivity target;

  @UiThread
  public JoinCircleActivity_ViewBinding(JoinCircleActivity target) {
    // Lookups start at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCircleActivity_ViewBinding(JoinCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", BaseToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCircleActivity target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
