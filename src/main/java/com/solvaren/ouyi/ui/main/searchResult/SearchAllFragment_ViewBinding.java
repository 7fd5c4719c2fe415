/*
 * Butter Knife binding for SearchAllFragment. The constructor finds the three lists and the three
 * view-all text views in the inflated layout, assigns them to the fragment's fields, and gives
 * each text view a debounced click listener that forwards to onViewClicked. It keeps its own
 * references to the clicked views, so unbind can remove their listeners after it clears the
 * fragment's fields.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private SearchAllFragment target;

  private View tvAllUser;

  private View tvAllMusic;

  private View tvAllAct;

  @UiThread
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerView.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rvMusic, "field 'rvMusic'", RecyclerView.class);
    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rvAct, "field 'rvAct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAllUser, "field 'tvAllUser' and method 'onViewClicked'");
    target.tvAllUser = Utils.castView(view, R.id.tvAllUser, "field 'tvAllUser'", AppCompatTextView.class);
    // Kept so unbind can still reach this view after the fragment's field has been cleared.
    tvAllUser = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllMusic, "field 'tvAllMusic' and method 'onViewClicked'");
    target.tvAllMusic = Utils.castView(view, R.id.tvAllMusic, "field 'tvAllMusic'", AppCompatTextView.class);
    tvAllMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllAct, "field 'tvAllAct' and method 'onViewClicked'");
    target.tvAllAct = Utils.castView(view, R.id.tvAllAct, "field 'tvAllAct'", AppCompatTextView.class);
    tvAllAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUser = null;
    target.rvMusic = null;
    target.rvAct = null;
    target.tvAllUser = null;
    target.tvAllMusic = null;
    target.tvAllAct = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    tvAllUser.setOnClickListener(null);
    tvAllUser = null;
    tvAllMusic.setOnClickListener(null);
    tvAllMusic = null;
    tvAllAct.setOnClickListener(null);
    tvAllAct = null;
  }
}
