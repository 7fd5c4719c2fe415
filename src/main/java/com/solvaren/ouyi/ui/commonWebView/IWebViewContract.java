/*
 * Defines the contract between the web view screen and its presenter: the presenter fetches
 * address data or app info, and the display receives the results.
 */
package com.solvaren.ouyi.ui.commonWebView;

import android.view.View;

import com.solvaren.ouyi.bean.RegionBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface IWebViewContract {
    interface Display extends IBaseDisplay {
        void getAddressList(View view, List<RegionBean> options1Items, List<List<RegionBean>> options2Items);

        void getAppInfo(String result);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getAddressList(View view);

        void getAppInfo(int type);
    }
}
