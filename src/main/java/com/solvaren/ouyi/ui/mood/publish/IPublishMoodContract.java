/*
 * Pairs the two sides of mood publishing: the presenter posts moods and fetches upload tokens, and
 * the view receives the new mood id or the token.
 */
package com.solvaren.ouyi.ui.mood.publish;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IPublishMoodContract {

    interface Display extends IBaseDisplay {

        void publish(String moodId);

        void getQiNiuToken(String token);
    }

    interface Presenter extends IBasePresenter<Display> {

        void publish(String content, String mediaKeys);

        void getQiNiuToken(String token);
    }
}
