/*
 * Runs an attendance screen. It loads the user's classes, today's clock records and the store's
 * location from the server, finds the phone on a map, and posts a clock-in or clock-off for the
 * chosen class. Data flows from queryAtteInfo into getDkSuccess, which fills the class spinner,
 * locks classes and stores the device and store data. The clock button checks the choice, device
 * and distance, then calls validateAttendance and saveClockCardInfo, and
 * getSaveClockCardInfoSuccessOk updates the screen. Location callbacks write longitude, latitude
 * and address into fields that the distance check and both requests read. A background thread
 * ticks once a second so the handler can show the live time on the button.
 */
package com.shop.mdy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.baidu.mapapi.utils.CoordinateConverter;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.model.BillIdData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.ImAttendanceVoBean;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetDkList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetPaperCardClassesDate;
import com.shop.mdy.model.RetPaperCardListBean;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SpinnerChooseView;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.NetWorkUtils;
import com.shop.mdy.util.SystemUtil;
import com.shop.mdy.util.ThreadUtil;
import com.shop.mdy.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * The view fields are package-visible so that the injector in the same package can assign them
 * directly.
 */
public class PaperCardTimingActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.bmapView)
    TextureMapView mBmapView;
    @InjectView(R.id.ll_my_location)
    LinearLayout mLlMyLocation;
    @InjectView(R.id.ll_clock_in_result)
    LinearLayout mLlClockInResult;
    @InjectView(R.id.tv_location)
    TextView mTvLocation;
    @InjectView(R.id.paper_card)
    SpinnerChooseView mPaperCard;
    @InjectView(R.id.status)
    RadioGroup mStatus;
    @InjectView(R.id.button_clock_in)
    Button mButtonClockIn;
    @InjectView(R.id.ll)
    LinearLayout mLl;
    @InjectView(R.id.tv_officeName)
    TextView mTvOfficeName;
    @InjectView(R.id.text_address)
    TextView mTextAddress;
    @InjectView(R.id.clock_in)
    RadioButton mClockIn;
    @InjectView(R.id.clock_off)
    RadioButton mClockOff;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    /**
     * This loading dialog is shared by all requests. It is created in initEvent, so it stays null
     * if onCreate returns early.
     */
    private LoadingDialog mDialog;
    private LayoutInflater inflater;

    //打卡状态：上班打卡 / 下班打卡，未选择时为 null
    private String clockInOrOff;

    private String token;
    private String sysToken;
    private String userId;
    private String deviceId;
    private String officeId;
    private String officeName;
    //打卡班次
    private String[] mValue;

    // 定位相关
    public LocationClient mLocationClient = null;
    /**
     * Every LocationClient built in initLocation registers this same listener instance.
     */
    public BDLocationListener myListener = new MyLocationListener();
    private BaiduMap mBaiduMap;
    private String canSetLocation;
    private List<PoiInfo> dataList;
    private LocationActivity.ListAdapter adapter;
    private String address;
    private String city;
    private String province;
    private String district;
    // 地图实时位置的图标
    private BitmapDescriptor currentMarker = null;
    /**
     * These fields hold the last location values from onReceiveLocation. longitude and latitude
     * stay 0 until the first successful fix.
     */
    private int locType;
    private float radius;
    private String addrStr;
    private float direction;
    private double longitude;
    private double latitude;
    /**
     * The store coordinates arrive from the server as strings. They are parsed with
     * Double.parseDouble for the marker and for the distance check, so a non-numeric value throws
     * NumberFormatException.
     */
    private String mStoreLatitude;
    private String mStoreLongitude;
    /**
     * This is the allowed distance in metres between phone and store. It starts at 150 and is
     * replaced by the server's errorSpan when getDkSuccess receives store coordinates.
     */
    private double errorSpan = 150;
    private String attendanceClassId;
    private String companyCode;
    private String attendanceId;
    /**
     * Each flag is set once the current class already has that side recorded. While a flag is set,
     * the matching radio button is disabled and the radio listener ignores it.
     */
    private boolean hasClockIn = false;
    private boolean hasClockOff = false;
    //能否自由选择班次，有打卡记录的班次得进行走班打卡
    private boolean canChooseClass = true;
    /**
     * Holds the attendance id of the first record in the returned list. When the record count is
     * odd, only records with this id mark clock-in or clock-off as done.
     */
    private String mLastAttendanceId;
    /**
     * Maps attendance id to class name for every returned record. A repeated id just overwrites
     * its entry, and the map is handed to the spinner through setCanNotChoose.
     */
    private Map<String,String> mHaslockedMap;
    private Marker mCurrentMarker;
    /**
     * Holds the store-side data from the last query: attendance id, coordinates, span, device id
     * and canSetLocation.
     */
    private ImAttendanceVoBean mImAttendanceVoBean;
    /**
     * mId, mValue, mStartTime and mEndTime are parallel arrays sized from the class list. Index i
     * in each refers to the same class and to spinner position i.
     */
    private String[] mId;
    private String[] mStartTime;
    private String[] mEndTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_card_timing);
        ButterKnife.inject(this);
        mBack.setText("考勤打卡");
        // A credential missing from preferences falls back to the literal "default", and that
        // value is then sent as is in every request.
        token = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_COMPANY_CODE", "default");

        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID",
                "default");
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME",
                "default");

        // Without a network connection it shows a dialog and returns before initEvent. No
        // listeners, location request, timer or data query are set up in that case.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            //没有网络，或网络不稳定；
            new CustomerDialog(
                    this, true, "没有网络，请检查网络！") {

                @Override
                protected void btnCancelEvent(AlertDialog dialog, String text) {
                    dialog.dismiss();
                }

                @Override
                protected void btnComfirmEvent(AlertDialog dialog, String text) {
                    dialog.dismiss();
                }
            };
            return;
        }

        // Requests coarse location permission when it is not granted, without waiting for the
        // answer. Location still starts in initEvent.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
        }

        // imei identifies this phone in requests and in the device check. mWholeImei is the value
        // registered as deviceId, and later checks require it to contain imei.
        imei = SystemUtil.getIMEI(this);
        mWholeImei = SystemUtil.getAllImei(this);
        mHaslockedMap=new HashMap<>();
        // initEvent must run first. It creates mDialog, which queryAtteInfo shows while loading,
        // and it sets mBaiduMap, so the store marker can be drawn when data arrives.
        initEvent();
        queryAtteInfo();
    }

    private void initEvent() {

        initLocation();

        mDialog = new LoadingDialog(this);
        mTvOfficeName.setText(officeName);
        mTvOfficeName.setTextColor(Color.parseColor("#014a97"));
        // Tapping the office name opens the store chooser with request code 101. onActivityResult
        // applies the chosen store and queries again.
        mTvOfficeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaperCardTimingActivity.this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择门店");
                intent.putExtra("delFlag", "0");
                startActivityForResult(intent, 101);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        inflater = LayoutInflater.from(this);
        mTvSave.setText("刷新我的位置");

        // Both the location row and the refresh text restart location, and a restart also clears
        // all map overlays.
        mLlMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("正在定位...");
                initLocation();
            }
        });

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("正在定位...");
                initLocation();
            }
        });

        // A status is set only if that side is not done yet, with attendanceClassId "1" for in and
        // "2" for off. These are the same codes the records carry. Otherwise the previous choice
        // stays. clearCheck reports -1, which matches no case.
        mStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.clock_in:
                        if(!hasClockIn){
                            clockInOrOff = "上班打卡";
                            attendanceClassId="1";
                        }
                        break;
                    case R.id.clock_off:
                        if(!hasClockOff){
                            clockInOrOff = "下班打卡";
                            attendanceClassId="2";
                        }
                        break;
                }
            }
        });


        // The timer is started once here. It is stopped only by the continue button of the
        // exception dialog and by onDestroy.
        mTimeThread = new TimeThread();
        mTimeThread.start();

        mButtonClockIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, and each failure returns early. They require a chosen
                // status, a registered device containing this phone's imei, store coordinates, a
                // distance within errorSpan, and a chosen class.
                if (clockInOrOff == null) {
                    ShowMsg("请确保已选择班次及状态！");
                    return;
                }
                // A null deviceId skips the device check. This happens when the query has not
                // finished or returned before setting it.
                if (deviceId != null) {
                    if (!deviceId.contains(imei)) {
                        new CustomerDialog(PaperCardTimingActivity.this, "检测到您当前设备和上次打卡设备不一致，无法完成打卡，请申请更换工作设备！", false, "取消", "申请更换设备") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String text) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String text) {
                                    ChangeDevice();
                                    dialog.dismiss();
                            }
                        };
                        return;
                    }
                }

                if(TextUtils.isEmpty(mStoreLatitude)||TextUtils.isEmpty(mStoreLongitude)){
                    ShowMsg("门店位置缺失，请重新获取数据");
                    return;
                }else {
                    // Example: a phone 0.001 degree of latitude north of the store, at the same
                    // longitude, is about 111 m away, which is inside the default 150 m. Before
                    // any fix, longitude and latitude are 0, so the distance is very large.
                    double distance = getDistance(longitude, latitude,
                            Double.parseDouble(mStoreLongitude), Double.parseDouble(mStoreLatitude));


                    if (distance>errorSpan) {
                        new CustomerDialog(PaperCardTimingActivity.this, "当前位置不在门店范围内\n或定位失败，请检查位置权限", false, "返回", "刷新位置") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String text) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String text) {
                                initLocation();
                                dialog.dismiss();
                            }
                        };
                        return;
                    }
                }


                // A negative index from the spinner is treated as no class chosen.
                if (mPaperCard.getSelect() >= 0) {

                    // The time is captured at the tap. It is only displayed in the dialog and is
                    // not sent with the request.
                    mDataNow = DateUtil.getDateStr("HH:mm:ss");
                    View titleView = inflater.inflate(R.layout.title_dialog, null);
                    final TextView title = (TextView) titleView.findViewById(R.id.title);
                    LinearLayout ll = new LinearLayout(PaperCardTimingActivity.this);
                    final TextView text = new TextView(PaperCardTimingActivity.this);
                    text.setText(Html.fromHtml("请核对考勤信息："+"<br></br>" + "<br>时间：" + mDataNow + "</br>" + "<br>班次：" +
                            "<font color='#014a97'>"+mPaperCard.getNameValue() + "</font></br>" + "<br>状态：" +
                            "<font color='#014a97'>"+clockInOrOff +"</font>"+ " </br>" + "<br>地点：" + address));
                    text.setTextSize(13);
                    text.setPadding(DataTools.dip2px(MyApp.getApp(), 10), DataTools.dip2px(MyApp.getApp(), 20), DataTools.dip2px(MyApp.getApp(), 10), 0);
                    ll.addView(text, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll.setGravity(Gravity.CENTER);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PaperCardTimingActivity.this);
                    builder.setCustomTitle(titleView);
                    builder.setView(ll);
                    title.setText("温馨提示");
                    builder.setCancelable(false);
                    // Confirming starts the server check in validateAttendance. The cancel button
                    // only closes the dialog.
                    builder.setPositiveButton("继续打卡", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            validateAttendance();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();

                } else {
                    ShowMsg("请确保已选择班次及状态！");
                }
            }
        });
    }
    /**
     * 定位结果监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results are ignored, and so are results arriving after the map view is gone.
            if (location == null || mBmapView == null) {
                return;
            }
            locType = location.getLocType();
            // 定位失败的返回码
            if (62 == locType || 63 == locType || 67 == locType || (161 < locType && locType < 168)) {
                showSetLocationDialog();
            } else {
                // These fields feed getDistance in the click check and the longitude and latitude
                // parameters of both clock requests.
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                if (location.hasRadius()) {
                    radius = location.getRadius();
                }
                // addrStr is refreshed only for type 161. The address and the text views take
                // getAddrStr for every accepted result.
                if (locType == 161) {
                    addrStr = location.getAddrStr();
                }
                direction = location.getDirection();

                province = location.getProvince();
                city = location.getCity();
                district = location.getDistrict();
                LatLng llA = new LatLng(location.getLatitude(), location.getLongitude());
                final PoiInfo info = new PoiInfo();
                info.address = location.getAddrStr();
                info.city = location.getCity();
                info.location = llA;
                info.name = location.getAddrStr();
                // The text views are set on the UI thread through ThreadUtil. address is assigned
                // right away, so the confirmation dialog can show it.
                ThreadUtil.runInUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        mTvLocation.setText(info.name);
                        mTextAddress.setText(info.address);
                    }
                });
                address = info.address;

                //显示自己的位置
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                // initLocation cleared every overlay, so the store marker is drawn again here
                // whenever store coordinates are known.
                if (mStoreLatitude != null && mStoreLongitude != null) {
                    LatLng ll;
                    ll = new LatLng(Double.parseDouble(mStoreLatitude), Double.parseDouble(mStoreLongitude));
                    CoordinateConverter converter = new CoordinateConverter();
                    converter.coord(ll);
                    converter.from(CoordinateConverter.CoordType.COMMON);
                    OverlayOptions options = new MarkerOptions()
                            .position(ll).icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.oval));
                    mCurrentMarker = (Marker) (mBaiduMap.addOverlay(options));
                }

                //定位后移动到当前位置
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(llA, 17);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLng(llA);
                mBaiduMap.animateMapStatus(mapUpdate);
            }
            // The client stops after the first result. Each initLocation call therefore yields one
            // fix despite the one-second scan span.
            mLocationClient.stop(); // 定位完成时停止服务
        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    /**
     * Starts a fresh location request. It resets the map to zoom 17 with the location layer on and
     * clears overlays. It then stops any earlier client and starts a new one with myListener. The
     * refresh buttons and the out-of-range dialog call it again.
     */
    private void initLocation() {
        checkPosition = 0;
        mBaiduMap = mBmapView.getMap();
        mBaiduMap.clear();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 缩放等级
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));


        // 定位初始化
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);

// 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果
        option.setScanSpan(1000);
        option.setNeedDeviceDirect(true); // 可选，设置是否需要设备方向结果
        option.setOpenGps(true); // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setAddrType("all");
        option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option); //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

// 开始定位
        mLocationClient.start();

    }
    /**
     * This is the equatorial radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * 两个经纬度坐标间的距离（米）
     */
    public static double getDistance(double longitude1, double latitude1,
                                     double longitude2, double latitude2) {
        // Uses the haversine formula. Each coordinate pair is passed longitude first, then
        // latitude.
        double Lat1 = rad(latitude1);
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;
        double b = rad(longitude1) - rad(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round yields a long and the division is integer, so the result is whole metres. For
        // example, 111.3195 m becomes 1113195 / 10000 = 111.
        s = Math.round(s * 10000) / 10000;
        return s;
    }

    /**
     * Converts degrees to radians; for example, 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
    /**
     * The cancel button opens the system location settings. The confirm button opens this app's
     * detail page so the permission can be granted.
     */
    private void showSetLocationDialog() {
        new CustomerDialog(this, "定位失败，请查看定位服务或权限是否开启", false, "查看定位服务", "查看定位权限") {
            @Override
            protected void btnCancelEvent(AlertDialog dialog, String text) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String text) {
                getAppDetailSettingIntent(PaperCardTimingActivity.this);
                dialog.dismiss();
            }
        };
    }
    /**
     * Opens this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK lets any Context
     * start it. SDK levels from GINGERBREAD up use the public action. Lower levels use the
     * settings class with the package name as an extra, so every level takes one branch.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.INSTALL_PACKAGE");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }
    /**
     * Posts a tick message to mHandler every second until exit is set. exit is volatile, so the
     * loop sees the UI thread's write.
     */
    public class TimeThread extends Thread {
        public volatile boolean exit = false;
        @Override
        public void run() {
            super.run();
            while (!exit) {
                try {
                    Thread.sleep(1000); // sleep 1000ms
                    Message message = new Message();
                    message.what = msgKey1;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private static final int msgKey1 = 1;

    /**
     * 获取打卡时间的handler 子线程发送过来的消息， 更改ui控件， 显示时间
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgKey1:
                    // Each tick reads the clock instead of counting ticks, so a late message still
                    // shows the right time. The label is the chosen status, or the generic clock
                    // label when none is chosen.
                    long time = System.currentTimeMillis();
                    Date date = new Date(time);
                    SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");
                    if(clockInOrOff==null){
                        mButtonClockIn.setText("打卡\n" + sdr.format(date));}
                    else {
                        mButtonClockIn.setText(clockInOrOff+"\n" + sdr.format(date));}
                    break;
                default:
                    break;
            }
        }
    };
    private boolean hasClockCard;
    private int checkPosition;
    private String mDataNow;
    private TimeThread mTimeThread;
    private String imei;
    private String mWholeImei;
    /**
     * These hold the class list and the record list from the last successful query.
     */
    private List<RetPaperCardClassesDate> mRetPaperCardClassesDates;
    private List<RetPaperCardListBean> mRetPaperCardListBeen;


    /**
     * Loads classes, records and store data for officeId. The loading dialog is shown only when
     * the activity is not finishing and the dialog is not already showing.
     */
    private void queryAtteInfo() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
        {
            mDialog.show();
        }
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryAtteInfo_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        // officeId is left out only when it is empty. The "default" fallback is not empty, so it
        // is sent.
        if (!TextUtils.isEmpty(officeId)) {
            requestParams.addBodyParameter("officeId", officeId);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                // After a network failure the user can log in again, which finishes this screen,
                // or retry the same query.
                new CustomerDialog(PaperCardTimingActivity.this, "服务请求失败，用户信息可能失效，您可以尝试刷新数据，或者重新登录", false, "重新登录", "刷新数据") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String text) {
                        dialog.dismiss();
                        Intent intent=new Intent(PaperCardTimingActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String text) {
                        dialog.dismiss();
                        queryAtteInfo();
                    }
                };
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonData = responseInfo.result;
                Gson gson = new Gson();
                Type type;
                RetMessageList retMessageList = null;
                try {
                    // The message is parsed as RetDkList. A parse error leaves retMessageList
                    // null, so after dismissing the dialog nothing more happens.
                    type = new TypeToken<RetMessageList<RetDkList>>() {
                    }.getType();
                    retMessageList = gson.fromJson(jsonData, type);

                } catch (Exception e) {
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                    // Status 0 shows the info text. Status 2 asks the user to log in again, and
                    // 40015 passes the info to backSApp. Any other status hands the message to
                    // getDkSuccess.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus()==40015){
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                        backSApp(retMessageList.getInfo());
                    }else {
                        RetDkList retDkList = (RetDkList) retMessageList.getMessage();
                        getDkSuccess(retDkList);
                    }
                }
            }
        });
    }

    /**
     * Applies a query result in three steps: the class spinner, today's records with the class
     * lock, then the store location, span and device. A missing store location returns before the
     * span, device and preselect steps, and before the clock button takes focus.
     */
    private void getDkSuccess(RetDkList retDkList) {

        if (retDkList != null){
            if (retDkList.getData() != null && retDkList.getData().size() > 0) {
                mRetPaperCardClassesDates = retDkList.getData();
                mId = new String[mRetPaperCardClassesDates.size()];
                mValue=new String[mRetPaperCardClassesDates.size()];
                mStartTime=new String[mRetPaperCardClassesDates.size()];
                mEndTime=new String[mRetPaperCardClassesDates.size()];
                int i=0;
                for (RetPaperCardClassesDate module : mRetPaperCardClassesDates) {
                    // Start and end are parsed as long numbers and formatted by
                    // DateUtils.getTimeStrRy, so a non-numeric value throws NumberFormatException.
                    // Each spinner entry reads name(start~end).
                    mStartTime[i]= DateUtils.getTimeStrRy(Long.parseLong(module.getStartTime()));
                    mEndTime[i]= DateUtils.getTimeStrRy(Long.parseLong(module.getEndTime()));

                    mValue[i] = module.getName()+"("+mStartTime[i]+"~"+mEndTime[i]+")";
                    mId[i++] = module.getId();

                }
                mPaperCard.initSpinner(mValue, mId, "请选择班次", "选择班次");
            }
            // The records are rebuilt from scratch on every query, so old rows and locked ids are
            // dropped first, even when the new list is empty.
            mHaslockedMap.clear();
            mLlClockInResult.removeAllViews();
            if (retDkList.getLIST() != null && retDkList.getLIST().size() > 0) {
                mRetPaperCardListBeen = retDkList.getLIST();

                // 记录数为奇数说明最近的班次还未走完上下班
                if(((mRetPaperCardListBeen.size())&1)==1){
                    canChooseClass=false;
                    mPaperCard.setEnabled(false);
                    mPaperCard.setClickable(false);
                }else {
                    canChooseClass=true;
                    hasClockIn=false;
                    hasClockOff=false;
                    mClockIn.setEnabled(true);
                    mClockOff.setEnabled(true);
                    mStatus.clearCheck();
                    mPaperCard.setEnabled(true);
                    mPaperCard.setClickable(true);
                }

                // The first record is taken as the latest. In the loop, only records with its
                // attendance id mark that class's clock-in or clock-off as done.
                mLastAttendanceId=mRetPaperCardListBeen.get(0).getAttendanceId();

                for(int i=0; i<mRetPaperCardListBeen.size(); i++){
                    mHaslockedMap.put(mRetPaperCardListBeen.get(i).getAttendanceId(),mRetPaperCardListBeen.get(i).getAttendanceName());
                    addResultView(mRetPaperCardListBeen.get(i));
                    if(!canChooseClass){
                        if(mRetPaperCardListBeen.get(i).getAttendanceId().equals(mLastAttendanceId)){
                            if("1".equals(mRetPaperCardListBeen.get(i).getAttendanceClass())){
                                hasClockIn=true;
                                mClockIn.setEnabled(false);
                            }
                            if("2".equals(mRetPaperCardListBeen.get(i).getAttendanceClass())){
                                hasClockOff=true;
                                mClockOff.setEnabled(false);
                            }
                        }
                    }
                }
                // Every class that has any record is handed to setCanNotChoose, whether or not the
                // spinner is locked.
                if(mHaslockedMap!=null&&mHaslockedMap.size()>0){
                    mPaperCard.setCanNotChoose(mHaslockedMap);
                }
            }

            if (retDkList.getImAttendanceVo() != null) {
                mImAttendanceVoBean = retDkList.getImAttendanceVo();
                attendanceId=mImAttendanceVoBean.getAttendanceId();
                mStoreLatitude = mImAttendanceVoBean.getLatitude();
                mStoreLongitude=mImAttendanceVoBean.getLongitude();
                canSetLocation=mImAttendanceVoBean.getCanSetLocation();
                // Without store coordinates a message is shown whether or not canSetLocation is
                // "true". The method then returns, leaving errorSpan, deviceId and the class
                // preselect unchanged.
                if(TextUtils.isEmpty(mStoreLatitude)||TextUtils.isEmpty(mStoreLongitude)){
                    if("true".equals(canSetLocation)){
                        ShowMsg("门店位置信息缺失,请先定位门店位置！");
                    }else {
                        ShowMsg("门店位置信息缺失,请先定位门店位置!");
                    }
                    return;
                }else {

                    // The marker is drawn only if the map already exists. onReceiveLocation draws
                    // it again after the next fix.
                    if (mStoreLatitude != null && mStoreLongitude != null) {

                        if (mBaiduMap!= null) {
                            LatLng ll;
                            ll = new LatLng(Double.parseDouble(mStoreLatitude), Double.parseDouble(mStoreLongitude));
                            CoordinateConverter converter = new CoordinateConverter();
                            converter.coord(ll);
                            converter.from(CoordinateConverter.CoordType.COMMON);
                            OverlayOptions options = new MarkerOptions()
                                    .position(ll).icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.oval));
                            mCurrentMarker= (Marker) (mBaiduMap.addOverlay(options));
                        }
                    }
                }

                // The server's span replaces the 150 m default used by the distance check.
                errorSpan=mImAttendanceVoBean.getErrorSpan();

                deviceId = mImAttendanceVoBean.getDeviceId();
                // When no device is registered yet, this phone's full id list becomes deviceId and
                // is uploaded. Later checks on this phone then find imei inside it.
                if (deviceId == null) {
                    deviceId = mWholeImei;
                    updateUserDeveive();
                }
                else if (!deviceId.contains(imei)) {
                    new CustomerDialog(PaperCardTimingActivity.this, "检测到您当前设备和上次打卡设备不一致，无法完成打卡，请申请更换工作设备！", false, "取消", "申请更换设备") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                                ChangeDevice();
                                dialog.dismiss();
                        }
                    };
                }

                // While the latest class is still open, the spinner is locked. It is set to the
                // entry whose id matches attendanceId from the store data.
                if (!TextUtils.isEmpty(attendanceId)&&!canChooseClass) {
                    mPaperCard.setEnabled(false);
                    mPaperCard.setClickable(false);
                    if (mId!= null) {
                        for (int i=0; i<mId.length; i++) {
                            if (attendanceId.equals(mId[i])) {
                                mPaperCard.setSelect(i);
                                mPaperCard.setValue(mId[i]);
                                break;
                            }
                        }
                    }
                }

            }
        } else {
            ShowMsg("未设置作息时间");
        }

        mButtonClockIn.setFocusable(true);
        mButtonClockIn.setFocusableInTouchMode(true);
        mButtonClockIn.requestFocus();
    }

    /**
     * Registers deviceId for the user. Success is silent, and only status 0 or 2 shows a message.
     */
    private void updateUserDeveive() {
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "updateUserDeveive_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("deviceId", deviceId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonData = responseInfo.result;
                Gson gson = new Gson();
                Type type;
                RetMessageList retMessageList = null;
                try {
                    type = new TypeToken<RetMessageList>() {
                    }.getType();
                    retMessageList = gson.fromJson(jsonData, type);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        ShowMsg(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }
                }
            }
        });
    }

    /**
     * Asks the server to check this clock action before saving. It sends the position, the address
     * text on screen, the spinner's key as attendanceId and attendanceClassId. The returned record
     * goes to getValidateAttendanceSuccessOk.
     */
    private void validateAttendance() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
        {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "validateAttendance_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("officeId", officeId);
        requestParams.addBodyParameter("longitude", longitude + "");
        requestParams.addBodyParameter("latitude", latitude + "");
        requestParams.addBodyParameter("address", mTvLocation.getText().toString());
        requestParams.addBodyParameter("attendanceId", mPaperCard.getKeyValue());
        requestParams.addBodyParameter("phoneImei", imei);
        requestParams.addBodyParameter("attendanceClass", attendanceClassId);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonData = responseInfo.result;
                Gson gson = new Gson();
                Type type;
                RetMessageList<DatamodelBeans<RetPaperCardListBean>> retMessageList = null;
                try {
                    type = new TypeToken<RetMessageList<DatamodelBeans<RetPaperCardListBean>>>() {
                    }.getType();
                    retMessageList = gson.fromJson(jsonData, type);
                } catch (Exception e) {
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                    if (retMessageList.getStatus() == 0) {
                        ShowMsg(retMessageList.getInfo());
                    }else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(retMessageList.getMessage() != null){
                        RetPaperCardListBean retPaperCardListBean = retMessageList.getMessage().getData();
                        getValidateAttendanceSuccessOk(retPaperCardListBean);
                    }
                }
            }
        });
    }

    /**
     * An exceptionFlag of "0" saves at once. Any other flag shows its label in a dialog, where
     * continuing stops the live clock thread and saves, and giving up does nothing.
     */
    private void getValidateAttendanceSuccessOk(RetPaperCardListBean retPaperCardListBean) {
        if (retPaperCardListBean != null) {
            if ("0".equals(retPaperCardListBean.getExceptionFlag())){
                saveClockCardInfo();
            } else {
                inflater = LayoutInflater.from(PaperCardTimingActivity.this);
                View view = inflater.inflate(R.layout.title_dialog, null);
                TextView title = (TextView) view.findViewById(R.id.title);
                LinearLayout ll = new LinearLayout(PaperCardTimingActivity.this);
                TextView text = new TextView(PaperCardTimingActivity.this);
                text.setText(retPaperCardListBean.getExceptionFlagLabel());
                text.setPadding(DataTools.dip2px(MyApp.getApp(), 10), DataTools.dip2px(MyApp.getApp(), 20), DataTools.dip2px(MyApp.getApp(), 10), 0);
                ll.addView(text, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.setGravity(Gravity.CENTER);
                AlertDialog.Builder builder = new AlertDialog.Builder(PaperCardTimingActivity.this);
                builder.setCustomTitle(view);
                builder.setView(ll);
                title.setText("温馨提示");
                builder.setCancelable(false);
                builder.setPositiveButton("继续打卡", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With the timer stopped, the clock time written after saving stays on the
                        // button. While the timer runs, the next tick replaces it.
                        if (mTimeThread != null) {
                            mTimeThread.exit = true;
                        }
                        saveClockCardInfo();

                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("放弃", null);
                builder.show();

            }
        }
    }

    /**
     * Posts the attendance record with the same fields as validateAttendance, plus the phone model
     * as newDevice. Any status other than 0 or 2 counts as success: it toasts the info and passes
     * on the returned record, which may be null.
     */
    private void saveClockCardInfo() {
        String newDevice = SystemUtil.getSystemModel();
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
        {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "saveAttendanceRecord_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("officeId", officeId);
        requestParams.addBodyParameter("longitude", longitude + "");
        requestParams.addBodyParameter("latitude", latitude + "");
        requestParams.addBodyParameter("address", mTvLocation.getText().toString());
        requestParams.addBodyParameter("attendanceId", mPaperCard.getKeyValue());
        requestParams.addBodyParameter("phoneImei", imei);
        requestParams.addBodyParameter("newDevice", newDevice);
        requestParams.addBodyParameter("attendanceClass", attendanceClassId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonData = responseInfo.result;
                Gson gson = new Gson();
                Type type;
                RetMessageList<DatamodelBeans<RetPaperCardListBean>> retMessageList = null;
                try {
                    type = new TypeToken<RetMessageList<DatamodelBeans<RetPaperCardListBean>>>() {
                    }.getType();
                    retMessageList = gson.fromJson(jsonData, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                        ShowMsg(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(retMessageList.getInfo());
                        // A missing message gives null. getSaveClockCardInfoSuccessOk then only
                        // clears the status choice.
                        RetPaperCardListBean data = retMessageList.getMessage() != null ? retMessageList.getMessage().getData() : null;
                        getSaveClockCardInfoSuccessOk(data);
                    }
                }
            }
        });
    }

    /**
     * Updates the screen after a record is saved. It adds the record's row, puts its clock time on
     * the button, marks the sides it reports as done and reselects its class.
     */
    private void getSaveClockCardInfoSuccessOk(final RetPaperCardListBean data) {
        if (data != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addResultView(data);
                }
            });
            // If the timer thread is still running, the next tick replaces this text with the live
            // clock.
            mButtonClockIn.setText(clockInOrOff+"\n" + DateUtils.getTimeStrRy(data.getClockTime()));
            // Any status other than "-1" marks that side as done and disables its radio button.
            if(!"-1".equals(data.getClassOnStatus())){
                hasClockIn=true;
                mClockIn.setEnabled(false);
            }
            if(!"-1".equals(data.getClassOffStatus())){
                hasClockOff=true;
                mClockOff.setEnabled(false);
            }

            // With both sides done, the choices reset, and a new query rebuilds the rows and
            // locks. Otherwise the spinner stays locked on this class for the other side.
            if(hasClockIn&&hasClockOff){
                mPaperCard.setEnabled(true);
                mPaperCard.setClickable(true);
                hasClockIn=false;
                hasClockOff=false;
                mClockIn.setEnabled(true);
                mClockOff.setEnabled(true);
                queryAtteInfo();
            }else {
                mPaperCard.setEnabled(false);
                mPaperCard.setClickable(false);
            }

            // Reselects the saved class by its id, using mId from the last query.
            for (int i = 0; i < mId.length; i++) {
                if (data.getAttendanceId().equals(mId[i])) {
                    mPaperCard.setSelect(i);
                    mPaperCard.setValue(mId[i]);
                    break;
                }
            }
        }

        // clearCheck reports -1, which the listener ignores. The explicit null after it is what
        // makes the next clock action require a fresh status choice.
        mStatus.clearCheck();

        clockInOrOff=null;
    }

    /**
     * Appends one horizontal row per record with four texts: the class name with its time, the
     * class label, the clock time, and the exception label in blue. getDkSuccess removes all rows
     * before adding the list again.
     */
    private void addResultView(RetPaperCardListBean data) {
        LinearLayout root = new LinearLayout(PaperCardTimingActivity.this);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setHorizontalGravity(Gravity.NO_GRAVITY);
        root.setGravity(Gravity.CENTER_VERTICAL);


        TextView tv1 = new TextView(PaperCardTimingActivity.this);
        tv1.setTextSize(14);
        setPadding(tv1);
        tv1.setText(data.getAttendanceName()+"("+ DateUtils.getTimeStrRy(data.getAttendanceTime())+")");

        TextView tv2 = new TextView(PaperCardTimingActivity.this);
        tv2.setTextSize(13);
        setPadding(tv2);
        tv2.setText(data.getAttendanceClassLabel());

        TextView tv3 = new TextView(PaperCardTimingActivity.this);
        tv3.setTextSize(13);
        setPadding(tv3);
        tv3.setText("打卡时间"+DateUtils.getTimeStrRy(data.getClockTime()));


        TextView tv4 = new TextView(PaperCardTimingActivity.this);
        tv4.setTextSize(13);
        tv4.setTextColor(Color.parseColor("#014a97"));
        setPadding(tv4);
        tv4.setText(data.getExceptionFlagLabel());

        root.addView(tv1);
        root.addView(tv2);
        root.addView(tv3);
        root.addView(tv4);
        mLlClockInResult.addView(root,rootLayoutParams);
    }

    /**
     * Sets padding of 10 dp left, 5 dp top, 5 dp right and 0 bottom.
     */
    private void setPadding(TextView tv){
        tv.setPadding(DataTools.dip2px(this, 10), DataTools.dip2px(this, 5),
                DataTools.dip2px(this, 5), 0);
    }

    /**
     * Re-reads the credentials from preferences into locals and posts this phone's id list and
     * model as a device update. On success it opens the device change form, passing billId when
     * present, and then closes this screen.
     */
    private void ChangeDevice() {

        String token = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_TOKEN", "default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_USERID", "default");
        String sysToken = MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        String model = SystemUtil.getSystemModel();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "updateUserDeveive_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("deviceId", mWholeImei);
        requestParams.addBodyParameter("newDevice", model);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonData = responseInfo.result;
                Gson gson = new Gson();
                Type type;
                RetMessageList<BillIdData> retMessageList = null;
                try {
                    type = new TypeToken<RetMessageList<BillIdData>>() {
                    }.getType();
                    retMessageList = gson.fromJson(jsonData, type);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (retMessageList != null) {

                    if (retMessageList.getStatus() == 0) {
                        ShowMsg(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        ToastUtil.showToast(retMessageList.getInfo());
                        Intent intent = new Intent(PaperCardTimingActivity.this, ChangeDeviceActivity.class);
                        intent.putExtra("tag", "设备更换单");
                        intent.putExtra("messageCode", "deviceReplace");
                        if (retMessageList.getMessage().getBillId() != null) {
                            intent.putExtra("billId", retMessageList.getMessage().getBillId());
                        }
                        intent.putExtra("hide", "hide");
                        startActivity(intent);
                        finish();

                    }

                }

            }
        });
    }
    /**
     * Handles only request 101 with RESULT_OK and non-null data. The chosen store becomes officeId
     * and officeName, and the data is queried again for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 101:
                    if (resultCode == RESULT_OK) {
                        StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                        officeName = storeData.getName();
                        officeId = storeData.getId();
                        mTvOfficeName.setText(officeName);
                        queryAtteInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The map view follows the activity lifecycle through onResume, onPause and onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBmapView.onResume();
    }

    /**
     * Stops location and turns off the location layer. It also destroys the map view, ends the
     * timer loop and drops pending tick messages, so the handler no longer updates the button.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        } // 退出时销毁定位
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mBmapView.onDestroy();
        if (mTimeThread != null) {
            mTimeThread.exit = true;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeThread);
            mHandler.removeMessages(msgKey1);
        }
        super.onDestroy();
    }

    /**
     * Dismisses the loading dialog so it is not left showing while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing())
        {
            mDialog.dismiss();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeThread);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        mBmapView.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeThread);
        }
    }

}
