/*
 * Binds the views in OtherFragment's layout to its fields, routes taps on six of them to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id in the given
 * source view and fails if a required view is missing or has the wrong type. The clickable views
 * are also kept in fields of their own so unbind can remove their listeners. unbind works once: it
 * clears target first, so a second call throws.
 */
package com.solvaren.ouyi.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private OtherFragment target;

  /**
   * This field and the five below each hold one clickable view, in constructor order: report,
   * blacklist, share, header, send message, follow.
   */
  private View view2131296524;

  private View view2131296509;

  private View view2131296528;

  private View view2131296517;

  private View view2131297183;

  private View view2131297104;

  @UiThread
  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Clickable views are first found as plain Views, then cast, stored for unbind, and given a
    // debouncing listener that drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.ivReport, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.ivReport, "field 'ivReport'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBlack, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, with no listener.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendMsg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tvSendMsg, "field 'tvSendMsg'", AppCompatTextView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", AppCompatTextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only and need no stored reference for unbind.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", AppCompatTextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", AppCompatTextView.class);
    target.mRbVideo = Utils.findRequiredViewAsType(source, R.id.mRbVideo, "field 'mRbVideo'", RadioButton.class);
    target.mRbData = Utils.findRequiredViewAsType(source, R.id.mRbData, "field 'mRbData'", RadioButton.class);
    target.mRGData = Utils.findRequiredViewAsType(source, R.id.mRGData, "field 'mRGData'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", AppCompatTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", AppCompatTextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.ivBack = null;
    target.ivReport = null;
    target.ivBlack = null;
    target.ivShare = null;
    target.rlTop = null;
    target.ivHeader = null;
    target.tvSendMsg = null;
    target.tvFollow = null;
    target.llOperate = null;
    target.tvLikeNum = null;
    target.tvName = null;
    target.tvMember = null;
    target.llName = null;
    target.tvID = null;
    target.mRbVideo = null;
    target.mRbData = null;
    target.mRGData = null;
    target.mViewPager = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvHeight = null;

    // Removes each listener so the views no longer reference the fragment through the anonymous
    // listeners.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
  }
}
