/*
 * Lets the user enter a new goods item or edit an existing one, then sends it to the server in a
 * save request. onCreate binds the views and reads the login token, user id and system token from
 * shared preferences. It then fills the unit spinner from a cached response, refreshes that list
 * over the network, builds the fixed commission-mode spinner and, when a goodsId extra is present,
 * loads that item's details into the form. Both spinners share one selection listener that keeps
 * mUnitName and commissionMode in step with the user's picks. Child screens started for results
 * supply the parent type, the goods name and the per-store commission list, and saveGoods checks
 * the fields required by the chosen mode before posting everything in one request.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ContantArrayAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.PercentStoreData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CacheUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AddGoodsActivity extends BaseActionBarActivity implements View.OnClickListener {
	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.tv_save)
	TextView mTvSave;
	@InjectView(R.id.et_goods_type)
	EditText mEtGoodsType;//上级目录的类型
	@InjectView(R.id.et_ywcm)
	EditText mEtYwcm;//有无串码
	@InjectView(R.id.et_search_keywords)
	EditText mEtGoodsName;//商品名称
	@InjectView(R.id.code_list)
	ListView mCodeList;//串码界面
	@InjectView(R.id.et_mnemonic_code)
	EditText mEtMnemonicCode;//助记码
	@InjectView(R.id.units)
	Spinner mUnits;//单位
	@InjectView(R.id.lv_xiangsidu)
	ListView mLvXiangsidu;//相似的商品展示
	@InjectView(R.id.lastPrice)
	EditText mLastPrice;//上次进价
	@InjectView(R.id.et_retail_price1)
	EditText mEtRetailPrice1;//零售价1
	@InjectView(R.id.et_retail_price2)
	EditText mEtRetailPrice2;//零售价2
	@InjectView(R.id.et_retail_price3)
	EditText mEtRetailPrice3;//零售价3
	@InjectView(R.id.et_retail_price4)
	EditText mEtRetailPrice4;//零售件
	@InjectView(R.id.ll_more_zhidao)
	LinearLayout mLlMoreZhidao;//更多指导线性布局
	@InjectView(R.id.spinner_tcfs)
	Spinner mSpinnerTcfs;//提成方式
	@InjectView(R.id.et_commissionPercent)
	EditText mEtCommissionPercent;//提成百分比的的输入框
	@InjectView(R.id.ll_commissionPercent)
	LinearLayout mLlCommissionPercent;//提成百分比的布局
	@InjectView(R.id.et_commissionAmount)
	EditText mEtCommissionAmount;//原价提成
	@InjectView(R.id.et_commissionAmount2)
	EditText mEtCommissionAmount2;//95折
	@InjectView(R.id.et_commissionAmount3)
	EditText mEtCommissionAmount3;//9折提成
	@InjectView(R.id.ll_commissionAmount)
	LinearLayout mLlCommissionAmount;//三者提成的布局
	@InjectView(R.id.et_commission_extra)
	EditText mEtCommissionExtra;//数量提成
	@InjectView(R.id.ll_commissionExtra)
	LinearLayout mLlCommissionExtra;//数量提成布局
	@InjectView(R.id.remark)
	EditText mRemark;//备注说明
	@InjectView(R.id.last_sale_time)
	TextView mLastSaleTime;//最后一次销售时间
	@InjectView(R.id.tv_creator)
	TextView mTvCreator;//创建人
	@InjectView(R.id.tv_create_time)
	TextView mTvCreateTime;//创建时间
	@InjectView(R.id.tv_reviser)
	TextView mTvReviser;//修改人
	@InjectView(R.id.iv_revise_time)
	TextView mIvReviseTime;//最后修改时间
	@InjectView(R.id.ll_bottom_desc)
	LinearLayout mLlBottomDesc;//下边对应的描述
    /**
     * Unit list currently shown in mUnits. Spinner positions index directly into this list, so it
     * must always be replaced together with the adapter.
     */
    private List<GoodsUnit> mGoodsUnits;//单位的数组
	private ContantArrayAdapter mAdapter;
	private ContantArrayAdapter mAdapterb;
	/**
	 * Fixed list of four commission modes; its order must match the position switch in
	 * ItemSelectedListenerImpl.
	 */
	private List<GoodsUnit> mGoodsTcfs;//提成方式
	/**
	 * The x-prefixed values come from the loaded goods detail and are what saveGoods uses in edit
	 * mode.
	 */
	private String xGoodsId;//goodsId
	private String xParentId;
	private String xImeiFlag;
	private String userID;//用户的账号
	private String token;//公共参数
	private String sysToken;
	private LoadingDialog mDialog;//对话框
	private boolean flag = false;
	private final String TAG1 = "添加";
	private final String TAG2 = "修改";
    private String parentId;
	private String imeiFlag;
	/**
	 * Set only by the unit spinner listener; saveGoods sends this value, not unitName, as the
	 * unit.
	 */
	private String mUnitName;//选中的单位名称
	private String goodsName;//商品名称
	private String goodsId;
	private String goodsCode;//商品助记码
	/**
	 * Holds the loaded item's unit so the unit list can reselect it if it arrives after the
	 * details; saveGoods overwrites it with mUnitName.
	 */
	private String unitName;//单位名称
	private String lastPrice;//上次进价
	private String salesPrice1;//零售价1
	private String salesPrice2;//零售价2
	private String salesPrice3;//零售价3
	/**
	 * Code "1" to "4", set by the mode spinner listener as position plus one. It decides which
	 * commission fields saveGoods validates and sends.
	 */
	private String commissionMode;//提成模式
	private String commissionPercent;//提成百分比
	private String commissionAmount;//原价提成
	private String commissionAmount2;//95折提成
	private String commissionAmount3;//9折提成
	private String commissionExtra;//数量提成
	private String isLeaf;//是否最底层的
	private String remarks;
	/**
	 * mParentId and mImeiFlag come from the parent-type chooser result (request 1) and are used
	 * when saving in add mode.
	 */
	private String mParentId;
	private String mImeiFlag;
	private String delFlag;
	private String typePath;
	/**
	 * JSON of the per-store list returned by request 2; in mode 4 saveGoods refuses to save while
	 * this is null.
	 */
	private String lstPriceStackStr;
	/**
	 * Taken from the "tag" extra. "添加" and "修改" decide where saveGoods takes parentId and imeiFlag
	 * from and whether goodsId is sent.
	 */
	private String mTag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_goods);
		// Must follow setContentView so the ids can be found in the layout.
		ButterKnife.inject(this);
		// Each of these three values falls back to the literal "default" when the preference is
		// missing, and that text is then sent as is in every request.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userID = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");

		mBack.setOnClickListener(this);
		mBack.setText("新增商品");
		mTvSave.setOnClickListener(this);
		mEtGoodsType.setOnClickListener(this);
		mEtGoodsName.setOnClickListener(this);
		mDialog = new LoadingDialog(this);

		//没网获取数据
		String cache = CacheUtils.getCache("https://mobile.shop.example/admin/store/ws/index/indexqueryUnitList_v2", MyApp.getApp());//获取本地的缓数据
		if (cache != null) {
			//有数据就加载
			List<GoodsUnit> goodsUnitList = getspinnerGsonJson(cache);
			// If the cache cannot be parsed, getspinnerGsonJson returns null and
			// getSpinnerSuccessOk leaves the spinner untouched.
			getSpinnerSuccessOk(goodsUnitList);
		}
		//联网获取数据
		LoadingSpinnerData();
		// Runs synchronously before LoadingData is called, so the mode spinner already has its
		// adapter when getSuccessOk later selects a mode.
		initSpinner();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			goodsId = extras.getString("goodsId");
			goodsName = extras.getString("goodsName");
			mTag = extras.getString("tag");
			if (goodsName != null) {
				mBack.setText(goodsName);
			}
			if (goodsId != null) {
				// Details are loaded only when a goodsId is given; otherwise the form stays empty
				// for a new item.
				LoadingData(goodsId);
			}
			if(mTag!=null){
				// In add mode the creator and modifier footer is hidden.
				if("添加".equals(mTag)){
					mLlBottomDesc.setVisibility(View.GONE);
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, back included, makes this method return false, so it never reports an event
		// as consumed; the back key additionally calls tc_back(1).
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			tc_back(1);
		}
		return false;
	}

	@Override
	protected void onStop() {
		// Dismisses the loading dialog when the screen leaves the foreground, so a request still
		// running cannot leave it showing; later dismiss calls in the callbacks then hit an
		// already closed dialog.
		super.onStop();
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	private void refresh() {
	}
	//根据商品id查询商品详情
	private void LoadingData(String id){
		// Posts a queryByGoodsId_v2 request for one item and, on success, passes the parsed detail
		// to getSuccessOk. The dialog is shown only if it is not already showing and the activity
		// is not finishing, so overlapping requests share the one dialog.
		if(mDialog!=null && !mDialog.isShowing()){
			if (!isFinishing()) {
				mDialog.show();
			}
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams requestParams = HttpUtilsHelp.initRequestParams();
		requestParams.addBodyParameter("typeclass","queryByGoodsId_v2");
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
		requestParams.addBodyParameter("sysToken", sysToken);
		requestParams.addBodyParameter("userId", userID);
		requestParams.addBodyParameter("goodsId", id);

			httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index",
				requestParams, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						flag = false;
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result1 = arg0.result;
						RetMessageList<DatamodelBeans<GoodsNameDataBean>> getDetailRM = null;
						Gson gson = new Gson();
						// On a parse failure getDetailRM stays null, so after the catch nothing
						// else runs and the form keeps its contents.
						try {
							getDetailRM = gson
									.fromJson(
											result1,
											new TypeToken<RetMessageList<DatamodelBeans<GoodsNameDataBean>>>() {
											}.getType());
						} catch (Exception e) {
							flag = false;
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (getDetailRM != null) {
							// Status routing shared by all three requests. Status 0 shows the
							// server's info text, 2 asks the user to log in again, and 40015
							// passes the info to backSApp. Any other value is handled as success.
							if (getDetailRM.getStatus() == 0) {
								WinToast.toast(AddGoodsActivity.this,
										getDetailRM.getInfo());
								flag = false;
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}  else if (getDetailRM.getStatus() == 2) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							}  else if(getDetailRM.getStatus() == 40015){
								backSApp(getDetailRM.getInfo());
							}else {
								getSuccessOk(getDetailRM.getMessage().getData());
								flag = true;
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}
	//加载单位列表
	private void LoadingSpinnerData() {
		// Fetches the unit list with queryUnitList_v2 and, on success, rebuilds the unit spinner
		// through getSpinnerSuccessOk.
		if(mDialog!=null && !mDialog.isShowing()){
			if (!isFinishing()) {
				mDialog.show();
			}
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams requestParams = HttpUtilsHelp.initRequestParams();
		requestParams.addBodyParameter("typeclass","queryUnitList_v2");
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
		requestParams.addBodyParameter("sysToken", sysToken);
		requestParams.addBodyParameter("userId", userID);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index",
				requestParams, new RequestCallBack<String>() {
					@Override
					public void onFailure(com.lidroid.xutils.exception.HttpException arg0, String arg1) {
						arg0.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						flag = false;
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						String result1 = arg0.result;
						// The raw body is cached before it is parsed, so any response text,
						// including an error status, replaces the copy that the next onCreate
						// reads.
						CacheUtils.setCache("https://mobile.shop.example/admin/store/ws/index/indexqueryUnitList_v2", result1, MyApp.getApp());
						RetMessageList<DatamodelListBeans<GoodsUnit>> getDetailRM = null;
						Gson gson = new Gson();
						try {
							getDetailRM = gson
									.fromJson(
											result1,
											new TypeToken<RetMessageList<DatamodelListBeans<GoodsUnit>>>() {
											}.getType());
						} catch (Exception e) {
							flag = false;
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (getDetailRM != null) {
							if (getDetailRM.getStatus() == 0) {
								WinToast.toast(AddGoodsActivity.this,
										getDetailRM.getInfo());
								flag = false;
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}  else if (getDetailRM.getStatus() == 2) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							}  else if(getDetailRM.getStatus() == 40015){
								backSApp(getDetailRM.getInfo());
							}else {
								getSpinnerSuccessOk(getDetailRM.getMessage().getData());
								flag = true;
								if (mDialog != null) {
									mDialog.dismiss();
								}

							}
						}
					}
				});
	}

	//spinnner成功后
	private void getSpinnerSuccessOk(List<GoodsUnit> getDetailRMList) {
		// Replaces the unit list and adapter; a null list leaves the previous adapter and listener
		// in place.
		mGoodsUnits = getDetailRMList;
		if (mGoodsUnits != null) {
			mAdapter = new ContantArrayAdapter(MyApp.getApp(),
					mGoodsUnits);
			mUnits.setAdapter(mAdapter);//单位选择
			// Reselects the loaded item's unit when details arrived before the unit list. The loop
			// does not break, so with duplicate names the last match wins. For example, units [个,
			// 台, 个] with unitName 个 end on position 2.
			for (int i = 0; unitName != null && i < mGoodsUnits.size(); i++) {
				if (unitName.equals(mGoodsUnits.get(i).getName())) {
					mUnits.setSelection(i, true);//新的适配器回到第一个单位，选回商品的单位
				}
			}
			// mUnitName is set only through this listener, so until the spinner reports a
			// selection, saveGoods sends whatever mUnitName last held.
			mUnits.setOnItemSelectedListener(new ItemSelectedListenerImpl());

		}
	}

	//加载数据的成功后
	private void getSuccessOk(GoodsNameDataBean data) {
		System.out.println("解析结果:" + data);
		// Fills the form from a loaded detail; null data changes nothing.
		if (data != null) {
			// The pattern drops trailing zeros and keeps at most two decimals: "12.50" shows as
			// 12.5, "8" as 8 and "3.456" as 3.46.
			DecimalFormat decimalFormat = new DecimalFormat("####.##");
			//表头信息
			mEtGoodsType.setText(data.getParentName());
			// These ids feed the edit-mode branch of saveGoods.
			xParentId = data.getParentId();
			xImeiFlag = data.getImeiFlag();
			xGoodsId = data.getId();
			// Here only imeiFlag "0" counts as having no serial code; any other value, null
			// included, shows 有串码.
			if("0".equals(data.getImeiFlag())){
				mEtYwcm.setText("无串码");
			} else {
				mEtYwcm.setText("有串码");
			}

			mEtGoodsName.setText(data.getTypePath());//商品名称
			SpinnerAdapter adapter = mUnits.getAdapter();
			unitName = data.getUnitName();//单位列表后答复时再选
			if(data.getUnitName()!=null){
				// If the unit list has not loaded yet, the adapter is null and count is 0, so
				// nothing is selected now and getSpinnerSuccessOk reselects later using unitName.
				// Matching compares against each item's toString().
				for(int i = 0,count = adapter == null ? 0 : adapter.getCount();i<count;i++){
					if(data.getUnitName().equals(adapter.getItem(i).toString())){
						mUnits.setSelection(i,true);//设置单位spinner
						break;
					}
				}
			} else {//用第一个单位
				mUnits.setSelection(0,true);//设置单位spinner
			}
			mLastPrice.setText(formatPrice(decimalFormat, data.getLastPrice()));//上次进价 设置两位小数
			mEtRetailPrice1.setText(formatPrice(decimalFormat, data.getSalesPrice1()));
			mEtRetailPrice2.setText(formatPrice(decimalFormat, data.getSalesPrice2()));//设置两位小数
			mEtRetailPrice3.setText(formatPrice(decimalFormat, data.getSalesPrice3()));//设置两位小数
			//提成方式
			if("F".equals(data.getOfficeGroupFlag())){
				if("1".equals(data.getCommissionMode())){
					mSpinnerTcfs.setSelection(0);
					mLlCommissionPercent.setVisibility(View.VISIBLE);
					mLlCommissionAmount.setVisibility(View.GONE);
					mLlCommissionExtra.setVisibility(View.VISIBLE);
					mEtCommissionPercent.setText(decimalFormat.format(Double.parseDouble(data.getCommissionPercent())));//提成百分比
					mEtCommissionExtra.setText(decimalFormat.format(Double.parseDouble(data.getCommissionExtra())));
				}
				if("2".equals(data.getCommissionMode())){
					mSpinnerTcfs.setSelection(1);
					mLlCommissionPercent.setVisibility(View.VISIBLE);
					mLlCommissionAmount.setVisibility(View.GONE);
					mLlCommissionExtra.setVisibility(View.VISIBLE);
					mEtCommissionPercent.setText(decimalFormat.format(Double.parseDouble(data.getCommissionPercent())));//提成百分比
					mEtCommissionExtra.setText(decimalFormat.format(Double.parseDouble(data.getCommissionExtra())));
				}
				if("3".equals(data.getCommissionMode())){
					mSpinnerTcfs.setSelection(2);
					mLlCommissionPercent.setVisibility(View.GONE);
					mLlCommissionAmount.setVisibility(View.VISIBLE);
					mLlCommissionExtra.setVisibility(View.VISIBLE);
					mEtCommissionAmount.setText(decimalFormat.format(Double.parseDouble(data.getCommissionAmount())));
					mEtCommissionAmount2.setText(decimalFormat.format(Double.parseDouble(data.getCommissionAmount2())));
					mEtCommissionAmount3.setText(decimalFormat.format(Double.parseDouble(data.getCommissionAmount3())));
					mEtCommissionExtra.setText(decimalFormat.format(Double.parseDouble(data.getCommissionExtra())));
				}
			}
			// "T" selects position 3, the per-store mode, and hides every commission row.
			if("T".equals(data.getOfficeGroupFlag())){
				mSpinnerTcfs.setSelection(3);
				mLlCommissionPercent.setVisibility(View.GONE);
				mLlCommissionAmount.setVisibility(View.GONE);
				mLlCommissionExtra.setVisibility(View.GONE);
			}
			// String concatenation turns a null field into the text "null" in each of these views.
			mRemark.setText(""+data.getRemarks());//备注说明
			mLastSaleTime.setText("最后销售时间："+data.getSalesDate());//最后一次销售时间
			mTvCreator.setText("创建人："+data.getCreateName());//创建人
			mTvCreateTime.setText("创建时间："+data.getCreateDate());//创建时间
			mTvReviser.setText("修改人："+data.getUpdateName());//修改人
			mIvReviseTime.setText("修改时间："+data.getUpdateDate());//最后修改时间

		}
	}
	//解析json格式
	private List<GoodsUnit> getspinnerGsonJson(String data) {
		// Parses a cached unit response with the same type the network path uses. It returns null
		// when parsing fails, the text is empty or there is no message; otherwise it returns the
		// message's data list, which may itself be null.
		RetMessageList<DatamodelListBeans<GoodsUnit>> getDetailRM = null;
		Gson gson = new Gson();
		try {
			getDetailRM = gson
					.fromJson(
							data,
							new TypeToken<RetMessageList<DatamodelListBeans<GoodsUnit>>>() {
							}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (getDetailRM == null || getDetailRM.getMessage() == null) {
			return null;
		}
		return getDetailRM.getMessage().getData();
	}

	private String formatPrice(DecimalFormat format, String value) {
		// Blank or null input becomes empty text instead of being parsed. Other input is trimmed
		// and formatted, so " 7.10 " gives 7.1; non-numeric text throws NumberFormatException.
		if (value == null || value.trim().length() == 0) {
			return "";
		}
		return format.format(Double.parseDouble(value.trim()));
	}

	//弹出商品目录的选择
	@Override
	public void onClick(View view) {
		// Save asks for confirmation first. The parent-type and goods-name fields open chooser
		// screens with request codes 1 and 3, which onActivityResult matches.
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_save://保存按钮的事件
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("确定保存该商品？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								saveGoods();
								dialog.dismiss();
							}

						});
				builder.setNegativeButton("取消", null);
				builder.show();
				break;
			case R.id.et_goods_type:
				Intent intent = new Intent(this, ChooserGoodsTypeActivity.class);
				intent.putExtra("tag", "添加商品");
				startActivityForResult(intent, 1);
				break;
			case R.id.et_search_keywords://商品名称的选择 ChooseGoosNameActivity
				Intent intent3 = new Intent(this,ChooseGoosNameActivity.class);
				startActivityForResult(intent3,3);
				break;

		}
	}


	//保存界面 的数据
	private void saveGoods() {
		//判断
		if (!"".equals(mEtGoodsType.getText().toString().trim())) {
			// Add mode takes the parent id and serial flag from the chooser result; edit mode
			// takes them, plus goodsId, from the loaded detail. With any other tag, parentId and
			// imeiFlag keep their previous values.
			if("添加".equals(mTag)){
				parentId = mParentId;
				imeiFlag = mImeiFlag;
			}
			if("修改".equals(mTag)){
				parentId = xParentId;
				imeiFlag = xImeiFlag;
				goodsId = xGoodsId;
			}


			// The empty branch means a non-blank name simply falls through to the code below.
			if (!"".equals(mEtGoodsName.getText().toString().trim())) {

			} else {
				ToastUtil.showToast("请输入商品名称");
				return;
			}
		}else{
			ToastUtil.showToast("请选择上级目录");
			return;
		}
		// The form is read only after the parent type and name checks pass; blank prices and a
		// blank code are sent as empty strings.
		goodsName = mEtGoodsName.getText().toString().trim();//商品名称
		goodsCode = mEtMnemonicCode.getText().toString().trim();//助记码
		// Taken from mUnitName, which only the unit spinner listener sets.
		unitName = mUnitName;//单位名称
		lastPrice = mLastPrice.getText().toString().trim();//上次进价
		salesPrice1 = mEtRetailPrice1.getText().toString().trim();//零售价1
		salesPrice2 = mEtRetailPrice2.getText().toString().trim();//零售价2
		salesPrice3 = mEtRetailPrice3.getText().toString().trim();//零售价3
		commissionExtra = mEtCommissionExtra.getText().toString().trim();//数量提成
		isLeaf = "T";//是否最底层
		remarks = mRemark.getText().toString().trim();//说明备注
		delFlag = "0";

		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams requestParams = HttpUtilsHelp.initRequestParams();
		requestParams.addBodyParameter("typeclass","saveGoodsName_v2");
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
		requestParams.addBodyParameter("sysToken", sysToken);
		requestParams.addBodyParameter("userId", userID);
		requestParams.addBodyParameter("parentId", parentId);//上级目录id（String必填）
		requestParams.addBodyParameter("goodsName",goodsName);//商品名称(String必填)
		if("修改".equals(mTag)){
			requestParams.addBodyParameter("goodsId",goodsId);//商品id（修改时必填）
		}
		requestParams.addBodyParameter("imeiFlag", imeiFlag);//是否有串码(String必填)
		requestParams.addBodyParameter("goodsCode",goodsCode);//助记码(String)（String)
		requestParams.addBodyParameter("unitName", unitName);//单位名称(String必填)
		requestParams.addBodyParameter("lastPrice", lastPrice);//上次进价（String必填）
		requestParams.addBodyParameter("salesPrice1", salesPrice1);//零售价1（String必填）
		requestParams.addBodyParameter("salesPrice2", salesPrice2);//零售价2（String必填）
		requestParams.addBodyParameter("salesPrice3", salesPrice3);//零售价3（String必填）
		requestParams.addBodyParameter("remarks", remarks);//备注说明(String)
		requestParams.addBodyParameter("isLeaf", isLeaf);//是否数叶结构 T 底层(String必填)

			// Mode-specific checks run after the common parameters are built. An early return
			// drops the half-built request without sending anything.
			requestParams.addBodyParameter("commissionMode", commissionMode);
			//如果是模式1或者2
			if("1".equals(commissionMode)||"2".equals(commissionMode)){

				// Modes 1 and 2 require a percentage; the quantity commission may be empty and is
				// still sent.
				commissionPercent = mEtCommissionPercent.getText().toString().trim();
				commissionExtra =mEtCommissionExtra.getText().toString().trim();
				if("".equals(commissionPercent)){
					ToastUtil.showToast("提成百分比不能为空");
					return;
				}
				requestParams.addBodyParameter("commissionPercent", commissionPercent);//提成百分比（数值类型） 模式为1或2时必填
				requestParams.addBodyParameter("commissionExtra", commissionExtra );//数量提成(String/数值类型)(模式1，2 ：必填)
			}
			//如果是模式3
			if("3".equals(commissionMode)){
				// Mode 3 checks the untrimmed text, so input made only of spaces passes the check
				// and is then sent trimmed as an empty string.
				if("".equals(mEtCommissionAmount.getText().toString())){
					ToastUtil.showToast("原价提成不能为空");
					return;
				}
				if("".equals(mEtCommissionAmount2.getText().toString())){
					ToastUtil.showToast("95折提成不能为空");
					return;
				}
				if("".equals(mEtCommissionAmount3.getText().toString())){
					ToastUtil.showToast("9折提成不能为空");
					return;
				}
				commissionAmount = mEtCommissionAmount.getText().toString().trim();
				commissionAmount2 = mEtCommissionAmount2.getText().toString().trim();
				commissionAmount3 = mEtCommissionAmount3.getText().toString().trim();
				commissionExtra =mEtCommissionExtra.getText().toString().trim();
				requestParams.addBodyParameter("commissionAmount", commissionAmount);
				requestParams.addBodyParameter("commissionAmount2", commissionAmount2);
				requestParams.addBodyParameter("commissionAmount3", commissionAmount3);
				requestParams.addBodyParameter("commissionExtra", commissionExtra);//数量提成(String/数值类型)(模式1，2 ：必填)
			}

			//如果是模式4
			if("4".equals(commissionMode)){
				// Mode 4 needs the JSON built from the per-store screen's result (request 2);
				// until that arrives, the save is refused.
				if(lstPriceStackStr==null){
					ToastUtil.showToast("设置不能为空");
					return;
				}
				requestParams.addBodyParameter("lstPriceStackStr", lstPriceStackStr);

			}
		// The dialog is shown only after every check has passed.
		if(mDialog!=null && !mDialog.isShowing()){
			if (!isFinishing()) {
				mDialog.show();
			}
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index",
				requestParams, new RequestCallBack<String>() {

					@Override
					public void onFailure(com.lidroid.xutils.exception.HttpException arg0, String arg1) {
						arg0.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}

					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						String result = arg0.result;
						// Parsed with the raw RetMessageList type, so only the status and info are
						// read.
						RetMessageList<String> getDetailRM = null;
						Gson gson = new Gson();
						try {
							getDetailRM = gson
									.fromJson(
											result,
											new TypeToken<RetMessageList>() {
											}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (getDetailRM != null) {
							if (getDetailRM.getStatus() == 0) {
								WinToast.toast(AddGoodsActivity.this,
										getDetailRM.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}  else if (getDetailRM.getStatus() == 2) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							}  else if(getDetailRM.getStatus() == 40015){
								backSApp(getDetailRM.getInfo());
							}else {
								WinToast.toast(AddGoodsActivity.this, getDetailRM.getInfo());
								refresh();
								if (mDialog != null) {
									mDialog.dismiss();
								}

							}
						}
					}
				});
	}

	//page跳转后返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request 1 (parent-type chooser) stores the parent id and serial flag for add mode and
		// shows the flag as text. Here only "1" counts as having serial codes.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				if (intent == null) {
					return;
				}
				mEtGoodsType
						.setText(intent.getExtras().getString("goodsType"));//商品类型
				mParentId = intent.getStringExtra("id");//商品id
				mImeiFlag = intent.getExtras().getString("imeiFlag");
				if ("1".equals(intent.getExtras().getString("imeiFlag"))) {
					mEtYwcm.setText("有串码");//有串码
				} else {
					mEtYwcm.setText("无串码");
				}
			}
		}
		//分店设置 ByStoreBatchPercentageSetActivity
		if(requestCode == 2){
			if(resultCode == RESULT_OK){
				if(intent == null){
					return;
				} else{
					// The per-store list is kept and also serialized to JSON, which is what
					// saveGoods sends for mode 4.
					mPercentStoreDatas  = (ArrayList<PercentStoreData>) intent.getSerializableExtra("mPercentStoreDatas");
					Gson gson = new Gson();
					lstPriceStackStr = gson.toJson(mPercentStoreDatas);
				}
			}
		}
		//跳到商品名称界面返回来的
		if(requestCode==3){
			if(resultCode==RESULT_OK){
				if(intent==null){
					return;
				}else{
					// Only the name text is updated; no id comes back from the name chooser.
					mEtGoodsName.setText(intent.getExtras().getString("goodsName"));
				    }
				}
			}
		}

	/**
	 * Shared by both spinners and dispatched on the spinner's view id.
	 */
	private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
								   int position, long id) {
			switch (parent.getId()) {
				case R.id.units:
					// The position indexes mGoodsUnits directly, which holds while the adapter was
					// built from that same list.
					mUnitName = mGoodsUnits.get(position).getName();
					break;
				case R.id.spinner_tcfs://提成方式
					// Position n sets mode code n+1 and toggles rows. Positions 0 and 1 show the
					// percentage and quantity rows, 2 shows the three fixed amounts and quantity,
					// and 3 hides all rows and opens per-store setup.
					switch(position) {
						case 0:
							mLlCommissionPercent.setVisibility(View.VISIBLE);
							mLlCommissionAmount.setVisibility(View.GONE);
							mLlCommissionExtra.setVisibility(View.VISIBLE);
							commissionMode = "1";
							break;
						case 1:
							mLlCommissionPercent.setVisibility(View.VISIBLE);
							mLlCommissionAmount.setVisibility(View.GONE);
							mLlCommissionExtra.setVisibility(View.VISIBLE);
							commissionMode = "2";
							break;
						case 2:
							mLlCommissionPercent.setVisibility(View.GONE);
							mLlCommissionAmount.setVisibility(View.VISIBLE);
							mLlCommissionExtra.setVisibility(View.VISIBLE);
							commissionMode = "3";
							break;
						case 3:
							mLlCommissionPercent.setVisibility(View.GONE);
							mLlCommissionAmount.setVisibility(View.GONE);
							mLlCommissionExtra.setVisibility(View.GONE);
							commissionMode = "4";
							Intent intent = new Intent(AddGoodsActivity.this,ByStoreBatchPercentageSetActivity.class);
							// Per-store setup needs a goodsId. For a new item it shows a prompt
							// and falls back to position 0, which in turn sets mode "1".
							if(goodsId!=null){
								intent.putExtra("goodsId",goodsId);
								intent.putExtra("goodsName",goodsName);
								startActivityForResult(intent,2);
							}else{
								new AlertDialog.Builder(AddGoodsActivity.this).setTitle("提示").setMessage("请先选择品牌进行设置").setPositiveButton("确定",null).show();
								mSpinnerTcfs.setSelection(0);
							}
							break;
						default:
							break;
					}
					break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	//按门店批量设置百分比
	private List<PercentStoreData> mPercentStoreDatas = new ArrayList<PercentStoreData>();//分店百分比对象

	private void initSpinner() {
		  // Codes "1" to "4" in these items sit at positions 0 to 3. The listener maps positions,
		  // not these codes, so reordering the list changes which mode each row sets.
		  mGoodsTcfs = new ArrayList<>();
		GoodsUnit goodsUnit1 = new GoodsUnit("1","按毛利润的%");
		GoodsUnit goodsUnit2 = new GoodsUnit("2","按零售价的%");
		GoodsUnit goodsUnit3 = new GoodsUnit("3","固定金额提成");
		GoodsUnit goodsUnit4 = new GoodsUnit("4","分门店设置");
		  mGoodsTcfs.add(goodsUnit1);
		  mGoodsTcfs.add(goodsUnit2);
		  mGoodsTcfs.add(goodsUnit3);
		  mGoodsTcfs.add(goodsUnit4);
		  mAdapterb = new ContantArrayAdapter(MyApp.getApp(),mGoodsTcfs);
		  mSpinnerTcfs.setAdapter(mAdapterb);
		  mSpinnerTcfs.setOnItemSelectedListener(new ItemSelectedListenerImpl());
	  }

}
