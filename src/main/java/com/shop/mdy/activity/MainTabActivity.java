/*
 * The app's main screen: it builds four tab pages inside a TabHost, highlights the selected tab's
 * icon and label, and, when the device is online, fetches server configuration, pending-task
 * counts, update information and launch images. Most server results go into shared preferences for
 * other screens to read. Pending counts are posted as a sticky MessageEvent and come back through
 * onEventMainThread, which totals them for the menu label and the launcher badge. The update check
 * reads a version file, decides between a company-specific channel and the general upgrade
 * request, and both paths end in showUpdataDialog, then downLoadApk on a worker thread, then
 * installApk.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.StrUtil;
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
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MessageNumData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OSSInfo;
import com.shop.mdy.model.RetUpdata;
import com.shop.mdy.model.StartImageBean;
import com.shop.mdy.service.BadgeIntentService;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.DownLoadManager;
import com.shop.mdy.util.NetWorkUtils;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ShortcutBadger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主TAB界面
 */

public class MainTabActivity extends TabActivity {
	/**
	 * Each tag is used both as the TabHost spec tag and as its indicator text, and
	 * setCurrentTabByTag finds pages by these values.
	 */
	public static final String TAB1 = "TAB1";
	public static final String TAB2 = "TAB2";
	public static final String TAB3 = "TAB3";
	public static final String TAB5 = "TAB5";

	/**
	 * The order here matches the addTab order, m_radios and the icon arrays in setTabBackgroud, so
	 * index i means the same tab everywhere; setTabBackgroud loops TABS.length (4) times.
	 */
	public static final String[] TABS = new String[]{TAB1, TAB2, TAB3, TAB5};

	/**
	 * Static value read in onCreate from the launching intent's "tourist" extra, which defaults to
	 * 0.
	 */
	public static int tourist = 0;//游客访问标志
	/**
	 * Static flag checked in onResume; when it is set, the activity restarts itself once through
	 * reLoadTab and clears the flag first.
	 */
	public static boolean isloadData = false;

	/**
	 * Position 0..3 in TABS; it is saved in onSaveInstanceState, restored in onCreate or
	 * onRestoreInstanceState, and reapplied in onResume.
	 */
	private int tabIdxCur;//当前选中的TabIdx
	public TabHost tabHost;
	public LinearLayout[] m_radios = null;//设置选中效果
	public ImageView[] m_radiosIv = null;
	public TextView[] m_radiosTv = null;
	public LinearLayout group;//导航条
	private TextView mUnreadMenuView;//菜单角标
	public static final String ACTION_DMEO_RECEIVE_MESSAGE = "action_demo_receive_message";
	public static final String ACTION_DMEO_AGREE_REQUEST = "action_demo_agree_request";
	private ReceiveMessageBroadcastReciver mBroadcastReciver;
	private boolean hasNewFriends = false;//是否有新消息标志
	private TextView mUnreadNumView;//未读通知数量
	/**
	 * Pending counts per category, indexed by the server's agency type minus one (type 1 goes to
	 * index 0); slots the server does not report stay at their earlier value.
	 */
	private int[] UnreadNum = new int[30];//未读消息
	/**
	 * Recomputed from zero in setMenuNum on every MessageEvent.
	 */
	private int totalNum;//未读总数
	/**
	 * "USER_TYPE" from preferences, or "default" when missing; it chooses the activity hosted by
	 * tab 2 and whether the tab 3 button is hidden.
	 */
	private String type;//用户类型
	/**
	 * companyCode is matched against the company list in the version file; companyappurl is the
	 * per-company version file address taken from that response.
	 */
	private String companyCode, companyappurl;
	private FileOutputStream fs;
	private OssUtils mOssUtils;
	private String mCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_tab_activity);

		// EventBus throws when the same subscriber registers twice, so registration is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Only set when the activity is being recreated; a fresh start keeps tabIdxCur at 0.
		if (null != savedInstanceState)
			tabIdxCur = savedInstanceState.getInt("tabIdxCur", 0);
		tourist = getIntent().getIntExtra("tourist", 0);

		tabHost = this.getTabHost();

		// type must be read before addAllTab, because addAllTab uses it to pick the tab 2
		// activity.
		type = MdyContext.getInstance().getSharedPreferences().getString("USER_TYPE", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");

		// 生成4个TAB
		addAllTab();
		group = (LinearLayout) findViewById(R.id.main_radiogroup);
		mUnreadNumView = (TextView) findViewById(R.id.de_num);
		mUnreadMenuView = (TextView) findViewById(R.id.menu_num);

		LinearLayout tab1 = (LinearLayout) findViewById(R.id.maintab1);
		LinearLayout tab2 = (LinearLayout) findViewById(R.id.maintab2);
		LinearLayout tab3 = (LinearLayout) findViewById(R.id.maintab3);
		LinearLayout tab5 = (LinearLayout) findViewById(R.id.maintab5);
		ImageView tab1Iv = (ImageView) findViewById(R.id.maintab1Iv);
		ImageView tab2Iv = (ImageView) findViewById(R.id.maintab2Iv);
		ImageView tab3Iv = (ImageView) findViewById(R.id.maintab3Iv);
		ImageView tab5Iv = (ImageView) findViewById(R.id.maintab5Iv);
		TextView tab1Tv = (TextView) findViewById(R.id.maintab1Tv);
		TextView tab2Tv = (TextView) findViewById(R.id.maintab2Tv);
		TextView tab3Tv = (TextView) findViewById(R.id.maintab3Tv);
		TextView tab5Tv = (TextView) findViewById(R.id.maintab5Tv);

		//类型2隐藏工作台
		if ("2".equals(type)) {
			tab3.setVisibility(View.GONE);
		}
		// 添加单击响应事件
		m_radios = new LinearLayout[]{tab1, tab2, tab3, tab5};
		m_radiosIv = new ImageView[]{tab1Iv, tab2Iv, tab3Iv, tab5Iv};
		m_radiosTv = new TextView[]{tab1Tv, tab2Tv, tab3Tv, tab5Tv};

		View.OnClickListener clickEvent = new View.OnClickListener() {
			@Override
			public void onClick(View tab) {
				// Each button switches the page by tag and recolors the bar with the matching
				// index, keeping tabIdxCur in step.
				switch (tab.getId()) {
					case R.id.maintab1: {
						tabHost.setCurrentTabByTag(TAB1);
						setTabBackgroud(0, MainTabActivity.this);
					}
					break;
					case R.id.maintab2: {
						tabHost.setCurrentTabByTag(TAB2);
						setTabBackgroud(1, MainTabActivity.this);
					}
					break;
					case R.id.maintab3: {
						tabHost.setCurrentTabByTag(TAB3);
						setTabBackgroud(2, MainTabActivity.this);
					}
					break;
					case R.id.maintab5: {
						tabHost.setCurrentTabByTag(TAB5);
						setTabBackgroud(3, MainTabActivity.this);
					}
					break;
					default:
						break;
				}
			}
		};

		tab1.setOnClickListener(clickEvent);
		tab2.setOnClickListener(clickEvent);
		tab3.setOnClickListener(clickEvent);
		tab5.setOnClickListener(clickEvent);

		this.setDefaultTab(TAB1);

		// Starts with the first button highlighted; onResume later reapplies whatever tabIdxCur
		// holds.
		setTabBackgroud(0, MainTabActivity.this);

		// When offline, only a notice is shown and both buttons just dismiss it; no request runs,
		// so preferences and counts keep their earlier values until the activity is created again.
		if (!NetWorkUtils.isNetworkAvailable(MainTabActivity.this)) {
			new CustomerDialog(MainTabActivity.this, true, "没有网络，请检查网络！") {
				@Override
				protected void btnCancelEvent(AlertDialog dig, String keycode) {
					dig.dismiss();
				}

				@Override
				protected void btnComfirmEvent(AlertDialog dig, String keycode) {
					dig.dismiss();
				}
			};
		} else {
			// Four independent requests; their callbacks can arrive in any order.
			getConfigInfo();
			initMessageNum();
			getUpData();
			queryAPPStartimg_v2();
		}
	}

	//启动图片路径
	private void queryAPPStartimg_v2() {
		HttpNetWorkUtils httpUtils = new HttpNetWorkUtils(this,false);
		httpUtils.initParams();
		// Asks for launch images sized 1080*1920; failures are ignored and the cached lists stay
		// as they were.
		httpUtils.setParams("typeclass", "queryAPPStartimgDate_v2");
		httpUtils.setParams("billType", "1080*1920");
		httpUtils.setShowLoginDialog(false);
		httpUtils.post(httpUtils.getParams(), new RequestListener() {
			@Override
			public void onFailure(String msg) {
			}

			@Override
			public void onSuccess(String response) {
				DatamodelBeans<StartImageBean> retData = new GsonResponsePasare<DatamodelBeans<StartImageBean>>() {
				}.deal(response);
				if (retData.getData() != null) {
					getPictureSuccessOk(retData.getData());
				}
			}
		});

	}

	//启动图片接口成功处理
	private void getPictureSuccessOk(StartImageBean retData) {
		// Two independent lists are cached: plain image paths and entries that carry time data,
		// each with its own count key.
		if (null == retData) return;
		//没有时间key
		if (null != retData.getImg() && retData.getImg().size() > 0) {
			List<String> welcomeImageList = new ArrayList<>();
			int countOld = SPUtils.getInt(MainTabActivity.this, "welcome_image_count", 0);
			for (int i = 0; i < retData.getImg().size(); i++) {
				welcomeImageList.add(retData.getImg().get(i).getPath());
			}
			// A changed list length resets the "welcome_image" value to 0; e.g. stored count 3 and
			// 4 images received gives a reset, then the new count 4 is saved.
			if (countOld != welcomeImageList.size()) {
				SPUtils.putInt(MainTabActivity.this, "welcome_image", 0);
			}

			SPUtils.putList(MainTabActivity.this, "welcome_image_list", welcomeImageList);
			SPUtils.putInt(MainTabActivity.this, "welcome_image_count", welcomeImageList.size());
		}

		//有时间key
		if (null != retData.getDataImg() && retData.getDataImg().size() > 0) {
			// Whole DataImgBean entries are stored here, not just paths, under the "hasTimeV2"
			// key, and a change in count resets "welcome_image_hasTime" the same way.
			List<StartImageBean.DataImgBean> welcomeImageListHasTime = new ArrayList<>();
			int countOld = SPUtils.getInt(MainTabActivity.this, "welcomeImageListHasTimeCount", 0);
			for (int i = 0; i < retData.getDataImg().size(); i++) {
				welcomeImageListHasTime.add(retData.getDataImg().get(i));
			}
			if (countOld != welcomeImageListHasTime.size()) {
				SPUtils.putInt(MainTabActivity.this, "welcome_image_hasTime", 0);
			}

			SPUtils.putList(MainTabActivity.this, "welcome_image_list_hasTimeV2", welcomeImageListHasTime);
			SPUtils.putInt(MainTabActivity.this, "welcomeImageListHasTimeCount", welcomeImageListHasTime.size());
		}
	}

	//从服务器获取配置信息
	private void getConfigInfo() {
		HttpNetWorkUtils httpUtils = new HttpNetWorkUtils(this, false);
		httpUtils.initParams();
		httpUtils.setParams("typeclass", "get_configuration_v2");

		// Success writes the configuration into preferences; failure offers to log in again or to
		// retry.
		httpUtils.post(httpUtils.getParams(), new RequestListener() {
			@Override
			public void onFailure(String msg) {
				// The cancel button, labelled for logging in again, opens LoginActivity and
				// finishes this screen; the confirm button calls getConfigInfo again, so the
				// dialog returns each time the request fails.
				new CustomerDialog(MainTabActivity.this, "服务请求失败，用户信息可能失效，您可以尝试刷新数据，或者重新登录", false, "重新登录", "刷新数据") {
					@Override
					protected void btnCancelEvent(AlertDialog dig, String keycode) {
						dig.dismiss();
						Intent intent = new Intent(MainTabActivity.this, LoginActivity.class);
						MainTabActivity.this.startActivity(intent);
						MainTabActivity.this.finish();
					}

					@Override
					protected void btnComfirmEvent(AlertDialog dig, String keycode) {
						dig.dismiss();
						getConfigInfo();
					}
				};
			}

			@Override
			public void onSuccess(String response) {
				DatamodelBeans<OSSInfo> file_token_url = new GsonResponsePasare<DatamodelBeans<OSSInfo>>() {
				}.deal(response);
				OSSInfo file_url = file_token_url.getData();
				String bucketName = file_url.getBucket();
				String accessId = file_url.getAccessId();
				String accessKey = file_url.getAccessKey();
				String endpoint = file_url.getEndpoint();
				String couponUrl = file_url.getCouponUrl();
				String isShowScreensaver = file_url.getIsShowScreensaver();
				String isShowSecurity = file_url.getIsShowSecurity();
				String miniprogramobjid = file_url.getCouponId();
				String hostName = file_url.getHost();
				// Other screens read these values by the same key names, so the keys must stay in
				// step with those readers.
				SPUtils.putString(MainTabActivity.this, "oss_bucketName", bucketName);
				SPUtils.putString(MainTabActivity.this, "oss_accessId", accessId);
				SPUtils.putString(MainTabActivity.this, "oss_accessKey", accessKey);
				SPUtils.putString(MainTabActivity.this, "oss_endpoint", endpoint);
				SPUtils.putString(MainTabActivity.this, "couponUrl", couponUrl);
				SPUtils.putString(MainTabActivity.this, "isShowScreensaver", isShowScreensaver);
				SPUtils.putString(MainTabActivity.this, "isShowSecurity", isShowSecurity);
				SPUtils.putString(MainTabActivity.this, "miniprogramobjid", miniprogramobjid);
				SPUtils.putString(MainTabActivity.this, "oss_host", hostName);
			}
		});
	}

	private void getUpData() {
		// The timestamp query parameter makes every request address distinct, so a cached copy of
		// the version file is not reused.
		String url = "https://mobile.appserver.example/userfiles/app/android/mdy_ver.json?v=" + DateUtil.getCurTimeStamp();
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String msg) {
				e.printStackTrace();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String responseUpdata = responseInfo.result;
				Gson gson = new Gson();
				RetUpdata ret = null;
				// Parse errors are only logged; ret then stays null and no update step runs.
				try {
					ret = gson.fromJson(responseUpdata, new TypeToken<RetUpdata>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (ret != null) {
					mCode = ret.getCompanycode();
					companyappurl = ret.getCompanyappurl();
					// The company list is split on commas, semicolons or whitespace, e.g. "A01,
					// B02;C03" becomes [A01, B02, C03]; if the stored companyCode is in it, the
					// company channel decides the update and the general check is skipped.
					if (mCode != null && Arrays.asList(mCode.trim().split("[,;\\s]+")).contains(companyCode)) {
						getTestUpData(companyappurl);
					} else {
						//有新的版本
						if (StrUtil.nullToInt(AppManager.getAppVerCode()) < StrUtil.nullToInt(ret.getVerCode())) {
							isAndroidUpgrade_v2();
						}
					}
				}
			}
		});
	}

	//企业版本更新
	private void getTestUpData(String companyappurl) {
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// The company channel compares its own version file directly and shows the dialog without
		// asking the upgrade request.
		http.send(HttpRequest.HttpMethod.POST, companyappurl, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String msg) {
				e.printStackTrace();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String responseUpdata = responseInfo.result;
				Gson gson = new Gson();
				RetUpdata vRetUpdata = null;
				try {
					vRetUpdata = gson.fromJson(responseUpdata, new TypeToken<RetUpdata>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (vRetUpdata != null
						&& StrUtil.nullToInt(AppManager.getAppVerCode()) < StrUtil.nullToInt(vRetUpdata.getVerCode())) {
					// urlReplace becomes the download address; when it is null, downLoadApk falls
					// back to its default package address.
					String isChangeAppUrl = vRetUpdata.getUrlReplace();
					String info = vRetUpdata.getInfo();
					showUpdataDialog("有新的版本，请确认更新！", info, isChangeAppUrl);
				}
			}
		});
	}

	//获取消息数量
	private void initMessageNum() {
		String oficId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
		String companyCodeReMind = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		HttpNetWorkUtils httpUtils = new HttpNetWorkUtils(MainTabActivity.this, true);
		httpUtils.initParams();
		httpUtils.setParams("officeId", oficId);
		httpUtils.setParams("companyCode", companyCodeReMind);
		httpUtils.setParams("typeclass", "todoRemind");
		// This request goes to its own endpoint, and the login dialog is suppressed so a failure
		// stays silent and the counts keep their previous values.
		httpUtils.setUrl("https://mobile.appserver.example/admin/mdy/ws/index/index");
		httpUtils.setShowLoginDialog(false);
		httpUtils.post(httpUtils.getParams(), new RequestListener() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onSuccess(String response) {
				DatamodelListBeans<MessageNumData> messageNumData = new GsonResponsePasare<DatamodelListBeans<MessageNumData>>() {
				}.deal(response);
				if (messageNumData.getData() != null) {
					getMessageSuccessOk(messageNumData.getData());
				}
			}

		});
	}

	//通知
	private void getMessageSuccessOk(List<MessageNumData> data) {
		if (data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				// The agency type must be a numeric string from 1 to 30 to fit UnreadNum; e.g. "2"
				// with count 5 sets UnreadNum[1] = 5.
				int index = Integer.parseInt(data.get(i).getAgencyType()) - 1;
				UnreadNum[index] = data.get(i).getCount();
			}
		}
		// Only slot 0 starts BadgeIntentService with a message text; from Android O on, a service
		// started this way must go through startForegroundService.
		if (UnreadNum[0] > 0) {
			String message = "您有" + UnreadNum[0] + "条销售审核待处理";
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				Intent intent = new Intent(MyApp.getApp(), BadgeIntentService.class);
				intent.putExtra("badgeCount", UnreadNum[0]);
				intent.putExtra("content", message);
				startForegroundService(intent);
			} else {
				Intent intent = new Intent(MyApp.getApp(), BadgeIntentService.class);
				intent.putExtra("badgeCount", UnreadNum[0]);
				intent.putExtra("content", message);
				startService(intent);
			}
		}
		// Posting sticky delivers the array to onEventMainThread here and keeps the last event for
		// subscribers that register later; the same array instance is handed on.
		EventBus.getDefault().postSticky(new MessageEvent(UnreadNum));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageEvent event) {
		UnreadNum = event.getUnreadNum();
		setMenuNum();
	}

	//判断版本
	private void isAndroidUpgrade_v2() {
		HttpNetWorkUtils httpUtils = new HttpNetWorkUtils(MainTabActivity.this, false);
		httpUtils.initParams();
		httpUtils.setParams("typeclass", "isAndroidUpgrade_v2");
		httpUtils.post(httpUtils.getParams(), new RequestListener() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onSuccess(String response) {
				DatamodelBeans<RetUpdata> retData = new GsonResponsePasare<DatamodelBeans<RetUpdata>>() {
				}.deal(response);
				RetUpdata retUpdata = retData.getData();
				// Only status "T" shows the update dialog; any other status does nothing.
				if ("T".equals(retUpdata.getStatus())) {
					//有新的版本
					String info = retUpdata.getInfo();
					String isChangeAppUrl = retUpdata.getUrlReplace();
					showUpdataDialog("有新的版本，请确认更新！", info, isChangeAppUrl);
				}
			}
		});
	}

	//菜单角标消息
	private void setMenuNum() {
		totalNum = 0;
		// The launcher badge is cleared first, so a total of 0 leaves no badge behind.
		ShortcutBadger.removeCount(MyApp.getApp());//角标
		for (int i = 0; i < UnreadNum.length; i++) {
			totalNum += UnreadNum[i];
		}
		// Menu label: 0 hides it, 1 to 99 shows the number, and 100 or more shows the
		// no_read_message string; e.g. counts 5 and 3 show "8".
		if (totalNum == 0) {
			mUnreadMenuView.setVisibility(View.GONE);
		} else if (totalNum > 0 && totalNum < 100) {
			mUnreadMenuView.setVisibility(View.VISIBLE);
			mUnreadMenuView.setText("" + totalNum);
		} else {
			mUnreadMenuView.setVisibility(View.VISIBLE);
			mUnreadMenuView.setText(R.string.no_read_message);
		}

		if (totalNum > 0) {
			// The pending total is saved as "reMindCount", then "JMsgCount" is added for the
			// launcher badge only; e.g. 8 pending plus 2 gives a badge of 10 while the menu still
			// shows 8.
			SPUtils.putInt(MainTabActivity.this, "reMindCount", totalNum);
			int totalReMindJMessageNum = SPUtils.getInt(MainTabActivity.this, "JMsgCount", 0);
			totalNum += totalReMindJMessageNum;
			//角标数字
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				startForegroundService(new Intent(MyApp.getApp(),
						BadgeIntentService.class).putExtra("badgeCount", totalNum));
			} else {
				startService(new Intent(MyApp.getApp(),
						BadgeIntentService.class).putExtra("badgeCount", totalNum));
			}
			ShortcutBadger.applyCount(MainTabActivity.this, totalNum);
		}
	}

	/**
	 * 增加所有的TAB
	 */
	public void addAllTab() {
		// 第一页
		tabHost.addTab(tabHost
				.newTabSpec(TAB1)
				.setIndicator(TAB1)
				.setContent(new Intent(this, MainActivity.class)));

		// 第二页
		if ("2".equals(type) || "default".equals(type)) {
			// Type "2" or a missing type gets ContactsGkActivity, any other type gets
			// ContactsActivity; both get an empty "fx" extra.
			Intent intentT2 = new Intent(this, ContactsGkActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentT2.putExtra("fx", "");
			tabHost.addTab(tabHost
					.newTabSpec(TAB2)
					.setIndicator(TAB2)
					.setContent(intentT2));
		} else {
			Intent intentT2 = new Intent(this, ContactsActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentT2.putExtra("fx", "");
			tabHost.addTab(tabHost
					.newTabSpec(TAB2)
					.setIndicator(TAB2)
					.setContent(intentT2));
		}
		// 第三页
		Intent intentT3 = new Intent(this, MainMenuDeskActivity.class)
				.putExtra("salesNum", UnreadNum[0])
				.putExtra("highGradeNum", UnreadNum[1]);
		// addAllTab runs in onCreate before initMessageNum has answered, so on a fresh start both
		// count extras passed to this tab are 0.
		tabHost.addTab(tabHost
				.newTabSpec(TAB3)
				.setIndicator(TAB3)
				.setContent(intentT3));
		//用户界面
		Intent intentT5 = new Intent(this, MySettingActivity.class);
		// Added last, so it is tab index 3, matching TAB5's place in TABS.
		tabHost.addTab(tabHost.newTabSpec(TAB5)
				.setIndicator(TAB5)
				.setContent(intentT5));
	}

	public void setTabIdx(int idx) {
		// Switches the page by position only; tabIdxCur and the button colors are not updated
		// here.
		tabHost.setCurrentTab(idx);
	}

	/**
	 * Copies the "has_message" extra into hasNewFriends for ACTION_DMEO_RECEIVE_MESSAGE, and
	 * unregisters itself on the first broadcast it gets, so one registration yields one delivery.
	 */
	private class ReceiveMessageBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			context.unregisterReceiver(mBroadcastReciver);
			if (action.equals(ACTION_DMEO_RECEIVE_MESSAGE)) {
				hasNewFriends = intent.getBooleanExtra("has_message", false);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the home screen instead of finishing, so this activity stays in its task;
		// returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the index after onCreate; onResume then applies it to the button colors.
		tabIdxCur = savedInstanceState.getInt("tabIdxCur", 0);
	}

	@Override
	protected void onResume() {
		// The flag is cleared before reLoadTab so the new instance does not restart again;
		// tabIdxCur is reset to 0 before this instance goes away.
		if (isloadData) {
			//重新加载TAB
			isloadData = false;
			reLoadTab();
			tabIdxCur = 0;
		}
		super.onResume();
		// Called after super.onResume so the highlight matches tabIdxCur after restoration or a
		// tab change.
		setTabBackgroud(tabIdxCur, this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Paired with the reads in onCreate and onRestoreInstanceState under the same "tabIdxCur"
		// key.
		outState.putInt("tabIdxCur", tabIdxCur);
	}


	public void reLoadTab() {
		// The new instance runs onCreate again: it rereads the user type, rebuilds the tabs and
		// repeats the network requests.
		Intent intent = new Intent(this, MainTabActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mBroadcastReciver != null) {
			unregisterReceiver(mBroadcastReciver);
		}
		// Unregistering stops EventBus from holding this activity and delivering events to its
		// destroyed views.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	//角标绘制
	public void applyBadgeCount(Context context, int count, Notification notification) {
		// One manufacturer's launcher is given the count through the notification; every other
		// device gets applyCount directly.
		if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
			ShortcutBadger.applyNotification(context.getApplicationContext(), notification, count);
		} else {
			ShortcutBadger.applyCount(context, count);
		}
	}

	//当前是哪个Tab
	public void setTabBackgroud(int idx, Context cx) {
		// The selected index gets the "_a" icon and the lvse color, every other index the base
		// icon and down_fs; an index outside 0..3 leaves all four unselected.
		tabIdxCur = idx;
		final int[] icons1 = new int[]{R.drawable.maintab_img1, R.drawable.maintab_img2, R.drawable.maintab_img3, R.drawable.maintab_img5};
		final int[] icons2 = new int[]{R.drawable.maintab_img1_a, R.drawable.maintab_img2_a, R.drawable.maintab_img3_a, R.drawable.maintab_img5_a};
		int cnt = TABS.length;
		for (int i = 0; i < cnt; i++) {
			if (i == idx) {
				m_radiosIv[i].setImageResource(icons2[i]);
				m_radiosTv[i].setTextColor(cx.getResources().getColor(R.color.lvse));
			} else {
				m_radiosIv[i].setImageResource(icons1[i]);
				m_radiosTv[i].setTextColor(cx.getResources().getColor(R.color.down_fs));
			}
		}
	}

	//下载对话框
	protected void showUpdataDialog(String title, String info, String isChangeAppUrl) {
		// The custom title view always shows its fixed text.
		View view = LayoutInflater.from(this).inflate(R.layout.title_dialog, null);
		TextView title_tv = (TextView) view.findViewById(R.id.title);
		title_tv.setText("温馨提示");
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(this);
		TextView upgInfo = new TextView(this);
		// When info is null, both text views stay empty; otherwise literal backslash-n sequences
		// become line breaks, e.g. "a\\nb" shows as two lines.
		if (info != null) {
			upgInfo.setText("检测到有新版本，更新内容：");
			upgInfo.setTextSize(15f);
			upgInfo.setTextColor(Color.parseColor("#4f4f4f"));
			upgInfo.setPadding(DataTools.dip2px(MainTabActivity.this, 15), DataTools.dip2px(MainTabActivity.this, 10), DataTools.dip2px(MainTabActivity.this, 10), DataTools.dip2px(MainTabActivity.this, 5));
			tv.setText(info.replace("\\n", "\n"));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCustomTitle(view);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int padding = DataTools.dip2px(MainTabActivity.this, 10);
		params.setMargins(padding, 0, padding, 0);
		ll.addView(upgInfo);
		ll.addView(tv, params);

		ll.setGravity(Gravity.CENTER_VERTICAL);
		builder.setView(ll);
		// The dialog cannot be cancelled and has only a confirm button, so the only way out is
		// starting the download.
		builder.setCancelable(false);
		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downLoadApk(isChangeAppUrl);
					}
				});
		builder.create().show();// 更新对话框
	}

	//下载安装
	protected void downLoadApk(String isChangeAppUrl) {
		// A null address from either update path falls back to the default package address.
		if (isChangeAppUrl == null) {
			isChangeAppUrl = "https://mobile.appserver.example/userfiles/app/android/MDY_ANDROID.apk";
		}
		final String apkUrl = isChangeAppUrl;
		final ProgressDialog pd;
		pd = new ProgressDialog(MainTabActivity.this);
		// Horizontal determinate style; DownLoadManager receives pd so it can report progress
		// while downloading.
		pd.setIndeterminate(false);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //水平进度样式
		pd.setMessage("正在下载更新"); //设置对话框内容
		pd.setCancelable(false); //不能点击取消按钮
		pd.show(); //显示对话框
		// The download runs off the main thread; it waits three seconds before installing, and pd
		// is dismissed on failure too, with the exception only logged.
		new Thread() {
			@Override
			public void run() {
				try {
					File file = DownLoadManager.getFileFromServer(apkUrl, pd);
					sleep(3000);
					//安装APK文件
					installApk(file);
					pd.dismiss(); //结束掉进度条对话框
				} catch (Exception e) {
					e.printStackTrace();
					pd.dismiss();
				}
			}
		}.start();
	}

	protected void installApk(File file) {
		// 修改文件权限
		String[] command = {"chmod", "777", file.getPath()};
		ProcessBuilder builder = new ProcessBuilder(command);
		try {
			builder.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.INSTALL_PACKAGE");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From Android N on, file URIs cannot be handed to other apps, so a FileProvider content
		// URI is used; its authority must match the provider declared for the app, and read
		// permission is granted to the installer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
			Uri apkUri = FileProvider.getUriForFile(MyApp.getApp(),
					"com.shop.mdy.fileprovider", file);
			//Granting Temporary Permissions to a URI
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		startActivity(intent);
		// The app's process ends right after the installer is launched, and the installer keeps
		// running in its own process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
