/*
 * Loads a two-level address list for a picker and an app info string, and passes each result to
 * the display. Address data is read from a disk cache when present; otherwise it is fetched over
 * the network and then written to the cache. Both paths go through parseData, which fills the
 * shared fields options1Items and options2Items.
 */
package com.solvaren.ouyi.ui.commonWebView;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.request.GetRegionsBody;
import com.solvaren.ouyi.bean.request.getAppInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.disk.DiskLruCacheHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WebViewPresenter extends BasePresenter<IWebViewContract.Display> implements IWebViewContract.Presenter {

    private List<RegionBean> options1Items;
    /**
     * Holds one list per top-level entry with that entry's children, so index i here matches index
     * i in options1Items.
     */
    private List<List<RegionBean>> options2Items;
    /**
     * Stays null if its constructor throws IOException, and in that case loadLocation skips the
     * cache write.
     */
    private DiskLruCacheHelper diskLruCacheHelper;

    //地址选择器
    @Override
    public void getAddressList(View view) {
        // Both lists are reset first because parseData only appends to options2Items; without
        // this, a repeat call would add new child lists after the old ones.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        try {
            if (diskLruCacheHelper == null) {
                diskLruCacheHelper = new DiskLruCacheHelper(getContext(), "region_list");
            }
            // The cache holds the JSON of options1Items written in loadLocation, so it parses back
            // as a list of top-level entries.
            String address = diskLruCacheHelper.getAsString("region_list");
            //如果本地缓存里有数据就展示数据
            if (!TextUtils.isEmpty(address)) {
                L.d("地址列表，有缓存");
                parseData(view, new Gson().fromJson(address, new TypeToken<List<RegionBean>>() {
                }.getType()));
                mView.getAddressList(view, options1Items, options2Items);
            } else {
                loadLocation(view);
            }
        } catch (IOException e) {
            loadLocation(view);
        }
    }


    //加载地址
    private void loadLocation(View view) {
        RetrofitClient.getCommonService()
                .getAllRegions(new GetRegionsBody())
                .compose(new NetworkTransformer<List<RegionBean>>(this))
                .subscribe(new RxCallback<List<RegionBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<RegionBean> regionBeans) {
                        // Only the children of the first returned element become the top level.
                        // For example, a response [root] whose list is [A, B] gives options1Items
                        // [A, B]. An empty response skips both parsing and caching.
                        if (EmptyUtil.isNotEmpty(regionBeans) && EmptyUtil.isNotEmpty(regionBeans.get(0).getList())) {
                            parseData(view, regionBeans.get(0).getList());
                            if (diskLruCacheHelper != null) {
                                diskLruCacheHelper.put("region_list", new Gson().toJson(options1Items));
                            }
                        }
                        // The display is called even when nothing was parsed; in that case it gets
                        // the empty lists created in getAddressList.
                        mView.getAddressList(view, options1Items, options2Items);
                    }

                });
    }

    //获得地址数据
    private void parseData(View view, List<RegionBean> regionbeans) {
        // Example: A with children [a1, a2] and B with children [b1] give options2Items [[a1, a2],
        // [b1]].
        if (regionbeans != null) {
            options1Items = regionbeans;
            for (RegionBean regionBean : regionbeans) {
                List<RegionBean> CityList = new ArrayList<>();
                for (RegionBean cityBean : regionBean.getList()) {
                    CityList.add(cityBean);
                    //xx区xx区
                    List<RegionBean> regionList = new ArrayList<>();
                    if (cityBean.getList() == null || cityBean.getList().isEmpty()) {
                        regionList.add(new RegionBean(""));
                    } else {
                        regionList.addAll(cityBean.getList());
                    }
                }
                options2Items.add(CityList);
            }
        }
    }

    @Override
    public void getAppInfo(int type) {
        RetrofitClient.getSettingService()
                .aboutApp(new getAppInfoBody(type))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.getAppInfo(s);
                    }
                });
    }
}
