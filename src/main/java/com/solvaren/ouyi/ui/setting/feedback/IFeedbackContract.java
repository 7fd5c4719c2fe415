/*
 * Pairs the feedback screen's display callbacks with the presenter's requests. Each presenter
 * method reports back through the display method of the same name.
 */
package com.solvaren.ouyi.ui.setting.feedback;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IFeedbackContract {
    interface Display extends IBaseDisplay {
        void getQiNiuToken(String token);

        void feedback(String result);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getQiNiuToken(String bucketName);

        void feedback(String content, String imgUrl);
    }
}
