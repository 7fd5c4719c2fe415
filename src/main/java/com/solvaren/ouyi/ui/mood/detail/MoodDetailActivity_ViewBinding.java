/*
 * Connects MoodDetailActivity's two @BindView fields to views found in a source view (by default
 * the window's decor view) and clears them again on unbind. findRequiredViewAsType looks up each
 * id, checks its type and names the field in its error. The header views are not bound here;
 * initialize assigns them itself. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.solvaren.ouyi.ui.mood.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class MoodDetailActivity_ViewBinding implements Unbinder {
  private MoodDetailActivity target;

  @UiThread
  public MoodDetailActivity_ViewBinding(MoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoodDetailActivity_ViewBinding(MoodDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edtComment = null;
  }
}
