// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): one row of the message list; subclasses give its content.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Subclasses need a public no-argument constructor. */
public abstract class MsgViewHolderBase {
    protected Context context;
    /** The whole row; findViewById searches it. */
    protected View view;
    protected IMMessage message;

    /** Layout of the content, inflated into the row once. */
    protected abstract int getContentResId();

    /** Looks up the content's views, once after inflating. */
    protected abstract void inflateContentView();

    /** Shows {@link #message} in the content's views. */
    protected abstract void bindContentView();

    /** True for a row centred without a bubble, as tips are. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    public View create(ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.nim_message_item, parent, false);
        inflater.inflate(getContentResId(), (ViewGroup) view.findViewById(R.id.nim_message_item_content), true);
        inflateContentView();
        return view;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean middle = isMiddleItem();
        ((LinearLayout) view).setGravity(middle ? Gravity.CENTER_HORIZONTAL
                : isReceivedMessage() ? Gravity.START : Gravity.END);
        findViewById(R.id.nim_message_item_content).setBackgroundResource(middle ? 0
                : isReceivedMessage() ? R.drawable.nim_message_bubble_in : R.drawable.nim_message_bubble_out);
        findViewById(R.id.nim_message_item_failed).setVisibility(
                message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        bindContentView();
    }
}
