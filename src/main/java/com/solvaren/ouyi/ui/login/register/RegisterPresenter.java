/*
 * Supplies data for the sign-up flow through IRegisterContract.Display: an upload token from the
 * Qiniu service, province and city lists for an address picker, and the registration call. The
 * address lists live in two fields that parseData fills, either from a disk cache or from the
 * server. Later calls reuse them as long as both are non-empty. After a server load, the province
 * list is written to the cache as JSON, so a new presenter can read it without a network call.
 */
package com.solvaren.ouyi.ui.login.register;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.GetQiNiuTokenBody;
import com.solvaren.ouyi.bean.request.GetRegionsBody;
import com.solvaren.ouyi.bean.request.RegisterBody;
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

public class RegisterPresenter extends BasePresenter<IRegisterContract.Display> implements IRegisterContract.Presenter {

    /**
     * Passed to the cache helper's constructor and also used as the key of the single cached
     * entry.
     */
    public static final String KEY_LOCATION = "region_list";
    /**
     * 磁盘数据库控制类
     */
    private DiskLruCacheHelper diskLruCacheHelper;
    //省级地址集合
    private List<RegionBean> options1Items;
    //市级地址集合
    private List<List<RegionBean>> options2Items;

    @Override
    public void getQiNiuToken(String key) {
        RetrofitClient.getQiNiuService()
                .getQiNiuToken(new GetQiNiuTokenBody(key))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String token) {
                        mView.getQiNiuToken(token);
                    }
                });
    }

    @Override
    public void getAddressList() {
        // If either list is empty, both are rebuilt; options2Items must be reset because parseData
        // appends to it rather than replacing it.
        if (EmptyUtil.isEmpty(options1Items) || EmptyUtil.isEmpty(options2Items)) {
            options1Items = new ArrayList<>();
            options2Items = new ArrayList<>();
            try {
                if (diskLruCacheHelper == null) {
                    // If this constructor throws, the IOException branch loads from the network
                    // while the helper stays null, so that result is not cached.
                    diskLruCacheHelper = new DiskLruCacheHelper(getContext(), KEY_LOCATION);
                }
                String json = diskLruCacheHelper.getAsString(KEY_LOCATION);
                //判断是否有缓存
                if (!TextUtils.isEmpty(json)) {
                    L.d("地址列表，有缓存");
                    // The cached JSON is the province list written by loadLocation, so it goes
                    // straight into parseData with no outer wrapper to unpack.
                    List<RegionBean> list = new Gson().fromJson(json,
                            new TypeToken<List<RegionBean>>() {
                            }.getType());
                    parseData(list);
                    mView.getAddressList(options1Items, options2Items);
                } else {
                    loadLocation();
                }
            } catch (IOException E) {
                loadLocation();
            }
        } else {
            mView.getAddressList(options1Items, options2Items);
        }
    }

    private void loadLocation() {
        RetrofitClient.getCommonService()
                .getAllRegions(new GetRegionsBody())
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<RegionBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<RegionBean> list) {
                        // The server reply holds the provinces as the child list of its first
                        // element. An empty reply still reaches the view, with both lists empty.
                        if (EmptyUtil.isNotEmpty(list)) {
                            if (EmptyUtil.isNotEmpty(list.get(0).getList())) {
                                parseData(list.get(0).getList());
                                if (diskLruCacheHelper != null) {
                                    diskLruCacheHelper.put(KEY_LOCATION, new Gson().toJson(options1Items));
                                }
                            }
                        }
                        mView.getAddressList(options1Items, options2Items);
                    }
                });
    }

    private void parseData(List<RegionBean> list) {
        if (list != null) {
            options1Items = list;
            // Builds options2Items in step with options1Items, so entry i holds the cities of
            // province i.
            for (RegionBean provinceBean : list) {//遍历省份
                List<RegionBean> options2_items = new ArrayList<>();
                //遍历该省份的所有城市
                for (RegionBean cityBean : provinceBean.getList()) {
                    // For example, a province with 3 cities adds one 3-element list to
                    // options2Items.
                    options2_items.add(cityBean);
                    List<RegionBean> items = new ArrayList<>();
                    if (cityBean.getList() == null || cityBean.getList().isEmpty()) {
                        items.add(new RegionBean(""));
                    } else {
                        items.addAll(cityBean.getList());
                    }
                }
                options2Items.add(options2_items);
            }
        }
    }

    /**
     * Sends the body unchanged, and on success passes the returned UserBean to the view.
     */
    @Override
    public void register(RegisterBody body) {
        RetrofitClient.getLoginService()
                .register(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<UserBean>() {
                    @Override
                    public void onSuccess(@Nullable UserBean userBean) {
                        mView.registerSuccess(userBean);
                    }
                });
    }
}
