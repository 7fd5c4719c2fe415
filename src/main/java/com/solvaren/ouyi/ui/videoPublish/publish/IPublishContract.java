/*
 * Pairs the publish screen and its presenter. The presenter runs the publish and upload-token
 * requests, then passes each server string back through the matching Display callback.
 */
package com.solvaren.ouyi.ui.videoPublish.publish;

import com.solvaren.ouyi.bean.request.PublishBody;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IPublishContract {

    interface   Display extends IBaseDisplay {

        void publish(String data);
        void getQiNiuToken(String token);
    }

    interface Presenter extends IBasePresenter<Display> {

        void publish(PublishBody body);

        void getQiNiuToken(String url);
    }
}
