/*
 * Looks up ReplyResultDialog's title, content, close icon and OK button by id and stores them in
 * its fields. It gives the close icon and the OK button a debounced click listener that forwards
 * to onClick, and keeps both views so unbind can remove those listeners. A missing id or a view of
 * the wrong type makes the constructor fail through ButterKnife's Utils.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ReplyResultDialog_ViewBinding implements Unbinder {
  private ReplyResultDialog target;

  private View ivCloseView;

  private View tvOkView;

  @UiThread
  public ReplyResultDialog_ViewBinding(final ReplyResultDialog target, View source) {
    this.target = target;

    // view is reused for each clickable view in turn; the field and the stored reference are
    // assigned before it moves on.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debounce means a quick double tap calls onClick, and so dismiss, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", AppCompatTextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyResultDialog target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivClose = null;
    target.tvOk = null;

    // Both listeners are detached so the views no longer call into the dialog after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
