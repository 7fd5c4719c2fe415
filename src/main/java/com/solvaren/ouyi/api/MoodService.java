/*
 * Retrofit declarations for moods: publishing, paging your own moods or all of them, praising,
 * replying, listing replies and deleting. Each method posts its body object and returns an
 * Observable of BaseBean; the two paged lists share PageBody.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.MoodBean;
import com.solvaren.ouyi.bean.MoodCommentBean;
import com.solvaren.ouyi.bean.request.DelMoodBody;
import com.solvaren.ouyi.bean.request.GetAllReplyMoodBody;
import com.solvaren.ouyi.bean.request.MoodIdBody;
import com.solvaren.ouyi.bean.request.PageBody;
import com.solvaren.ouyi.bean.request.PublishMoodBody;
import com.solvaren.ouyi.bean.request.ReplyMoodBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MoodService {
    @POST("mood/publishMood")
    Observable<BaseBean<String>> publishMood(@Body PublishMoodBody body);

    @POST("mood/findMyMood")
    Observable<BaseBean<List<MoodBean>>> getMyMood(@Body PageBody body);

    @POST("mood/findAllMood")
    Observable<BaseBean<List<MoodBean>>> getAllMood(@Body PageBody body);

    /**
     * The method name is spelled prapiseMood and the path praiseMood, so a text search for one
     * misses the other.
     */
    @POST("mood/praiseMood")
    Observable<BaseBean<String>> prapiseMood(@Body MoodIdBody body);

    @POST("mood/replyMood")
    Observable<BaseBean<String>> replyMood(@Body ReplyMoodBody body);

    @POST("mood/findReplyMood")
    Observable<BaseBean<List<MoodCommentBean>>> getAllReplyMood(@Body GetAllReplyMoodBody body);

    /**
     * Posts to mood/delReplyMood, the delete-reply path, even though the method is named delMood.
     */
    @POST("mood/delReplyMood")
    Observable<BaseBean<String>> delMood(@Body DelMoodBody body);
}
