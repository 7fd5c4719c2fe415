/*
 * Binds ShareDialogFragment's views for ButterKnife. The constructor looks each id up in the
 * source view and stores six view fields on the fragment. It also attaches a
 * DebouncingOnClickListener to nine clickable views, forwarding to onShareTypeClick or onClick. It
 * keeps its own references to those nine views so that unbind can detach their listeners. unbind
 * may run at most once, after which the fragment's view fields are null.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShareDialogFragment target;

  /**
   * Held only so unbind can clear the listener. The share and cancel buttons are kept only here,
   * not as fragment fields.
   */
  private View llImageTypeView;

  private View llLinkTypeView;

  private View ivCoverView;

  private View mTvWechatCircleView;

  private View mTvWechatView;

  private View mTvQQZoneView;

  private View mTvQQView;

  private View mTvWeiboView;

  private View tvCancelView;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is missing from the layout; the string names
    // the field or method in that error.
    target.llShareType = Utils.findRequiredViewAsType(source, R.id.llShareType, "field 'llShareType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llImageType, "field 'llImageType' and method 'onShareTypeClick'");
    target.llImageType = Utils.castView(view, R.id.llImageType, "field 'llImageType'", LinearLayout.class);
    llImageTypeView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread returns
    // to its queue, so a double tap on any bound view runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLinkType, "field 'llLinkType' and method 'onShareTypeClick'");
    target.llLinkType = Utils.castView(view, R.id.llLinkType, "field 'llLinkType'", LinearLayout.class);
    llLinkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onShareTypeClick'");
    target.ivCover = Utils.castView(view, R.id.ivCover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTypeClick(p0);
      }
    });
    // ivHeader and tvContent are display-only and get no listener.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // These six views all go to the fragment's onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mTvWechatCircle, "method 'onClick'");
    mTvWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWechat, "method 'onClick'");
    mTvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQQZone, "method 'onClick'");
    mTvQQZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQQ, "method 'onClick'");
    mTvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWeibo, "method 'onClick'");
    mTvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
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
    ShareDialogFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the view tree be collected; the fragment must not use them
    // after this.
    target.llShareType = null;
    target.llImageType = null;
    target.llLinkType = null;
    target.ivCover = null;
    target.ivHeader = null;
    target.tvContent = null;

    // Detaching each listener also drops that anonymous listener's reference to the fragment.
    llImageTypeView.setOnClickListener(null);
    llImageTypeView = null;
    llLinkTypeView.setOnClickListener(null);
    llLinkTypeView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    mTvWechatCircleView.setOnClickListener(null);
    mTvWechatCircleView = null;
    mTvWechatView.setOnClickListener(null);
    mTvWechatView = null;
    mTvQQZoneView.setOnClickListener(null);
    mTvQQZoneView = null;
    mTvQQView.setOnClickListener(null);
    mTvQQView = null;
    mTvWeiboView.setOnClickListener(null);
    mTvWeiboView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
