/*
 * Binds PreviewPictureActivity's mIvPicture to its view, looked up under the window's decor view
 * unless a root is given. The binding throws if the id is missing, and unbind clears the field.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.mIvPicture, "field 'mIvPicture'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPictureActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
  }
}
