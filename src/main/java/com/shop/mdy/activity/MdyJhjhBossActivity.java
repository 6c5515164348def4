/*
 * Shows a boss-level purchase plan summary for the date in sel_time. The screen has two sections:
 * goods rows that can be ticked and edited, and read-only shortage blocks grouped by store.
 * onCreate fires three POST requests to the same endpoint, each told apart by its typeclass. Their
 * callbacks fill mResultList, mList and the company fields. Row clicks and quantity edits change
 * the RetJhjhData items in place. fxString turns the ticked items into share text, which goes to
 * the clipboard, SMS, WeChat, or QQ as a rendered PNG.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.DataPage;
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
import com.shop.mdy.model.RetJhjhData;
import com.shop.mdy.model.RetJhjhList;
import com.shop.mdy.model.RetJhjhMdData;
import com.shop.mdy.model.RetJhjhMdItem;
import com.shop.mdy.model.RetJhjhMdList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetMyGsData;
import com.shop.mdy.model.RetMyGsList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextProperty;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 说明：采购计划汇总
 */
@SuppressLint("SimpleDateFormat")
public class MdyJhjhBossActivity extends BaseApiActivity{

	private ImageButton back;
	private LoadingDialog mDialog;
	private String token;
	private String userId;
	private String companyCode;
	private String sysToken;
	private String officeId;
	
	private TextView no_kc;
	private CheckBox[] check;
	private TextView[] tit_jhtime;
	private LinearLayout[] name_lay;
	private LinearLayout  sp_lay,qq_fx,dx_fx,fznr_fx,wx_fx,mdsq_lay;
	/**
	 * Slot index of the goods row drawn last. It is incremented before use, so rows fill slots
	 * 1..n and slot 0 stays empty. Every full redraw resets it to 0.
	 */
	private int spInt=0;
	private int mdspInt=0;
	/**
	 * Starting capacity of name_lay and check. getSqDatalay doubles the arrays when spInt reaches
	 * their length.
	 */
	private int index = 20;
	private TextView tit,tit_time,sel_time;
	private EditText  bz;
	private DataPage dataPage = new DataPage();
	/**
	 * Goods lines from purchasePlanList. Their flag ("1" = ticked) and planPurchaseQty are edited
	 * in place by the row listeners and read by fxString.
	 */
	private List<RetJhjhData> mResultList;
	/**
	 * Store groups from purchseListGroupByOffice. getSuccessOk keeps them so it can redraw the
	 * store section after clearing it.
	 */
	private List<RetJhjhMdData> mList;
	/******************************友盟分享***************************************/
	UMShareAPI mShareAPI = null;
	/**
	 * Reads the session values from shared preferences, wires the date picker, share buttons and
	 * back button, then sends the three requests. sel_time is filled before the requests, so they
	 * all carry today's planDate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.mdy_jhjh);
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		officeId=MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
		no_kc = (TextView)findViewById(R.id.no_kc);
		tit = (TextView)findViewById(R.id.tit);
		final DateFormat fmtDate=new SimpleDateFormat("yyyy-MM-dd");
		// Keeps the last picked date between picker openings; it starts at the current time.
		final Calendar dateAndTime= Calendar.getInstance(Locale.CHINA);
		final DatePickerDialog.OnDateSetListener d=new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				dateAndTime.set(Calendar.YEAR, year);
				dateAndTime.set(Calendar.MONTH, monthOfYear);
				dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				// The text must be set before the two queries below, because both read planDate
				// from sel_time.
				sel_time.setText(fmtDate.format(dateAndTime.getTime()));
				//查询采购计划单(查询类型是按照商品主数据-color来汇总的)
				getPurchasePlanList();
				//查询门店的采购计划(按照门店数据-color来汇总的)
				purchseListGroupByOffice("");
			}
		};
		sel_time = (TextView)findViewById(R.id.sel_time);
		sel_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on the last chosen date. The dialog is non-blocking, so the
				// setText below shows the previous choice, not the new one.
				new DatePickerDialog(MdyJhjhBossActivity.this, d, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
				sel_time.setText(fmtDate.format(dateAndTime.getTime()));
			}
		});
		sel_time.setText(fmtDate.format(new Date()));
		tit_time = (TextView)findViewById(R.id.tit_time);
		tit_time.setText("进货计划汇总:");
		sp_lay = (LinearLayout) findViewById(R.id.sq_jh);
		mdsq_lay = (LinearLayout) findViewById(R.id.mdsq_lay);
		qq_fx = (LinearLayout) findViewById(R.id.qq_fx);
		qq_fx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Renders the share text into a white 280-pixel-wide PNG and shares that image to
				// QQ. Any exception while building or writing the image ends the click with no
				// share.
				String aa = fxString();
				try {
					int width = 280;
					
					int HANG = 20;
					InputStream inputStream = new ByteArrayInputStream(aa.getBytes());  
					TextProperty text = new TextProperty(WORDNUM, new InputStreamReader(inputStream));
					// Height is rows × 20 px, where the row count comes from
					// TextProperty.getHeigt(). For example, 6 rows give a 280×120 bitmap.
					Bitmap dstbmp = Bitmap.createBitmap(width, text.getHeigt()*HANG, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(dstbmp); 
					canvas.drawColor(Color.WHITE);
					
					Paint paint = new Paint();paint.setAntiAlias(true);
					
					String[] context = text.getContext();
					// The first baseline is at y = 10 and each following line is 20 px lower,
					// matching the 20 px per row used for the height.
					int y = 10; 
					for(int i=0;i<text.getHeigt();i++)
					{ 
						canvas.drawText(context[i], 5, y, paint); 
						y += HANG; 
					} 
					canvas.save(Canvas.ALL_SAVE_FLAG);
					canvas.restore();
					System.out.println(path);
					// Writes to the fixed path, so each QQ share overwrites the previous image.
					FileOutputStream fileOut = new FileOutputStream(new File(path));
					// PNG is lossless, so Android ignores the quality argument here.
					dstbmp.compress(Bitmap.CompressFormat.PNG, WORDNUM, fileOut);
					fileOut.flush();
					fileOut.close();
				} catch (Exception e) {e.printStackTrace(); return;}
				
				// Reads the image back from the file just written to build the share media.
				UMImage image = new UMImage(MdyJhjhBossActivity.this, BitmapFactory.decodeFile(path)); 
				new ShareAction(MdyJhjhBossActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
				.withText("示例店铺").withMedia(image).share();
			}
		});
		
		fznr_fx = (LinearLayout) findViewById(R.id.fznr_fx);
		fznr_fx.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Uses the legacy android.text ClipboardManager, hence the deprecation
				// suppression.
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(fxString()); 
				Toast.makeText(MdyJhjhBossActivity.this, " 复制内容已成功", Toast.LENGTH_SHORT).show();
			}
		});
		dx_fx = (LinearLayout) findViewById(R.id.dx_fx);
		dx_fx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ShareAction(MdyJhjhBossActivity.this).setPlatform(SHARE_MEDIA.SMS).setCallback(umShareListener)
				.withText("示例店铺").withText(fxString()).share();
				
			}
		});
		wx_fx = (LinearLayout) findViewById(R.id.wx_fx);
		wx_fx.setOnClickListener(new View.OnClickListener() {
				@Override
			public void onClick(View v) {
				new ShareAction(MdyJhjhBossActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
				.withText("示例店铺").withText(fxString()).share();
				
			}
		});
		// These lists and the dialog exist before the requests below, so the callbacks can always
		// use them.
		mResultList = new ArrayList<RetJhjhData>();
		mList = new ArrayList<RetJhjhMdData>();
		mDialog = new LoadingDialog(this);
		back = (ImageButton)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bz = (EditText)findViewById(R.id.bz);
		
		// Both arrays start at 20 slots; with slot 0 unused, the 20th row triggers the first
		// doubling.
		name_lay = new LinearLayout[index];
		check = new CheckBox[index];
		
		//查询采购计划（按照商品主数据-color来汇总）
		getPurchasePlanList();
		//查询公司信息
		getCompanyInfo();
		//查询门店的采购计划(按照门店数据-color来汇总的)
		purchseListGroupByOffice("");
	}
	//给分享内容进行赋值
	private String gs_name = "";
	/**
	 * gs_name, phone and gs_addr stay empty strings until getCompanyInfo succeeds. Sharing before
	 * then leaves those parts of the text blank.
	 */
	private String phone = "";
	private String gs_addr = "";
	/**
	 * Builds the share text from the items flagged "1", their quantity total, the company name
	 * followed by the stored user name, the phone, the address and the remark box.
	 */
	private String fxString(){
		String aa = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
		String ss = "你好，我需要的进货明细如下：";
		int sum = 0;
		for (int i = 0; i < mResultList.size(); i++) {
			RetJhjhData item = mResultList.get(i);
			// Only ticked rows count. getSuccessOk resets every flag to "0", so nothing is listed
			// until the user ticks a row.
			if("1".equals(item.getFlag())){
				ss += "\n"+item.getNameSpecColor()+"  数量:"+item.getPlanPurchaseQty();
				sum = sum + item.getPlanPurchaseQty();
			}
		}
		// With two ticked items of quantity 3 and 5, this appends "\n合计:8". With none ticked it
		// appends "\n合计:0".
		ss += "\n合计:"+sum;
		ss+=("\n"+gs_name+aa+"\n"+phone+"\n送货地址："+gs_addr+"\n"+bz.getText().toString());
		return ss;
	}
	//分享文件路径
	private final int WORDNUM = 100;
	private final int WIDTH = 280;
	/**
	 * External storage root plus "image.PNG". The QQ handler both writes and reads this one file.
	 */
	String path = Environment.getExternalStorageDirectory() + "/"+"image.PNG";
	/**
	 * Shows a toast naming the platform when a share succeeds, fails or is cancelled; onStart does
	 * nothing.
	 */
	private  UMShareListener umShareListener = new UMShareListener() {
	    @Override
	    public void onResult(SHARE_MEDIA platform) {
	    	Toast.makeText(MdyJhjhBossActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
	    }

	    @Override
	    public void onError(SHARE_MEDIA platform, Throwable t) {
	    	Toast.makeText(MdyJhjhBossActivity.this,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
	    }

	    @Override
	    public void onCancel(SHARE_MEDIA platform) {
	    	Toast.makeText(MdyJhjhBossActivity.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
	    }
		@Override
		public void onStart(SHARE_MEDIA arg0) {}
	};
	/**
	 * Hands the result to UMShareAPI so the share SDK can complete callbacks that return through
	 * an activity result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 说明： 获取公司信息
	 */
	private void getCompanyInfo(){
		// Shows the loading dialog only if it is not already up, since the three requests may be
		// in flight together.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		Gson gson = new Gson();
		params.addBodyParameter("typeclass", "companyInfo");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode",companyCode); 
		// The typeclass "companyInfo" selects the operation; the session fields identify the
		// caller.
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.mall.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onStart() {}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList retMessages = null;
				try {
					retMessages = gson.fromJson(result, new TypeToken<RetMessageList<RetMyGsList>>() {}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Status handling shared by all three requests: 0 shows the server's info, 2 asks
				// the user to log in again, and 40015 passes the server message to backSApp. Any
				// other status is treated as success.
				if (null != retMessages) {//解析成功
					if (retMessages.getStatus() == 0) {//请求出错
						WinToast.toast(MdyJhjhBossActivity.this, retMessages.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}else if(retMessages.getStatus() == 2){
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}else if(retMessages.getStatus()==40015){
						// 重新登录
						String msg=retMessages.getInfo();
						backSApp(msg);
					}else{ //请求正常
						// Stores name, phone and address for fxString, then hides the dialog.
						getSuccessOkGs((RetMyGsList) retMessages.getMessage());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyJhjhBossActivity.this, "服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}
		});
	}
	
	/**
	 * 说明： 查询门店数据
	 */
	private void purchseListGroupByOffice(String orderNumberSeq){
		SimpleDateFormat f= new SimpleDateFormat("yyyy-MM-dd"); 
		String nowDate = f.format(new Date());//今日日期
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		Gson gson = new Gson();
		// Asks for the store-grouped plan on the chosen planDate; unlike getPurchasePlanList it
		// sends no officeId, status or paging.
		params.addBodyParameter("typeclass", "purchseListGroupByOffice");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		//查询指定的时间
		params.addBodyParameter("planDate", sel_time.getText().toString());
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.mall.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {}
			@Override
			public void onStart() {}
			@Override
			public void onCancelled() {super.onCancelled();}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList retMessages = null;
				try {
					retMessages = gson.fromJson(result, new TypeToken<RetMessageList<RetJhjhMdList>>() {}.getType());
				} catch (Exception e) {
					e.printStackTrace();
					WinToast.toast(MdyJhjhBossActivity.this, "服务请求失败");
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
				// When parsing failed, retMessages is still null and the catch block has already
				// shown the error, so nothing more happens.
				if (null != retMessages) {//解析成功
					if (retMessages.getStatus() == 0) {//请求出错
						WinToast.toast(MdyJhjhBossActivity.this, retMessages.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}else if(retMessages.getStatus() == 2){
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}else if(retMessages.getStatus()==40015){
						// 重新登录
						String msg=retMessages.getInfo();
						backSApp(msg);
					}else{ //请求正常
						getMdSuccessOk((RetJhjhMdList) retMessages.getMessage());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyJhjhBossActivity.this, "服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}
	
		});		
	}
	/**
	 * 说明： 查询采购计划（按照商品主数据-color来汇总）
	 */
	private void getPurchasePlanList(){
		// Fetches the goods-level plan lines for this office on the chosen date, asking for
		// "auditing" status only.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		Gson gson = new Gson();
		params.addBodyParameter("typeclass", "purchasePlanList");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("officeId", officeId);
		//待处理的订单
		params.addBodyParameter("status", "auditing");
		params.addBodyParameter("planDate", sel_time.getText().toString());
		// Page 1 with 100000 lines asks for the whole result in one page.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.mall.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onCancelled() {
				super.onCancelled();
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyJhjhBossActivity.this, "服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList retMessages = null;
				try {
					retMessages = gson.fromJson(result, new TypeToken<RetMessageList<RetJhjhList>>() {}.getType());
				} catch (Exception e) {
					e.printStackTrace();
					WinToast.toast(MdyJhjhBossActivity.this, "服务请求失败");
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
				if (null != retMessages) {//解析成功
					if (retMessages.getStatus() == 0) {//请求出错
						WinToast.toast(MdyJhjhBossActivity.this, retMessages.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}else if(retMessages.getStatus() == 2){
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}else if(retMessages.getStatus()==40015){
						// 重新登录
						String msg=retMessages.getInfo();
						backSApp(msg);
						// For this request the 40015 message is also shown as a toast after
						// backSApp.
						ToastUtil.showToast(msg);
					}else{ //请求正常
						// On success getSuccessOk rebuilds the goods rows, and the dialog is
						// hidden afterwards.
						getSuccessOk((RetJhjhList) retMessages.getMessage());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
			}
		});
	
	}
	/**
	 * 门店采购计划
	 */
	@SuppressLint("InflateParams")
	private void getMdspLay(final RetJhjhMdData dataBean ){
		//用来显示的数据集合
		final List<RetJhjhMdItem> items = dataBean.getItems();
		// Adds one block per store under mdsq_lay. Its title is the date followed by the store
		// name in brackets.
		View sqView = View.inflate(MdyJhjhBossActivity.this, R.layout.mdy_jhjh_sq_item, null);
		mdsq_lay.addView(sqView);
		
		((TextView) sqView.findViewById(R.id.tit_jhtime)).setText(sel_time.getText().toString()+"("+dataBean.getOfficeName()+")"+"缺货列表:");
		LinearLayout sq_item_jh = (LinearLayout) sqView.findViewById(R.id.sq_item_jh);
		// A store with null or empty items still gets its title block, just with no rows.
		if(items != null && items.size() != 0){
			for (int i = 0; i < items.size(); i++) {
				//获取明细
				final RetJhjhMdItem item = items.get(i);
				View sqView1 = View.inflate(MdyJhjhBossActivity.this, R.layout.mdy_jhjh_item1, null);
				sq_item_jh.addView(sqView1);
				CheckBox check1 = (CheckBox) sqView1.findViewById(R.id.check);
				// Reuses the editable row layout but hides the checkbox and disables the quantity,
				// so these rows are read-only.
				check1.setVisibility(View.GONE);
				
				TextView sp_name01 = (TextView) sqView1.findViewById(R.id.sp_name);
				sp_name01.setText(item.getNameSpecColor());
				TextView sp_num01 = (TextView) sqView1.findViewById(R.id.sp_num);
				sp_num01.setText(item.getPlanPurchaseQty()+"");
				sp_num01.setEnabled(false);
			}
		}
	}

	
	/**
	 * 添加一行进货计划商品（可勾选、可修改数量）
	 */
	private void getSqDatalay(RetJhjhData dataBean ){
		//用来显示的数据集合
		spInt++;
		// spInt was just incremented. When it reaches the array length, both arrays are copied at
		// double size. For example, spInt 20 with length 20 grows them to 40, so slot 20 is in
		// range.
		if (spInt >= name_lay.length) {
			name_lay = Arrays.copyOf(name_lay, spInt * 2);
			check = Arrays.copyOf(check, spInt * 2);
		}
		final RetJhjhData item = dataBean;
		View sqView = View.inflate(MdyJhjhBossActivity.this, R.layout.mdy_jhjh_item, null);
		sp_lay.addView(sqView);
		name_lay[spInt] = (LinearLayout) sqView.findViewById(R.id.name_lay);
		// The tag is the item's spbj ("sp1", "sp2", …). It is unique per row, so a click finds
		// exactly its own item.
		name_lay[spInt].setTag(item.getSpbj());
		// A click toggles the item's flag between "0" and "1" (any other value becomes "0"). It
		// then clears sp_lay and redraws every row by calling getSqDatalay again, which is why
		// spInt goes back to 0.
		name_lay[spInt].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spInt=0;
				mdspInt=0;
				sp_lay.removeAllViews();
				for (int i = 0; i < mResultList.size(); i++) {
					RetJhjhData item = mResultList.get(i);
					 String spbj = v.getTag().toString();
					 if(spbj.equals(item.getSpbj())){
						 if("0".equals(item.getFlag())){
							 item.setFlag("1");
							 item.getGoodsId();
						 }else{
							 item.setFlag("0");
						 }
					}
					 getSqDatalay(item);
				}
			}
		});
		check[spInt] = (CheckBox) sqView.findViewById(R.id.check);
		// The tick state is drawn from the flag, so the redraw after a click shows the new state.
		if("0".equals(item.getFlag())){
			check[spInt].setChecked(false);
		}else{
			check[spInt].setChecked(true);
		}
		// The tag is spbj twice joined by "&"; the click handler takes the part before "&", which
		// is spbj.
		check[spInt].setTag(item.getSpbj()+"&"+item.getSpbj());
		check[spInt].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spInt=0;
				mdspInt=0;
				sp_lay.removeAllViews();
				for (int i = 0; i < mResultList.size(); i++) {
					RetJhjhData item = mResultList.get(i);
					 String spbj = v.getTag().toString().split("&")[0];
					 if(spbj.equals(item.getSpbj())){
						 if("0".equals(item.getFlag())){
							 item.setFlag("1");
							 item.getGoodsId();
						 }else{
							 item.setFlag("0");
						 }
					}
					 getSqDatalay(item);
				}
			}
		});
		TextView sp_name = (TextView) sqView.findViewById(R.id.sp_name);
		sp_name.setText(item.getNameSpecColor());
		final EditText sp_num = (EditText) sqView.findViewById(R.id.sp_num);
		// The text is set before the watcher is attached, so filling the box does not write back
		// into the item.
		sp_num.setText(item.getPlanPurchaseQty()+"");		
		// Matches by goods id plus colour code; every item sharing that pair gets the typed
		// quantity.
		sp_num.setTag(item.getGoodsId()+"&"+item.getColorCode());	
		sp_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Parses the box text with StrUtil.nullToInt and stores it as planPurchaseQty.
				// fxString then reports edited quantities without a reload.
				for (int i = 0; i < mResultList.size(); i++) {
					RetJhjhData item = mResultList.get(i);
					String id = sp_num.getTag().toString().split("&")[0];
					String colorCode = sp_num.getTag().toString().split("&")[1];
					if(id.equals(item.getGoodsId()) && colorCode.equals(item.getColorCode()) ){
						item.setPlanPurchaseQty(StrUtil.nullToInt(sp_num.getText()));
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		// Puts the cursor after the quantity so typing appends to it.
		CharSequence text = sp_num.getText();  
	    if (text instanceof Spannable) {  
	        Spannable spanText = (Spannable)text;  
	        Selection.setSelection(spanText, text.length());  
	    }  
	}
	
	
	/**
	 * 说明：查询门店
	 */
	private void getMdSuccessOk(RetJhjhMdList object){
		// Clears the old store blocks only when a previous list exists, then draws one block per
		// returned store. A null or empty result leaves the section empty.
		if (mList.size() != 0) {
			mList.clear();
			mdspInt=0;
			mdsq_lay.removeAllViews();
		}
		if (object != null) {
			if(object.getData() != null){
				if(object.getData().size() != 0){
					mList.addAll(object.getData());
					for (int i = 0; i < mList.size(); i++) {
						RetJhjhMdData item = mList.get(i);
						getMdspLay(item);
					}
				}
			}
		} 
	}
	/**
	 * 说明：查询采购计划（按照商品主数据-color来汇总）
	 */
	private void getSuccessOk(RetJhjhList object){
		// On a refresh, clears both sections and redraws the store blocks from the current mList,
		// so the store section is not lost. The goods rows are rebuilt below.
		if (mResultList.size() != 0) {
			mResultList.clear();
			spInt=0;
			mdspInt=0;
			sp_lay.removeAllViews();
			mdsq_lay.removeAllViews();
			for (int i = 0; i < mList.size(); i++) {
				getMdspLay(mList.get(i));
			}
		}
		if (object != null) {
			if(object.getData() != null){
				if(object.getData().size() != 0){
					mResultList.addAll(object.getData());
					no_kc.setVisibility(View.GONE);
					for (int i = 0; i < mResultList.size(); i++) {
						RetJhjhData item = mResultList.get(i);
						// Each load unticks every item and numbers spbj from sp1 in list order,
						// giving the click handlers unique tags.
						item.setFlag("0");
						item.setSpbj("sp"+(i+1));
						getSqDatalay(mResultList.get(i));
					}
				}else{
					// A null result, null data or empty data all show "<date>暂无进货申请".
					no_kc.setVisibility(View.VISIBLE);
					no_kc.setText(sel_time.getText().toString()+"暂无进货申请");
				}
			}else{
				no_kc.setVisibility(View.VISIBLE);
				no_kc.setText(sel_time.getText().toString()+"暂无进货申请");
			}
		} else {
			no_kc.setVisibility(View.VISIBLE);
			no_kc.setText(sel_time.getText().toString()+"暂无进货申请");
		}
	}
	
	/**
	 * Keeps the company fields as they were when the reply or its data is null.
	 */
	private void getSuccessOkGs(RetMyGsList object){
		if (object != null ) {
			RetMyGsData data = object.getData();
			if (data != null) {
				gs_name = data.getName();
				phone = data.getPhone();
				gs_addr = data.getAddress();
			}
		}
	}
	/**
	 * Back finishes the activity. The method returns false for every key, including back, so it
	 * never reports the event as handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}
	
	/**
	 * This screen sends its requests through HttpUtils callbacks, so these BaseApiActivity hooks
	 * do nothing here.
	 */
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object data) {
	
	}
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {
	}
	
}
