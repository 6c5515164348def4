/*
 * Builds today's purchase request screen for the current office. On creation it loads the office's
 * "new" purchase plan for today and draws one row per planned item. Alongside the rows it keeps
 * the list addItem, where each entry is tied to a row by the flag "sp" plus the row number. Rows
 * are added or replaced through NewSpSearchActivity (request code 10) plus a color dialog,
 * quantity edits write into the matching entry, and a long press removes both the row and its
 * entry. Save sends addItem as JSON; after a successful submit the plan list is fetched again.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.framework.core.AppManager;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetColorsList;
import com.shop.mdy.model.RetJhjhData;
import com.shop.mdy.model.RetJhjhList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetSaveAddSpDate;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.WinToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 进货申请
 */
@SuppressLint("SimpleDateFormat")
public class MdyJhsqActivity extends BaseApiActivity {
	private ImageButton back;
	private LinearLayout add_sp;// 添加商品
	private Button btnSave;// 保存按钮
	private TextView tit_time;// 标题日期

	/**
	 * Container for the item rows; each row view is tagged "lay" plus its row number so a long
	 * press can find it again.
	 */
	private LinearLayout sp_lay;
	/**
	 * These three arrays are indexed directly by row number, and spInt is always incremented
	 * before use, so the first row is 1.
	 */
	private TextView sp_name[]; // 起始商品名
	private TextView sp_num[]; // 起始商品数量
	private CheckBox check[];
	/**
	 * Capacity of the three row arrays, used when onCreate allocates them.
	 */
	private int index = 100;
	private LoadingDialog mDialog;

	private String token;
	private String sysToken, userId, companyCode, officeId;

	/**
	 * Last row number handed out; only the add button and getSqDatalay increase it, and nothing in
	 * this class lowers or resets it.
	 */
	private int spInt = 0;
	/**
	 * Parallel arrays filled from the plan-list response, so one dialog position gives both the
	 * code stored in an entry and the label shown in the row.
	 */
	private String colorsCode[];
	private String colorsName[];
	/**
	 * Plan lines from the latest plan-list response; getSuccessOk refills it and builds one row
	 * per element.
	 */
	private List<RetJhjhData> mResultList;

	// 添加的商品的集合
	private List<RetSaveAddSpDate> addItem = new ArrayList<RetSaveAddSpDate>();

	/**
	 * Color picked in the most recent color dialog; both fields are blanked before each dialog
	 * opens.
	 */
	private String colorsValue = "";
	private String colorsLabelName = "";
	/**
	 * JSON text of addItem, set by the save button and sent as the "items" parameter by
	 * submitPurchasePlan.
	 */
	private String items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_jhsq);

		// Session values from shared preferences, with "default" when a key is missing; both
		// server requests send all of them.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		officeId = MdyContext.getInstance().getSharedPreferences()
				.getString("APP_OFFICE_ID", "default");

		tit_time = (TextView) findViewById(R.id.tit_time);

		// The title shows the date with slashes, while both requests send it as yyyy-MM-dd.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		String officeName = MdyContext.getInstance().getSharedPreferences()
				.getString("APP_OFFICE_NAME", "default");

		String formatDate = simpleDateFormat.format(new Date());
		tit_time.setText(formatDate + "(" + officeName + ")" + "进货申请:");

		sp_lay = (LinearLayout) findViewById(R.id.sq_jh);
		add_sp = (LinearLayout) findViewById(R.id.add_sp);
		// The number is incremented before the search screen opens, so the new row gets a fresh
		// number: after three loaded plan rows spInt is 3 and this click sends "4". The row is
		// only built when the result comes back with aoru "add".
		add_sp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spInt++;
				Intent addspitn = new Intent(MdyJhsqActivity.this,
						NewSpSearchActivity.class);
				addspitn.putExtra("type", "1");
				addspitn.putExtra("num", spInt + "");
				addspitn.putExtra("aoru", "add");
				// Request code 10 is shared with the update clicks on row names; onActivityResult
				// tells them apart by the "aoru" extra.
				startActivityForResult(addspitn, 10);
			}
		});

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Gson turns the whole entry list into a JSON array string, which
				// submitPurchasePlan posts.
				Gson gson = new Gson();
				items = gson.toJson(addItem);
				if (items == null) {
					WinToast.toast(MdyJhsqActivity.this, "请添加商品及商品数量");
				} else {
					submitPurchasePlan();
				}
			}
		});
		mResultList = new ArrayList<RetJhjhData>();
		mDialog = new LoadingDialog(this);

		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// Row numbers index these arrays directly, so they are allocated once with index slots.
		sp_name = new TextView[index];
		sp_num = new TextView[index];
		check = new CheckBox[index];

		getPurchasePlanList();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles both adding and replacing goods; "num" is the row number this screen sent out,
		// returned by the search screen.
		if (requestCode == 10 && resultCode == RESULT_OK && null != data) {
			final int num = StrUtil.nullToInt(data.getExtras().getString(
					"num"));

			final String sp_id = data.getExtras().getString("id");
			final String sp_name_value = data.getExtras().getString("name");
			final String sp_spec = data.getExtras().getString("spec");
			final String sp_spec_label = data.getExtras().getString("specLabel");

			String aoru = data.getExtras().getString("aoru");
			// Only an "add" result builds a new row; an "update" result reuses the row already
			// stored at num.
			if ("add".equals(aoru)) {
				getSqlay(num);
			}

			// Drops any entry flagged for this row, so replacing the goods in row 2 removes the
			// old "sp2" entry before the dialog adds the new one.
			if (addItem.size() != 0) {
				for (int i = 0; i < addItem.size(); i++) {
					RetSaveAddSpDate saveAddSpDate = addItem.get(i);

					if (("sp" + num).equals(saveAddSpDate.getFlagnum())) {
						addItem.remove(saveAddSpDate);
					}
				}
			}

			colorsValue = "";
			colorsLabelName = "";
			// The entry is only created when a color is picked in this dialog; if no color is
			// chosen, the row keeps its old text and has no entry.
			if (!"".equals(sp_name_value)) {
				new AlertDialog.Builder(this).setTitle("请选择颜色")
						.setItems(colorsName, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								colorsValue = colorsCode[which];
								colorsLabelName = colorsName[which];

								// The row label joins the goods name, spec label and color label
								// with spaces.
								sp_name[num].setText(sp_name_value + " "
										+ sp_spec_label + " "
										+ colorsLabelName);

								RetSaveAddSpDate saveAddSpDate = new RetSaveAddSpDate();
								saveAddSpDate.setFlagnum("sp" + num);
								saveAddSpDate.setGoodsId(sp_id);
								saveAddSpDate.setGoodsName(sp_name_value);
								saveAddSpDate.setSpec(sp_spec);
								saveAddSpDate.setSpecLabel(sp_spec_label);
								saveAddSpDate.setColorCode(colorsValue);
								// New goods start with quantity "1"; later edits to the row's
								// quantity field overwrite it through that field's watcher.
								saveAddSpDate.setPlanPurchaseQty("1");
								addItem.add(saveAddSpDate);

							}
						}).show();
			}
		}
	}

	/**
	 * Builds an empty row for a goods item being added at row number num: inflates the layout,
	 * tags it and wires the same click, long-press and quantity handlers as loaded rows. It never
	 * touches addItem; onActivityResult adds the entry.
	 */
	private void getSqlay(final int num) {

		View layout = View.inflate(MdyJhsqActivity.this, R.layout.mdy_jhjh_item,
				null);
		// 增加一行商品
		sp_lay.addView(layout);
		layout.setTag("lay" + num);

		check[num] = (CheckBox) layout.findViewById(R.id.check);
		check[num].setVisibility(View.GONE);

		sp_name[num] = (TextView) layout.findViewById(R.id.sp_name);
		// The row number is stored as the tag, and the listeners read it back from the clicked
		// view instead of capturing num.
		sp_name[num].setTag(num);
		sp_name[num].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent addspitn = new Intent(MdyJhsqActivity.this,
						NewSpSearchActivity.class);
				addspitn.putExtra("type", "1");
				addspitn.putExtra("aoru", "update");
				addspitn.putExtra("num", v.getTag().toString());
				startActivityForResult(addspitn, 10);
			}
		});

		sp_name[num].setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Tag 4 gives "lay4": that row is removed from the container, then
				// sxSpItemLay("4") drops the "sp4" entry.
				View lay = sp_lay.findViewWithTag("lay" + v.getTag());
				sp_lay.removeView(lay);
				sxSpItemLay(v.getTag().toString());
				return true;
			}
		});

		// The quantity field is an EditText held in the TextView array; the watcher and the cursor
		// code rely on that.
		sp_num[num] = (EditText) layout.findViewById(R.id.sp_num);
		sp_num[num].setTag(num);
		sp_num[num].addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// After each edit, the full text is copied into the entry flagged for this row; if
				// no entry exists yet, nothing is stored.
				for (int i = 0; i < addItem.size(); i++) {
					RetSaveAddSpDate saveAddSpDate = addItem.get(i);

					if (("sp" + num).equals(saveAddSpDate.getFlagnum())) {
						saveAddSpDate.setPlanPurchaseQty(sp_num[num].getText()
								.toString());
					}
				}
			}
		});

		// Moves the cursor to the end of the field's current text.
		CharSequence text = ((EditText) sp_num[num]).getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	/**
	 * Asks for today's plan lines with status "new". Requesting page 1 with 100000 lines is meant
	 * to return the whole list in one response.
	 */
	private void getPurchasePlanList() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		String formatDate = simpleDateFormat.format(new Date());

		// The loading dialog is shown only if it is not already up, because the submit success
		// path calls this method too.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}

		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "purchasePlanList");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("officeId", officeId);

		params.addBodyParameter("status", "new");
		params.addBodyParameter("planDate", formatDate);

		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");

		// Both requests post to the same endpoint; the "typeclass" parameter selects the
		// operation.
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList<RetJhjhList> retList = null;
						Gson gson = new Gson();
						// A body that does not parse leaves retList null, and none of the branches
						// below then run.
						try {
							retList = gson.fromJson(
									result,
									new TypeToken<RetMessageList<RetJhjhList>>() {
									}.getType());

						} catch (Exception e) {
							e.printStackTrace();
						}

						if (retList != null) {
							// Status 0 shows the server's info text, status 2 reports an invalid
							// session through ShowMsg, and any other status is treated as success.
							if (retList.getStatus() == 0) {
								WinToast.toast(MdyJhsqActivity.this,
										retList.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retList.getStatus() == 2) {
								ShowMsg(
										"您的帐号在别的设备上登录，或者账户密码过期。"
												+ "请重新登录!");
							} else {
								getSuccessOk(retList.getMessage());

								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A transport failure only shows a toast; the rows already on screen stay
						// as they are.
						error.printStackTrace();
						WinToast.toast(MdyJhsqActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onCancelled() {
						super.onCancelled();
					}
				});
	}

	/**
	 * 获取进货计划列表成功
	 * 
	 * @param data
	 */
	private void getSuccessOk(RetJhjhList data) {
		// Removes every row view and empties mResultList. Then, for each plan line in the
		// response, it rebuilds the rows through getSqDatalay. The color arrays are replaced only
		// when the response carries colors; otherwise the previous ones stay.
		sp_lay.removeAllViews();
		if (mResultList.size() != 0) {
			mResultList.clear();
		}

		if (data != null) {

			if (data.getColors() != null) {
				colorsCode = new String[data.getColors().size()];
				colorsName = new String[data.getColors().size()];

				for (int i = 0; i < data.getColors().size(); i++) {
					RetColorsList colorsList = data.getColors().get(i);
					colorsCode[i] = colorsList.getValue();
					colorsName[i] = colorsList.getLabelName();
				}
			}

			if (data.getData() != null && data.getData().size() != 0) {
				mResultList.addAll(data.getData());

				for (int i = 0; i < mResultList.size(); i++) {
					RetJhjhData retJhjhData = mResultList.get(i);
					getSqDatalay(retJhjhData);
				}
			}

		}

	}

	/**
	 * 根据获取到的数据加载布局
	 * 
	 * @param data
	 */
	private void getSqDatalay(final RetJhjhData data) {

		// Continues the row numbering, so loaded rows never reuse a number already in spInt's
		// range.
		spInt++;
		View layout = View.inflate(MdyJhsqActivity.this, R.layout.mdy_jhjh_item,
				null);
		sp_lay.addView(layout);
		layout.setTag("lay" + spInt);

		check[spInt] = (CheckBox) layout.findViewById(R.id.check);
		check[spInt].setVisibility(View.GONE);

		sp_name[spInt] = (TextView) layout.findViewById(R.id.sp_name);
		// Loaded rows show the server's combined name, spec and color text, not the three-part
		// label built after a search.
		sp_name[spInt].setText(data.getNameSpecColor());
		sp_name[spInt].setTag(spInt);
		
		// 长按删除整个商品条目
		sp_name[spInt].setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						View lay = sp_lay.findViewWithTag("lay"
								+ v.getTag());
						sp_lay.removeView(lay);
						sxSpItemLay(v.getTag().toString());
						return true;
					}
				});
		
		// 点击弹出更换的商品
		sp_name[spInt].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyJhsqActivity.this,
						NewSpSearchActivity.class);
				intent.putExtra("type", "1");
				intent.putExtra("aoru", "update");
				intent.putExtra("num", v.getTag().toString());
				startActivityForResult(intent, 10);
			}
		});

		sp_num[spInt] = (EditText) layout.findViewById(R.id.sp_num);
		sp_num[spInt].setText(data.getPlanPurchaseQty() + "");
		sp_num[spInt].setTag(spInt);

		// The watcher reads position rather than spInt, because spInt moves on as further rows are
		// built.
		final int position = spInt;// 获取此position，为修改下方添加的集合中的数据做标识
		sp_num[spInt].addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				for (int i = 0; i < addItem.size(); i++) {
					RetSaveAddSpDate saveAddSpDate = addItem.get(i);

					if (("sp" + position).equals(saveAddSpDate.getFlagnum())) {
						saveAddSpDate.setPlanPurchaseQty(sp_num[position]
								.getText().toString());
					}
				}

			}
		});

		// The entry copies the plan line, including purchasePlanId, which entries created after a
		// search never set.
		RetSaveAddSpDate saveAddSpDate = new RetSaveAddSpDate();
		saveAddSpDate.setColorCode(data.getColorCode());
		saveAddSpDate.setFlagnum("sp" + spInt);
		saveAddSpDate.setGoodsId(data.getGoodsId());
		saveAddSpDate.setSpecLabel(data.getSpecLabel());
		saveAddSpDate.setSpec(data.getSpec());
		saveAddSpDate.setGoodsName(data.getGoodsName());
		saveAddSpDate.setPurchasePlanId(data.getPurchasePlanId());
		saveAddSpDate.setPlanPurchaseQty(data.getPlanPurchaseQty() + "");

		addItem.add(saveAddSpDate);

	}

	/**
	 * 提交进货计划清单
	 */
	private void submitPurchasePlan() {
		// Posts the current entries as JSON together with today's date in yyyy-MM-dd form.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		String formatDate = simpleDateFormat.format(new Date());
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}

		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "submitPurchasePlan");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("officeId", officeId);

		params.addBodyParameter("planDate", formatDate);
		params.addBodyParameter("items", items);

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						// Parsed into the raw type because only the status and info text are read.
						RetMessageList retList = null;
						Gson gson = new Gson();
						try {
							retList = gson.fromJson(result,
									new TypeToken<RetMessageList>() {
									}.getType());

						} catch (Exception e) {
							e.printStackTrace();
						}

						if (retList != null) {
							if (retList.getStatus() == 0) {
								WinToast.toast(MdyJhsqActivity.this,
										retList.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retList.getStatus() == 2) {
								ShowMsg(
										"您的帐号在别的设备上登录，或者账户密码过期。"
												+ "请重新登录!");
							} else {
								// On success the info text is shown and the plan list is fetched
								// again, so the rows are rebuilt from the server's data.
								WinToast.toast(MdyJhsqActivity.this,
										retList.getInfo());

								if (mDialog != null) {
									mDialog.dismiss();
								}

								// 重新拉取数据
								getPurchasePlanList();

							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						WinToast.toast(MdyJhsqActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onCancelled() {
						super.onCancelled();
					}
				});
	}

	/**
	 * These base-class callbacks stay empty; both requests here report through their own
	 * RequestCallBack instead.
	 */
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object result) {
	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen; false is returned for every key.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}

	// 根据长按删除整个商品的条目而删除集合中的数据
	private void sxSpItemLay(String num) {
		for (int i = 0; i < addItem.size(); i++) {
			RetSaveAddSpDate saveAddSpDate = addItem.get(i);

			if (("sp" + num).equals(saveAddSpDate.getFlagnum())) {
				addItem.remove(saveAddSpDate);
			}
		}
	}

}
