/*
 * Presenter for the user detail screens. Each request method sends one call through
 * RetrofitClient, runs it through a NetworkTransformer tied to this presenter and hands the result
 * to the matching method of the attached view. The address list has two levels: provinces in
 * options1Items and, at the same index in options2Items, that province's cities. It is read from a
 * disk cache under the key region_list when present; otherwise it is downloaded and then written
 * to that cache.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaren.ouyi.bean.CarBean;
import com.solvaren.ouyi.bean.CodeDesBean;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.bean.request.GetCartBody;
import com.solvaren.ouyi.bean.request.GetCodeDesBody;
import com.solvaren.ouyi.bean.request.GetRegionsBody;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.disk.DiskLruCacheHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserDetailPresenter extends BasePresenter<IUserDetailContract.Display> implements IUserDetailContract.Presenter {

    /**
     * Created on the first address request; if the constructor throws, it stays null and
     * downloaded lists are then not cached.
     */
    private DiskLruCacheHelper diskLruCacheHelper;

    /**
     * The province list; options2Items.get(i) holds the cities of options1Items.get(i).
     */
    private List<RegionBean> options1Items;
    private List<List<RegionBean>> options2Items;

    @Override
    public void getAddressList(View view) {
        // Fresh lists are created on each call, because parseData appends to options2Items and
        // would otherwise duplicate entries on a repeat call. If no data arrives, the view gets
        // these empty lists.
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        try {
            if (diskLruCacheHelper == null) {
                diskLruCacheHelper = new DiskLruCacheHelper(getContext(), "region_list");
            }

            String json = diskLruCacheHelper.getAsString("region_list");
            // A cached value is the JSON of options1Items written in loadLocation, so it parses
            // straight back into the province list without the outer wrapper of the server
            // response.
            if (!TextUtils.isEmpty(json)) {
                L.d("地址列表，有缓存");
                Type type = new TypeToken<List<RegionBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<RegionBean> datas = gson.fromJson(json, type);
                parseData(view, datas);
                mView.getAddressList(view, options1Items, options2Items);
            } else {
                loadLocation(view);
            }
        } catch (IOException e) {
            // An IOException from the cache is handled the same way as a cache miss and falls back
            // to the network.
            loadLocation(view);
        }
    }

    /**
     * 获取地区列表
     */
    private void loadLocation(View view) {
        RetrofitClient.getCommonService().getAllRegions(new GetRegionsBody())
                .compose(new NetworkTransformer<List<RegionBean>>(this))
                .subscribe(new RxCallback<List<RegionBean>>(this) {

                    @Override
                    public void onSuccess(@Nullable List<RegionBean> regionBeans) {
                        // The first element of the response wraps the province list. Lists are
                        // filled and cached only when the response and that inner list are both
                        // non-empty.
                        if (EmptyUtil.isNotEmpty(regionBeans) && EmptyUtil.isNotEmpty(regionBeans.get(0).getList())) {
                            parseData(view, regionBeans.get(0).getList());
                            if (diskLruCacheHelper != null) {
                                diskLruCacheHelper.put("region_list", new Gson().toJson(options1Items));
                            }
                        }

                        // Called even when the response was empty, so the view always gets a
                        // reply, possibly with empty lists.
                        mView.getAddressList(view, options1Items, options2Items);
                    }

                });
    }

    private void parseData(View view, List<RegionBean> data) {//解析数据
        if (data == null) {
            return;
        }
        options1Items = data;
        // Example: two provinces with three cities and one city give options2Items two entries, of
        // sizes 3 and 1, in the same order as options1Items.
        for (RegionBean region : data) { /// 省
            List<RegionBean> cityList = new ArrayList<>();
            for (RegionBean city : region.getList()) {///市
                cityList.add(city);//添加城市
                List<RegionBean> city_List = new ArrayList<>();//该城市的所有地区列表
                if (city.getList() == null || city.getList().isEmpty()) {//无地区
                    city_List.add(new RegionBean(""));
                } else {
                    city_List.addAll(city.getList());
                }
            }
            options2Items.add(cityList);

        }
    }

    @Override
    public void getUserInfo(int mUserId) {
        RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(mUserId, 0))
                .compose(new NetworkTransformer<UserHomeBean>(this))
                .subscribe(new RxCallback<UserHomeBean>(this) {
                    @Override
                    public void onSuccess(@Nullable UserHomeBean userHomeBean) {
                        // The bean is passed on as received and may be null, as its annotation
                        // allows.
                        mView.getUserInfo(userHomeBean);
                    }
                });
    }

    @Override
    public void getAllCars(int type, int age) {
        // Only age is sent in the request; type is not sent and is handed back with the list so
        // the view can tell which request it is answering.
        RetrofitClient.getCommonService().getAllCarts(new GetCartBody(age))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<CarBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CarBean> carBeans) {
                        mView.getAllCars(type, carBeans);
                    }
                });
    }

    /**
     * 获取配置号转换详细
     *
     * @param code 详细配置号
     */
    @Override
    public void getCodeDes(View view, int code) {
        RetrofitClient.getCommonService().getCodeDes(new GetCodeDesBody(code))
                .compose(new NetworkTransformer<CodeDesBean>(this))
                .subscribe(new RxCallback<CodeDesBean>() {
                    @Override
                    public void onSuccess(@Nullable CodeDesBean codeDesBean) {
                    // The view argument is passed back with the result, so the caller knows which
                    // view the description belongs to.
                    mView.getCodeDes(view, codeDesBean);
                    }
                });
    }
}
