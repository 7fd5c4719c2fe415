/*
 * Binds mood feed rows: text with emoji faces, car badge, like and comment counts, and an image
 * grid sized by photo count. Tapping a photo opens a preview of that mood's image list at the
 * tapped index. Only the like area (flLikeNum) is registered as a child click, so hosts that
 * listen for child clicks get like taps alone.
 */
package com.solvaren.ouyi.ui.mood;

import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.bean.MoodBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.imagepicker.ImagePicker;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;

import java.util.ArrayList;

public class MoodAdapter extends BaseRVAdapter<MoodBean> {

    /**
     * Passed as the width to setItemShape when a mood has a single image.
     */
    private int width = -1;
    /**
     * 200dp is converted to pixels once per adapter, using the application context.
     */
    private int height = DisplayUtil.dip2px(App.getInstance(), 200);

    public MoodAdapter() {
        super(R.layout.item_mood);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MoodBean info, int position) {
        TextView tvContent = holder.getView(R.id.tvContent);
        ImagePickerRecyclerView rvImages = holder.getView(R.id.rvImages);
        // Puts face images in place of emoji codes in the content, aligned to the text bottom.
        MoonUtil.identifyFaceExpression(mContext, tvContent, info.getContent(), ImageSpan.ALIGN_BOTTOM);
        holder.setText(R.id.tvCarInfo, info.getCarName())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(info.getCarName()))
                .setVisible(R.id.ivCarAuth, info.getExamineStatus()!=2)
                .setText(R.id.tvLikeNum, String.valueOf(info.getPraiseCount()))
                .setText(R.id.tvCommentNum, String.valueOf(info.getReplyCount()))
                .addOnClickListener(R.id.flLikeNum);
        if (EmptyUtil.isEmpty(info.getMoodImgList())) {
            rvImages.setVisibility(View.GONE);
        } else {
            rvImages.setVisibility(View.VISIBLE);
            int spanCount;
            // The column count follows the photo count. 1 photo gives 1 column, 4 photos give a
            // 2x2 grid, and any other count gives 3 columns. For example, 5 photos make rows of 3
            // and 2.
            switch (info.getMoodImgList().size()) {
                case 1:
                    spanCount = 1;
                    break;
                case 4:
                    spanCount = 2;
                    break;
                default:
                    spanCount = 3;
                    break;
            }
            rvImages.setSpanCount(spanCount);
            if (spanCount == 1) {
                rvImages.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                // single image: fixed-size item
                rvImages.setItemShape(1, width, height);
            } else {
                rvImages.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                rvImages.setItemShape(0);
            }
            ArrayList<String> list = (ArrayList<String>) ImageUtil.checkUrl(info.getMoodImgList());
            rvImages.setData(list);
            // A new listener is set on every bind, so a recycled row always previews the list of
            // the mood now bound to it.
            rvImages.setOnImagePickEventListener(new ImagePickerRecyclerView.OnImagePickEventListener() {
                @Override
                public void onItemClick(int clickPosition, boolean isDelete) {
                    ImagePicker.previewImage(mContext, list, clickPosition);
                }

                @Override
                public void onItemDelete(int clickPosition) {

                }
            });
        }
    }
}
