/*
 * Binds ModifyPhoneHintActivity's text view and button by id and routes button clicks through a
 * debouncing listener to onViewClicked. unbind clears them and can succeed only once.
 */
package com.solvaren.ouyi.ui.setting.modifyPhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class ModifyPhoneHintActivity_ViewBinding implements Unbinder {
  private ModifyPhoneHintActivity target;

  /**
   * The button is kept here so unbind can detach its click listener.
   */
  private View view7f09004d;

  @UiThread
  public ModifyPhoneHintActivity_ViewBinding(ModifyPhoneHintActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneHintActivity_ViewBinding(final ModifyPhoneHintActivity target, View source) {
    this.target = target;

    View view;
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tvOldPhone, "field 'tvOldPhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnModifyPhone, "field 'btnModifyPhone' and method 'onViewClicked'");
    target.btnModifyPhone = Utils.castView(view, R.id.btnModifyPhone, "field 'btnModifyPhone'", AppCompatButton.class);
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because this screen's onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneHintActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldPhone = null;
    target.btnModifyPhone = null;

    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
  }
}
