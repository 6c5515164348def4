/*
 * Screen for viewing and editing attendance shifts and three attendance fine amounts. The officeId
 * intent extra picks the mode. With "-1", new shifts stay only in mNewClassInfo and are handed
 * back to the caller through setResult. With any other value, or none, shifts are loaded with
 * querySysAtteDetail and each change is written at once with saveSysAtte. The shift dialog, the
 * enable/stop prompts and the save button all pass data to saveSysAtte through shared fields
 * (classId, mClassName, mStartTime, mEndTime, delFlag and the fine strings), so each caller sets
 * those fields before it calls. A successful save reloads the list from the server.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.adapter.ClassInfoAdapter;
import com.shop.mdy.model.AtteInfoVo;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetClassInfoList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetPaperCardClassesDate;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the time rows in the shift dialog and as the callback target
 * of both time pickers.
 */
public class SetClassInfo extends BaseActionBarActivity implements
		View.OnClickListener, TimePickerDialog.TimePickerDialogInterface {
	@InjectView(R.id.et_be_late_forfeit)
	EditText mEtBeLateForfeit;
	@InjectView(R.id.ll_leave_early_forfeit)
	LinearLayout mLlLeaveEarlyForfeit;
	@InjectView(R.id.et_leave_out_forfeit)
	EditText mEtLeaveOutForfeit;
	@InjectView(R.id.ll_set_class)
	LinearLayout mLlSetClass;
	@InjectView(R.id.no_kc)
	TextView mNoKc;
	@InjectView(R.id.ll_be_late_forfeit)
	LinearLayout mLlBeLateForfeit;
	@InjectView(R.id.et_leave_early_forfeit)
	EditText mEtLeaveEarlyForfeit;
	@InjectView(R.id.ll_leave_out_forfeit)
	LinearLayout mLlLeaveOutForfeit;
	@InjectView(R.id.code_list)
	ListView mCodeList;
	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.tv_save)
	TextView mTvSave;
	/**
	 * mEtClassName, mTvStartTiem and mTvEndTiem point at the views of the most recently opened
	 * shift dialog. AddClassInfo replaces them each time it runs.
	 */
	private EditText mEtClassName;
	/**
	 * The first picker fills the start time and the second fills the end time. Both report to
	 * positiveListener.
	 */
	private TimePickerDialog mTimePickerDialog;
	private TimePickerDialog mTimePickerDialog2;
	//考勤班次对象列表
	private List<RetPaperCardClassesDate> mClassInfo = new ArrayList<>();
	//新增班次列表
	private List<RetPaperCardClassesDate> mNewClassInfo = new ArrayList<>();
	/**
	 * Id of the shift being saved. "-1" marks a shift added on this screen, and "" is sent when
	 * the save button posts only the fines.
	 */
	private String classId;

	private String mClassName;
	private String mStartTime;
	private String mEndTime;
	private TextView mTvStartTiem;
	private TextView mTvEndTiem;
	private DecimalFormat df;
	private String token;
	private String userId;
	private String sysToken;
	private ClassInfoAdapter mAdapter;
	private LoadingDialog mDialog;
	private String officeId;
	/**
	 * Shift state sent with a save: "1" means stopped and "0" means enabled.
	 */
	private String delFlag;
	/**
	 * The three fine strings stay null until the save button is pressed. After that they are sent
	 * with every later saveSysAtte call as well.
	 */
	private String atteLate;
	private String atteEarly;
	private String atteForget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_class_info);
		ButterKnife.inject(this);
		mTimePickerDialog = new TimePickerDialog(this);
		mTimePickerDialog2 = new TimePickerDialog(this);
		// "#.##" keeps at most two decimals and drops trailing zeros, e.g. 10.0 becomes "10" and
		// 3.456 becomes "3.46".
		df = new DecimalFormat("#.##");
		// A missing preference gives the literal "default", which is sent to the server unchanged.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString(
						"SYSTOKEN",
						"default");
		officeId = getIntent().getStringExtra("officeId");
		mDialog = new LoadingDialog(this);
		// 考勤罚款输入框的过滤器
		InputFilter[] filters = { new CashierInputFilter() };
		mBack.setText("考勤设置");
		mTvSave.setText("完成");
		mEtBeLateForfeit.setFilters(filters);
		mEtLeaveEarlyForfeit.setFilters(filters);
		mEtLeaveOutForfeit.setFilters(filters);
		// A null officeId also passes this test, so the server is queried. Only "-1" starts with
		// the empty-list label and the save button shown.
		if (!"-1".equals(officeId)) {
			querySysAtteDetail();
		}else {
			mNoKc.setVisibility(View.VISIBLE);
			mTvSave.setVisibility(View.VISIBLE);
		}
		// With any officeId the fine rows are hidden, and the save button stays only in "-1" mode.
		// Without an officeId the layout's own visibility is kept.
		if (officeId != null) {
			mLlBeLateForfeit.setVisibility(View.GONE);
			mLlLeaveEarlyForfeit.setVisibility(View.GONE);
			mLlLeaveOutForfeit.setVisibility(View.GONE);
			if (!"-1".equals(officeId)) {
				mTvSave.setVisibility(View.GONE);
			}
		}
		// Sends each row's stop/enable button to StopClass.
		mAdapter = new ClassInfoAdapter(SetClassInfo.this) {

			@Override
			public void mStopOnClickListenner(int position) {
				RetPaperCardClassesDate item = mAdapter.getItem(position);
				StopClass(item);
			}
		};
		// The list starts on mClassInfo. In "-1" mode the first confirmed shift switches the
		// adapter to mNewClassInfo.
		mAdapter.refreshData(mClassInfo);
		mCodeList.setAdapter(mAdapter);
		mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				RetPaperCardClassesDate item = mAdapter.getItem(position);
				classId = item.getId();
				delFlag = item.getDelFlag();
				// Rows with id "-1" were added in "-1" mode and live in mNewClassInfo, so the row
				// position indexes that list directly. Other rows open a dialog that saves
				// straight to the server with the row's own id and delFlag.
				if("-1".equals(classId)){
					AddClassInfo(item, "isEdit", position);					
				}else {
					AddClassInfo(item, null, 0);
					
				}
				
			}
		});

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the loading dialog so it is not left showing on a stopped activity.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	// 启用或停用班次
	private void StopClass(RetPaperCardClassesDate item) {
		// The prompt offers the opposite of the current state: delFlag "1" asks to enable,
		// anything else asks to stop. ShowMsg picks its button action by matching this exact text.
		if ("1".equals(item.getDelFlag())) {
			ShowMsg("确定启用此班次？",item);
		}else {
			ShowMsg("确定停用此班次？",item);
		}
	}

	/**
	 * Opens the add/edit dialog; a null item means add. On confirm, "-1" mode either overwrites
	 * entry position of mNewClassInfo (when isEdit is "isEdit") or appends a new entry. Any other
	 * mode calls saveSysAtte with the current classId and delFlag.
	 */
	private void AddClassInfo(final RetPaperCardClassesDate item,
			final String isEdit,final int position) {
		// 每个班次对话框用新的时间选择器，不带上一个班次选过的时间
		mTimePickerDialog = new TimePickerDialog(this);
		mTimePickerDialog2 = new TimePickerDialog(this);
		AlertDialog.Builder bdr = new AlertDialog.Builder(this);

		View titleView = getLayoutInflater().inflate(R.layout.title_dialog, null);
		TextView title = (TextView) titleView.findViewById(R.id.title);
		bdr.setCustomTitle(titleView);
		if (item != null) {
			title.setText("修改" + item.getName());			
		}else {			
			title.setText("添加新班次");
		}

		View vi = getLayoutInflater().inflate(R.layout.class_info, null);
		vi.setPadding(DataTools.dip2px(this, 10), DataTools.dip2px(this, 10),
				DataTools.dip2px(this, 10), 0);

		mEtClassName = (EditText) vi.findViewById(R.id.et_class_name);
		LinearLayout mLlChooseStartTime = (LinearLayout) vi
				.findViewById(R.id.ll_choose_start_time);
		mTvStartTiem = (TextView) vi.findViewById(R.id.tv_choose_start_time);
		LinearLayout mLlChooseEndTime = (LinearLayout) vi
				.findViewById(R.id.ll_choose_end_time);
		mTvEndTiem = (TextView) vi.findViewById(R.id.tv_choose_end_time);
		
		if(item!= null){
			mEtClassName.setText(item.getName());
			mTvStartTiem.setText(item.getStartTimeStr());
			mTvEndTiem.setText(item.getEndTimeStr());
		}

		bdr.setView(vi);
		// 对话框出现，输入法出现
		mEtClassName.setFocusable(true);
		mEtClassName.setFocusableInTouchMode(true);
		mEtClassName.requestFocus();
		// The listener removes itself on the first layout pass, so the keyboard is requested once,
		// after the dialog view is attached.
		mEtClassName.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// 显示软件盘
						mEtClassName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(mEtClassName, 0);
					}
				});
		mLlChooseStartTime.setOnClickListener(this);
		mLlChooseEndTime.setOnClickListener(this);
		// Only the two buttons can close the dialog.
		bdr.setCancelable(false);
		bdr.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Empty inputs are stored as "", so the list or the request gets empty strings
				// rather than nulls.
				if (!"".equals(mEtClassName.getText().toString())
						&& mEtClassName.getText().toString() != null) {
					mClassName = mEtClassName.getText().toString();
				} else {
					mClassName = "";
				}
				if (!"".equals(mTvStartTiem.getText().toString())
						&& mTvStartTiem.getText().toString() != null) {
					mStartTime = mTvStartTiem.getText().toString();
				} else {
					mStartTime = "";
				}
				if (!"".equals(mTvEndTiem.getText().toString())
						&& mTvEndTiem.getText().toString() != null) {
					mEndTime = mTvEndTiem.getText().toString();
				} else {
					mEndTime = "";
				}
				// No network call in this mode. Both the add path and the edit path give the entry
				// id "-1", taken from classId.
				if ("-1".equals(officeId)) {
					if("isEdit".equals(isEdit)){
						mNewClassInfo.get(position).setId(classId);
						mNewClassInfo.get(position).setName(mClassName);
						mNewClassInfo.get(position).setStartTime(mStartTime);
						mNewClassInfo.get(position).setEndTime(mEndTime);						
						mNewClassInfo.get(position).setStartTimeStr(mStartTime);
						mNewClassInfo.get(position).setEndTimeStr(mEndTime);

					}else {						
						RetPaperCardClassesDate item = new RetPaperCardClassesDate();
						item.setId(classId);
						item.setName(mClassName);
						item.setStartTime(mStartTime);
						item.setStartTimeStr(mStartTime);
						item.setEndTime(mEndTime);
						item.setEndTimeStr(mEndTime);
						mNewClassInfo.add(item);						
					}
					// After a local change the adapter shows mNewClassInfo, and mClassInfo is no
					// longer displayed.
					if (mNewClassInfo != null && mNewClassInfo.size() > 0) {
						mNoKc.setVisibility(View.GONE);
						if (mAdapter != null) {
							mAdapter.refreshData(mNewClassInfo);
						}
					} else {
						mNoKc.setVisibility(View.VISIBLE);
					}
				} else {
					saveSysAtte();
				}
				dialog.dismiss();
			}
		});
		bdr.setNegativeButton("取消", null);

		bdr.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_choose_start_time:
			// 选择开始时间
			mTimePickerDialog.showTimePickerDialog();
			break;
		case R.id.ll_choose_end_time:
			// 选择结束时间
			mTimePickerDialog2.showTimePickerDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void positiveListener() {
		if (mTimePickerDialog.getHour() != null
				&& mTimePickerDialog.mAlertDialog != null) {

			mStartTime = mTimePickerDialog.getHour() + ":"
					+ mTimePickerDialog.getMinute() + ":00";
			if (mStartTime != null) {
				mTvStartTiem.setText(mStartTime);
			}
		}
		if (mTimePickerDialog2.getHour() != null
				&& mTimePickerDialog2.mAlertDialog != null) {
			mEndTime = mTimePickerDialog2.getHour() + ":"
					+ mTimePickerDialog2.getMinute() + ":00";
			if (mEndTime != null) {
				mTvEndTiem.setText(mEndTime);

			}
		}
	}

	@Override
	public void negativeListener() {
	}

	// 考勤详情
	private void querySysAtteDetail() {
		// Shows the shared loading dialog only if it is not already up and the activity is not
		// finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "querySysAtteDetail_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// Without an officeId the parameter is left out of the request.
		if (officeId != null) {
			params.addBodyParameter("officeId", officeId);
		}
		http.send(HttpRequest.HttpMethod.POST, "https://mobile.service.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList<RetClassInfoList> mBean = null;
						Gson gson = new Gson();
						try {
							// If parsing fails, mBean stays null. The dialog closes and the list
							// keeps its old contents.
							mBean = gson.fromJson(
									result,
									new TypeToken<RetMessageList<RetClassInfoList>>() {
									}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (mBean != null) {
							// Status 0 is an error shown as a toast, and status 2 asks the user to
							// log in again. Any other status counts as success.
							if (mBean.getStatus() == 0) {
								ToastUtil.showToast(mBean.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (mBean.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								getClassInfoSuccessOk((RetClassInfoList) mBean
										.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				});
	}

	/**
	 * Fills the fine inputs from the vo and refills mClassInfo in place, showing mNoKc when the
	 * list is empty. With a null message the list is left as is, but the adapter is still
	 * refreshed.
	 */
	private void getClassInfoSuccessOk(RetClassInfoList message) {
		if (message != null) {
			AtteInfoVo mVo = message.getVo();
			if (mVo != null) {
				mEtBeLateForfeit.setText(df.format(mVo.getAtteLate()));
				mEtLeaveEarlyForfeit.setText(df.format(mVo.getAtteEarly()));
				mEtLeaveOutForfeit.setText(df.format(mVo.getAtteForget()));
			}
			mClassInfo.clear();
			if (message.getData() != null && message.getData().size() > 0) {
				mClassInfo.addAll(message.getData());
				mNoKc.setVisibility(View.GONE);
			} else {
				mNoKc.setVisibility(View.VISIBLE);
			}

		}
		if (mAdapter != null) {
			mAdapter.refreshData(mClassInfo);
		}
	}

	/**
	 * Sends whatever the shared fields hold at call time and leaves out the optional fields that
	 * are null. Callers set classId, mClassName, mStartTime and mEndTime first.
	 */
	private void saveSysAtte() {
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "saveSysAtte_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		if (officeId != null) {
			params.addBodyParameter("officeId", officeId);
		}
		params.addBodyParameter("id", classId);
		params.addBodyParameter("name", mClassName);
		params.addBodyParameter("startTime", mStartTime);
		params.addBodyParameter("endTime", mEndTime);
		if (delFlag != null) {
			params.addBodyParameter("delFlag", delFlag);
		}
		if (atteLate != null) {
			params.addBodyParameter("atteLate", atteLate);
		}
		if (atteEarly != null) {
			params.addBodyParameter("atteEarly", atteEarly);
		}
		if (atteForget != null) {
			params.addBodyParameter("atteForget", atteForget);
		}

		http.send(HttpRequest.HttpMethod.POST, "https://mobile.service.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList mBean = null;
						Gson gson = new Gson();
						try {
							mBean = gson.fromJson(
									result,
									new TypeToken<RetMessageList>() {
									}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
						}
						if (mBean != null) {
							if (mBean.getStatus() == 0) {
								ToastUtil.showToast(mBean.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (mBean.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								// On success the list is reloaded, so stop/enable changes and new
								// shifts appear as the server now has them.
								ToastUtil.showToast(mBean.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
								querySysAtteDetail();
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				});
	}

	@OnClick({ R.id.back, R.id.tv_save, R.id.ll_set_class })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_save:
			// The shift fields are blanked so this request carries the fine values rather than a
			// shift.
			classId = "";
			mClassName = "";
			mStartTime = "";
			mEndTime = "";
			atteLate = mEtBeLateForfeit.getText().toString();
			atteEarly = mEtLeaveEarlyForfeit.getText().toString();
			atteForget = mEtLeaveOutForfeit.getText().toString();
			// In "-1" mode the whole locally built list is returned under the key "mNewClassInfo",
			// and nothing is sent to the server.
			if ("-1".equals(officeId)) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("mNewClassInfo",(Serializable) mNewClassInfo);
				intent.putExtras(bundle);			
				setResult(RESULT_OK, intent);
				finish();
			}else {				
				saveSysAtte();
			}
			break;
		case R.id.ll_set_class:
			// Marks the next dialog as a new, enabled shift. Its confirm then follows the current
			// mode.
			classId = "-1";
			delFlag = "0";
			// 添加班次
			AddClassInfo(null, null, 0);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a non-cancelable prompt whose buttons depend on strError matching one of the two
	 * StopClass texts. Confirm copies the item into the shared fields, sets delFlag and calls
	 * saveSysAtte.
	 */
	public void ShowMsg(String strError,final RetPaperCardClassesDate item) {
		if (0 == 0) {
			synchronized (AlertDialog.class) {
				if (0 == 0) {
					View titleView = LayoutInflater.from(this).inflate(
							R.layout.title_dialog, null);
					TextView title = (TextView) titleView.findViewById(R.id.title);
					title.setText("温馨提示");
					LinearLayout layout = new LinearLayout(this);
					TextView textView = new TextView(this);
					textView.setText(strError);
					textView.setTextSize(15);

					textView.setPadding(
							DataTools.dip2px(MyApp.getApp(), 10),
							DataTools.dip2px(MyApp.getApp(), 20),
							DataTools.dip2px(MyApp.getApp(), 10),
							0);
					layout.addView(textView, new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					layout.setGravity(Gravity.CENTER);

					AlertDialog.Builder bdr = new AlertDialog.Builder(this);
					bdr.setCustomTitle(titleView);
					bdr.setView(layout);
					bdr.setCancelable(false);
					if("确定启用此班次？".equals(strError)){
						bdr.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// "0" enables the shift.
								delFlag = "0";
								classId = item.getId();
								mClassName = item.getName();
								mStartTime = item.getStartTimeStr();
								mEndTime = item.getEndTimeStr();
								saveSysAtte();
								dialog.dismiss();
							}
						});
						bdr.setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								
							}
						});
					}else if ("确定停用此班次？".equals(strError)) {
						bdr.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
							    	// "1" stops the shift.
							    	delFlag = "1";
									classId = item.getId();
									mClassName = item.getName();
									mStartTime = item.getStartTimeStr();
									mEndTime = item.getEndTimeStr();
									saveSysAtte();
									dialog.dismiss();
							}
						});
						bdr.setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								
							}
						});
					}
					bdr.show();
				}
			}
		}
	}

}
