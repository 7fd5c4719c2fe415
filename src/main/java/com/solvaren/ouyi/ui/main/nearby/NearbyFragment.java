/*
 * Lists nearby videos in a two-column grid, using the device's city and coordinates when a
 * location fix is found and the city from the user's profile otherwise. On first visibility
 * requestPermissions asks for location and storage permissions and checks the GPS provider; then
 * initLocation requests one location, and its listener either keeps the found city or falls back
 * to getUserInfo. Both paths set mCity and call onRefresh, and lazyLoad then sends mCity,
 * longitude, latitude and the page to the nearby list request. mIsLocationing and mCity gate
 * lazyLoad, so no request goes out before a city is known.
 */
package com.solvaren.ouyi.ui.main.nearby;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.LocationBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.bean.request.GetNearbyListBody;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.DecimalUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.widget.GridDivider;

import android.location.LocationManager;

import java.util.List;

public class NearbyFragment extends RefreshFragment implements BaseQuickAdapter.OnItemClickListener {

    private BaseRVAdapter<HomeVideoBean> mAdapter;

    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();
        StatusBarUtil.setStatusBarPadding(getActivity(), mRefreshLayout);

        mAdapter = new BaseRVAdapter<HomeVideoBean>(R.layout.item_nearby) {
            @Override
            public void onBindVH(BaseRVHolder holder, HomeVideoBean bean, int position) {
                ImageView ivCover = ((ImageView) holder.getView(R.id.ivCover));
                // Media type 0 is fitted whole inside the cover; every other type is cropped to
                // fill it.
                if (bean.getMediaType() == 0){
                    ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }else {
                    ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageUtil.load(ivCover, bean.getVideoImgUrl());
                ImageUtil.loadHeader(((ImageView) holder.getView(R.id.ivHeader)), bean.getHeadPortrait());
                // The car row shows only when a car name is present; the auth icon shows for any
                // examine status except 2.
                holder.setText(R.id.tvName, bean.getNickName())
                        .setText(R.id.tvCarInfo, bean.getCarName())
                        .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(bean.getCarName()))
                        .setVisible(R.id.ivCarAuth, bean.getExamineStatus() != 2)
                        .setText(R.id.tvDistance, getFormatDistance(bean.getDistance()));
            }
        };
        initRecyclerView();
        mRecyclerView.addItemDecoration(new GridDivider(2, DisplayUtil.dip2px(getActivity(), 2), false));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void requestPermissions() {
        final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RxPermissionsUtil.checkEach(getActivity(), permissions, "使用位置功能需开启以下权限，请往前开启", new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                LocationManager locationManager = (LocationManager) getActivity().getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider is checked; when it is off, a non-cancelable hint is
                // shown, and its button still leads to initLocation because the callback ignores
                // isOk.
                boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!ok) {
                    CommonHintDialog hintDialog = new CommonHintDialog()
                            .setContent("请确认“位置信息”功能是否已打开,\n否则无法获取位置信息！")
                            .setPositiveButton("确认")
                            .setOnButtonClickListener((dialog, isOk) -> {
                                initLocation();
                            });
                    hintDialog.setCancelable(false);
                    hintDialog.show(getChildFragmentManager());
                } else {
                    initLocation();
                }
            }

            @Override
            public void onFailed() {
                // Without permission no location is tried; locating is marked as over and the
                // profile city is used instead.
                mIsLocationing = false;
                getUserInfo();
            }
        });
    }

    /**
     * Asks for the current user's own base info by passing the stored uid as both ids, then takes
     * the profile's domicile as mCity and refreshes.
     */
    final void getUserInfo() {
        int uid = SPManager.getUid();
        RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(uid, uid))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<UserHomeBean>(this) {
                    @Override
                    public void onSuccess(@Nullable UserHomeBean bean) {
                        // A null response leaves mCity null, so the following lazyLoad finishes
                        // the refresh without a request.
                        mCity = bean == null ? null : bean.getDomicile();
                        onRefresh();
                    }
                });
    }

    @Override
    public void onFirstUserVisible() {
        // Permissions are requested before the base handling of first visibility runs.
        requestPermissions();
        super.onFirstUserVisible();
    }

    /**
     * City sent with each nearby request; it is set from the location fix or from the profile, and
     * while it is empty no loading happens.
     */
    private String mCity;

    @Override
    protected void lazyLoad() {
        // Still calls finishRefresh, so the refresh ends even though no request is made.
        if (mIsLocationing || EmptyUtil.isEmpty(mCity)) {
            finishRefresh();
            return;
        }
        // latitude and longitude keep their default of 0.0 until a fix is received, so a request
        // made with the profile city carries 0.0 coordinates.
        RetrofitClient.getHomeService().getNearbyList(new GetNearbyListBody(SPManager.getUid(),
                mCity, longitude, latitude, PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> homeVideoBeans) {
                        setLoadMore(mAdapter, homeVideoBeans);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the current city and coordinates in SPManager before opening the detail screen
        // with the whole loaded list and the tapped position.
        SPManager.putLocation(new LocationBean(mCity, latitude, longitude));
        VideoDetailActivity.start(getActivity(), 3, 0, mAdapter.getData(), position);
    }

    /**
     * Created in initLocation and stopped in the listener and in onDestroy; null until
     * initLocation runs.
     */
    public LocationClient mLocationClient = null;

    private BDAbstractLocationListener myListener;
    private double latitude;
    private double longitude;


    private String getFormatDistance(long distance) {
        // Distances below 1000 are shown as whole meters, so 850 gives 850m; from 1000 up the
        // value is divided as a float, so 2500 becomes 2.5 before formatDecimal1 formats it and km
        // is appended.
        if (distance < 1000) {
            return distance + "m";

        } else {
            return DecimalUtil.formatDecimal1(distance / 1000F) + "km";
        }
    }

    /**
     * True from initLocation until a location result arrives or permission fails; while true,
     * lazyLoad makes no request.
     */
    boolean mIsLocationing = false;

    /**
     * Creates a fresh client on each call, registers a listener that stops the client after its
     * first result, sets single-fix options, starts the client and shows a progress dialog.
     */
    final void initLocation() {
        L.d("initLocation");
        mIsLocationing = true;
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        myListener = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result or any result but a GPS, network or offline fix falls back to the
                // profile city.
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    mCity = location.getCity();
                    mIsLocationing = false;
                    hideProgressDialog();
                    mLocationClient.stop();
                    // A fix without a city name keeps its coordinates but still falls back to the
                    // profile city.
                    if (EmptyUtil.isNotEmpty(mCity)) {
                        L.d("定位成功", "城市" + mCity);
                        onRefresh();
                    } else {
                        L.d("定位失败");
                        getUserInfo();
                    }
                } else {
                    // Both branches clear mIsLocationing, hide the dialog and stop the client, so
                    // lazyLoad is unblocked whatever the result.
                    mIsLocationing = false;
                    hideProgressDialog();
                    mLocationClient.stop();
                    getUserInfo();
                }
            }
        };

        //注册监听函数
        mLocationClient.registerLocationListener(myListener);


        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(0);//设置为0代表单次定位，即仅定位一次
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//stop时不杀死定位进程

        option.SetIgnoreCacheException(false);//收集Crash信息
        option.setWifiCacheTimeOut(5 * 60 * 1000);//首次启动定位时先判断当前WiFi是否超出有效期，超出则重新扫描WiFi后再定位
        option.setEnableSimulateGps(false);//过滤GPS仿真结果
        // Address info is requested so that getCity can return a city for the fix.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //调用start()发起定位请求
        mLocationClient.start();
        // Hidden again in the listener once a location result arrives.
        showProgressDialog("正在获取当前位置...");
    }

    @Override
    public void onDestroy() {
        // The client exists only if initLocation ran, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

        super.onDestroy();
    }
}
