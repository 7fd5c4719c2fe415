/*
 * Turns each screen action into one mood-service request and passes a successful result back to
 * the view. Every method builds a request body, runs the call through NetworkTransformer, and
 * subscribes an RxCallback; both are given this presenter. Only onSuccess is overridden here, and
 * it forwards to the Display method of the same name through mView.
 */
package com.solvaren.ouyi.ui.mood.detail;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.MoodCommentBean;
import com.solvaren.ouyi.bean.request.DelMoodBody;
import com.solvaren.ouyi.bean.request.GetAllReplyMoodBody;
import com.solvaren.ouyi.bean.request.MoodIdBody;
import com.solvaren.ouyi.bean.request.ReplyMoodBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class MoodDetailPresenter extends BasePresenter<IMoodDetailContract.Display> implements IMoodDetailContract.Presenter {

    @Override
    public void getCommentList(int moodId, int pageCount, int page) {
        GetAllReplyMoodBody body = new GetAllReplyMoodBody(moodId, pageCount, page);//评论列表接口
        RetrofitClient.getMoodService().getAllReplyMood(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<MoodCommentBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MoodCommentBean> result) {
                        // result may be null and is forwarded without a check.
                        mView.getCommentList(result);
                    }
                });
    }

    @Override
    public void comment(int moodId, String content, int moodReplyId, int coverUid) {
        // moodReplyId and coverUid are sent as given; the activity passes 0 for both when
        // commenting on the mood itself.
        ReplyMoodBody body = new ReplyMoodBody(moodId, content, moodReplyId, coverUid);//接口参数形式
        RetrofitClient.getMoodService().replyMood(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.comment(result);
                    }
                });
    }

    @Override
    public void praise(int moodId) {
        MoodIdBody body = new MoodIdBody(moodId);//点赞
        // MoodDetailActivity.praise does not read result; it flips the like state it already
        // holds.
        RetrofitClient.getMoodService().prapiseMood(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.praise(result);
                    }
                });
    }

    @Override
    public void delComment(int position, int moodReplyId) {
        // Only the reply id goes to the server; the lambda holds position and hands it back to the
        // view so it removes the matching row.
        DelMoodBody body = new DelMoodBody(moodReplyId);//删除评论
        RetrofitClient.getMoodService().delMood(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.delComment(position, result);
                    }
                });
    }
}
