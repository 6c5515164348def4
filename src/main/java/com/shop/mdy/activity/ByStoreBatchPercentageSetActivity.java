/*
 * Shows the commission setting of one product for each store, lets the user edit rows one at a
 * time, and hands the edited list back to its caller. onCreate reads goodsId and goodsName from
 * the starting intent and posts a query. A successful reply fills mPercentStoreDatas and a fresh
 * adapter. Tapping a row opens the second-level screen with that row and its position under
 * request code 1, and onActivityResult puts the returned row back in the same slot. Pressing save
 * returns the whole list as RESULT_OK and finishes.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.adapter.PercentByStoreAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.PercentStoreData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 通过门店批量设置提成 一级页面
 */
public class ByStoreBatchPercentageSetActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	/**
	 * These fields are filled by ButterKnife.inject in onCreate, so they are null before that
	 * call.
	 */
	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.et_search_keywords)
	EditText mEtGoodsName;
	@InjectView(R.id.delete)
	ImageView mDelete;
	@InjectView(R.id.code_list)
	ListView mCodeList;
	@InjectView(R.id.tv_save)
	TextView mTvSave;

	private PercentByStoreAdapter mPercentByStoreAdapter;
	/**
	 * Set to true after a load succeeds, and to false after a parse error, a status 0 reply or a
	 * network failure.
	 */
	private boolean flag = false;
	private LoadingDialog mDialog;
	/**
	 * Backing list shared by the adapter, the row-edit result handler and savaSetting. It is
	 * cleared and refilled in place, and the list object itself is never replaced.
	 */
	private List<PercentStoreData> mPercentStoreDatas = new ArrayList<>();
	private PercentStoreData mPercentStoreData;
	private String goodsName;
	private String goodsId;

	/**
	 * Runs on each successful load: it copies the server rows into the list, builds a new adapter
	 * over it and attaches the row click listener.
	 */
	private void getSuccessOk(List<PercentStoreData> data) {
		mPercentStoreDatas.clear();
		mPercentStoreDatas.addAll(data);
		mPercentByStoreAdapter = new PercentByStoreAdapter(this);
		mPercentByStoreAdapter.refreshData(mPercentStoreDatas);
		mCodeList.setAdapter(mPercentByStoreAdapter);
		mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped item and its position go to the second screen; the position comes
				// back with the result so the edited row can replace the right slot, and request
				// code 1 matches the check in onActivityResult.
				Intent intent = new Intent(ByStoreBatchPercentageSetActivity.this,ByStoreBatchPercentageSetBActivity.class);
				Bundle bundle = new Bundle();
				mPercentStoreData = mPercentByStoreAdapter.getItem(position);
				bundle.putSerializable("percentStoreData", mPercentStoreData);
				bundle.putInt("position",position);
				intent.putExtras(bundle);
				startActivityForResult(intent,1);
			}
		});
	}

	/**
	 * Reads the three session values from shared preferences, each falling back to "default" when
	 * missing. It shows the loading dialog unless the activity is finishing, then posts the query
	 * for goodsId; the reply arrives in the callback below.
	 */
	private void initLoadingData(String goodsId) {
		String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN","default");
		if (mDialog != null) {
			if (!mDialog.isShowing() && !isFinishing()) {
				mDialog.show();
			}
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsPriceSetList_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("goodsId", goodsId);
		// 传送服务器
		http.send(HttpRequest.HttpMethod.POST, "https://shop.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// 解析
						String json = arg0.result;
						Gson gson = new Gson();
						// Stays null when parsing throws, so the status checks below are skipped
						// and only the parse-failure toast appears.
						RetMessageList<DatamodelListBeans<PercentStoreData>> retMessageList = null;
						try {
							Type type = new TypeToken<RetMessageList<DatamodelListBeans<PercentStoreData>>>() {
							}.getType();
							retMessageList = gson.fromJson(json, type);
						} catch (Exception e) {
							ToastUtil.showToast("数据解析失败");
							flag = false;
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}

						// Status 0 shows the server's info text, status 2 asks the user to log in
						// again, and status 40015 passes the info to backSApp. Any other status
						// counts as success and loads the rows from message.data.
						if (retMessageList != null) {
							if (retMessageList.getStatus() == 0) {
								ToastUtil.showToast(retMessageList.getInfo());
								flag = false;
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
							} else {
								getSuccessOk(retMessageList.getMessage().getData());
								flag = true;
								if (mDialog != null) {
									mDialog.dismiss();
								}

							}

						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						flag = false;
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				});
	}
	/**
	 * Returns the list, including rows edited on the second screen, as a Serializable extra. The
	 * cast holds because the field is always the ArrayList created at declaration.
	 */
	private void savaSetting() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("mPercentStoreDatas", (Serializable) mPercentStoreDatas);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Example: the second screen returns position 3 with an edited row. The row at index 3 is
		// removed and the new one is inserted at index 3, so the list order is kept.
		if (requestCode == 1 && (resultCode == RESULT_OK)) {
			if(data!=null){
				mPercentStoreData = (PercentStoreData) data.getSerializableExtra("percentStoreData");
				int position = data.getIntExtra("position", 0);
				mPercentStoreDatas.remove(position);
				mPercentStoreDatas.add(position, mPercentStoreData);
				mPercentByStoreAdapter.refreshData(mPercentStoreDatas);
			}
		}
	}
	@Override
	public void onClick(View clickId) {
		switch (clickId.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_save:
			savaSetting();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_by_store_batch_percentage_set);
		ButterKnife.inject(this);
		mTvSave.setText("完成");
		mDialog = new LoadingDialog(this);
		mBack.setOnClickListener(this);
		mTvSave.setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			goodsId = bundle.getString("goodsId");
			goodsName = bundle.getString("goodsName");
		}
		mBack.setText("分门店设置提成:" + goodsName);
		initLoadingData(goodsId);
	}

	/**
	 * Hides the loading dialog when the screen leaves the foreground, whether or not a request is
	 * still pending.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

}
