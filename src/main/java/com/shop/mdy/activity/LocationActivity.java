/*
 * Lets the user pick a location for a store or office on a map, choose it from a list of nearby
 * places, and then save it or pass it back to the calling screen. The start point is either the
 * latitude and longitude passed in the Intent or a one-time device fix from the location client.
 * Each later change of the working coordinate starts a nearby place search whose results refill
 * the shared dataList shown by ListAdapter. If nothing is found, a reverse geocode gives a single
 * fallback entry instead. The latitude, longitude, checkPosition and dataList fields are shared by
 * every callback, and the save button reads whatever values they hold last.
 */
package com.shop.mdy.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ThreadUtil;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks from the location client, place search and geocoder all write the same fields, so
 * the last callback to run decides what the header text, the list and the save button show.
 */
public class LocationActivity extends BaseActionBarActivity implements View.OnClickListener,OnGetGeoCoderResultListener,OnGetPoiSearchResultListener{
    private BaiduMap mBaiduMap;;
    TextureMapView mMapView;
    TextView mSava;
    TextView mBack;
    ListView mListView;
    private Marker mCurrentMarker;
    private ListAdapter adapter;
    /**
     * Index into dataList of the row the user selected. It is kept in step with the adapter's own
     * copy and is reset to 0 each time the list is rebuilt, so 0 always means the first row.
     */
    private int checkPosition;
    /**
     * Map centre from the last finished pan or zoom. It stays null until the first map status
     * change callback has run.
     */
    private LatLng mCenterLatLng;
    TextView tv_location;
    TextView text_address;
    private LatLng mStoreLng;
    private LoadingDialog mDialog;
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    public LocationClient mLocationClient = null;
    private BitmapDescriptor currentMarker = null;
    private float radius;
    /**
     * Working coordinate used for searches and for saving. It is overwritten by the Intent extras,
     * a location fix, a list row tap and each finished map move, whichever happens last.
     */
    private double latitude;
    private double longitude;
    private int locType;
    private String addrStr;
    private float direction;
    /**
     * Raw coordinate strings from the Intent. They are parsed only when both are non-null;
     * otherwise the device location is used.
     */
    private String mLatitude;
    private String mLongitude;
    private String mStoreAddress;
    /**
     * Entry for the latest device fix. It is put first in every non-empty search result list, even
     * after the map has been panned elsewhere.
     */
    private PoiInfo mLocationInfo;
    private String mStoreName;
    private String province;
    private String city;
    private String district;
    private String zipCode;
    private PoiInfo mCheckPositionPointInfo;
    private String token;
    private String sysToken;
    private String userId;
    private String officeId;
    private LinearLayout mLlMyLocation;
    private ImageView deleteSearchIv;
    private EditText mEtSearchKeywords;
    /**
     * Holds the "isNew" Intent extra. Saving calls updateOffice unless it equals "isNew".
     */
    private String isNew;
    private String officeName;
    /**
     * 定位SDK监听函数
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Backing list for ListAdapter. Each result callback clears it and refills it rather than
     * appending to it.
     */
    private List<PoiInfo> dataList=new ArrayList<> ();
    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // MapView为null，结束函数的执行
            if (location == null || mMapView == null) {
                return;
            }
            // These values are copied into fields because updateOffice and the save button send
            // latitude, longitude and zipCode later.
            locType = location.getLocType();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            if (location.hasRadius()) {// 判断是否有定位精度半径
                radius = location.getRadius();
            }

            // addrStr is set only when the location type equals 161. For any other type it keeps
            // its previous value.
            if (location.getLocType() == 161 ){
                addrStr = location.getAddrStr();
            }
            zipCode = location.getCityCode();
            direction = location.getDirection();
            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();    //获取区县

            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            // The fix is wrapped as a PoiInfo so that it can sit in the same list as the search
            // results and be shown by the same adapter.
            mLocationInfo = new PoiInfo();
            mLocationInfo.address = location.getAddrStr();
            mLocationInfo.city = location.getCity();
            mLocationInfo.location = latlng;
            mLocationInfo.name = location.getLocationDescribe();
            // The list is reset to hold just this fix. The nearby search started below then
            // rebuilds it with the fix first and the found places after it.
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
            }
            dataList.add(mLocationInfo);
            // The text views and adapter are updated on the UI thread, because this callback is
            // not assumed to run there.
            ThreadUtil.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_location.setText(mLocationInfo.name);
                    text_address.setText(mLocationInfo.address);
                    adapter.notifyDataSetChanged();
                }
            });

            // The handler runs the same refresh on the thread that created it, which is the main
            // thread that built this activity.
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);

            // Accuracy and coordinates come from the fix, while the direction is set to the fixed
            // value 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            isFirst = true;
            // Moves the camera to the fix. When the animation ends, the map status listener also
            // sets latitude and longitude from the map centre and searches again.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latlng);
            mBaiduMap.animateMapStatus(u);
            // Searches around the coordinate that was just stored in latitude and longitude.
            getConverterAndNeayBy();
            // 定位一次即可，停止定位，避免耗电
            mLocationClient.stop();
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
    private boolean isFirst;
    /**
     * Runs searchNeayBy on a new thread each time it is called. The search result still arrives
     * through the onGetPoiResult callback.
     */
    private void getConverterAndNeayBy(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                searchNeayBy();
            }
        }).start();
    }
    /**
     * Sets up the map and chooses the starting coordinate, then registers every click and text
     * listener. It must run after the adapter is created, because initLocation calls
     * adapter.setCheckposition.
     */
    private void initEvent(){
        // Permission is only requested here. Setup continues without waiting for the user's
        // answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        mBaiduMap = mMapView.getMap();
        mBaiduMap.clear();
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom 17 is a close street-level view, which suits the 200 metre search radius used in
        // searchNeayBy.
        MapStatus ms = new MapStatus.Builder().zoom(17).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        //选择地图模式，有正常（矢量图），卫星（影像），三维（3D）
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // With a stored coordinate, the store is marked and searched around. Otherwise a device
        // fix is requested and the search starts when it arrives.
        if ( mLongitude != null &&  mLatitude != null){
            latitude = Double.parseDouble( mLatitude);
            longitude = Double.parseDouble( mLongitude);
            mStoreLng = new LatLng(latitude, longitude);
            CoordinateConverter converter = new CoordinateConverter();
            converter.coord(mStoreLng);
            converter.from(CoordinateConverter.CoordType.COMMON);
            OverlayOptions options = new MarkerOptions()
                    .position(mStoreLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.oval));
            // The marker is placed at the unconverted stored coordinate, and the office name
            // becomes its title when one was passed in.
            mCurrentMarker = (Marker) (mBaiduMap.addOverlay(options));
            if (officeName != null){
                mCurrentMarker.setTitle(officeName);
            }
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(mStoreLng);
            mBaiduMap.animateMapStatus(msu);
            tv_location.setText(mStoreName);
            text_address.setText(mStoreAddress);
            // Uses the parsed store coordinate already held in latitude and longitude.
            getConverterAndNeayBy();
        }else {
            initLocation();
        }
        // Tapping "my location" requests a fresh fix, which replaces the list and moves the map.
        mLlMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("正在定位...");
                initLocation();
            }
        });
        // Selecting a row moves the check mark and makes the row's coordinate the working latitude
        // and longitude. The camera is not moved, so no new search starts.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkPosition = position;
                adapter.setCheckposition(checkPosition);
                adapter.notifyDataSetChanged();
                mCheckPositionPointInfo = adapter.getItem(position);
                latitude = mCheckPositionPointInfo.location.latitude;
                longitude = mCheckPositionPointInfo.location.longitude;
                // Clearing the map removes every earlier marker, including the store marker,
                // before the marker for the selected place is drawn.
                mBaiduMap.clear();
                LatLng point  = new LatLng(latitude,longitude);
                OverlayOptions options = new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.oval));
                mBaiduMap.addOverlay(options);
            }
        });
        // Clearing the text makes the watcher run at once with an empty string, which hides this
        // icon. The keyword is then reset to the default and a new search is started.
        deleteSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtSearchKeywords, 0);
                keyWord = "公司";
                searchNeayBy();
            }
        });
        // The save button can both send updateOffice and return the selection to the caller. The
        // screen closes right away only when the "tag" extra equals "tag".
        mSava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!("isNew").equals(isNew)){
                    updateOffice();
                }
                if(("tag").equals(getIntent().getStringExtra("tag"))){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Each empty name or address in the selected row is replaced by the passed-in
                    // store value. For example, with checkPosition 2 and a null address in row 2,
                    // the address sent back is mStoreAddress.
                    if (dataList.size() > 0) {
                        if (dataList.get(checkPosition).address != null) {
                            bundle.putString("address", dataList.get(checkPosition).address);
                        } else {
                            bundle.putString("address", mStoreAddress);
                        }
                        if (dataList.get(checkPosition).name != null) {
                            bundle.putString("name", dataList.get(checkPosition).name);
                        } else {
                            bundle.putString("name", mStoreName);
                        }
                    }else {
                        bundle.putString("address", mStoreAddress);
                        bundle.putString("name", mStoreName);
                    }
                    // The coordinate returned is the current working value, which can differ from
                    // the selected row if the map was panned after the row was tapped. A null
                    // zipCode becomes the text "null" through String.valueOf.
                    bundle.putString("longitude", String.valueOf(longitude));
                    bundle.putString("latitude", String.valueOf(latitude));
                    bundle.putString("zipCode", String.valueOf(zipCode));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        // Every change that leaves the text non-empty starts a new search with the whole text as
        // the keyword. An empty field only hides the clear icon.
        mEtSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!("").equals(editable.toString())){
                    deleteSearchIv.setVisibility(View.VISIBLE);
                    keyWord = editable.toString();
                    searchNeayBy();
                }else{
                    deleteSearchIv.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Default search keyword, also restored when the search text is cleared.
     */
    private String keyWord = "公司";
    /**
     * Reverse geocoder used as the fallback when a nearby search finds nothing. The previous
     * instance is destroyed before a new one is made.
     */
    GeoCoder mSearch = null;
    /**
     * Starts a nearby place search around the working coordinate. Results arrive in
     * onGetPoiResult, where this activity is the listener.
     */
    private void searchNeayBy(){
        // 初始化搜索模块，注册事件监听
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption mNearbySearch = new PoiNearbySearchOption();
        mNearbySearch.keyword(keyWord);
        // The centre point is read from latitude and longitude at call time, so whichever source
        // wrote them last decides where the search happens.
        mNearbySearch.location(new LatLng(latitude, longitude));
        // 搜索半径，单位是米
        mNearbySearch.radius(200);
        // 每页返回数量
        mNearbySearch.pageCapacity(10);
        mNearbySearch.sortType(PoiSortType.distance_from_near_to_far);
        mPoiSearch.searchNearby(mNearbySearch);
    }
    /**
     * Starts a fresh location client. Any earlier client is unregistered and stopped first, so two
     * clients never deliver fixes to myListener at once.
     */
    private void initLocation() {
        // The selection is reset because the fix replaces the list with a single entry at index 0.
        checkPosition = 0;
        adapter.setCheckposition(0);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(MyApp.getApp());
        mLocationClient.registerLocationListener(myListener);
        // 配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // A 1000 ms interval would repeat fixes, but the listener stops the client after the first
        // one, so in practice one fix is delivered per call.
        option.setScanSpan(1000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setNeedDeviceDirect(true);// 可选，设置是否需要设备方向结果
        option.setOpenGps(true);// 可选，默认false，设置是否使用gps
        option.setAddrType("all");// 可选，设置返回的地址信息类型
        option.setCoorType("bd09ll");// 可选，设置返回经纬度坐标类型，默认gcj02
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要周边POI信息
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }
    /**
     * Starts a new search after each pan or zoom finishes, rather than during the gesture.
     */
    private void initListener() {
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                /** 地图状态改变开始时，
                 *  mapState表示当前地图状态
                 */
            }
            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int arg1) {

            }
            // Camera animations started in code also end here, so centring on a fix or a store
            // coordinate causes one more search around the new centre.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                updateMapState(mapStatus);
            }
            @Override
            public void onMapStatusChange(MapStatus arg0) {

            }
        });
    }
    /**
     * Builds the list from a nearby search. A null result or "not found" falls back to a reverse
     * geocode of the working coordinate. Other error codes leave the list unchanged.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            LatLng latLng = new LatLng(latitude,longitude);
            if (mSearch != null) {
                mSearch.destroy();
            }
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);

            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            return;
        }

        // The list is replaced only when at least one place came back. The device fix entry goes
        // first, so the header shows the fix, or the nearest place when there was no fix.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiInfos = new ArrayList<PoiInfo>();
            if (result != null) {
                poiInfos.clear();
                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                    if (dataList != null && dataList.size() > 0) {
                        dataList.clear();
                    }
                    if (mLocationInfo != null) {
                        dataList.add(mLocationInfo);
                    }
                    // The selection goes back to the first row because the old index may not exist
                    // in the new list.
                    checkPosition = 0;
                    adapter.setCheckposition(0);
                    isFirst = false;
                    dataList.addAll(result.getAllPoi());
                    final PoiInfo poiInfo = dataList.get(0);
                    ThreadUtil.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_location.setText(poiInfo.name);
                            text_address.setText(poiInfo.address);
                        }
                    });
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
            // The finished search instance is destroyed and cleared so that onDestroy does not
            // destroy it again.
            if (mPoiSearch != null) {
                mPoiSearch.destroy();
                mPoiSearch = null;
            }
        }
    }
    /**
     * Created with the no-argument constructor, so it uses the looper of the main thread that
     * builds the activity. Message 0 refreshes the list only when there is something to show.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (dataList != null && dataList.size() > 0 && adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }
    /**
     * Replaces the list with one entry whose name and address are both the geocoded address. Its
     * location is the last map centre, not the coordinate that was geocoded.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        String address = reverseGeoCodeResult.getAddress();
        final PoiInfo poiInfo = new PoiInfo();
        poiInfo.address = address;
        poiInfo.location = mCenterLatLng;
        poiInfo.name = address;
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        dataList.add(poiInfo);
        checkPosition = 0;
        adapter.setCheckposition(0);
        ThreadUtil.runInUiThread(new Runnable() {
            @Override
            public void run() {
                tv_location.setText(poiInfo.name);
                text_address.setText(poiInfo.address);
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Only the back view is registered here, and it closes the screen without returning a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Reads the Intent extras and stored session values before initEvent, because initEvent
     * decides from mLatitude and mLongitude whether to use the stored coordinate or ask for a fix.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mMapView = (TextureMapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(true);
        mSava = (TextView) findViewById(R.id.sava);
        mBack = (TextView) findViewById(R.id.back);
        tv_location = (TextView) findViewById(R.id.tv_location);
        text_address = (TextView) findViewById(R.id.text_address);
        mLlMyLocation = (LinearLayout) findViewById(R.id.ll_my_location);
        deleteSearchIv = (ImageView) findViewById(R.id.delete);
        mEtSearchKeywords = (EditText) findViewById(R.id.key_word);
        isNew = getIntent().getStringExtra("isNew");
        mListView = (ListView) findViewById(R.id.lv_location_nearby);
        // Each stored value falls back to "default" when it is missing. These values are sent with
        // updateOffice.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken =  MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN","default");
        // An officeId from the Intent takes priority, and the stored APP_OFFICE_ID is used only
        // when the extra is empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("officeId"))){
            officeId = getIntent().getStringExtra("officeId");
        }
        else {
            officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID","default");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("officeName"))){
            officeName = getIntent().getStringExtra("officeName");
        }
        mDialog = new LoadingDialog(this);
        mLatitude = getIntent().getStringExtra("latitude");
        mLongitude = getIntent().getStringExtra("longitude");
        mStoreAddress = getIntent().getStringExtra("address");
        mStoreName = getIntent().getStringExtra("name");
        mBack.setOnClickListener(this);
        checkPosition = 0;
        // The adapter is built and attached before initEvent, because initEvent and initLocation
        // change its check position.
        adapter = new ListAdapter(checkPosition);
        mListView.setAdapter(adapter);
        initEvent();
        initListener();
    }
    /**
     * Shows dataList directly, so every change to the list must be followed by
     * notifyDataSetChanged on the UI thread.
     */
    class ListAdapter extends BaseAdapter{
        private boolean checked;
        /**记录选定的Item位置*/
        private int checkPosition;
        public ListAdapter(int pos){
            this.checkPosition = pos;
        }
        public int getCheckPosition() {
            return checkPosition;
        }
        @Override
        public int getCount() {
            // The count comes from the shared list each time, so it follows clears and refills
            // without being rebuilt.
            return dataList.size();
        }
        @Override
        public PoiInfo getItem(int position) {
            return dataList.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Every row reports the same id, 0, so row ids cannot tell places apart.
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LocationActivity.this).inflate(R.layout.location_item, null);
                holder.textView = (TextView) convertView.findViewById(R.id.text_name);
                holder.textAddress = (TextView) convertView.findViewById(R.id.text_address);
                holder.imageLl = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(dataList.get(position).name);
            holder.textAddress.setText(dataList.get(position).address);
            // Reads the check position through the activity's adapter field, which is this same
            // instance, so only the selected row shows the check image.
            if (adapter.getCheckPosition() == position){
                holder.imageLl.setVisibility(View.VISIBLE);
            }else {
                holder.imageLl.setVisibility(View.GONE);
            }
            return convertView;
        }

        public boolean isChecked() {
            return checked;
        }
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCheckposition(int checkposition) {
            this.checkPosition = checkposition;
        }
    }
    class ViewHolder {
        TextView textView;
        TextView textAddress;
        ImageView imageLl;
    }

    /**
     * Makes the map centre the working coordinate and searches around it. This replaces any
     * coordinate chosen from a list row.
     */
    private void updateMapState(MapStatus status) {
        mCenterLatLng = status.target;
        latitude = mCenterLatLng.latitude;
        longitude = mCenterLatLng.longitude;
        getConverterAndNeayBy();
    }
    /**
     * Posts the selected place name and the working coordinate to the server for officeId. Any
     * response with a status other than 0, 2 or 40015 closes the screen.
     */
    private void updateOffice() {
        // 发送请求获取数据
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()){
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams map = HttpUtilsHelp.initRequestParams();
        map.addBodyParameter("typeclass", "updateOffice_v2");
        map.addBodyParameter("token", token);
        map.addBodyParameter("Version", AppManager.getAppVerStr());
        map.addBodyParameter("sysToken", sysToken);
        map.addBodyParameter("userId", userId);
        map.addBodyParameter("id", officeId);
        // The name comes from the selected row when it has one; otherwise the passed-in store name
        // is used. If both are null, no areaName is sent.
        if (dataList.size() > 0 && dataList.get(checkPosition) != null && dataList.get(checkPosition).name != null) {
            map.addBodyParameter("areaName", dataList.get(checkPosition).name);
        } else if (mStoreName != null) {
            map.addBodyParameter("areaName", mStoreName);
        }
        // String concatenation turns the doubles into text, so 0.0 is sent if no coordinate was
        // ever set.
        map.addBodyParameter("longitude",longitude+"");
        map.addBodyParameter("latitude", latitude+"");
        map.addBodyParameter("zipCode", zipCode+"");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/store/ws/index/index", map, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String errorMsg) {
                exception.printStackTrace();
                WinToast.toast(LocationActivity.this, "服务请求失败");
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // If parsing fails, list stays null and no status branch runs, so the screen stays
                // open after the dialog is dismissed.
                String ret = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList list = null;
                try {
                    list = gson.fromJson(ret, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()){
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (list != null) {
                    if (mDialog != null){
                        mDialog.dismiss();
                    }
                    // Status 0 only shows the server message and leaves the screen open. The last
                    // branch shows the message and closes the screen.
                    if (list.getStatus() == 0) {
                        ToastUtil.showToast(list.getInfo());
                    }else if (list.getStatus() ==2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(list.getStatus() ==40015){
                        backSApp(list.getInfo());
                    }
                    else {
                        ToastUtil.showToast(list.getInfo());
                        finish();
                    }
                }
            }

        });
    }
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    /**
     * Stops the client and destroys both search helpers before destroying the map view, so no
     * callback arrives after the views are gone.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Hides the loading dialog when the screen stops, so it does not stay up while a request is
     * still running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    /**
     * The permission result is passed on unchanged; granting access does not restart location
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
