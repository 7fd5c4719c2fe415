/*
 * Connects ChildCircleFragment's intro, join button, member count and RecyclerView to the views
 * under the given root, and sends join clicks through a debouncing listener to onClick. On unbind
 * it nulls those fields and detaches the listener.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ChildCircleFragment_ViewBinding implements Unbinder {
  private ChildCircleFragment target;

  private View tvJoinView;

  @UiThread
  public ChildCircleFragment_ViewBinding(final ChildCircleFragment target, View source) {
    this.target = target;

    View view;
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", AppCompatTextView.class);
    // Found once and shared by the field cast and the click listener; a missing or wrong-typed
    // view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", AppCompatTextView.class);
    tvJoinView = view;
    // The debouncing listener ignores a click that lands too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinNum, "field 'tvJoinNum'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildCircleFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
    target.tvJoin = null;
    target.tvJoinNum = null;
    target.mRecyclerView = null;

    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
