/*
 * Screen that shows capital balances as a tree of companies and stores. onCreate reads the
 * credentials from shared preferences and fixes a date range. It then starts two POST requests:
 * one loads every store into mAllStoreDatas, and one loads the cash tree under parentId.
 * mParentIds works as a navigation stack: drilling into a row pushes that row's id and queries
 * again, the back key pops an id, and choosing stores in ChooserStoreActivity filters by officeIds
 * and resets the stack. Each response is parsed with Gson and then split on its status code: 0
 * shows a toast, 2 asks the user to log in again, 40015 goes to backSApp, and any other code
 * renders the data.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.R;
import com.shop.mdy.adapter.CapitalBalanceAdapter;
import com.shop.mdy.model.CapitalItemData;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 资金余额
 */
public class CapitalBalanceActivity extends BaseActionBarActivity implements View.OnClickListener {

	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.tv_store_name)
	TextView mTvStoreName;
	@InjectView(R.id.tv_totalPrice)
	TextView mTvTotalPrice;
	@InjectView(R.id.listView)
	ListView listView;
	@InjectView(R.id.no_kc1)
	TextView mNoKc1;
	private LoadingDialog mDialog;
	private String token;
	private String userId;
	private String sysToken;
	private List<CapitalItemData> mCapitalItemDatas = new ArrayList<>();
	private CapitalBalanceAdapter mCapitalBalanceAdapter;
	private String officeIds; //可选内容
	private String parentId; //要查询的上一级门店id
	private String showZero; //是否显示为0的数据
	/**
	 * Id of the current top-level node. The distribution screen uses it when no store filter
	 * (officeIds) is set.
	 */
	private String mParentId;
	/**
	 * Name shown in the header. It stays null until a root-level response arrives, and both
	 * onClick actions do nothing while it is null.
	 */
	private String mParentName;
	private List<String> mParentIds; //父节点id
	@InjectView(R.id.choose_store)
	TextView mChooseStore;
	@InjectView(R.id.iv_total_capital_balance)
	ImageView mIvTotalCapitalBalance;
	@InjectView(R.id.tv_see_self)
	TextView mTvSeeSelf;
	@InjectView(R.id.tb_new_message)
	ToggleButton mTbNewMessage;
	/**
	 * Start and end of the date range, in yyyy-MM-dd form, passed to the detail screens.
	 */
	private String mCreateDate1;
	private String mCreateDate2;
	private DecimalFormat df;

	/**
	 * Back pops the navigation stack. For example, the stack [-1, A, B] becomes [-1, A], and the
	 * cash tree under A is queried with no officeIds filter. With one entry or fewer, the activity
	 * finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mParentIds != null && mParentIds.size() > 1) {
				int id = mParentIds.size() - 2;
				if (id >= 0) {
					officeIds = null;
					parentId = mParentIds.get(id);
					mParentIds.remove(mParentIds.size() - 1);
					queryOfficeCashTree();

				}
			} else {
				finish();

			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 所有门店的集合
	 */
	private List<StoreData> mAllStoreDatas = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capital_balance);
		ButterKnife.inject(this);

		// Each value falls back to "default" when the preference key is missing.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// Formats at most two decimals and drops trailing zeros, so 1234.567 becomes "1234.57" and
		// 10.0 becomes "10".
		df = new DecimalFormat("#.##");
		mDialog = new LoadingDialog(this);
		mParentIds = new ArrayList<>();
		mBack.setText("资金余额");

		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mChooseStore.setText("请选择门店");


		Date date = new Date(System.currentTimeMillis());//获取当前时间
		Date date1 = new Date();//获取当前时间

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date1);
		calendar.add(Calendar.MONTH, -3);//减三个月
		date1 = calendar.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		mCreateDate1 = sdf.format(date1);
		mCreateDate2 = sdf.format(date);
		// The range never crosses a year boundary. If today is in February, three months back
		// lands in November of the previous year, so the start becomes January 1 of this year.
		int year = Integer.parseInt(mCreateDate2.split("-")[0]);
		int createYear = Integer.parseInt(mCreateDate1.split("-")[0]);
		// 开始日期不跨年，跨年时从当年1月1日开始
		if (createYear < year) {
			mCreateDate1 = mCreateDate2.split("-")[0] + "-01-01";
		}

		// showZero stays null until the first toggle, so the first queries omit that parameter.
		mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					showZero = "T";
				} else {
					showZero = "F";
				}
				queryOfficeCashTree();
			}
		});

		// Passes the current officeIds so the chooser can preselect them. The result comes back
		// under request code 1 in onActivityResult.
		mChooseStore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(CapitalBalanceActivity.this, ChooserStoreActivity.class);
				intent.putExtra("tag", "多选权限门店");
				intent.putExtra("actionType", "onlineMall");
				intent.putExtra("chooseIds", officeIds);
				startActivityForResult(intent, 1);
			}
		});
		// The store list loads on its own. Its only consumer is onClick, which builds a
		// comma-separated list of leaf ids from it.
		initLoadingData();


		// The adapter subclass supplies three row actions: drill into a child node, open its flow
		// records, or open its capital distribution.
		mCapitalBalanceAdapter = new CapitalBalanceAdapter(CapitalBalanceActivity.this) {
			@Override
			public void mNextLevelClickListenner(CapitalItemData capitalBalanceData) {

				// Drilling in makes this row the new parentId and pushes it, so back can return to
				// it.
				parentId = capitalBalanceData.getId();
				if (parentId != null) {
					mParentIds.add(parentId);
				}
				//type 为 1 时按公司处理
				if ("1".equals(capitalBalanceData.getType())) {
					// Company rows switch back to company mode and drop the store filter. Other
					// rows keep any officeIds filter while drilling.
					notChooseStore = true; //true选择公司
					officeIds = null;
					mTvStoreName.setText(capitalBalanceData.getName());
					mParentId = capitalBalanceData.getId();

				}

				queryOfficeCashTree();
			}

			@Override
			protected void setImeiListListener(CapitalItemData capitalBalanceData) {
				// Opens the flow-record screen for this single office over the activity's date
				// range.
				String officeId = capitalBalanceData.getId();
				String officeName = capitalBalanceData.getName();

				Intent intent = new Intent(CapitalBalanceActivity.this, ImeiListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tag", "资金类型流水记录");
				bundle.putString("isCapital", "isCapital");
				bundle.putString("officeId", officeId);
				bundle.putString("officeName", officeName);
				bundle.putString("createDate1", mCreateDate1);
				bundle.putString("createDate2", mCreateDate2);
				intent.putExtras(bundle);
				startActivity(intent);
			}

			@Override
			protected void setSeeCapitalBalanceListener(CapitalItemData capitalBalanceData) {
				String officeId = capitalBalanceData.getId();
				String officeName = capitalBalanceData.getName();

				Intent intent = new Intent(CapitalBalanceActivity.this, CapitalDistributionActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tag", "资金分布");
				bundle.putString("isCapital", "isCapital");
				// isCompany goes on the intent directly, but putExtras merges the bundle into the
				// same extras, so both travel together.
				if ("1".equals(capitalBalanceData.getType())) {
					intent.putExtra("isCompany", "isCompany");
				}
				bundle.putString("officeId", officeId);
				bundle.putString("officeName", officeName);
				bundle.putString("createDate1", mCreateDate1);
				bundle.putString("createDate2", mCreateDate2);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		};
		// The adapter starts with the empty list. getCashData fills that list in place.
		mCapitalBalanceAdapter.refreshData(mCapitalItemDatas);
		listView.setAdapter(mCapitalBalanceAdapter);

		officeIds = null;
		// "-1" is the root parent id and stays at the bottom of the stack.
		parentId = "-1";
		mParentIds.add(parentId);
		queryOfficeCashTree();

		mIvTotalCapitalBalance.setOnClickListener(this);
	}

	/**
	 * Failures here only show a toast and never touch the loading dialog, which belongs to
	 * queryOfficeCashTree.
	 */
	private void initLoadingData() {

		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams requestParams = HttpUtilsHelp.initRequestParams();
		requestParams.addBodyParameter("typeclass", "queryOfficeTree_v2");
		//请求参数
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("delFlag", "0");
		requestParams.addBodyParameter("actionType", "onlineMall");
		requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
		requestParams.addBodyParameter("sysToken", sysToken);
		requestParams.addBodyParameter("userId", userId);

		String url = "https://app.example/admin/api/ws/index/index";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams,
				new RequestCallBack<String>() {


					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<StoreData>> retList = null;
						try {
							retList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
							}.getType());
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (retList != null) {
							if (retList.getStatus() == 0) {
								ToastUtil.showToast(retList.getInfo());
							} else if (retList.getStatus() == 2) {
								String info = "您的帐号在别的设备上登录，或者账户密码过期。请重新登录!";
								ShowMsg(info);
							} else if (retList.getStatus() == 40015) {
								String info = retList.getInfo();
								backSApp(info);
							}else {
								DatamodelListBeans<StoreData> beans = retList.getMessage();
								getSuccessOk(beans.getData());
							}
						}
					}
				}

		);
	}

	/**
	 * A null list leaves the previous stores in place. Otherwise the contents are replaced.
	 */
	private void getSuccessOk(List<StoreData> storeDataList) {

		if (storeDataList != null) {

			mAllStoreDatas.clear();
			mAllStoreDatas.addAll(storeDataList);
		}
	}

	/**
	 * True while browsing the company tree. onActivityResult sets it false so getCashData keeps
	 * the "合计" header instead of overwriting it.
	 */
	private boolean notChooseStore = true;
	private boolean isFirest = true;

	/**
	 * Sends the current officeIds, parentId and showZero, adding only those that are non-null. The
	 * dialog is shown only if it is not already showing and the activity is not finishing.
	 */
	private void queryOfficeCashTree() {
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams requestParams = HttpUtilsHelp.initRequestParams();
		requestParams.addBodyParameter("typeclass", "queryOfficeCashTree_v2");
		//请求参数
		requestParams.addBodyParameter("token", token);

		requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
		requestParams.addBodyParameter("sysToken", sysToken);
		requestParams.addBodyParameter("userId", userId);
		if (officeIds != null) {
			requestParams.addBodyParameter("officeIds", officeIds);
		}
		if (parentId != null) {
			requestParams.addBodyParameter("parentId", parentId);
		}
		if (showZero != null) {
			requestParams.addBodyParameter("showZero", showZero);
		}


		String url = "https://app.example/admin/api/ws/index/index";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						if (mDialog != null) {
							mDialog.dismiss();
						}
						ToastUtil.showToast("服务请求失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<CapitalItemData>> retList = null;
						try {
							retList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<CapitalItemData>>>() {
							}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (retList != null) {
							if (retList.getStatus() == 0) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ToastUtil.showToast(retList.getInfo());
							} else if (retList.getStatus() == 2) {
								String info = "您的帐号在别的设备上登录，或者账户密码过期。请重新登录!";
								ShowMsg(info);
							} else if (retList.getStatus() == 40015) {
								String info = retList.getInfo();
								backSApp(info);
							}else {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								DatamodelListBeans<CapitalItemData> beans = retList.getMessage();
								getCashData(beans);
							}
						}
					}
				}

		);
	}

	/**
	 * vo holds the summary node. Its name and id replace the header only at the root (stack size
	 * 1) in company mode, while its price always updates the total. An empty or null data list
	 * clears the rows. A null beans keeps the old rows but still refreshes the adapter.
	 */
	private void getCashData(DatamodelListBeans<CapitalItemData> beans) {
		if (beans != null) {
			if (beans.getVo() != null) {
				CodeListData codeListData = beans.getVo();
				if (mParentIds.size() == 1 && notChooseStore) {
					mParentName = codeListData.getName();
					mTvStoreName.setText(mParentName);
					mParentId = codeListData.getId();
				}
				mTvTotalPrice.setText("￥ " + df.format(codeListData.getPrice()));
			}
			mCapitalItemDatas.clear();
			if (beans.getData() != null && beans.getData().size() > 0) {
				mCapitalItemDatas.addAll(beans.getData());
			}
		}
		if (mCapitalBalanceAdapter != null) {
			mCapitalBalanceAdapter.refreshData(mCapitalItemDatas);
		}
	}

	/**
	 * Switches to store-selection mode. The request omits parentId, and the stack resets to [-1],
	 * so the next back press finishes the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			String officeName = data.getStringExtra("officeName");
			if (officeName != null) {
				// Long names are cut to ten characters plus "...". A twelve-character name shows
				// its first ten followed by "...".
				if (officeName.length() > 10) {
					mChooseStore.setText(officeName.substring(0, 10) + "...");
				} else {
					mChooseStore.setText(officeName);
				}
			}
			notChooseStore = false; //true选择公司
			mTvStoreName.setText("合计");
			officeIds = data.getStringExtra("officeId");

			parentId = null;

			mParentIds.clear();
			mParentIds.add("-1");
			queryOfficeCashTree();

		}
	}

	@Override
	public void onClick(View v) {

		// This local df shadows the field.
		DecimalFormat df = new DecimalFormat("#.##");

		StringBuilder sb = new StringBuilder();
		boolean isCommer = false;
		// Joins the ids of leaf stores (isLeaf "T") with commas. For example, leaves 3 and 7 give
		// "3,7", and no leaves give "". Only the tv_totalPrice case uses it.
		for (int i = 0; i < mAllStoreDatas.size(); i++) {
			if ("T".equals(mAllStoreDatas.get(i).getIsLeaf())) {
				if (isCommer) {
					sb.append(",");
				} else {
					isCommer = true;
				}
				sb.append(mAllStoreDatas.get(i).getId());
			}
		}
		String strId = sb.toString();
		switch (v.getId()) {
			case R.id.tv_totalPrice: {
				if (mParentName != null) {
					Intent intent = new Intent(CapitalBalanceActivity.this, ImeiListActivity.class);
					intent.putExtra("tag", "资金类型流水记录");
					intent.putExtra("isCapital", "isCapital");
					intent.putExtra("officeId", strId);
					intent.putExtra("officeName", mParentName);
					intent.putExtra("createDate1", mCreateDate1);
					intent.putExtra("createDate2", mCreateDate2);
					startActivity(intent);
				}
			}
			break;
			case R.id.iv_total_capital_balance: {
				if (mParentName != null) {
					Intent intent = new Intent(CapitalBalanceActivity.this, CapitalDistributionActivity.class);
					intent.putExtra("isCapital", "isCapital");
					intent.putExtra("isCompany", "isCompany");
					intent.putExtra("tag", "资金分布");
					// In store-selection mode the selected officeIds are sent. Otherwise the
					// current top node's id is sent.
					if (officeIds != null) {
						intent.putExtra("officeId", officeIds);
					} else {
						intent.putExtra("officeId", mParentId);
					}
					intent.putExtra("officeName", mParentName);
					intent.putExtra("createDate1", mCreateDate1);
					intent.putExtra("createDate2", mCreateDate2);
					startActivity(intent);
				}
			}
			break;
			default:
				break;
		}
	}

	/**
	 * Hides any loading dialog still showing once the activity leaves the foreground.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
