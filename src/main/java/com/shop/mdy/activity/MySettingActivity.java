/*
 * Shows the signed-in user's profile screen and keeps it current from a server request. onCreate
 * first fills the name, mobile and company views from SharedPreferences, then myUserInfo posts a
 * "myUserInfo" request; pull-to-refresh repeats that request. The JSON reply is parsed by Gson
 * into a RetMessageList, and its status picks one outcome: a toast, a re-login message, backSApp,
 * or getSuccessOkMy, which updates the views and starts DownImgAsyncTask to load the QR image into
 * ewm. getAlllist follows the same request-and-status pattern, then replaces the stored friend
 * records through AlllistSucces and getFriendsApiSuccess.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetFriend;
import com.shop.mdy.model.RetFriendList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetMyData;
import com.shop.mdy.model.RetMyList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SpinnerView;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的设置
 */
public class MySettingActivity extends BaseActionBarActivity implements View.OnClickListener {

	private LinearLayout setting_lay,gz_lay;
	private LinearLayout kq_lay;
	private TextView name, mobile,gs;
	private RatingBar ratingBar1;
	private ImageView ewm;
	private LinearLayout about_us;
	private LinearLayout privacy_protocol;
	private TextView tc_lay;//退出
	/**
	 * Read once in onCreate from SharedPreferences, falling back to "default" when a key is
	 * missing. They are then sent unchanged as body parameters with every request.
	 */
	private String token, userId, companyCode, sysToken;
	private SpinnerView xb_value;
	/**
	 * Set by getSuccessOkMy only when the reply has a non-empty QR path. It stays null until then,
	 * and the QR click handler passes it to MdyEwmActivity as it is.
	 */
	private String logo_url;
	private TextView gz;
	/**
	 * Every use checks for null first, so the dialog steps are skipped when it is null.
	 */
	private LoadingDialog mDialog;
	private String userName, userPhone;

	private LinearLayout online_Service;
	private TextView xm_name;
	private PullToRefreshScrollView mPullRefreshScrollView;
	private LinearLayout ewm_lay;
	private String saleId;
	private TextView qq,wx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_main);

		String gs_name;
		// Each cached value falls back to "default" except userPhone, which falls back to an empty
		// string. The views therefore show cached data before the network reply arrives.
		gs_name=MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
		token = MdyContext.getInstance()
				.getSharedPreferences().getString(
						"DEMO_TOKEN",
						"default");
		
		userId = MdyContext.getInstance()
				.getSharedPreferences().getString(
						"DEMO_USERID",
						"default");
		sysToken = MdyContext.getInstance()
				.getSharedPreferences().getString(
						"SYSTOKEN",
						"default");
		companyCode = MdyContext.getInstance()
				.getSharedPreferences().getString(
						"DEMO_COMPANY_CODE",
						"default");
		userName = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USER_NAME",
						"default");
		userPhone = MdyContext.getInstance().getSharedPreferences()
				.getString("intent_email", "");
		
		// A pull runs myUserInfo again. The callback calls onRefreshComplete on failure, cancel,
		// parse error, status 0 and the normal-data branch.
		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		// 刷新
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				myUserInfo();

			}});
		
		xm_name = (TextView) findViewById(R.id.xm_name);
		mobile = (TextView) findViewById(R.id.mobile);
		gs = (TextView) findViewById(R.id.gs);
		gs.setText(gs_name);
		xm_name.setText(userName);
		mobile.setText(userPhone);
		ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
		
		ewm = (ImageView) findViewById(R.id.ewm);
		
		
		//二维码详情
		ewm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					Intent intent = new Intent(MySettingActivity.this,
							MdyEwmActivity.class);
					intent.putExtra("logo_url", logo_url);
					startActivity(intent);
				
				
			}
		});
		tc_lay = (TextView) findViewById(R.id.tc_lay);
		tc_lay.setOnClickListener(this);
		gz = (TextView) findViewById(R.id.gz);
		gz_lay = (LinearLayout) findViewById(R.id.gz_lay);
		kq_lay = (LinearLayout) findViewById(R.id.kq_lay);
		
		
		
		about_us = (LinearLayout) findViewById(R.id.about_us);
		privacy_protocol = (LinearLayout) findViewById(R.id.privacy_protocol);

		
		setting_lay = (LinearLayout) findViewById(R.id.setting_lay);
		online_Service = (LinearLayout) findViewById(R.id.online_Service);
		//客服
		online_Service.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MySettingActivity.this,
						OnlineServiceActivity.class);
				// Sends the name now on screen, which getSuccessOkMy may have replaced with the
				// server value.
				intent.putExtra("salerId", userId);
				intent.putExtra("saler", xm_name.getText().toString());
				startActivity(intent);
			}
		});


		
		//工资
		gz_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MySettingActivity.this,
						EmployeeWagesDescActivity.class);
				intent.putExtra("salerId", userId);
				intent.putExtra("saler", xm_name.getText().toString());
				startActivity(intent);
			}
		});
		//考勤
		kq_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MySettingActivity.this,
						AttendanceDescOrMyActivity.class);
				startActivity(intent);
			}
		});
		
	
		//设置
		setting_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MySettingActivity.this,
						SettingMyActivity.class);
				startActivity(intent);
			}
		});

		// 加载我的信息
		myUserInfo();
		
		
		//关于我们
		about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MySettingActivity.this,
						AboutUsActivity.class);
				startActivity(intent);
			}
		});
		//隐私条款
		privacy_protocol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MySettingActivity.this,
						AgreementActivity.class);
				intent.putExtra("tag", "privacy_protocol");
				startActivity(intent);
			}
		});
		
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Opens the home screen and returns true, so the back key does not finish this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击返回回到桌面不退出程序
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Turns each RetFriend into a UserInfos, then adds a fixed entry with userid "10000" and an
	 * entry for the current user built from SharedPreferences. For example, 3 friends give 5
	 * stored records. Each record is copied into a fresh object and saved with
	 * insertOrReplaceUserInfos, and the refresh indicator is then ended.
	 */
	private void getFriendsApiSuccess(Object o) {
		List<UserInfos> UserInfos = new ArrayList<UserInfos>();
		for (RetFriend info : ((RetFriendList) o).getData()) {
			UserInfos user = new UserInfos();
			user.setUserid(info.getUserid());
			user.setUsername(info.getName());
			user.setStatus(info.getStatus());
			// When pic_path is null, the portrait is left unset.
			if (info.getPic_path() != null) {
				user.setPortrait(info.getPic_path());
			}
			// Appending "" turns the friend class into its string form.
			user.setFriendClass(info.getF_status().getFriend_class()+"");
			UserInfos.add(user);
		}
		UserInfos user = new UserInfos();
		user.setUsername("新好友消息");
		user.setUserid("10000");
		user.setPortrait("test");
		user.setStatus("0");// 默认为0
		user.setFriendClass("");
		UserInfos.add(user);
		UserInfos user1 = new UserInfos();
		if(MdyContext.getInstance() != null) {
			String DEMO_USERID = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
			String DEMO_USER_NAME = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
			String DEMO_USER_PORTRAIT = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_PORTRAIT", "default");
			user1.setUsername(DEMO_USER_NAME);
			user1.setUserid(DEMO_USERID);
			user1.setPortrait(DEMO_USER_PORTRAIT);
			user1.setStatus("0");
			user1.setFriendClass("");
			UserInfos.add(user1);
		}
		if (UserInfos != null) {
			for (UserInfos u : UserInfos) {
				UserInfos in = new UserInfos();
				in.setUserid(u.getUserid());
				in.setUsername(u.getUsername());
				in.setPortrait(u.getPortrait());
				// A null or empty status is stored as "". Any other value is copied unchanged.
				if (!"".equals(u.getStatus()) && u.getStatus() != null) {
					in.setStatus(u.getStatus());
				} else {
					in.setStatus("");
				}
				in.setFriendClass(u.getFriendClass());
				MdyContext.getInstance().insertOrReplaceUserInfos(in);
			}
		}
		mPullRefreshScrollView.onRefreshComplete();

	}
	
	/**
	 * 列表好友请求成功
	 * 
	 * @param o
	 */
	private void AlllistSucces(RetFriendList o) {
		MdyContext.getInstance().deleteUserInfos();
		getFriendsApiSuccess(o);

	}

	/**
	 * Asks for page 1 with a page size of 1000000, so the whole list comes back in a single page.
	 */
	private void getAlllist() {
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		Gson gson = new Gson();
		params.addBodyParameter("typeclass", "alllist");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000000");
		http.send(HttpRequest.HttpMethod.POST,
				"https://shop.example/admin/mdy/ws/index/index",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						WinToast.toast(MySettingActivity.this, "服务请求失败");
						mPullRefreshScrollView
						.onRefreshComplete();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<RetFriendList> retMessageList = null;

						try {
							// The anonymous TypeToken subclass keeps the generic argument, so Gson
							// can build the nested RetFriendList.
							Type jsonType = new TypeToken<RetMessageList<RetFriendList>>() {
							}.getType();
							// If parsing fails, retMessageList stays null and the whole status
							// dispatch below is skipped.
							retMessageList = gson.fromJson(result, jsonType);
						} catch (Exception e) {
							mPullRefreshScrollView
							.onRefreshComplete();
							e.printStackTrace();
						}
						if (retMessageList != null) {
							// Status 0 shows the server info text, and 2 asks the user to log in
							// again. 40015 passes the info to backSApp, and any other status is
							// treated as data.
							if (retMessageList.getStatus() == 0) {
								WinToast.toast(MySettingActivity.this, retMessageList.getInfo());
								mPullRefreshScrollView
								.onRefreshComplete();
							} else if (retMessageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
							} else {
								AlllistSucces(retMessageList.getMessage());
								mPullRefreshScrollView
								.onRefreshComplete();
							}
						}
					}

				});
	}

	/**
	 * Downloads on a background thread and sets the image on the UI thread in onPostExecute. A
	 * null result leaves the previous image in place.
	 */
	class DownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return getHttpBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			if (result != null) {
				ewm.setImageBitmap(result);
			}
		}

	}

	// 从网络获取bitmap，url为网络图片路径
	public Bitmap getHttpBitmap(String url) {
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {

			conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.connect();
			if (conn != null) {
				is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} else {
				bitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bitmap;
	}

	/**
	 * 获取我的信息
	 * 
	 * @param o
	 */
	private void getSuccessOkMy(RetMyList o) {
		if (o != null) {
			RetMyData retDataAll = o.getData();
			xm_name.setText(retDataAll.getUserName());
			mobile.setText(retDataAll.getMobile());
			// The rating is always set to 5, whatever the reply contains.
			ratingBar1.setRating(5);
			// "#.##" keeps at most two decimals and drops trailing zeros. For example, 3.456 shows
			// as "￥3.46" and 2.0 as "￥2".
			DecimalFormat df=new DecimalFormat( "#.##" ); 
			gz.setText("￥"+df.format(retDataAll.getTotalAllowance()));
			// 用户类型为2时隐藏工资和考勤
			if ("2".equals(retDataAll.getUserType())) {
				gz_lay.setVisibility(View.GONE);
				kq_lay.setVisibility(View.GONE);
			}else {
				gz_lay.setVisibility(View.VISIBLE);
				kq_lay.setVisibility(View.VISIBLE);
			}
			
			// The relative path gets the host prefix to form an absolute URL. Each successful
			// refresh with a path starts a new download.
			if (!"".equals(retDataAll.getQrcodePath())&& retDataAll.getQrcodePath() != null) {
				logo_url = "http://shop.example"+  retDataAll.getQrcodePath().toString();
				DownImgAsyncTask downImgAsyncTask = new DownImgAsyncTask();
				downImgAsyncTask.execute(logo_url);
			}
			
			if (!"T".equals(retDataAll.getUserType())) {
			}

		}

	}

	
	/**
	 * 个人信息数据请求
	 */
	private void myUserInfo() {
		// Shows the dialog only when it exists and is not already visible.
		if (mDialog!=null) if (!mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "myUserInfo");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		http.send(HttpRequest.HttpMethod.POST,
				"https://shop.example/admin/mdy/ws/index/index",
				params, new RequestCallBack<String>() {

					// Ends the pull-to-refresh indicator when the request is cancelled.
					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullRefreshScrollView
						.onRefreshComplete();
					}

					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullRefreshScrollView
						.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<RetMyList> retMessageList = null;

						try {
							Type jsonType = new TypeToken<RetMessageList<RetMyList>>() {
							}.getType();
							retMessageList = gson.fromJson(result, jsonType);
						} catch (Exception e) {
							ToastUtil.showToast("数据解析异常或网络不稳定");
							mPullRefreshScrollView
							.onRefreshComplete();
							if (mDialog != null) {
								// Dismisses only while the activity is not finishing, so it does
								// not touch a dialog whose window is being torn down.
								if (!MySettingActivity.this.isFinishing()) {
									mDialog.dismiss();
								}
							}
							e.printStackTrace();
						}
						if (retMessageList != null) {
							if (retMessageList.getStatus() == 0) {
								ToastUtil.showToast(retMessageList.getInfo());
								mPullRefreshScrollView
								.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
							} else {
								// The dialog is dismissed only after the views are filled, so it
								// covers the whole update.
								getSuccessOkMy(retMessageList.getMessage());
								mPullRefreshScrollView
								.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

				});
	}

	@Override
	public void onClick(View v) {
		// Only tc_lay is registered with this listener, and it calls tc_back with 0. Any other id
		// is ignored.
		switch (v.getId()) {
		case R.id.tc_lay:
			tc_back(0);
			break;
		default:
			break;
		}
	}
}
