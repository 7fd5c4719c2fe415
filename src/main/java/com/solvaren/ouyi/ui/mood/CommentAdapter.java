/*
 * Binds each mood comment row: avatar, the commenter's car badge, a verification icon, a delete
 * button and the comment text. Taps on the avatar and the delete button are registered as child
 * clicks for the hosting screen to handle. The row shows the delete button only when the comment's
 * memberId matches the uid read from SPManager.
 */
package com.solvaren.ouyi.ui.mood;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MoodCommentBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

public class CommentAdapter  extends BaseRVAdapter<MoodCommentBean> {
    /**
     * Read once when the adapter is built, so a later change of login is not seen by an adapter
     * that already exists.
     */
    private int uid = SPManager.getUid();
    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MoodCommentBean info, int position) {
        ImageUtil.loadHeader((ImageView) holder.getView(R.id.ivHeader), info.getHeadPortrait());
        // The car row is hidden when the car name is empty. The auth icon shows for every
        // examineStatus except 2.
        holder.setText(R.id.tvCarInfo, info.getCarName())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(info.getCarName()))
                .setVisible(R.id.ivCarAuth, info.getExamineStatus()!=2)
                .setVisible(R.id.tvDelete, uid== info.getMemberId())
                .addOnClickListener(R.id.ivHeader)
                .addOnClickListener(R.id.tvDelete);

        TextView tvContent = holder.getView(R.id.tvContent);
        // The builder is turned straight back into a String, so the TextView gets plain text with
        // no spans.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(info.getContent());
        tvContent.setText(sb.toString());
    }
}
