/*
 * Binds each LocalDraftBean into an item_draft row: the cover image, caption text rebuilt from
 * span pieces, the challenge name and an optional music row. It also registers the delete and
 * re-record buttons as child-click targets, which the hosting screen tells apart by view id.
 */
package com.solvaren.ouyi.ui.mine;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.LocalDraftBean;
import com.solvaren.ouyi.bean.SpanTextBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;

public class DraftAdapter extends BaseRVAdapter<LocalDraftBean> {
    public DraftAdapter() {
        super(R.layout.item_draft);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, LocalDraftBean item, int position) {
        ImageUtil.load((ImageView) holder.getView(R.id.ivCover), item.coverPath);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvChallenge = holder.getView(R.id.tvChallenge);

        // Pieces are appended in order, and mention pieces get an "@" prefix and are coloured
        // yellow over their full length. For example, the piece "hi " followed by the mention
        // "Tom" gives "hi @Tom" with "@Tom" in yellow.
        if (EmptyUtil.isNotEmpty(item.content)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (SpanTextBean bean : item.content
                    ) {
                if (bean.isSpan) {
                    SpannableString textSpan = new SpannableString("@" + bean.content);
                    textSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorYellow)), 0, textSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(textSpan);
                } else {
                    builder.append(bean.content);
                }
            }
            tvContent.setText(builder);
        } else {
            // Rows are recycled, so an empty field is set to null to clear text left from a
            // previous draft; the challenge branch below does the same.
            tvContent.setText(null);
        }

        if (item.challengeBean != null) {
            tvChallenge.setText(item.challengeBean.getName());
        } else {
            tvChallenge.setText(null);
        }

        // The re-record button is made clickable only when music exists, since re-recording reuses
        // that music.
        if (item.musicBean != null) {
            holder.setVisible(R.id.llMusic, true)
                    .setText(R.id.tvMusicName, item.musicBean.getName())
                    .addOnClickListener(R.id.tvVideoAgain);
        } else {
            holder.setVisible(R.id.llMusic, false);
        }

        // Delete is registered on every row, whatever the draft contains.
        holder.addOnClickListener(R.id.tvDelete);
    }
}
