/*
 * Chat-list row for tip messages: it inflates item_message_tip, copies the message's content text
 * into mTvTip, and reports itself as a middle item rather than a left or right bubble.
 */
package com.solvaren.ouyi.netease;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.solvaren.ouyi.R;

public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView mTvTip;

    @Override
    protected int getContentResId() {
        return R.layout.item_message_tip;
    }

    @Override
    protected void inflateContentView() {
        mTvTip = findViewById(R.id.mTvTip);
    }

    @Override
    protected void bindContentView() {
        mTvTip.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
