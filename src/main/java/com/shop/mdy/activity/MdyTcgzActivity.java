/*
 * Shows a two-pane browser of commission rules, built in three request stages that all go through
 * queryGoodsCommission. On create it requests first-level categories with parentId "-1" and lists
 * them on the left; the first one is selected at once, which highlights it and requests its
 * second-level entries (type "2") for the right pane. Tapping a right-hand entry shows that
 * entry's item container, hides the others, and requests its goods (type "3"), which are drawn
 * with price and commission lines. Each stage finds its views again by tag through rwtList and
 * rtdList, so it relies on the earlier stage having filled that list.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetTcgzData;
import com.shop.mdy.model.RetTcgzList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MdyTcgzActivity extends BaseActionBarActivity implements OnClickListener {
	private LoadingDialog mDialog;
	private LinearLayout type_lay;
	private LinearLayout typelist_lay;
	private ImageButton ss_lay;		//搜索
	private ImageButton back;		//返回
	
	/**
	 * Replaced on each first-level response; its goodsIds are also the tags on the left rows,
	 * which getListTypeBK uses to find them again.
	 */
	private List<RetTcgzData> rwtList;		//一级分类
	/**
	 * Must be filled by a type "2" response before getsp or a type "3" response runs, because both
	 * loop over it.
	 */
	private List<RetTcgzData> rtdList;		//二级分类
	private List<RetTcgzData> splist;		//商品集合
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back://返回
			this.finish();
			break;
		case R.id.ss_lay://搜索
			startActivity(new Intent(MdyTcgzActivity.this,TcgzSearchActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_tcgz);
		mDialog = new LoadingDialog(this);
		back = (ImageButton) findViewById(R.id.back);		//返回
		back.setOnClickListener(this);
		ss_lay = (ImageButton) findViewById(R.id.ss_lay);	//搜索
		ss_lay.setOnClickListener(this);
		typelist_lay = (LinearLayout) findViewById(R.id.typelist_lay);		//一级分类
		type_lay = (LinearLayout) findViewById(R.id.type_lay);				//二级分类
		// A parentId of "-1" marks the first-level request; onSuccess routes it to getSuccessOk.
		queryGoodsCommission("-1","","");
	
	}
	
	/**
	 * Rebuilds the left column from scratch; null data becomes an empty list, so no rows are drawn
	 * and no entry is auto-selected.
	 */
	private void getSuccessOk(RetTcgzList  datalist){
		if(datalist!=null){
			typelist_lay.removeAllViews();
			rwtList=datalist.getData()!=null?datalist.getData():new ArrayList<RetTcgzData>();
			//在左边一级分类的集合里设置
			for(RetTcgzData dt:rwtList){
				LinearLayout bca=(LinearLayout) View.inflate(this, R.layout.mdy_wdsp_left_item, null);
				typelist_lay.addView(bca);
				LinearLayout typelist=(LinearLayout) bca.findViewById(R.id.typelist);	//所有项
				typelist.setTag(dt.getGoodsId());
				TextView type=(TextView) bca.findViewById(R.id.type);			//项名称
				type.setText(dt.getNameSpec());
				typelist.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						String goodsId=v.getTag().toString();
						getListTypeBK(goodsId);
					}
				});
			}
			// Selecting the first entry also starts its second-level request, so the right pane
			// fills without a tap.
			if(!rwtList.isEmpty()){
				getListTypeBK(datalist.getData().get(0).getGoodsId());	//默认选中第一个分类
			}
		}
	}
	
	//左边选项卡背景颜色
	private void getListTypeBK(String goodsId){
		for(RetTcgzData dt:rwtList){
			LinearLayout temp=(LinearLayout) typelist_lay.findViewWithTag(dt.getGoodsId());
			if(goodsId.equals(dt.getGoodsId())){
				temp.setBackgroundResource(R.color.actionbar_bgcolor);		//当前选中项的背景、文本设置
				TextView btext=(TextView) temp.findViewById(R.id.type);
				btext.setTextColor(getResources().getColor(R.color.white));
				queryGoodsCommission(goodsId,"","2");			//二级分类
			}else{
				temp.setBackgroundResource(R.color.white);					//其他项的背景、文本设置
				TextView btext=(TextView) temp.findViewById(R.id.type);
				btext.setTextColor(getResources().getColor(R.color.black));
			}
		}
	}
	
	//二级分类
	private void getSuccessDateOk(RetTcgzList  datalist,String goodsId){
		if(datalist!=null){
			if("0".equals(goodsId)){
				type_lay.removeAllViews();
				rtdList=datalist.getData()!=null?datalist.getData():new ArrayList<RetTcgzData>();
				for(RetTcgzData dt:rtdList){
					LinearLayout bca=(LinearLayout) View.inflate(this, R.layout.mdy_wdsp_right_item, null);
					type_lay.addView(bca);
					LinearLayout fl_lay=(LinearLayout) bca.findViewById(R.id.fl_lay);
					// The "type" prefix keeps this container's tag apart from xm_lay's bare
					// goodsId tag, so findViewWithTag("type"+id) cannot return the clickable
					// header instead.
					fl_lay.setTag("type"+dt.getGoodsId());
					TextView name=(TextView) bca.findViewById(R.id.name);
					name.setText(dt.getNameSpec());
					RelativeLayout xm_lay=(RelativeLayout) bca.findViewById(R.id.xm_lay);
					xm_lay.setTag(dt.getGoodsId()); //商品ID
					xm_lay.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							String goodId=v.getTag().toString();
							getsp(goodId);
						}
					});
				}
			}else{
				// Clears every entry's goods container but fills only the one whose goodsId
				// matches.
				splist=datalist.getData();
				for(RetTcgzData dt:rtdList){
					LinearLayout type=(LinearLayout) type_lay.findViewWithTag("type"+dt.getGoodsId());
					LinearLayout textlay=(LinearLayout) type.findViewById(R.id.textlay);		//商品集合
					textlay.removeAllViews();
					
					if(goodsId.equals(dt.getGoodsId())){
						// Returning here ends the loop, so entries after the match keep whatever
						// goods rows they already had.
						if(splist==null){
							WinToast.toast(this, "暂无提供规则信息");
							return;
						}
						for(RetTcgzData ds:splist){
							LinearLayout textitem=(LinearLayout) View.inflate(this, R.layout.tc_text_item, null);
							textlay.addView(textitem);
							TextView itemText=(TextView) textitem.findViewById(R.id.itemText);
							itemText.setText(ds.getNameSpec());
							TextView itemjg=(TextView) textitem.findViewById(R.id.itemjg);	//销售价
							
							// "#.##" keeps at most two decimals and drops trailing zeros: 12.5
							// shows as "12.5", 12.0 as "12", 3.456 as "3.46".
							DecimalFormat df = new DecimalFormat("#.##");
							itemjg.setText("参考销售价:￥"+df.format(ds.getSalesPrice()));
							
							TextView itemtc=(TextView) textitem.findViewById(R.id.itemtc);			//提成
							TextView item1=(TextView) textitem.findViewById(R.id.item1);
							TextView item2=(TextView) textitem.findViewById(R.id.item2);
							TextView item3=(TextView) textitem.findViewById(R.id.item3);
							
						   // Modes "1" and "2" show only the percentage in item3; INVISIBLE still
						   // keeps the space of item1 and item2. Mode "3" shows three amounts. Any
						   // other mode leaves the texts from the layout.
						   if("1".equals(ds.getCommissionMode())){
							    item1.setVisibility(View.INVISIBLE);
								item2.setVisibility(View.INVISIBLE);
								item3.setText("提出比例:"+df.format(ds.getCommissionPercent())+"%");	//提出比例
							}else if("2".equals(ds.getCommissionMode())){
								item1.setVisibility(View.INVISIBLE);
								item2.setVisibility(View.INVISIBLE);
								item3.setText("提出比例:"+df.format(ds.getCommissionPercent())+"%");
							}else if("3".equals(ds.getCommissionMode())){
								item1.setVisibility(View.VISIBLE);
								item2.setVisibility(View.VISIBLE);
								item1.setText("提出金额:￥"+df.format(ds.getCommissionAmount()));
								item2.setText("提出金额2:￥"+df.format(ds.getCommissionAmount2()));	//分成模式3
								item3.setText("提出金额3:￥"+df.format(ds.getCommissionAmount3()));
							}
							// The extra reward line is set for every mode.
							itemtc.setText("叠加奖励:￥"+df.format(ds.getCommissionExtra()));
						}
					}
					
				}
			}
		}
	}
	
	/**
	 * Shows only the tapped entry's container and requests its goods with type "3"; that goodsId
	 * comes back as getSuccessDateOk's goodsId argument.
	 */
	private void getsp(String goodsId){
		for(RetTcgzData dt:rtdList){
			LinearLayout type=(LinearLayout) type_lay.findViewWithTag("type"+dt.getGoodsId());
			LinearLayout textlay=(LinearLayout) type.findViewById(R.id.textlay);		//商品集合
			
			if(goodsId.equals(dt.getGoodsId())){
				textlay.setVisibility(LinearLayout.VISIBLE);
				queryGoodsCommission(goodsId,"","3");			//商品集合
			}else{
				textlay.setVisibility(LinearLayout.GONE);
			}
		}
	}
	
	/**
	 * Closes the page on the back key but returns false for every key, so the event is never
	 * marked as consumed.
	 */
	@Override
	    /**
	     * 返回键关闭页面
	     */
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			            this.finish();
			        }
		return false;
	    }
	
	
	/**
	 * Reads session values from shared preferences, falling back to "default", and posts one
	 * request. The callers shown always pass "" for goodsId and choose the stage through parentId
	 * and type.
	 */
	private void queryGoodsCommission(final String parentId,String goodsId,final String type){
		
		final String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		final String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		final String companyCode = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		final String officeId = MdyContext.getInstance().getSharedPreferences()
				.getString("APP_OFFICE_ID", "default");
		String sysToken=MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		// Shows the dialog only if it is not already up, so overlapping requests share one dialog
		// and the first to finish dismisses it.
		if(mDialog != null && !mDialog.isShowing())
			mDialog.show();
		HttpUtils h = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsCommission");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("officeId", officeId);
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("parentId", parentId);
		// Page 1 with 100000 lines asks for the whole list in one response.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");
		h.send(HttpRequest.HttpMethod.POST, "https://mobile.api.example/admin/mdy/ws/index/index", params,
			new RequestCallBack<String>() {
				
				@Override
				public void onFailure(HttpException error, String msg) {
					error.printStackTrace();
					WinToast.toast(MdyTcgzActivity.this, "服务请求失败");
					if(mDialog != null)
						mDialog.dismiss();
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
					
				}

				@Override
				public void onStart() {
					
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					Gson gson = new Gson();
					RetMessageList<RetTcgzList> ret = null;
					try {
						ret = gson.fromJson(result,
								new TypeToken<RetMessageList<RetTcgzList>>(){}
								.getType());
					} catch (Exception e) {
						// After a parse failure ret stays null, so only the dialog is dismissed
						// and no view changes.
						if(mDialog != null)
							mDialog.dismiss();
						e.printStackTrace();
					}
					if(ret != null) {
						// Status 0 shows the server's message. Statuses 2 and 40015 go to ShowMsg
						// and backSApp without dismissing the dialog here. Every other status is
						// treated as success.
						if(ret.getStatus() == 0) {//失败
							ToastUtil.showToast(ret.getInfo());
							if(mDialog != null)
								mDialog.dismiss();
						}else if(ret.getStatus() == 2){
							ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						}else if(ret.getStatus() == 40015){
							backSApp(ret.getInfo());
						}else{//成功
							// Routing: "-1" fills the left pane. A non-empty parentId with type
							// "3" fills that entry's goods, and with type "2" rebuilds the right
							// pane through the sentinel "0". Any other type draws nothing but
							// still dismisses the dialog.
							if("-1".equals(parentId)){		//一级分类
								getSuccessOk(ret.getMessage());
							}else if(!"".equals(parentId)){ //二级分类
								
								if("3".equals(type)){		//商品集合
									getSuccessDateOk(ret.getMessage(),parentId);
								}else if("2".equals(type)){
									getSuccessDateOk(ret.getMessage(),"0");
								}
							}
							if(mDialog != null)
								mDialog.dismiss();
						}
					}
				}
		});
	}
}
