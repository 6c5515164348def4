/*
 * Collects a new follower's details on a form and posts them to the shop web service as an
 * "addfollowfan" request. When the server accepts it, the form is cleared and a second "alllist"
 * request fetches the full friend list. getFriendsApiSuccess then rebuilds the local UserInfos
 * table from that list, adding two extra rows. The LoadingDialog is shared by both requests: it
 * stays up across the chain and is dismissed by the last successful step or by any failure branch.
 * The flag field records a successful add, and the back paths report it to the caller with result
 * code 19.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SpinnerView;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The SimpleDateFormat lint warning is suppressed because onCreate builds its "yyyy-MM-dd"
 * formatter without passing a locale.
 */
@SuppressLint("SimpleDateFormat")
public class AddFriendActivity extends BaseActionBarActivity {
	private TextView name;
	/**
	 * Spinner that shows the xbValue labels and hands back the matching xbId through getKeyValue
	 * when the request is built.
	 */
	private SpinnerView xb_value;
	private TextView dh_value;
	private EditText qq_value;
	private TextView sr_value;
	private SpinnerView bcsw_value;
	private TextView bfsj_value;
	private SpinnerView hffs_value;
	private EditText bz;
	private LoadingDialog mDialog;
	private String token;
	private String userId;
	private String sysToken;
	/**
	 * xbId and xbValue are matched by index, so id "2" goes with the first label and is the
	 * default that initSpinner selects.
	 */
	private String[] xbId= {"2","1","0"};
	private String[] xbValue = {"保密","男","女",};
	/**
	 * Same index pairing as the sex arrays: bcswValue[i] is shown and bcswId[i] is sent as
	 * "this_thing", with "11" as the default.
	 */
	private String[] bcswId = {"11","12","13","14"};
	private String[] bcswValue = {"咨询","预订","已购机","售后"};
	/**
	 * Visit-mode labels and ids matched by index and sent as "visit_mode"; both initSpinner calls
	 * preselect id "0".
	 */
	private String[] hffsId = {"0","1","2","3","4","5"};
	private String[] hffsValue = {"聊天", "电话回访", "短信", "微信","QQ","其它"};
	private TextView save_lay;
	/**
	 * Becomes true after an add succeeds and false after any failure, so the back button and back
	 * key know whether to return result code 19.
	 */
	private boolean flag = false;

	// 新增好友网络成功后执行
	private void AddfollowfanSucces() {
		getAlllist();
	}

	/**
	 * Every stored UserInfos row is deleted first, so the insert pass that follows leaves only the
	 * freshly fetched friends plus the two fixed rows.
	 */
	private void AlllistSucces(RetFriendList retFriendList) {
		MdyContext.getInstance().deleteUserInfos();
		getFriendsApiSuccess(retFriendList);
	}
	
	// 提交新增好友信息
	private void getAddfollowfan() {
		
		// Shows the dialog only if it is not already up and the activity is not finishing, so
		// nothing is shown on a window that is going away.
		if(mDialog!=null && !mDialog.isShowing()&& !this.isFinishing()){
			mDialog.show();
		}
		
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "addfollowfan");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// Each field is read from its view at send time. The spinners give ids rather than labels:
		// for example, the default sex choice sends "2".
		params.addBodyParameter("name", name.getText().toString());
		params.addBodyParameter("sex", xb_value.getKeyValue());
		params.addBodyParameter("phone", dh_value.getText().toString());
		params.addBodyParameter("qq", qq_value.getText().toString());
		// The birthday text passes through DateUtils.getTime. If no date was picked, that text is
		// empty, because refresh and the initial layout leave it blank.
		params.addBodyParameter("birthday", DateUtils.getTime(sr_value
				.getText().toString()));
		params.addBodyParameter("this_thing", bcsw_value.getKeyValue());
		params.addBodyParameter("revisit_days",
				DateUtils.getTime(bfsj_value.getText().toString()));
		params.addBodyParameter("userplan", "1");
		params.addBodyParameter("visit_mode", hffs_value.getKeyValue());
		params.addBodyParameter("remarks", bz.getText().toString());
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://mobile.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> resultData) {
						String result = resultData.result;
						Gson gson = new Gson();
						RetMessageList retFriend = null;
						// If parsing throws, retFriend stays null, so only the catch block's toast
						// and dismiss run and the status checks are skipped.
						try {
							retFriend = gson
									.fromJson(
											result,
											new TypeToken<RetMessageList>() {
											}.getType());
						} catch (Exception e) {
							flag = false;
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							if(mDialog!=null){
								mDialog.dismiss();
							}
						}
						if (retFriend != null) {
							// Status 0 shows the server's message, 2 asks the user to log in
							// again, 40015 hands the message to backSApp, and any other value
							// counts as success.
							if (retFriend.getStatus() == 0) {
								// 失败（服务器返回错误信息
								ToastUtil.showToast(retFriend.getInfo());
								flag = false;
								if(mDialog!=null){
									mDialog.dismiss();
								}
							} else if(retFriend.getStatus() == 2){
								if(mDialog!=null){
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(retFriend.getStatus() == 40015){
								// The dialog is not dismissed on this branch, unlike the others.
								backSApp(retFriend.getInfo());
							} else {
								if(mDialog!=null){
									mDialog.dismiss();
								}
								// 成功
								ToastUtil.showToast(retFriend.getInfo());
								// The order matters here. The flag is set first, refresh clears
								// the form, and then getAlllist shows the dialog again for the
								// second request.
								flag = true;
								refresh();
								AddfollowfanSucces();
							}
						}
					}

					@Override
					public void onFailure(HttpException error,
							String resultData) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						// A transport failure clears the flag, so leaving the screen after it does
						// not report success.
						flag = false;
						if(mDialog!=null){
							mDialog.dismiss();
						}
					}
				});
	}

	/**( typeclass=alllist&page=翻页（从1开始）&lines=每页条数&userId=当前用户id&sysToken=核心平台token&token=)**/
	private void getAlllist() {
		if(mDialog!=null && !mDialog.isShowing()&& !this.isFinishing()){
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "alllist");
		params.addBodyParameter("token", token);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("sysToken", sysToken);
		// Asks for page 1 with a very large page size so the whole list comes back in one
		// response. Only that one page is fetched before AlllistSucces wipes the table.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000000");
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://mobile.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList retFriendList = null;
						try {
							// The generic TypeToken makes Gson build the message as a
							// RetFriendList. The cast in the success branch relies on that.
							retFriendList = gson.fromJson(result,
									new TypeToken<RetMessageList<RetFriendList>>() {
									}.getType());
						} catch (Exception e) {
							e.printStackTrace();
							if(mDialog!=null){
								mDialog.dismiss();
							}
						}
						if (retFriendList != null) {
							if (retFriendList.getStatus() == 0) {
								// 失败（服务器返回错误信息
								ToastUtil.showToast(retFriendList.getInfo());
								if(mDialog!=null){
									mDialog.dismiss();
								}
							} else if(retFriendList.getStatus() == 2){
								if(mDialog!=null){
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(retFriendList.getStatus() == 40015){
								backSApp(retFriendList.getInfo());
							} else {
								// 成功
								AlllistSucces((RetFriendList) retFriendList.getMessage());
							}
						}
					}

					@Override
					public void onFailure(HttpException error,
							String resultData) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if(mDialog!=null){
							mDialog.dismiss();
						}
					}
				});
	}
	
	/**
	 * Turns the server list into UserInfos rows and writes them one by one with
	 * insertOrReplaceUserInfos. The dialog is closed only at the end of this pass.
	 */
	private void getFriendsApiSuccess(Object object) {

		List<UserInfos> friendList = new ArrayList<UserInfos>();
		RetFriendList frList = (RetFriendList) object;
		List<RetFriend> friends = frList.getData();
		// Every friend must carry an f_status object, because its friend class is read without a
		// null check. A portrait is copied only when pic_path is non-null.
		for (RetFriend friend : friends) {
			UserInfos userInfos = new UserInfos();
			userInfos.setUserid(friend.getUserid());
			userInfos.setUsername(friend.getName());
			userInfos.setStatus(friend.getStatus());
			if (friend.getPic_path() != null) {
				userInfos.setPortrait(friend.getPic_path());
			}
			// The friend class is concatenated onto an empty string, so a numeric class of 3 is
			// stored as "3".
			userInfos.setFriendClass("" + friend.getF_status().getFriend_class());
			
			friendList.add(userInfos);
		}
		// A fixed row with userid "10000" is appended after the real friends on every rebuild, so
		// it survives the table wipe.
		UserInfos newFriends = new UserInfos();
		newFriends.setUsername("新好友消息");
		newFriends.setUserid("10000");
		newFriends.setPortrait("test");
		newFriends.setStatus("0");
		newFriends.setFriendClass("");
		friendList.add(newFriends);

		UserInfos mm = new UserInfos();
		// Adds the signed-in user from the stored preferences. Any missing key comes through as
		// "default".
		if(MdyContext.getInstance() != null){
			String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
			String username = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
			String userportrait = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_PORTRAIT", "default");
			mm.setUsername(username);
			mm.setUserid(token);
			mm.setPortrait(userportrait);
			mm.setStatus("0");
			mm.setFriendClass("");
			friendList.add(mm);
		}
		
		if(friendList != null){
			// Each entry is copied into a fresh UserInfos. Its status is kept only when it is
			// non-null and non-empty; otherwise the empty string is stored.
			for(UserInfos userInfos : friendList){
				UserInfos insert = new UserInfos();
				insert.setUserid(userInfos.getUserid());
				insert.setUsername(userInfos.getUsername());
				insert.setPortrait(userInfos.getPortrait());
				if(!"".equals(userInfos.getStatus()) && userInfos.getStatus() != null){
					insert.setStatus(userInfos.getStatus());
				}else{
					insert.setStatus("");
				}
				insert.setFriendClass(userInfos.getFriendClass());
				
				MdyContext.getInstance().insertOrReplaceUserInfos(insert);
			}
		}
		// This closes the dialog that getAlllist showed, which ends the add-then-reload chain.
		if(mDialog!=null){
			mDialog.dismiss();
		}
	}
	
	// 刷新数据
	private void refresh() {
		// Puts the form back to the state onCreate leaves it in: blank text fields and each
		// spinner reset to its first id.
		name.setText("");
		xb_value.initSpinner(xbValue, xbId, xbId[0], null);
		dh_value.setText("");
		qq_value.setText("");
		sr_value.setText("");
		bcsw_value.initSpinner(bcswValue, bcswId, bcswId[0], null);
		bfsj_value.setText("");
		hffs_value.initSpinner(hffsValue, hffsId, hffsId[0], null);
		bz.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 comes from the phone field and fills it from the "dh" extra. Code 11
		// comes from the name field and reads "name". Any other result is ignored.
		switch (requestCode) {
		case 10:
			if(resultCode == RESULT_OK){
				if(data != null){
					dh_value.setText(data.getExtras().getString("dh"));
				}
			}
			break;
		case 11:
			if(resultCode == RESULT_OK){
				if(data != null){
					name.setText(data.getExtras().getString("name"));
				}
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.de_ac_add_friend);
		// Credentials come from shared preferences and fall back to "default". They are read once
		// here and reused by both requests.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

		mDialog = new LoadingDialog(this);
		// One formatter is shared by both date listeners, so birthday and visit date appear in the
		// same yyyy-MM-dd text.
		final DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
		// Each Calendar keeps its last pick, so reopening a picker starts from the previous choice
		// rather than from today.
		final Calendar birthDate = Calendar.getInstance(Locale.CHINA);
		final Calendar visitDate = Calendar.getInstance(Locale.CHINA);
		final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// monthOfYear is zero-based like Calendar.MONTH, so it is set directly. The
				// formatter adds one when printing, so month index 2 is shown as "03".
				birthDate.set(Calendar.YEAR, year);
				birthDate.set(Calendar.MONTH, monthOfYear);
				birthDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				sr_value.setText(fmtDate.format(birthDate.getTime()));
			}
		};
		
		final DatePickerDialog.OnDateSetListener dateListener2 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				visitDate.set(Calendar.YEAR, year);
				visitDate.set(Calendar.MONTH, monthOfYear);
				visitDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				bfsj_value.setText(fmtDate.format(visitDate.getTime()));
			}
		};
		
		name = (TextView) findViewById(R.id.name);
		name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same search screen serves two fields: type "1" with request 11 fills the
				// name, and type "2" with request 10 fills the phone.
				Intent intent = new Intent(AddFriendActivity.this, SearchDHActivity.class);
				intent.putExtra("type", "1");
				startActivityForResult(intent, 11);
			}
		});
		xb_value = (SpinnerView) findViewById(R.id.xb_value);
		xb_value.initSpinner(xbValue, xbId, xbId[0], null);
		dh_value = (TextView) findViewById(R.id.dh_value);
		dh_value.setEnabled(true);
		dh_value.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AddFriendActivity.this, SearchDHActivity.class);
				intent.putExtra("type", "2");
				startActivityForResult(intent, 10);
			}
		});
		qq_value = (EditText) findViewById(R.id.qq_value);
		sr_value = (TextView) findViewById(R.id.sr_value);
		sr_value.setClickable(true);
		sr_value.setFocusable(true);
		sr_value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(AddFriendActivity.this, dateListener,
						birthDate.get(Calendar.YEAR),
						birthDate.get(Calendar.MONTH),
						birthDate.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		bcsw_value = (SpinnerView) findViewById(R.id.bcsw_value);
		bcsw_value.initSpinner(bcswValue, bcswId, bcswId[0], null);
		bfsj_value = (TextView) findViewById(R.id.bfsj_value);
		bfsj_value.setClickable(true);
		bfsj_value.setFocusable(true);
		bfsj_value.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new DatePickerDialog(AddFriendActivity.this, dateListener2,
						visitDate.get(Calendar.YEAR),
						visitDate.get(Calendar.MONTH),
						visitDate.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		hffs_value = (SpinnerView) findViewById(R.id.hffs_value);
		hffs_value.initSpinner(hffsValue, hffsId, hffsId[0], null);
		bz = (EditText) findViewById(R.id.bz);
		save_lay = (TextView) findViewById(R.id.save_lay);
		((ImageButton) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result code 19 with an empty intent tells the caller an add succeeded; otherwise
				// the activity just finishes with no result set.
				if (flag) {
					Intent intent = new Intent();
					setResult(19, intent);
					finish();
				} else {
					finish();
				}
			}
		});
		save_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only name, sex text, phone and visit mode are required. QQ, dates, business type
				// and remarks may be sent empty.
				if ("".equals(name.getText().toString())) {
					WinToast.toast(AddFriendActivity.this, "姓名不能为空");
				} else if ("".equals(xb_value.getText().toString())) {
					WinToast.toast(AddFriendActivity.this, "请选择性别");
				} else if ("".equals(dh_value.getText().toString())) {
					WinToast.toast(AddFriendActivity.this, "电话不能为空");
				} else if ("".equals(hffs_value.getText().toString())) {
					WinToast.toast(AddFriendActivity.this, "请选择回访方式");
				} else {
					getAddfollowfan();
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles the back key the same way as the back button. The method returns false whichever
		// key is pressed.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			if (flag) {
				Intent intent = new Intent();
				setResult(19, intent);
				finish();
			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismissing the dialog here keeps a pending request from leaving it on screen after the
		// activity is no longer visible.
		if(mDialog!=null && mDialog.isShowing()){
			mDialog.dismiss();
		}
	}
}
