/*
 * Assigns the four text views of a CircleActDetailActivity by id and clears them again in
 * unbind(). The one-argument constructor searches the activity's whole window decor view, while
 * the two-argument one searches any given root. Each view must exist and be an AppCompatTextView,
 * or the lookup fails. A second unbind() throws because the target is already null.
 */
package com.solvaren.ouyi.ui.main.circle.circleAct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class CircleActDetailActivity_ViewBinding implements Unbinder {
  private CircleActDetailActivity target;

  @UiThread
  public CircleActDetailActivity_ViewBinding(CircleActDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActDetailActivity_ViewBinding(CircleActDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvContent = null;
  }
}
