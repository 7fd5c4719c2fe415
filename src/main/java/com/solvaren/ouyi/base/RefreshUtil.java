/*
 * Builds the empty-state view for a BaseQuickAdapter by inflating layout_empty, picking an image
 * and a hint from emptyType, and installing the view as the adapter's empty view. Any type without
 * a case, including the default field value 0, keeps the generic message and hides the image.
 */
package com.solvaren.ouyi.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.utils.ScreenUtil;

public class RefreshUtil {

    public static void setEmptyView(Context context, int emptyType, BaseQuickAdapter adapter) {
        View view = View.inflate(context, R.layout.layout_empty, null);
        ImageView ivEmpty = view.findViewById(R.id.ivEmpty);
        TextView tvEmptyHint = view.findViewById(R.id.tvEmptyHint);
        // 0 means no image; cases 11 to 14 set it explicitly, and any unmatched type keeps it.
        int imgId = 0;
        String message = "亲，暂未查找到相关数据哦~";
        LinearLayout.LayoutParams params;
        switch (emptyType) {
            case 1:
                //无拍摄的视频
                imgId = R.mipmap.meiyoushipin;
                message = "您还没有拍摄的视频\n快去开拍吧~";
                params = (LinearLayout.LayoutParams) tvEmptyHint.getLayoutParams();
                // The view was just inflated without a parent and has not been laid out, so
                // getHeight() is 0 and the margin is half the real screen height, 960 px on a 1920
                // px screen. The cast throws unless the hint's layout params are LinearLayout
                // params.
                params.bottomMargin = (int) ((ScreenUtil.getScreenRealHeight(context) - view.getHeight()) / 2f);
                break;
            case 2:
                //无点赞视频
                imgId = R.mipmap.meiyoudianzang;
                message = "您还没有喜欢的视频\n快去点赞吧~";
                params = (LinearLayout.LayoutParams) tvEmptyHint.getLayoutParams();
                params.bottomMargin = (int) ((ScreenUtil.getScreenRealHeight(context) - view.getHeight()) / 2f);
                break;
            case 3:
                //无关注
                imgId = R.mipmap.meiyouguanzhu;
                message = "您还没有关注的人\n快去关注一下吧~";
                break;
            case 4:
                //无发布的心情
                imgId = R.mipmap.meiyouxinqing;
                message = "您还没有发布的心情\n快去发布一下吧~";
                break;
            case 5:
                //无加入的圈子
                imgId = R.mipmap.no_circle;
                message = "您当前还没有加入圈子\n快去加入吧~";
                break;
            case 6:
                //您还没有订单
                imgId = R.mipmap.no_order;
                message = "您还没有订单";
                break;
            case 7:
                //暂时还没有人关注您
                imgId = R.mipmap.meiyouren_guanzhuwo;
                message = "暂时还没有人关注您\n拍摄视频获取关注吧~";
                break;
            case 8:
                //搜索的结果为空
                imgId = R.mipmap.no_search_result;
                message = "没有搜索结果 ~";
                break;
            case 9:
                //视频溜了
                imgId = R.mipmap.video_gone;
                message = "视频溜了，正在找回中~";
                break;
            case 10:
                //圈子活动
                imgId = R.mipmap.no_circle_act;
                message = "敬请期待";
                break;
            case 11:
                imgId = 0;
                message = "您还没有拉黑他人~";
                break;
            case 12:
                imgId = 0;
                message = "您还未获得他人点赞~";
                break;
            case 13:
                imgId = 0;
                message = "还未有人@您~";
                break;
            case 14:
                imgId = 0;
                message = "您还未有相互关注的人~";
                break;

        }
        // With no image resource the ImageView is removed from layout (GONE) rather than left as
        // blank space.
        if (imgId != 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(imgId);
        } else {
            ivEmpty.setVisibility(View.GONE);
        }
        tvEmptyHint.setText(message);
        // The adapter shows this view while its data is empty, in place of any empty view set
        // earlier.
        adapter.setEmptyView(view);
    }
}
