/*
 * Pairs the mood-detail screen's view callbacks with the presenter requests that feed them: each
 * Presenter method issues one request, and on success the Display method of the same name receives
 * its result.
 */
package com.solvaren.ouyi.ui.mood.detail;

import com.solvaren.ouyi.bean.MoodCommentBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface IMoodDetailContract {

    interface Display extends IBaseDisplay {
        void getCommentList(List<MoodCommentBean> bean);

        void comment(String result);

        void praise(String result);

        void delComment(int position, String result);
    }

    interface Presenter extends IBasePresenter<Display> {

        void getCommentList(int moodId, int pageCount, int page);

        void comment(int moodId, String content, int moodReplyId, int coverUid);

        void praise(int moodId);

        void delComment(int position, int moodReplyId);
    }
}
