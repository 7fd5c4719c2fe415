/*
 * Lets the user pick a place to attach to a published video and hands it back to the calling
 * activity. initialize builds the result list and the search box, then initLocation starts Baidu
 * location updates and registers the POI search listener. loadData stays idle until a fix has set
 * mCurrentLatLng and a keyword is present. The first fix that carries a city stops the updates,
 * derives a default keyword from street, district or city, and calls onRefresh, which resets to
 * page 0 and runs a nearby search. Results fill mAdapter; tapping one returns a
 * PublishLocationBean under LOCATION, while tvNoLocation returns RESULT_OK with no data.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.PublishLocationBean;
import com.solvaren.ouyi.utils.SimpleTextWatcher;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

/**
 * Implements OnItemClickListener so that taps on rows of mAdapter arrive in onItemClick, which
 * ends the activity with the chosen POI.
 */
public class AddLocationActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key under which onItemClick stores the chosen PublishLocationBean; the caller
     * reads the result back with this same key.
     */
    public final static String LOCATION = "location";


    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.tvNoLocation)
    AppCompatTextView tvNoLocation;

    /**
     * Starts the picker for a result with request code 1004, so the caller's onActivityResult must
     * check for that code. A RESULT_OK with a null data Intent means the user chose no location.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddLocationActivity.class), 1004);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_location;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {

        return builder//
                .setBackButton(R.mipmap.guanbi)//
                .setTitle("添加地点");

    }

    public LocationClient mLocationClient = null;
    private BDAbstractLocationListener myListener;

    /**
     * Default keyword built from the first fix that has a city: street plus number, else street,
     * else district, else the city itself. Empty search text falls back to it.
     */
    private String mCurrentAddress;
    /**
     * Keyword sent to the nearby search. It is set by the text watcher, by the keyboard search
     * action and by the first fix that has a city, so a late fix overwrites what was typed.
     */
    private String mSearchContent;
    /**
     * Written on every GPS, network or offline fix, even when that fix has no city; location
     * updates stop once it is non-empty.
     */
    private String mCity;
    /**
     * Search origin and distance reference. While it is null, loadData sends no search and every
     * row shows 0m.
     */
    private LatLng mCurrentLatLng;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    BaseRVAdapter<PoiInfo> mAdapter;


    @Override
    protected void initialize() {
        // Pages count from 0, which matches the pageNum value passed to the Baidu nearby search.
        setPageStart(0);
        initRecyclerView();

        mAdapter = new BaseRVAdapter<PoiInfo>(R.layout.item_location) {
            @Override
            public void onBindVH(BaseRVHolder holder, PoiInfo item, int position) {
                holder.setText(R.id.tvName, item.getName());
                if (mCurrentLatLng != null) {
                    // DistanceUtil returns metres as a double and the cast truncates, so a POI
                    // 153.8 m away shows as "153m".
                    int distance = (int) DistanceUtil.getDistance(item.getLocation(), mCurrentLatLng);
                    holder.setText(R.id.tvDistance, distance + "m");
                } else {
                    holder.setText(R.id.tvDistance, "0m");
                }
            }
        };


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorTheme)));
        mAdapter.setOnItemClickListener(this);

        // The keyboard search action, or Enter on key-down only, commits the current text and
        // reloads from page 0. Checking only ACTION_DOWN keeps one press from firing twice, and
        // returning true consumes the event.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                mSearchContent = edtSearch.getText().toString();
                onRefresh();
                return true;
            }
            return false;
        });
        // Searches on every edit. Clearing the box falls back to mCurrentAddress, so the list
        // returns to places near the located address instead of keeping an empty keyword, which
        // loadData would skip.
        edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                String searchContent = s.toString();
                mSearchContent = EmptyUtil.isEmpty(searchContent) ? mCurrentAddress : searchContent;

                onRefresh();
            }
        });

        mPage = 0;
        initLocation();
        // At this point the call does nothing, because mCurrentLatLng is still null. The first
        // real search comes from the location callback once a fix with a city arrives.
        loadData();
    }


    @Override
    public void loadData() {

        // Both guards are needed: searchNearby needs an origin and a keyword. The results arrive
        // later in onGetPoiResult, which dismisses the dialog shown here.
        if (mCurrentLatLng != null && !EmptyUtil.isEmpty(mSearchContent)) {
            L.d("mSearchContent=" + mSearchContent);
            showProgressDialog();
            // Searches within 2000 m of the fix, nearest first, with PAGE_COUNT entries per page.
            // mPage picks the page, so later pages reuse the same keyword and origin.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(mCurrentLatLng)
                    .keyword(mSearchContent)
                    .radius(2000)
                    .pageCapacity(PAGE_COUNT)
                    .pageNum(mPage)
                    .scope(1)// 检索详细程度：1.基本信息；2.POI详细信息
            );

        }

    }

    @OnClick({R.id.tvNoLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNoLocation:

                // Finishes with no Intent, so the caller receives null data, which sets this apart
                // from choosing a POI.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private PoiSearch mPoiSearch;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position indexes mAdapter's data, and mAdapter is the adapter this listener was
        // registered on.
        PoiInfo item = mAdapter.getItem(position);


        PublishLocationBean data = new PublishLocationBean();
        // The stored coordinates are the tapped POI's, and address holds the city.
        data.longitude = item.getLocation().longitude;
        data.latitude = item.getLocation().latitude;
        data.chooseAddress = item.getName();
        data.address = mCity;

        Intent intent = new Intent();
        intent.putExtra(LOCATION, data);
        setResult(RESULT_OK, intent);
        finish();

    }


    /**
     * Must run before loadData can send anything. It creates mPoiSearch, which loadData calls
     * into, and it starts the location client whose callbacks supply the search origin and the
     * initial keyword.
     */
    private void initLocation() {
        mPoiSearch = PoiSearch.newInstance();

        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                // Posted to the UI thread so the progress dialog is dismissed there, whatever
                // thread delivers the search result.
                runOnUiThread(() -> hideProgressDialog());
                L.d("onGetPoiResult");
                if (poiResult != null) {

                    // The page is handed on even when getAllPoi() is null because nothing matched.
                    // A null poiResult leaves the list as it was.
                    setLoadMore(mAdapter, poiResult.getAllPoi());

                    if (poiResult.getAllPoi() != null) {
                        for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                            L.d("onGetPoiResult", "  PoiInfo=" + poiInfo.toString());
                        }
                    }
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                L.d("onGetPoiDetailResult11111111");
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                L.d("onGetPoiDetailResult");
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                L.d("onGetPoiIndoorResult");
            }
        });

        // 声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // 声明定位回调监听器
        myListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }

                // Only a GPS, network or offline fix updates the origin, even when no city is
                // known yet.
                if (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation) {


                    //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                    int errorCode = location.getLocType();
                    mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                    // 获取定位精度
                    float radius = location.getRadius();

                    //获取经纬度
                    String latitude = "\n getLatitude" + location.getLatitude();
                    String longitude = "\n getLongitude" + location.getLongitude();
                    //获取省份
                    String getProvince = "\n getProvince" + location.getProvince();
                    //获取区县
                    String getDistrict = "\n getDistrict" + location.getDistrict();
                    //获取地址信息
                    String getAddrStr = "\n getAddrStr" + location.getAddrStr();
                    //获取街道 getStreet
                    String getStreet = "\n getStreet" + location.getStreet();
                    //获取街道号码 getStreetNumber
                    String getStreetNumber = "\n getStreetNumber" + location.getStreetNumber();
                    String getLocationID = "\n getLocationID" + location.getLocationID();
                    //获取位置描述信息
                    String getLocationDescribe = "\n getLocationDescribe" + location.getLocationDescribe();


                    //获取城市
                    String getCity = "\n getCity" + location.getCity();

                    String msg = latitude + longitude + getProvince + getDistrict + getAddrStr + //
                            getStreet + getStreetNumber + getLocationID + getLocationDescribe + getCity;
                    L.d("initLocation", "定位成功" + msg);

                    L.d("定位成功", " errorCode=" + errorCode + " 描述：" + location.getLocTypeDescription());
                    mCity = location.getCity();

                    // Only a fix that has a city ends the locating phase. Until then the 1000 ms
                    // scan keeps delivering fixes, each one updates the origin, and the dialog
                    // stays up.
                    if (EmptyUtil.isNotEmpty(mCity)) {
                        hideProgressDialog();
                        L.d("定位成功", "城市" + mCity);
                        //停止定位
                        mLocationClient.stop();

                        // Picks the keyword in this order: street joined to its number with no
                        // separator, then the street alone, then the district, then the city. The
                        // city is non-empty here, so mCurrentAddress always ends up non-empty.
                        if (EmptyUtil.isNotEmpty(location.getStreet())) {

                            if (EmptyUtil.isNotEmpty(location.getStreetNumber())) {
                                mCurrentAddress = location.getStreet() + location.getStreetNumber();
                            } else {
                                mCurrentAddress = location.getStreet();
                            }

                        } else if (EmptyUtil.isNotEmpty(location.getDistrict())) {
                            mCurrentAddress = location.getDistrict();
                        } else {
                            mCurrentAddress = mCity;
                        }

                        // Replaces any typed search with the derived address and reloads from page
                        // 0. The client stopped above, so later periodic fixes do not keep
                        // repeating this overwrite.
                        mSearchContent = mCurrentAddress;
                        onRefresh();
                    }
                }
            }
        };
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        /**
         * @Description: 设置定位模式
         * @param 默认高精度 LocationMode.Hight_Accuracy 高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
         * @param  LocationMode.Battery_Saving 低功耗定位模式：这种定位模式下，不会使用GPS，只会使用网络定位（Wi-Fi和基站定位）；
         * @param LocationMode.Device_Sensors 仅用设备定位模式：这种定位模式下，不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位。
         * @param LocationMode.Hight_Accuracy,         // 高精度定位模式
         * @param LocationMode.Battery_Saving,         // 低功耗定位模式
         * @param LocationMode.Device_Sensors          // 仅用设备定位模式
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests bd09ll coordinates, Baidu's latitude/longitude system. The fix is passed as it
        // stands to searchNearby and DistanceUtil, and its values are what a chosen POI's
        // coordinates are compared against.
        option.setCoorType("bd09ll");
        //option设置发送定位请求的间隔时间（ms）
        option.setScanSpan(1000);
        //option设置定位的gps是否启用
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //option设置手机通过wifi访问缓存最多保留5分钟
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //option设置是否使用虚拟定位
        option.setEnableSimulateGps(false);
        //option 是否需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        //option 是否需要地址描述
        option.setIsNeedAddress(true);

        //设置locationClientOption
        mLocationClient.setLocOption(option);

        //启动LocationClient进行定位
        mLocationClient.start();

        // Stays visible until a fix with a city arrives or a POI result comes back; both paths
        // call hideProgressDialog.
        showProgressDialog("正在获取当前位置...");


    }


    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }


    @Override
    public void onRefresh() {
        // Every new keyword or fix restarts at page 0, so paging never continues from a previous
        // search's position.
        mPage = 0;
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Stops updates in case no fix with a city ever arrived, then releases the POI search
        // before the base teardown. Both are null-checked in case initLocation never ran.
        if (null != mLocationClient) {
            mLocationClient.stop();
        }

        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }
}
