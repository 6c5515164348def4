/*
 * Adds a new brand category or edits an existing one, then saves it through a POST to the server.
 * onCreate reads the intent's "tag" to pick add or edit mode and, in edit mode, fills the form
 * from the passed BrandData. Typing a name schedules a delayed similarity query, and its results
 * fill a list. Save checks those results for an exact match, may first ask whether to create a
 * top-level category with commission settings, then calls saveData. A parent category picked in
 * ChooserGoodsTypeActivity comes back through onActivityResult. Both requests share the loading
 * dialog and treat status 0 as an error message, 2 as a forced re-login, and anything else as
 * success.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ContantArrayAdapter;
import com.shop.mdy.adapter.SemblanceAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.PercentStoreData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SemblanceData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddBrandActivity extends BaseActionBarActivity implements View.OnClickListener
{
	@InjectView(R.id.back)
	TextView mBack;// 标题
	@InjectView(R.id.tv_save)
	TextView mTvSave;// 保存
	@InjectView(R.id.et_goods_type)
	EditText mEtGoodsType;// 大类
	@InjectView(R.id.imeiFlag_has)
	RadioButton mImeiFlagHas;// 记IMEI
	@InjectView(R.id.imeiFlag_no)
	RadioButton mImeiFlagNo;// 不记IMEI
	@InjectView(R.id.rg_imeiFlag)
	RadioGroup mRgImeiFlag;
	@InjectView(R.id.et_search_keywords)
	EditText mEtGoodsName;// 小类
	@InjectView(R.id.delete)
	ImageView mDelete;// 取消
	@InjectView(R.id.tv_semblance_title)
	TextView mTvSemblanceTitle;// 相似小类
	@InjectView(R.id.code_list)
	ListView mCodeList;// 相似结果
	@InjectView(R.id.spinner_tcfs)
	Spinner mSpinnerTcfs;// 提成方式
	@InjectView(R.id.et_commissionPercent)
	EditText mEtCommissionPercent;// 提成百分比
	@InjectView(R.id.ll_commissionPercent)
	LinearLayout mLlCommissionPercent;
	@InjectView(R.id.et_commissionAmount)
	EditText mEtCommissionAmount;// 提成标准原价
	@InjectView(R.id.et_commissionAmount2)
	EditText mEtCommissionAmount2;// 提成标准95折
	@InjectView(R.id.et_commissionAmount3)
	EditText mEtCommissionAmount3;// 提成标准九折
	@InjectView(R.id.ll_commissionAmount)
	LinearLayout mLlCommissionAmount;
	@InjectView(R.id.et_commission_extra)
	EditText mEtCommissionExtra;// 奖励
	@InjectView(R.id.ll_commissionExtra)
	LinearLayout mLlCommissionExtra;
	@InjectView(R.id.ll_ticheng)
	LinearLayout mLlTicheng;// 提成设置
	@InjectView(R.id.using)
	RadioButton mUsing;// 使用
	@InjectView(R.id.del)
	RadioButton mDel;// 停用
	@InjectView(R.id.status)
	RadioGroup mStatus;
	@InjectView(R.id.remark)
	EditText mRemark;// 备注
	@InjectView(R.id.ll_status)
	LinearLayout mLlStatus;
	@InjectView(R.id.delete_type)
	ImageView mDeleteType;// 大类删除

	/** 普通Dialog */
	private LoadingDialog mDialog;

	/** 提成方式集合 **/
	private List<GoodsUnit> mGoodsTcfs;
	/** 提成方式适配器 **/
	private ContantArrayAdapter mAdapterb;

	/**
	 * Becomes true once the user confirms, in the save dialog, that a new top-level category
	 * should be created. While it is false in add mode with no parent chosen, tapping save only
	 * shows that prompt.
	 */
	private boolean isAlreadyset;// 判断是否新增父类并已经设置提成及奖励
	private LayoutInflater inflater;// 初始化

	/** 品牌id,停用/使用 **/
	private String goodsId, delFlag;

	/**
	 * mParentId holds the id returned by the category chooser. parentId is the value actually
	 * sent, and saveData works it out again on every save.
	 */
	private String goodsName, goodsType, parentName, parentId, mParentId, imeiFlag, remarks, isLeaf;

	/** 设置父类提成 **/
	private String commissionMode, commissionPercent, commissionAmount, commissionAmount2, commissionAmount3;
	private String commissionExtra, actionType;

	/**
	 * Compared with TAG1 and TAG2. Any other value, including null when the intent has no extras,
	 * leaves both mode set-up branches in onCreate unused.
	 */
	private String mTag;// 记录当前的状态,判断是修改还是添加.
	private final String TAG1 = "添加";
	private final String TAG2 = "修改";
	private BrandData brandData;// 接收的要修改的实体
	/**
	 * Filled only by onActivityResult. Its id and IMEI flag are copied into mParentId and the
	 * radio buttons.
	 */
	private BrandData mBrandData;// 选择上级分类返回的实体

	// 相似数据是否查询成功
	private boolean flag = false;
	/**
	 * The only message the handler below receives, so its handleMessage does not check msg.what.
	 */
	private static final int MSG_SEARCH = 0x01;// 搜索消息标识

	/**
	 * Shared by the name watcher, the result adapter and the exact-match check in onClick, which
	 * works on whatever the last successful query left here.
	 */
	private List<SemblanceData> mSemblanceData = new ArrayList<>();//相似
	private SemblanceAdapter mSemblanceAdapter;

	/** 相似输入文本变化监听器 */
	private TextWatcher findTextChange = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s,int start,int count,int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s,int start,int before,int count)
		{

		}

		@Override
		public void afterTextChanged(Editable editable)
		{
			// Drops the pending search so that only the last edit within 400 ms sends a query. For
			// example, three keystrokes 100 ms apart give one request, 400 ms after the third.
			if (mHandler.hasMessages(MSG_SEARCH))
			{
				mHandler.removeMessages(MSG_SEARCH);
			}
			// An empty name hides the delete icon, the title and the list, and clears the old
			// results so save no longer sees them.
			if ("".equals(editable.toString()) || TextUtils.isEmpty(editable))
			{
				mDelete.setVisibility(View.GONE);
				mCodeList.setVisibility(View.GONE);
				mTvSemblanceTitle.setVisibility(View.GONE);
				if (mSemblanceData.size() != 0)
				{
					mSemblanceData.clear();
				}
			}
			else
			{
				mDelete.setVisibility(View.VISIBLE);
				mTvSemblanceTitle.setVisibility(View.VISIBLE);
				mCodeList.setVisibility(View.VISIBLE);
				mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 400);
			}
		}
	};

	/** 延时搜索相似数据 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Reads the field when the message fires, so the query uses the latest text rather
			// than the text present when it was scheduled.
			LoadingSemblanceData(mEtGoodsName.getText().toString());
		}
	};

	private List<PercentStoreData> mPercentStoreDatas = new ArrayList<>();

	/**
	 * Posts a queryGoodsAll_v2 request with isLeaf "F" and the typed name. On success the returned
	 * list goes to getSemblanceSuccessOk, and every outcome path dismisses the loading dialog.
	 */
	private void LoadingSemblanceData(String where)
	{
		// Stores the raw, untrimmed text as a side effect. saveData reads the field again, so this
		// value is not what gets saved.
		goodsName = where;
		SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
		// The session values come from shared preferences and fall back to the literal "default"
		// when a key is missing.
		String tocken = sp.getString("DEMO_TOKEN", "default");// 用户唯一标志
		String userId = sp.getString("DEMO_USERID", "default");
		String sysToken = sp.getString("SYSTOKEN", "default");
		// 开启提示连接服务器
		if (mDialog != null && !mDialog.isShowing() && !isFinishing())
		{
			// Only shown if it is not already visible and the activity is not finishing.
			mDialog.show();
		}
		MyHttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsAll_v2");// 标识有无小类
		params.addBodyParameter("token", tocken);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("goodsName", goodsName);
		params.addBodyParameter("isLeaf", "F");// 状态
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index", params, new RequestCallBack<String>()
		{
			@Override
			public void onFailure(HttpException e,String s)
			{
				e.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				flag = false;
				if (mDialog != null)
				{
					mDialog.dismiss();
				}
			}

			@Override
			public void onLoading(long total,long current,boolean isUploading)
			{
			}

			@Override
			public void onStart()
			{
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0)
			{
				String result = arg0.result;// 服务器返回的json
				Gson gson = new Gson();
				RetMessageList<DatamodelListBeans<SemblanceData>> retMessageList = null;
				try
				{
					// If parsing throws, retMessageList stays null, and the block below is skipped
					// after the dialog is dismissed.
					retMessageList = gson.fromJson(result,new TypeToken<RetMessageList<DatamodelListBeans<SemblanceData>>>()
					{
					}.getType());
				}
				catch (Exception e)
				{
					flag = false;
					if (mDialog != null)
					{
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (retMessageList != null)
				{
					// Status 0 carries a server error text in info. Status 2 means the session is
					// no longer valid.
					if (retMessageList.getStatus() == 0)
					{
						ToastUtil.showToast(retMessageList.getInfo());
						flag = false;
						if (mDialog != null)
						{
							mDialog.dismiss();
						}
					}
					else if (retMessageList.getStatus() == 2)
					{
						if (mDialog != null)
						{
							mDialog.dismiss();
						}
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}
					else
					{// 请求成功
						// The result list sits inside the message wrapper's data field.
						List<SemblanceData> semblanceDatas = retMessageList.getMessage().getData();
						// 获取相似数据
						getSemblanceSuccessOk(semblanceDatas);
						flag = true;
						if (mDialog != null)
						{
							mDialog.dismiss();
						}
					}
				}
			}
		});
	}

	/**
	 * Replaces the shared result list with the new one. When that list is non-empty, it builds a
	 * fresh adapter, attaches it and shows the title. After either outcome it moves focus back to
	 * the name field.
	 */
	private void getSemblanceSuccessOk(List<SemblanceData> semblanceDatas)
	{
		if (mSemblanceData != null)
		{
			mSemblanceData.clear();
		}

		if (semblanceDatas != null)
		{
			mSemblanceData.addAll(semblanceDatas);
			if (mSemblanceData.size() > 0)
			{
				mSemblanceAdapter = new SemblanceAdapter(this);
				mCodeList.setAdapter(mSemblanceAdapter);
				mSemblanceAdapter.refreshData(mSemblanceData);
				mTvSemblanceTitle.setVisibility(View.VISIBLE);
			}
		}
		mEtGoodsName.setFocusable(true);
		mEtGoodsName.setFocusableInTouchMode(true);
		mEtGoodsName.requestFocus();
		mEtGoodsName.requestFocusFromTouch();
		InputMethodManager inputManager = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the soft keyboard's current state rather than forcing it open.
		inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
	}


	/**
	 * Offers three commission modes with ids "1" to "3", in spinner positions 0 to 2. The listener
	 * turns the selected position into commissionMode.
	 */
	private void initSpinner()
	{
		mGoodsTcfs = new ArrayList<GoodsUnit>();
		mGoodsTcfs.add(new GoodsUnit("1","按毛利润的%"));
		mGoodsTcfs.add(new GoodsUnit("2","按零售价的%"));
		mGoodsTcfs.add(new GoodsUnit("3","固定金额提成"));
		mAdapterb = new ContantArrayAdapter(MyApp.getApp(),mGoodsTcfs);
		mSpinnerTcfs.setAdapter(mAdapterb);
		mSpinnerTcfs.setOnItemSelectedListener(new ItemSelectedListenerImpl());
	}

	private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> arg0,View arg1,int arg2,long arg3)
		{
			// Positions 0 and 1 (percent of gross profit, percent of retail price) show the
			// percentage row. Position 2 (fixed amount) shows the three fixed-amount fields
			// instead. The extra reward row stays visible in all three.
			switch (arg2)
			{
				case 0:// 按毛利润的%
					mLlCommissionPercent.setVisibility(View.VISIBLE);
					mLlCommissionAmount.setVisibility(View.GONE);
					mLlCommissionExtra.setVisibility(View.VISIBLE);
					commissionMode = "1";
					break;

				case 1:// 按零售价的%
					mLlCommissionPercent.setVisibility(View.VISIBLE);
					mLlCommissionAmount.setVisibility(View.GONE);
					mLlCommissionExtra.setVisibility(View.VISIBLE);
					commissionMode = "2";
					break;

				case 2:// 固定金额提成
					mLlCommissionPercent.setVisibility(View.GONE);
					mLlCommissionAmount.setVisibility(View.VISIBLE);
					mLlCommissionExtra.setVisibility(View.VISIBLE);
					commissionMode = "3";
					break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0)
		{
		}
	}

	/**
	 * Runs after a successful save so the form is ready for another entry. Clearing the name fires
	 * the name watcher and hides the results. In add mode, clearing the type fires the type
	 * watcher, which turns the IMEI radios back on.
	 */
	private void refresh()
	{
		mEtGoodsType.setText("");
		mImeiFlagHas.setChecked(false);
		mImeiFlagNo.setChecked(false);
		mEtGoodsName.setText("");
	}

	/**
	 * Validates the form, works out parent id, IMEI flag and status for the current mode, and adds
	 * commission parameters only for a top-level category. It then posts saveGoodsName_v2. Any
	 * validation failure returns before the dialog is shown, so nothing is sent.
	 */
	private void saveData()
	{
		goodsName = mEtGoodsName.getText().toString().trim();
		goodsType = mEtGoodsType.getText().toString().trim();

		if ("".equals(goodsName))
		{
			ToastUtil.showToast("名称不能为空");
			return;
		}
		else if ("".equals(imeiFlag))
		{
			ToastUtil.showToast("选择有无串码");
			return;
		}

		// 添加还是修改
		if (TAG1.equals(mTag))
		{
			if ("".equals(goodsType))
			{
				parentId = "-1";
			}
			else
			{
				parentId = mParentId;
			}
			if (mImeiFlagHas.isChecked())
			{
				imeiFlag = "1";
			}
			if (mImeiFlagNo.isChecked())
			{
				imeiFlag = "0";
			}
			delFlag = "0";
		}
		// In edit mode the IMEI flag and parent come from the original record, and only the
		// in-use/stopped radios can change delFlag.
		if (TAG2.equals(mTag))
		{
			imeiFlag = brandData.getImeiFlag();// 串码不可修改
			parentId = brandData.getParentId();
			if (mUsing.isChecked())
			{
				delFlag = "0";
			}
			if (mDel.isChecked())
			{
				delFlag = "1";
			}
		}
		remarks = mRemark.getText().toString().trim();
		// Both requests in this class send isLeaf "F".
		isLeaf = "F";

		// 获取到sharedPreferences
		SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
		String token = sp.getString("DEMO_TOKEN", "default");
		String userId = sp.getString("DEMO_USERID", "default");
		String sysToken = sp.getString("SYSTOKEN", "default");
		// 创建一个HttpUtils对象
		MyHttpUtils httpUtils = new MyHttpUtils();
		// 定义请求参数类
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// 调上接口
		params.addBodyParameter("typeclass", "saveGoodsName_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("goodsName", goodsName);
		params.addBodyParameter("parentId", parentId);
		params.addBodyParameter("imeiFlag", imeiFlag);
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("delFlag", delFlag);
		params.addBodyParameter("remarks", remarks);
		params.addBodyParameter("isLeaf", isLeaf);
		// 如果是父类
		if ("-1".equals(parentId))
		{
			params.addBodyParameter("commissionMode", commissionMode);
			if ("1".equals(commissionMode) || "2".equals(commissionMode))
			{
				commissionPercent = mEtCommissionPercent.getText().toString().trim();
				commissionExtra = mEtCommissionExtra.getText().toString().trim();
				actionType = "savePriceSet";

				// Returning here discards the half-built params. Nothing is posted and the dialog
				// stays hidden.
				if ("".equals(commissionPercent))
				{
					ToastUtil.showToast("提成百分比不能为空");
					return;
				}

				params.addBodyParameter("commissionPercent", commissionPercent);
				params.addBodyParameter("commissionExtra", commissionExtra);
				params.addBodyParameter("actionType", actionType);
			}

			// Fixed-amount mode needs all three amounts filled in, checked in order: full price,
			// then 95%, then 90%. The first empty one stops the save with its own message.
			if ("3".equals(commissionMode))
			{
				if ("".equals(mEtCommissionAmount.getText().toString()))
				{
					ToastUtil.showToast("原价提成不能为空");
					return;
				}
				if ("".equals(mEtCommissionAmount2.getText().toString()))
				{
					ToastUtil.showToast("95折提成不能为空");
					return;
				}
				if ("".equals(mEtCommissionAmount3.getText().toString()))
				{
					ToastUtil.showToast("9折提成不能为空");
					return;
				}
				commissionAmount = mEtCommissionAmount.getText().toString().trim();
				commissionAmount2 = mEtCommissionAmount2.getText().toString().trim();
				commissionAmount3 = mEtCommissionAmount3.getText().toString().trim();
				commissionExtra = mEtCommissionExtra.getText().toString().trim();
				params.addBodyParameter("commissionAmount", commissionAmount);
				params.addBodyParameter("commissionAmount2", commissionAmount2);
				params.addBodyParameter("commissionAmount3", commissionAmount3);
				params.addBodyParameter("commissionExtra", commissionExtra);
			}
		}
		// 开启提示连接服务器
		if (mDialog != null && !mDialog.isShowing() && !isFinishing())
		{
			mDialog.show();
		}
		// Goes to the same endpoint as the similarity query; the typeclass parameter selects the
		// operation.
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index", params, new RequestCallBack<String>()
		{
			@Override
			public void onFailure(HttpException e,String s)
			{
				e.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				if (mDialog != null)
				{
					mDialog.dismiss();
				}
			}

			@Override
			public void onLoading(long total,long current,boolean isUploading)
			{
			}

			@Override
			public void onStart()
			{
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0)
			{
				String result = arg0.result;
				Gson gson = new Gson();
				// Parsed with Object as the payload type, since only status and info are read.
				RetMessageList<Object> retMessageList = null;
				try
				{
					retMessageList = gson.fromJson(result,new TypeToken<RetMessageList<Object>>()
					{
					}.getType());
				}
				catch (Exception e)
				{
					if (mDialog != null)
					{
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (retMessageList != null)
				{
					if (retMessageList.getStatus() == 0)
					{
						ToastUtil.showToast(retMessageList.getInfo());
						if (mDialog != null)
						{
							mDialog.dismiss();
						}
					}
					else if (retMessageList.getStatus() == 2)
					{
						if (mDialog != null)
						{
							mDialog.dismiss();
						}
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}
					else
					{
						// On success the server's info text is shown and the form is cleared. The
						// activity stays open.
						ToastUtil.showToast(retMessageList.getInfo());
						refresh();
						if (mDialog != null)
						{
							mDialog.dismiss();
						}
					}

				}
			}
		});
	}


	/**
	 * disable group radio
	 *
	 * @param radioGroup
	 */
	public void disableRadioGroup(RadioGroup radioGroup)
	{
		// Disables each child button one by one, which leaves the group view's own enabled state
		// unchanged.
		for (int i = 0 ; i < radioGroup.getChildCount() ; i++)
		{
			radioGroup.getChildAt(i).setEnabled(false);
		}
	}

	/**
	 * enable group radio
	 *
	 * @param radioGroup
	 */
	public void enableRadioGroup(RadioGroup radioGroup)
	{
		// Counterpart of disableRadioGroup: re-enables each child button.
		for (int i = 0 ; i < radioGroup.getChildCount() ; i++)
		{
			radioGroup.getChildAt(i).setEnabled(true);
		}
	}

	/**
	 * Returns whether the name field has text, but runs the similarity query either way, even for
	 * an empty name.
	 */
	private boolean searchInfo()
	{
		boolean flag = false;
		//判断搜索条件是否非空
		if (!"".equals(mEtGoodsName.getText().toString()))
		{
			flag = true;
		}
		//根据搜索条件加载取相似小类数据
		LoadingSemblanceData(mEtGoodsName.getText().toString());
		return flag;
	}

	/**
	 * Puts the caret after the last character. This applies only to Spannable text, which includes
	 * the Editable an EditText returns.
	 */
	private void setCursor(CharSequence text)
	{
		if (text instanceof Spannable)
		{
			Selection.setSelection((Spannable) text,text.length());
		}
	}

	/**
	 * Request code 1 matches the chooser started from the parent field in onClick. Choosing a
	 * parent means this is not a new top-level category, so the commission section is hidden.
	 * Setting the parent text also fires the add-mode type watcher, which locks the IMEI radios to
	 * the values copied here.
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode,resultCode,data);
		switch (requestCode)
		{
			case 1:
				if (resultCode == RESULT_OK)
				{
					if (data != null)
					{
						mLlTicheng.setVisibility(View.GONE);
						mBrandData = (BrandData) data.getSerializableExtra("brandData");

						// An IMEI flag other than "1" or "0" leaves both radios as they were.
						mEtGoodsType.setText(mBrandData.getTypeSpec());
						mParentId = mBrandData.getId();
						if ("1".equals(mBrandData.getImeiFlag()))
						{
							mImeiFlagHas.setChecked(true);
							mImeiFlagNo.setChecked(false);
						}
						if ("0".equals(mBrandData.getImeiFlag()))
						{
							mImeiFlagHas.setChecked(false);
							mImeiFlagNo.setChecked(true);
						}
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.back:
				finish();
				break;

			// Only receives clicks in add mode, because edit mode never registers this listener on
			// the parent field.
			case R.id.et_goods_type:
				Intent intent = new Intent(AddBrandActivity.this,ChooserGoodsTypeActivity.class);
				intent.putExtra("tag","添加品牌");
				startActivityForResult(intent,1);
				break;

			case R.id.tv_save:
				goodsType = mEtGoodsType.getText().toString().trim();

				// Compares the correlation value's string form with "1.0". A numeric 1.0 counts as
				// an exact match and blocks the save, while 0.95 does not.
				for (int i = 0 ; i < mSemblanceData.size() ; i++)
				{
					if ("1.0".equals(mSemblanceData.get(i).getCorrelate() + ""))
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						View view1 = inflater.inflate(R.layout.title_dialog,null);
						TextView title = (TextView) view1.findViewById(R.id.title);
						builder.setCustomTitle(view1);
						title.setText("提示");
						builder.setMessage("该商品名称已经存在，请重新输入");
						builder.setPositiveButton("确定",null);
						builder.show();
						return;
					}
				}

				// 未选择上级分类且尚未确认新增大类时,提示是否新增大类
				if ("".equals(goodsType) && !isAlreadyset && !TAG2.equals(mTag))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					View view1 = inflater.inflate(R.layout.title_dialog,null);
					TextView title = (TextView) view1.findViewById(R.id.title);
					builder.setCustomTitle(view1);
					title.setText("提示");
					builder.setMessage("确认新增一个大类并设置提成标准与叠加奖励？（不新增大类，请选择上级分类。）");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog,int which)
						{
							// Confirming only reveals the commission settings and sets
							// isAlreadyset. The user has to tap save again, and that second tap
							// takes the else branch below.
							mLlTicheng.setVisibility(View.VISIBLE);
							isAlreadyset = true;
							dialog.dismiss();
						}
					});
					builder.setNegativeButton("取消",null);
					builder.show();
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					View view1 = inflater.inflate(R.layout.title_dialog,null);
					TextView title = (TextView) view1.findViewById(R.id.title);
					builder.setCustomTitle(view1);
					title.setText("提示");
					builder.setMessage("确定保存该品牌？");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog,int which)
						{
							// saveData may still return early on a validation failure. The
							// commission section is hidden either way.
							saveData();
							dialog.dismiss();
							mLlTicheng.setVisibility(View.GONE);
						}
					});
					builder.setNegativeButton("取消",null);
					builder.show();
				}
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_brand);
		// Injection has to follow setContentView, because it looks the views up in the layout that
		// was just set.
		ButterKnife.inject(this);
		// This application-context inflater is used for the custom dialog titles in onClick.
		inflater = LayoutInflater.from(MyApp.getApp());

		mBack.setOnClickListener(this);
		mTvSave.setOnClickListener(this);

		mBack.setText("新增品牌");

		initSpinner();

		mDialog = new LoadingDialog(this);

		// Expected extras: "brandData" (the record to edit), "parentName" and "tag" (add or edit).
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			brandData = new BrandData();
			// Overwrites the instance created on the line above with the passed record, which is
			// null if the extra is missing.
			brandData = (BrandData) bundle.getSerializable("brandData");// 品牌
			parentName = bundle.getString("parentName");// 大类名称
			mTag = bundle.getString("tag");// 添加或修改
		}

		if (TAG2.equals(mTag) && brandData != null)
		{
			mLlStatus.setVisibility(View.VISIBLE);
			goodsId = brandData.getId();

			mBack.setText(brandData.getTypeSpec());

			// The parent is shown only for reference. Without focus and with no click listener in
			// edit mode, it cannot be changed here.
			mEtGoodsType.setText(parentName + "(不可修改)");
			mEtGoodsType.setTextColor(Color.parseColor("#999999"));
			mEtGoodsType.setHint("不可修改");

			mEtGoodsName.setText(brandData.getTypeSpec());

			if ("1".equals(brandData.getImeiFlag()))
			{
				mImeiFlagHas.setChecked(true);
				mImeiFlagNo.setChecked(false);
			}
			else
			{
				mImeiFlagHas.setChecked(false);
				mImeiFlagNo.setChecked(true);
			}
			// The IMEI flag is fixed in edit mode; saveData sends the original value again.
			disableRadioGroup(mRgImeiFlag);
			mEtGoodsType.setFocusable(false);
			delFlag = brandData.getDelFlag();
			// delFlag "0" checks "in use". Any other value, including null, checks "stopped".
			if ("0".equals(delFlag))
			{
				mUsing.setChecked(true);
				mDel.setChecked(false);
			}
			else
			{
				mUsing.setChecked(false);
				mDel.setChecked(true);
			}
		}

		if (TAG1.equals(mTag))
		{
			// goodsId "-1" is sent for new records.
			goodsId = "-1";
			mEtGoodsType.setOnClickListener(this);
			mEtGoodsType.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s,int start,int count,int after)
				{

				}

				@Override
				public void onTextChanged(CharSequence s,int start,int before,int count)
				{

				}

				@Override
				public void afterTextChanged(Editable editable)
				{
					// Once a parent is set, its IMEI flag has already been copied into the radios,
					// so they are locked. Clearing the parent unlocks them.
					if (!"".equals(editable.toString()) && !TextUtils.isEmpty(editable))
					{
						// 已选择上级分类时禁止选择串码
						disableRadioGroup(mRgImeiFlag);

						mDeleteType.setVisibility(View.VISIBLE);
					}
					else
					{
						mDeleteType.setVisibility(View.GONE);
						enableRadioGroup(mRgImeiFlag);
					}
				}
			});

			mDeleteType.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Setting empty text also fires the watcher, which hides this icon and
					// re-enables the radios.
					mEtGoodsType.setText("");
					enableRadioGroup(mRgImeiFlag);
				}
			});
		}

		mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v,int actionId,KeyEvent event)
			{
				// A null event comes from a soft keyboard action. A hardware Enter arrives as key
				// events and is handled only on key down, so one press does not query twice.
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
				{
					if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
					{
						if (searchInfo())
						{
							return true;
						}
						return true;
					}
				}
				return false;
			}
		});
		//名称输入监听
		mEtGoodsName.addTextChangedListener(findTextChange);
		// The watcher is attached only after the edit-mode prefill above, so the prefilled name
		// does not start a similarity search. The caret is then placed after that name.
		setCursor(mEtGoodsName.getText());

		//名称取消
		mDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Clearing the text fires the name watcher too. The steps after it refocus the
				// field and make sure the old results are gone.
				mEtGoodsName.setText("");
				mEtGoodsName.setFocusable(true);
				mEtGoodsName.setFocusableInTouchMode(true);
				mEtGoodsName.requestFocus();
				mEtGoodsName.requestFocusFromTouch();
				InputMethodManager inputManager = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

				mSemblanceData.clear();
				mTvSemblanceTitle.setVisibility(View.GONE);
				mCodeList.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (null != mDialog && mDialog.isShowing())
		{
			// Dismisses a dialog that is still showing when the screen stops, such as one left
			// open by a request that has not finished yet.
			mDialog.dismiss();
		}
	}
}
