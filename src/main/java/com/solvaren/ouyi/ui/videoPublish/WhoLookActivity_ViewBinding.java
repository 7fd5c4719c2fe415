/*
 * Fills the who-look activity's list field from its window and clears it again on unbind.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class WhoLookActivity_ViewBinding implements Unbinder {
  private WhoLookActivity target;

  @UiThread
  public WhoLookActivity_ViewBinding(WhoLookActivity target) {
    // Searches from the decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhoLookActivity_ViewBinding(WhoLookActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLookActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
