/*
 * Connects AddLocationActivity's annotated fields to views in its layout and routes taps on
 * tvNoLocation to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and installs a debounced click listener. unbind reverses this by clearing the
 * fields and the listener, and it may be called only once.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class AddLocationActivity_ViewBinding implements Unbinder {
  private AddLocationActivity target;

  private View tvNoLocationView;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvNoLocation, "field 'tvNoLocation' and method 'onViewClicked'");
    target.tvNoLocation = Utils.castView(view, R.id.tvNoLocation, "field 'tvNoLocation'", AppCompatTextView.class);
    tvNoLocationView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap finishes
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvNoLocation = null;
    target.mRecyclerView = null;

    tvNoLocationView.setOnClickListener(null);
    tvNoLocationView = null;
  }
}
