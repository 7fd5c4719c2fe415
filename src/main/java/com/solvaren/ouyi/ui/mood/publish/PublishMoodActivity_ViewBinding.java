/*
 * Binds the activity's views from a root view by id and wires the photo, emoji and publish buttons
 * to onViewClicked. The constructor fills each field and keeps the three button views. unbind
 * reverses this by clearing the fields and the listeners, and it can run only once per binding.
 */
package com.solvaren.ouyi.ui.mood.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaren.ouyi.R;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;

public class PublishMoodActivity_ViewBinding implements Unbinder {
    private PublishMoodActivity target;

    private View ivPhotoView;
    private View ivEmojiView;
    private View mPublishView;

    @UiThread
    public PublishMoodActivity_ViewBinding(PublishMoodActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishMoodActivity_ViewBinding(final PublishMoodActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws; the quoted text names the field in
        // that error.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'emoticonPickerView'", EmoticonPickerView.class);
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        // Kept so unbind can remove the listener.
        ivPhotoView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEmoji, "field 'ivEmoji' and method 'onViewClicked'");
        target.ivEmoji = Utils.castView(view, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
        ivEmojiView = view;
        // The emoji button is wired the same way, though onViewClicked does nothing for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tvTextLength, "field 'tvTextLength'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.mPublish, "field 'mPublish' and method 'onViewClicked'");
        target.mPublish = Utils.castView(view, R.id.mPublish, "field 'mPublish'", FrameLayout.class);
        mPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rvPicked gets no click binding here; its events are set in the activity's initialize.
        target.rvPicked = Utils.findRequiredViewAsType(source, R.id.rvPicked, "field 'rvPicked'", ImagePickerRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishMoodActivity target = this.target;
        // A second unbind fails here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.llContent = null;
        target.edtContent = null;
        target.emoticonPickerView = null;
        target.ivPhoto = null;
        target.ivEmoji = null;
        target.tvTextLength = null;
        target.mPublish = null;
        target.rvPicked = null;

        // Removing the listeners drops their references back to the activity.
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        ivEmojiView.setOnClickListener(null);
        ivEmojiView = null;
        mPublishView.setOnClickListener(null);
        mPublishView = null;
    }
}
