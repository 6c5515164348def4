/*
 * Loads one after-sales bill, shows it as a staged form, and sends the user's edits back to the
 * server. onCreate binds the views, wires the pickers that open search screens under request codes
 * 10 to 18, then calls readCustomerService. On success that call hands the response to
 * getSuccessOk, which builds the colour key/value arrays shared by every colour spinner, fills the
 * form, derives status and ends with NotXg to lock fields and pick the visible buttons. The
 * buttons reach save or update through onClick; both validate, pack the handle_/back_/hands_
 * fields into items through getJson, and post through saveCustomerService, which finishes with
 * RESULT_OK on success. The string status and sftqdj's key value ("T"/"F") together decide which
 * fields are editable and which button submits.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.StrUtil;
import com.cs.framework.widget.CommDialog;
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
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetColorItems;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetShfwQxData;
import com.shop.mdy.model.RetShfwQxList;
import com.shop.mdy.model.RetShfwSaveItem;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SpinnerView;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务编辑查看
 */
public class MdyShfwQxActivity extends BaseActionBarActivity implements View.OnClickListener {
	// TopBar
	private ImageButton back;// 返回
	/**
	 * Bound and hidden in onCreate; its id has no case in onClick, so its clicks do nothing.
	 */
	private TextView save_lay;// 底部保存布局view
	private Button update_1;// 保存按钮
	private Button save_1;// 完成按钮
	// init View
	private TextView shdh,czsj;
	private EditText bz;
	private TextView gkxm;
	private TextView sjcm;
	private TextView sjxx;
	private SpinnerView sjyc;
	private RelativeLayout isdj_lay;
	private View isdj_line;
	private TextView pjxx;
	private TextView sfms;
	private TextView gzxx;
	private TextView gkdh;
	private SpinnerView clfs;
	private SpinnerView sftqdj;
	private TextView czr;
	private EditText handle_dw;
	private EditText handle_bz;
	private TextView handle_czr;
	private TextView handle_sj;
	private EditText back_bz;
	private TextView back_name;
	private TextView back_cm;
	private SpinnerView back_ys;
	private TextView back_time;
	private TextView back_czr;
	private EditText hands_bz;
	private EditText hands_je;
	private TextView hands_name;
	private TextView hands_cm;
	private SpinnerView hands_ys;
	private TextView hands_time;
	private TextView hands_czr;
	/**
	 * Each numbered button routes through onClick to update(n) or save(n) with the same n; in each
	 * status branch NotXg leaves at most one update button and one save button visible.
	 */
	private Button update_2, save_2; // 保存、完成按钮
	private Button update_3, save_3; // 保存、完成按钮
	private Button update_4, save_4; // 保存、完成按钮
	// ProgressView
	private TextView wc_1, wc_2, wc_3, wc_4;// 完成进度
	/**
	 * Shown before each request and dismissed by its callbacks; onStop also dismisses it if it is
	 * still up.
	 */
	private LoadingDialog mDialog;
	// SpinnerView
	private List<RetColorItems> colorItems;
	/**
	 * Parallel colour key/label arrays, one entry longer than colorItems, with an empty entry at
	 * index 0 so a spinner can show no colour; with 3 colours the arrays have length 4 and colour
	 * i sits at i+1. They stay unassigned until getSuccessOk runs.
	 */
	private String[] ysId, ysValue;
	/**
	 * JSON array text built by getJson and posted as the "items" parameter.
	 */
	private String items = "";// 售后处理信息json
	/**
	 * Parallel key/label arrays for sftqdj: key "T" pairs with the first label and "F" with the
	 * second, and "F" is the default everywhere sftqdj is initialised.
	 */
	private String[] djId = { "T", "F" };
	private String[] djValue = { "是", "否" };
	/**
	 * Service types for clfs; the empty first entry is the initial selection, and key "2" is the
	 * only one that shows the isdj_lay row.
	 */
	private String[] typeId = { "", "1", "2", "3" };
	private String[] typeValue = { "", "维修", "换新", "其它" };
	// 标识id
	private String status, handsid, handleId, backId, customerId, createId,
			handsGoodsId, sjId, imeiId, back_goodsId, switchFlag;
	// 实体类
	private RetShfwQxData listItem;
	/**
	 * One reused object; getJson overwrites all of its fields before each submission.
	 */
	private RetShfwSaveItem saveItems;
	/**
	 * Set true when a picked customer has no uid (customerId becomes "-1"), false when a uid is
	 * present.
	 */
	private boolean selectStr = false;// 未绑定客户

	/**
	 * Bill id from the launching intent; onCreate replaces null or "" with "-1", and
	 * saveCustomerService posts this value.
	 */
	private String billId = "";// 主键id

	/**
	 * Gate checked by the sjcm click listener; NotXg clears it in locked states and a non-"1"
	 * result for request 12 sets it again.
	 */
	private boolean setSpcmClickable = true;//用来控制手机串码是否可以操作
	// 根据状态控制控件的可用与显示
	private void NotXg() {

		// A "T" replacement choice locks the intake fields and the hands_ fields first, whatever
		// the status; the status branches below may re-enable hands_ (status 3 and 4) and also
		// show wc_4.
		if("T".equals(sftqdj.getKeyValue())){//sftqdj选择是
			shdh.setEnabled(false);
			sjcm.setClickable(false);
			setSpcmClickable=false;
			sjxx.setEnabled(false);
			pjxx.setEnabled(false);
			sfms.setEnabled(false);
			gzxx.setEnabled(false);
			gkxm.setEnabled(false);
			gkdh.setEnabled(false);
			sftqdj.setEnabled(false);
			clfs.setEnabled(false);
			czsj.setEnabled(false);
			sjyc.setEnabled(false);
			hands_je.setEnabled(false);
			hands_name.setEnabled(false);
			hands_cm.setEnabled(false);
			hands_time.setEnabled(false);
			hands_czr.setEnabled(false);
			hands_ys.setEnabled(false);

			wc_4.setVisibility(View.VISIBLE);
		}

		// Status "-1" is what getSuccessOk sets when the bill has no imei. Only the handle_, back_
		// and hands_ sections are locked and intake stays editable; no button visibility is
		// changed here, and Updatedj later switches between save_1 and save_4.
		if("-1".equals(status)){//无串码时
			
			handle_dw.setEnabled(false);
			handle_czr.setEnabled(false);
			handle_sj.setEnabled(false);
			back_cm.setEnabled(false);
			back_name.setEnabled(false);
			back_time.setEnabled(false);
			back_czr.setEnabled(false);
			back_ys.setEnabled(false);
			hands_je.setEnabled(false);
			hands_name.setEnabled(false);
			hands_cm.setEnabled(false);
			hands_time.setEnabled(false);
			hands_czr.setEnabled(false);
			hands_ys.setEnabled(false);
			
		}else if ("1".equals(status)) {
		
			// 进度条
			wc_1.setVisibility(View.VISIBLE);// 完成维修
			// Status 1: the next step's finish button is save_2; update_1 is shown only while
			// sftqdj is "F". The back_ and hands_ sections below are locked.
			if("T".equals(sftqdj.getKeyValue())){//sftqdj为是时
				
				update_1.setVisibility(View.GONE);// 保存
			}else{//sftqdj为否时
				
				update_1.setVisibility(View.VISIBLE);// 保存
			}
			update_2.setVisibility(View.GONE);// 保存
			update_3.setVisibility(View.GONE);// 保存
			update_4.setVisibility(View.GONE);// 保存
			save_1.setVisibility(View.GONE);// 完成
			save_2.setVisibility(View.VISIBLE);// 完成
			save_3.setVisibility(View.GONE);// 完成
			save_4.setVisibility(View.GONE);// 完成
			
			// 返回
			back_cm.setEnabled(false);
			back_name.setEnabled(false);
			back_time.setEnabled(false);
			back_czr.setEnabled(false);
			back_ys.setEnabled(false);
			// 已返
			hands_je.setEnabled(false);
			hands_name.setEnabled(false);
			hands_cm.setEnabled(false);
			hands_time.setEnabled(false);
			hands_czr.setEnabled(false);
			hands_ys.setEnabled(false);
		} else if ("2".equals(status)) { // 处理完成新增
			// Status 2: update_2 and save_3 are offered, intake is locked, hands_ is locked, and
			// the handle_ and back_ fields are left as they were.
			update_1.setVisibility(View.GONE);// 保存
			update_2.setVisibility(View.VISIBLE);// 保存
			update_3.setVisibility(View.GONE);// 保存
			update_4.setVisibility(View.GONE);// 保存
			save_1.setVisibility(View.GONE);// 完成
			save_2.setVisibility(View.GONE);// 完成
			save_3.setVisibility(View.VISIBLE);// 完成
			save_4.setVisibility(View.GONE);// 完成
			// 进度条
			wc_1.setVisibility(View.VISIBLE);// 完成
			wc_2.setVisibility(View.VISIBLE);// 完成维修

			// 售后处理
			shdh.setEnabled(false);
			setSpcmClickable=false;

			

			sjxx.setEnabled(false);
			pjxx.setEnabled(false);
			sfms.setEnabled(false);
			gzxx.setEnabled(false);
			gkxm.setEnabled(false);
			gkdh.setEnabled(false);
			sftqdj.setEnabled(false);
			clfs.setEnabled(false);
			czsj.setEnabled(false);
			// 维修
			sjyc.setEnabled(false);
			
			// 已返
			hands_je.setEnabled(false);
			hands_name.setEnabled(false);
			hands_cm.setEnabled(false);
			hands_time.setEnabled(false);
			hands_czr.setEnabled(false);
			hands_ys.setEnabled(false);
		} else if ("3".equals(status)) { // 已返完成新增
			// Status 3: update_3 and save_4 are offered, intake stays locked and the hands_
			// section is unlocked for the hand-over step.
			update_1.setVisibility(View.GONE);// 保存
			update_2.setVisibility(View.GONE);// 保存
			update_3.setVisibility(View.VISIBLE);// 保存
			update_4.setVisibility(View.GONE);// 保存
			save_1.setVisibility(View.GONE);// 完成
			save_2.setVisibility(View.GONE);// 完成
			save_3.setVisibility(View.GONE);// 完成
			save_4.setVisibility(View.VISIBLE);// 完成
			// 进度条
			wc_1.setVisibility(View.VISIBLE);// 维修
			wc_2.setVisibility(View.VISIBLE);// 返
			wc_3.setVisibility(View.VISIBLE);// 完成

			// 售后处理
			shdh.setEnabled(false);
			setSpcmClickable=false;
			
			sjxx.setEnabled(false);
			pjxx.setEnabled(false);
			sfms.setEnabled(false);
			gzxx.setEnabled(false);
			gkxm.setEnabled(false);
			gkdh.setEnabled(false);
			sftqdj.setEnabled(false);
			clfs.setEnabled(false);
			czsj.setEnabled(false);
			// 维修
			sjyc.setEnabled(false);
			// 已返
			hands_je.setEnabled(true);
			hands_name.setEnabled(true);
			hands_cm.setEnabled(true);
			hands_ys.setEnabled(true);
			hands_time.setEnabled(true);
			hands_czr.setEnabled(true);
		} else if ("4".equals(status)) { // 已完成新增
			// Status 4 hides every update and save button, so nothing on screen can submit;
			// handle_ and back_ are locked while hands_ stays enabled.
			update_1.setVisibility(View.GONE);// 保存
			update_2.setVisibility(View.GONE);// 保存
			update_3.setVisibility(View.GONE);// 保存
			update_4.setVisibility(View.GONE);// 保存
			save_1.setVisibility(View.GONE);// 完成
			save_2.setVisibility(View.GONE);// 完成
			save_3.setVisibility(View.GONE);// 完成
			save_4.setVisibility(View.GONE);// 完成
			// 进度条
			wc_1.setVisibility(View.VISIBLE);// 维修
			wc_2.setVisibility(View.VISIBLE);// 返
			wc_3.setVisibility(View.VISIBLE);// 复
			wc_4.setVisibility(View.VISIBLE);// 完成

			// 售后处理
			shdh.setEnabled(false);
			setSpcmClickable=false;
			sjxx.setEnabled(false);
			pjxx.setEnabled(false);
			sfms.setEnabled(false);
			gzxx.setEnabled(false);
			gkxm.setEnabled(false);
			gkdh.setEnabled(false);
			sftqdj.setEnabled(false);
			clfs.setEnabled(false);
			czsj.setEnabled(false);
			// 维修
			sjyc.setEnabled(false);
			// 售后处理
			handle_dw.setEnabled(false);
			handle_czr.setEnabled(false);
			handle_sj.setEnabled(false);
			// 返回
			back_cm.setEnabled(false);
			back_name.setEnabled(false);
			back_time.setEnabled(false);
			back_czr.setEnabled(false);
			back_ys.setEnabled(false);
			// 已返
			hands_je.setEnabled(true);
			hands_name.setEnabled(true);
			hands_cm.setEnabled(true);
			hands_time.setEnabled(true);
			hands_czr.setEnabled(true);
			hands_ys.setEnabled(true);
		}
	}

	//sftqdj选择变化时的处理
	private void Updatedj(){
		// Called from the sftqdj TextWatcher. Only statuses "1" and "-1" react; in any other
		// status the buttons keep what NotXg set.
		if ("1".equals(status)) {
			// "T" swaps the finish button to save_4, so save("4") runs the intake checks plus the
			// hands_ checks, and hands_ becomes editable; "F" restores update_1 and save_2 and
			// locks hands_ again.
			if("T".equals(sftqdj.getKeyValue())){//sftqdj选择是
				update_1.setVisibility(View.GONE);// 保存
				save_2.setVisibility(View.GONE);// 完成
				save_4.setVisibility(View.VISIBLE);// 完成
				//取机商品信息
				hands_je.setEnabled(true);
				hands_name.setEnabled(true);
				hands_cm.setEnabled(true);
				hands_time.setEnabled(true);
				hands_czr.setEnabled(true);
				hands_ys.setEnabled(true);
			}else{
				update_1.setVisibility(View.VISIBLE);// 保存
				save_2.setVisibility(View.VISIBLE);// 完成
				save_4.setVisibility(View.GONE);// 完成
				//取机商品信息
				hands_je.setEnabled(false);
				hands_name.setEnabled(false);
				hands_cm.setEnabled(false);
				hands_time.setEnabled(false);
				hands_czr.setEnabled(false);
				hands_ys.setEnabled(false);
			}
		}else if("-1".equals(status)){//无串码时
			// For a bill without imei the finish button toggles between save_1 ("F") and save_4
			// ("T"), and hands_ is unlocked only for "T".
			if("T".equals(sftqdj.getKeyValue())){//sftqdj选择是
				save_1.setVisibility(View.GONE);// 完成
				save_4.setVisibility(View.VISIBLE);// 完成
				//取机商品信息
				hands_je.setEnabled(true);
				hands_name.setEnabled(true);
				hands_cm.setEnabled(true);
				hands_time.setEnabled(true);
				hands_czr.setEnabled(true);
				hands_ys.setEnabled(true);
			}else{
				save_1.setVisibility(View.VISIBLE);// 完成
				save_4.setVisibility(View.GONE);// 完成
				//取机商品信息
				hands_je.setEnabled(false);
				hands_name.setEnabled(false);
				hands_cm.setEnabled(false);
				hands_time.setEnabled(false);
				hands_czr.setEnabled(false);
				hands_ys.setEnabled(false);
			}
		}
	}
	// 组装json字符串
	private void getJson() {
		// Copies the handle_, back_ and hands_ sections into saveItems; colours use the spinner
		// key values, not the shown labels, and the ids come from fields set by getSuccessOk or
		// the pickers.
		saveItems.setHandleDate(handle_sj.getText().toString());// 售后处理时间
		saveItems.setHandleId(handleId);// 售后处理人id
		saveItems.setHandleName(handle_czr.getText().toString());// 售后处理人姓名
		saveItems.setUnitsName(handle_dw.getText().toString());// 返厂单位
		saveItems.setHandleRemarks(handle_bz.getText().toString());// 售后处理人备注
		saveItems.setBackColor(back_ys.getKeyValue());// 返回颜色
		saveItems.setBackDate(back_time.getText().toString());// 返回时间
		saveItems.setBackGoodsId(back_goodsId);// 返回商品id
		saveItems.setBackGoodsName(back_name.getText().toString());// 返回商品名称
		saveItems.setBackImei(back_cm.getText().toString());// 返回imei
		saveItems.setBackId(backId);// 返回人id
		saveItems.setBackName(back_czr.getText().toString());// 返回人姓名
		saveItems.setBackRemarks(back_bz.getText().toString());// 返回备注
		saveItems.setHandsColor(hands_ys.getKeyValue());// 已返颜色
		saveItems.setHandsDate(hands_time.getText().toString());// 已返时间
		saveItems.setHandsGoodsId(handsGoodsId);// 已返商品id
		saveItems.setHandsGoodsName(hands_name.getText().toString());// 已返商品名称
		saveItems.setHandsId(handsid);// 已返操作人id
		saveItems.setHandsImei(hands_cm.getText().toString());// 已返imei
		saveItems.setHandsName(hands_czr.getText().toString());// 已返人姓名
		saveItems.setHandsRemarks(hands_bz.getText().toString());// 已返备注
		saveItems.setTotalPrice(StrUtil.formatDouble(hands_je.getText()
				.toString(), "#.##"));// 已返金额

		// 将java对象转换为json字符串
		items = "[" + new Gson().toJson(saveItems) + "]";
	}

	// 判断请求成功进行操作
		private void getSuccessOk(RetShfwQxList retShfwQxList) {
			// A call made while listItem is already set only clears it; the form is filled only
			// when listItem is null on entry.
			if (listItem != null) {
				listItem = null;
			} else {
				// 获取售后详情数据
				if (retShfwQxList.getData() != null) {
					listItem = retShfwQxList.getData();
					// 动态获取颜色spinner
					colorItems.addAll(retShfwQxList.getData().getColorItems());
					ysId = new String[colorItems.size()+1];
					ysValue = new String[colorItems.size()+1];
					ysId[0]="";
					ysValue[0]="";
					
					for (int i = 0; i < colorItems.size(); i++) {
						RetColorItems item = colorItems.get(i);
						ysId[i+1] = item.getKey();
						ysValue[i+1] = item.getValue();
					}
				}
				
				// If the response had no data, the method returns before status or any view is
				// touched.
				if (listItem == null) {
					return;
				}
				// An empty or null imei forces status "-1", which NotXg treats as a new bill and
				// saveCustomerService posts as status "1".
				if("".equals(listItem.getImei()) || listItem.getImei()==null){
					status="-1";
				}else{
					status = listItem.getStatus();	
				}
				
				// Logged-in user name from shared preferences ("default" if absent), used as the
				// fallback for every operator-name field below.
				String name = MdyContext.getInstance().getSharedPreferences()
						.getString("DEMO_USER_NAME", "default");

				shdh.setText(listItem.getCustomerServiceCode());//售后单号
				sjcm.setText(listItem.getImei());
				sjId = listItem.getGoodsId();//商品ID
				switchFlag= listItem.getSwitchFlag();//切换标志位
				
				sjxx.setText(listItem.getNameSpec());
				sjyc.initSpinner(ysValue, ysId, listItem.getColor(),null);
				// 无值且状态不为-1时显示无
				if(("".equals(listItem.getSummary()) || listItem.getSummary()==null) && !"-1".equals(status) ){
					pjxx.setText("无");
				}else{
					
				pjxx.setText(listItem.getSummary());
				}
				if(("".equals(listItem.getIsAbrasion()) || listItem.getIsAbrasion()==null) && !"-1".equals(status)){
					sfms.setText("无");
				}else{
				sfms.setText(listItem.getIsAbrasion());
				}
				gzxx.setText(listItem.getBug());
				clfs.initSpinner(typeValue, typeId, listItem.getServiceType(),null);

				// Only an empty string triggers the default; czsj then gets the current time in
				// the pattern "yyyy-MM-dd HH:mm".
				if ("".equals(listItem.getCreateDate())) {// 时间无值设置默认时间
					czsj.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm"));
				} else {
					czsj.setText(listItem.getCreateDate());
				}
				if ("".equals(listItem.getCreateName())) {// 姓名无值设置默认值
					czr.setText(name);
				} else {
					czr.setText(listItem.getCreateName());
				}

				createId = listItem.getCreateId();
				gkxm.setText(listItem.getCustomerName());
				customerId = listItem.getCustomerId();
				gkdh.setText(listItem.getCustomerPhone());
				bz.setText(listItem.getRemarks());
				// Registering the watcher after initSpinner lets later changes of sftqdj rerun
				// Updatedj so the buttons and hands_ fields follow the choice.
				sftqdj.initSpinner(djValue, djId, listItem.getIsReplace(),null);
				
				//sftqdj 监听
				sftqdj.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						Updatedj();
					}
				});
				
				

				// 售后处理
				handle_dw.setText(listItem.getUnitsName());
				handle_bz.setText(listItem.getHandleRemarks());
				handleId = listItem.getHandleId();
				// nullToStr makes null and "" both fall back to the logged-in name; the same
				// pattern repeats for the back_ and hands_ names and dates.
				if ("".equals(StrUtil.nullToStr(listItem.getHandleName()))) {
					handle_czr.setText(name);
				} else {
					handle_czr.setText(listItem.getHandleName());
				}

				if ("".equals(StrUtil.nullToStr(listItem.getHandleDate()))) {
					handle_sj.setText(DateUtil
							.getDateStr("yyyy-MM-dd HH:mm"));
				} else {
					handle_sj.setText(listItem.getHandleDate());
				}
				// 返回
				back_bz.setText(listItem.getBackRemarks());
				back_name.setText(listItem.getBackGoodsName());
				back_cm.setText(listItem.getBackImei());
				back_goodsId = listItem.getBackGoodsId();
				back_ys.initSpinner(ysValue, ysId, listItem.getBackColor(),null);
				backId = listItem.getBackId();
				if ("".equals(StrUtil.nullToStr(listItem.getBackName()))) {
					back_czr.setText(name);
				} else {
					back_czr.setText(listItem.getBackName());
				}
				if ("".equals(StrUtil.nullToStr(listItem.getBackDate()))) {
					back_time.setText(DateUtil
							.getDateStr("yyyy-MM-dd HH:mm"));
				} else {
					back_time.setText(listItem.getBackDate());
				}
				// 已返
				hands_bz.setText(listItem.getHandsRemarks());
				hands_je.setText(listItem.getTotalPrice()+"");
				hands_name.setText(listItem.getHandsGoodsName());
				handsGoodsId = listItem.getHandsGoodsId();
				hands_cm.setText(listItem.getHandsImei());
				hands_ys.initSpinner(ysValue, ysId, listItem.getHandsColor(),null);
				handsid = listItem.getHandsId();
				// With no replacement ("F") at status 3, the hands_ fields are prefilled from the
				// back_ goods and handsGoodsId follows, so the hand-over defaults to the item that
				// came back.
				if("F".equals(sftqdj.getKeyValue()) && "3".equals(status)){
					hands_name.setText(listItem.getBackGoodsName());
					hands_cm.setText(listItem.getBackImei());
					hands_ys.initSpinner(ysValue, ysId, listItem.getBackColor(),null);
					handsGoodsId = listItem.getBackGoodsId();//商品ID
				}
				if ("".equals(StrUtil.nullToStr(listItem.getHandsName()))) {
					hands_czr.setText(name);
				} else {
					hands_czr.setText(listItem.getHandsName());
				}
				if ("".equals(StrUtil.nullToStr(listItem.getHandsDate()))) {
					hands_time.setText(DateUtil
							.getDateStr("yyyy-MM-dd HH:mm"));
				} else {
					hands_time.setText(listItem.getHandsDate());
				}
				// 进行控制灰显
				NotXg();
			}
		}

	/**
	 * 详情请求接口
	 */
	private void readCustomerService(String id) {
		// 获取token
		String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		String companyCode = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		String sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// The dialog is shown only when it is not already showing and the activity is not
		// finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		// POST form request: "typeclass" selects the server operation and the credentials come
		// from shared preferences, each defaulting to "default" when missing.
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "readCustomerService");// 接口
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("billId", id);// 售后单id
		http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						// The reply is parsed into RetMessageList<RetShfwQxList>. Status 0 shows
						// the server info, status 2 shows the re-login message with the dialog
						// left up, and any other status fills the form.
						String jsonStr = result.result;
						Gson gson = new Gson();
						RetMessageList<RetShfwQxList> retMessage = null;
						try {
							retMessage = gson
									.fromJson(
											jsonStr,
											new TypeToken<RetMessageList<RetShfwQxList>>() {
											}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
						}
						// If parsing threw, retMessage stays null and only a toast is shown; the
						// catch block has already dismissed the dialog.
						if (retMessage != null) {
							if (retMessage.getStatus() == 0) {
								ToastUtil.showToast(retMessage.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessage.getStatus() == 2) {
								// The dialog is not dismissed on this path; onStop dismisses it
								// when the activity stops.
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								RetShfwQxList retShfwQxList = retMessage
										.getMessage();
								getSuccessOk(retShfwQxList);
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

					@Override
					public void onCancelled() {
						super.onCancelled();
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
				});
	}

	/**
	 * 保存 type=1-4
	 */
	private void save(final String type) {
		// 状态为-1时也走新增提交
		if ("1".equals(type) && "-1".equals(status) ||  "4".equals(type)&& "1".equals(status) || "4".equals(type)&& "-1".equals(status)) {
			
			// Full intake validation runs for type 1 on a new bill and for type 4 at status 1 or
			// -1; since && binds tighter than ||, each type/status pair is tested as a unit.
			// Example: status "1" with save("4"), reached after choosing "T", enters this block,
			// while save("2") goes to the handle_dw check.
			if ("".equals(sjxx.getText())) {
				WinToast.toast(this, "商品名称不能为空");
				return;
			} else if ("".equals(sjyc.getText())) {
				WinToast.toast(this, "手机颜色不能为空");
				return;
			} else if ("".equals(sjcm.getText().toString())) {
				WinToast.toast(this, "手机串码不能为空");
				return;
			} else if ("".equals(gzxx.getText())) {
				WinToast.toast(this, "故障现象不能为空");
				return;
			} else if ("".equals(clfs.getKeyValue())) {
				WinToast.toast(this, "处理方式不能为空");
				return;
			} else if ("".equals(gkdh.getText().toString())) {
				WinToast.toast(this, "顾客电话不能为空");
				return;
			} else if ("".equals(gkxm.getText())) {
				WinToast.toast(this, "顾客姓名不能为空");
				return;
			} else if ("".equals(czr.getText())) {
				WinToast.toast(this, "操作人不能为空");
				return;
			}else if("T".equals(sftqdj.getKeyValue())){//sftqdj为是时进行验证
				if ("".equals(hands_name.getText())) {
					WinToast.toast(this, "取机商品名称不能为空");
					return;
				} else if ("".equals(hands_cm.getText())) {
					WinToast.toast(this, "取机商品串码不能为空");
					return;
				} else if ("".equals(hands_ys.getText())) {
					WinToast.toast(this, "取机商品颜色不能为空");
					return;
				}
			}
			
		} else if ("2".equals(type) && "1".equals(status)) {// 售后处理验证
			// Finishing the repair step (type 2 at status 1) needs only handle_dw.
			if ("".equals(StrUtil.nullToStr(handle_dw.getText()))) {
				WinToast.toast(this, "返厂单位不能为空");
				return;
			}
		} else if ("3".equals(type) && "2".equals(status)) {// 返回保存验证
			// Finishing the back step (type 3 at status 2) needs the returned goods name, imei and
			// colour.
			if ("".equals(back_name.getText())) {
				WinToast.toast(this, "返厂返回商品名称不能为空");
				return;
			} else if ("".equals(back_cm.getText())) {
				WinToast.toast(this, "返厂返回商品串码不能为空");
				return;
			} else if ("".equals(back_ys.getText())) {
				WinToast.toast(this, "返厂返回商品颜色不能为空");
				return;
			}
		} else if ("4".equals(type) && "3".equals(status)) {// 已返保存验证
			// Finishing the hand-over (type 4 at status 3) needs the hands_ goods name, imei and
			// colour.
			if ("".equals(hands_name.getText())) {
				WinToast.toast(this, "取机商品名称不能为空");
				return;
			} else if ("".equals(hands_cm.getText())) {
				WinToast.toast(this, "取机商品串码不能为空");
				return;
			} else if ("".equals(hands_ys.getText())) {
				WinToast.toast(this, "取机商品颜色不能为空");
				return;
			}
		}

		// 添加数据到后台
		getJson();
		// save always posts actionType "insert", and the button number becomes statusCode.
		saveCustomerService("insert", type);

	}

	/**
	 * 保存接口
	 */
	private void saveCustomerService(final String actionType,
			final String statusCode) {
		// 获取token
		String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		// 获取用户ID
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		// 获取公司编码
		String companyCode = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		// 获取officeId
		String officeId = MdyContext.getInstance().getSharedPreferences()
				.getString("APP_OFFICE_ID", "default");
		// sysToken is read like the other credentials and posted alongside token.
		String sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// Same dialog guard as readCustomerService.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "saveCustomerService");// 接口
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);// 用户ID
		params.addBodyParameter("companyCode", companyCode);//companyCode
		params.addBodyParameter("officeId", officeId);//officeId
		params.addBodyParameter("actionType", actionType);//新增或编辑标志位
		params.addBodyParameter("statusCode", statusCode);
		// switchFlag is echoed exactly as the detail response gave it.
		params.addBodyParameter("switchFlag", switchFlag);//切换标志位
		//基础信息
		params.addBodyParameter("billId", billId);// 售后单id
		params.addBodyParameter("customerServiceCode", shdh.getText().toString());// 售后单号
		params.addBodyParameter("imei", sjcm.getText().toString());//商品串码
		params.addBodyParameter("imeiId", imeiId);//IMEIID
		params.addBodyParameter("goodsId", sjId);//商品ID
		params.addBodyParameter("goodsName", sjxx.getText().toString());//商品名称
		params.addBodyParameter("color", sjyc.getKeyValue());//颜色
		
		params.addBodyParameter("summary", pjxx.getText().toString());//配件信息
		params.addBodyParameter("isAbrasion", sfms.getText().toString());//是否磨损
		params.addBodyParameter("bug", gzxx.getText().toString());//故障现象
		params.addBodyParameter("serviceType", clfs.getKeyValue());//处理方式
		params.addBodyParameter("isReplace", sftqdj.getKeyValue());
		params.addBodyParameter("customerId", customerId);//顾客ID
		params.addBodyParameter("customerName", gkxm.getText().toString());//顾客姓名
		params.addBodyParameter("customerPhone", gkdh.getText().toString());//顾客电话
		params.addBodyParameter("remarks", bz.getText().toString());//备注
		params.addBodyParameter("createDate", czsj.getText().toString());//创建时间
		params.addBodyParameter("createId", createId);//创建人id
		params.addBodyParameter("createName", czr.getText().toString());//创建人姓名
		// A new bill ("-1") is posted with status "1", so the server never receives "-1".
		if("-1".equals(status)){//状态为-1时按1提交
			params.addBodyParameter("status", "1");//当前最新处理状态
		}else{
			params.addBodyParameter("status", status);//当前最新处理状态
		}
		
		// items carries the handle_/back_/hands_ data and must have been rebuilt by getJson just
		// before this call.
		params.addBodyParameter("items", items);//售后信息
		
		http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						String jsonStr = result.result;
						Gson gson = new Gson();
						RetMessageList<RetShfwQxList> retMessage = null;
						try {
							retMessage = gson
									.fromJson(
											jsonStr,
											new TypeToken<RetMessageList<RetShfwQxList>>() {
											}.getType());
						} catch (Exception e) {
							// A parse failure only dismisses the dialog and logs; no toast is
							// shown and the activity stays open.
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (retMessage != null) {
							if (retMessage.getStatus() == 0) {
								ToastUtil.showToast(retMessage.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessage.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								// On success the server info is shown, the caller gets RESULT_OK
								// with an empty intent, and the activity finishes.
								ToastUtil.showToast(retMessage.getInfo());

								Intent intent = new Intent();
								setResult(RESULT_OK, intent);
								finish();

								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

					@Override
					public void onCancelled() {
						super.onCancelled();
					}
				});
	}

	/**
	 * 更新按钮 type=1-4
	 */
	private void update(final String type) {
		// update validates by the current status, not by its type argument; type only becomes
		// statusCode.
		if ("1".equals(status)) {
			// 售后处理处理验证
			if ("".equals(sjxx.getText())) {
				WinToast.toast(this, "商品名称不能为空");
				return;
			} else if ("".equals(sjyc.getText())) {
				WinToast.toast(this, "手机颜色不能为空");
				return;
			} else if ("".equals(sjcm.getText())) {
				WinToast.toast(this, "手机串码不能为空");
				return;
			} else if ("".equals(gzxx.getText())) {
				WinToast.toast(this, "故障现象不能为空");
				return;
			} else if ("".equals(clfs.getText())) {
				WinToast.toast(this, "处理方式不能为空");
				return;
			}else if("T".equals(sftqdj.getKeyValue())){//sftqdj为是时进行验证
				if ("".equals(hands_name.getText())) {
					WinToast.toast(this, "取机商品名称不能为空");
					return;
				} else if ("".equals(hands_cm.getText())) {
					WinToast.toast(this, "取机商品串码不能为空");
					return;
				} else if ("".equals(hands_ys.getText())) {
					WinToast.toast(this, "取机商品颜色不能为空");
					return;
				}
			} else {
				if ("".equals(gkdh.getText())) {
					WinToast.toast(this, "顾客电话不能为空");
					return;
				} else if ("".equals(gkxm.getText())) {
					WinToast.toast(this, "顾客姓名不能为空");
					return;
				} else if ("".equals(czr.getText())) {
					WinToast.toast(this, "操作人不能为空");
					return;
				}
			}
		} else if ("2".equals(status)) {
			// 售后处理验证
			if ("".equals(handle_dw.getText().toString())) {
				WinToast.toast(this, "返厂单位不能为空");
				return;
			}
		} else if ("3".equals(status)) {
			if ("".equals(back_name.getText())) {
				WinToast.toast(this, "返厂返回商品名称不能为空");
				return;
			} else if ("".equals(back_cm.getText())) {
				WinToast.toast(this, "返厂返回商品串码不能为空");
				return;
			} else if ("".equals(back_ys.getText())) {
				WinToast.toast(this, "返厂返回商品颜色不能为空");
				return;
			}
		} else if ("4".equals(status)) {
			if ("".equals(hands_name.getText())) {
				WinToast.toast(this, "取机商品名称不能为空");
				return;
			} else if ("".equals(hands_cm.getText())) {
				WinToast.toast(this, "取机商品串码不能为空");
				return;
			} else if ("".equals(hands_ys.getText())) {
				WinToast.toast(this, "取机商品颜色不能为空");
				return;
			}
		}
		// 添加数据到后台
		getJson();
		saveCustomerService("update", type);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		// Request codes: 11 from sjcm and 12 from sjxx (NewCmSearchActivity), 13 and 14 from
		// customer name and phone search, 10 from the goods search used for hands_ with "T", 15
		// and 16 from back_ name and imei, 17 and 18 from hands_ name and imei with "F".
		if (requestCode == 11 && resultCode == RESULT_OK) {
			if (data != null) {
				// Result type "1" carries a full item: it fills the intake fields and locks colour
				// and customer name, and the phone is locked only when a non-empty phone came
				// back. Otherwise only the imei text is taken and the fields are unlocked.
				if("1".equals(data.getExtras().getString("type"))){
					sjcm.setText(data.getExtras().getString("imei"));
					sjxx.setText(data.getExtras().getString("name"));
					sjyc.initSpinner(ysValue, ysId, data.getExtras().getString("color"),null);
					sjyc.setEnabled(false);
					gkxm.setText(data.getExtras().getString("customerName"));
					gkxm.setEnabled(false);
					if(data.getExtras().getString("customerPhone")!=null && !"".equals(data.getExtras().getString("customerPhone"))){
						gkdh.setText(data.getExtras().getString("customerPhone"));
						gkdh.setEnabled(false);
					}
					customerId=data.getExtras().getString("customerId");//顾客ID
					sjId = data.getExtras().getString("id");//商品ID
					imeiId=data.getExtras().getString("imeiId");//IMEIID
				}else{
					sjcm.setText(data.getExtras().getString("imei"));
					sjxx.setEnabled(true);
					sjyc.setEnabled(true);
					gkxm.setEnabled(true);
					gkdh.setEnabled(true);
				}	
			}
		} else if(requestCode == 12 && resultCode == RESULT_OK){
			if (data != null) {
			   // Same handling as request 11 for result type "1".
			   if("1".equals(data.getExtras().getString("type"))){
					sjcm.setText(data.getExtras().getString("imei"));
					sjxx.setText(data.getExtras().getString("name"));
					sjyc.initSpinner(ysValue, ysId, data.getExtras().getString("color"),null);
					sjyc.setEnabled(false);
					gkxm.setText(data.getExtras().getString("customerName"));
					gkxm.setEnabled(false);
					if(data.getExtras().getString("customerPhone")!=null && !"".equals(data.getExtras().getString("customerPhone"))){
						gkdh.setText(data.getExtras().getString("customerPhone"));
						gkdh.setEnabled(false);
					}
					customerId=data.getExtras().getString("customerId");//顾客ID
					sjId = data.getExtras().getString("id");//商品ID
					imeiId=data.getExtras().getString("imeiId");//IMEIID
				}else{
					sjxx.setText(data.getExtras().getString("imei"));
					setSpcmClickable=true;
					sjyc.setEnabled(true);
					gkxm.setEnabled(true);
					gkdh.setEnabled(true);
				} 
			}
		} else if(requestCode == 13 && resultCode == RESULT_OK){
			if (data != null) {
				// A picked customer without uid leaves customerId as "-1" and selectStr true; name
				// and phone change only when they are non-null.
				CustomerData item = (CustomerData) data.getSerializableExtra("customerData");
				if (item.getName() != null) {
					gkxm.setText(item.getName());
				}
				if (item.getMobile() != null) {
					gkdh.setText(item.getMobile());
				}
				// 顾客id
				if (item.getUid() != null) {
					customerId = item.getUid();
					selectStr = false;
				} else {
					selectStr = true;
					customerId = "-1";
				}
			}
		}else if(requestCode == 14 && resultCode == RESULT_OK){
			if (data != null) {
				// Same handling as request 13, reached from the phone search.
				CustomerData item = (CustomerData) data.getSerializableExtra("customerData");
				if (item.getName() != null) {
					gkxm.setText(item.getName());
				}
				if (item.getMobile() != null) {
					gkdh.setText(item.getMobile());
				}
				// 顾客id
				if (item.getUid() != null) {
					customerId = item.getUid();
					selectStr = false;
				} else {
					selectStr = true;
					customerId = "-1";
				}
				
			}
		}else if (requestCode == 10 && resultCode == RESULT_OK) {
			MerchandiseInventoryDataZxing merchandiseInventoryData = (MerchandiseInventoryDataZxing) data
					.getSerializableExtra("merchandiseInventoryData");
				// "add" means a typed value: type "1" puts it in hands_name and clears
				// handsGoodsId, otherwise it goes to hands_cm. Any other ButType copies the whole
				// inventory record and locks the colour spinner.
				if ("add".equals(data.getExtras().getString("ButType"))) {
					if("1".equals(data.getExtras().getString("type"))){
						hands_name.setText(data.getExtras().getString("value"));
						handsGoodsId="";
					}else{
						hands_cm.setText(data.getExtras().getString("value"));
					}
					hands_ys.setEnabled(true);
				} else {
					hands_name.setText(merchandiseInventoryData.getName());
					hands_cm.setText(merchandiseInventoryData.getImei());
					handsGoodsId=merchandiseInventoryData.getId();
					hands_ys.initSpinner(ysValue, ysId, merchandiseInventoryData.getColor(),null);
					hands_ys.setEnabled(false);
				}
		}else if(requestCode == 15 && resultCode == RESULT_OK){
			if (data != null) {
				// Result type "2" is free text for the name, so back_goodsId is cleared; otherwise
				// id, name, imei and colour all come from the picked item.
				if("2".equals(data.getExtras().getString("type"))){
					back_goodsId="";
					back_name.setText(data.getExtras().getString("value"));
				}else{
					back_goodsId = data.getExtras().getString("id");
					back_name.setText(data.getExtras().getString("name"));
					back_cm.setText(data.getExtras().getString("imei"));
					back_ys.initSpinner(ysValue, ysId, data.getExtras().getString("color"),null);
				}
			}
		}else if(requestCode == 16 && resultCode == RESULT_OK){
			if (data != null) {
				// Type "2" sets only the back_ imei text and keeps back_goodsId.
				if("2".equals(data.getExtras().getString("type"))){
					back_cm.setText(data.getExtras().getString("value"));
				}else{
					back_goodsId = data.getExtras().getString("id");
					back_name.setText(data.getExtras().getString("name"));
					back_cm.setText(data.getExtras().getString("imei"));
					back_ys.initSpinner(ysValue, ysId, data.getExtras().getString("color"),null);
				}
			}
		}else if(requestCode == 17 && resultCode == RESULT_OK){
			if (data != null) {
				// hands_ys is unlocked before either branch, so colour stays editable unless the
				// request-10 inventory path locks it.
				hands_ys.setEnabled(true);
				if("2".equals(data.getExtras().getString("type"))){
					handsGoodsId="";
					hands_name.setText(data.getExtras().getString("value"));
				}else{
					handsGoodsId = data.getExtras().getString("id");
					hands_name.setText(data.getExtras().getString("name"));
					hands_cm.setText(data.getExtras().getString("imei"));
					hands_ys.initSpinner(ysValue, ysId, data.getExtras().getString("color"),null);
				}
			}
		}else if(requestCode == 18 && resultCode == RESULT_OK){
			if (data != null) {
				// Same as request 17, except free text goes to hands_cm and handsGoodsId is kept.
				hands_ys.setEnabled(true);
				if("2".equals(data.getExtras().getString("type"))){
					hands_cm.setText(data.getExtras().getString("value"));
				}else{
					handsGoodsId = data.getExtras().getString("id");
					hands_name.setText(data.getExtras().getString("name"));
					hands_cm.setText(data.getExtras().getString("imei"));
					hands_ys.initSpinner(ysValue, ysId, data.getExtras().getString("color"),null);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// update_n calls update("n") and save_n calls save("n"); back simply finishes without a
		// result.
		switch (v.getId()) {
		case R.id.back:// 返回
			finish();
			break;
		case R.id.update_1:// 售后处理 更新
			update("1");
			break;
		case R.id.update_2:// 返回 更新
			update("2");
			break;
		case R.id.update_3:// 已返 更新
			update("3");
			break;
		case R.id.update_4:// 已完成 更新
			update("4");
			break;
		case R.id.save_1:// 保存
			save("1");
			break;
		case R.id.save_2:// 维修完成-新增
			save("2");
			break;
		case R.id.save_3:// 返回完成-新增
			save("3");
			break;
		case R.id.save_4:// 已返完成状态-新增
			save("4");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_shfw_xq);
		// Created before any request so readCustomerService can show it at once.
		mDialog=new LoadingDialog(this);
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(this);

		// 底部保存布局
		save_lay = (TextView) findViewById(R.id.save_lay);
		save_lay.setOnClickListener(this);
		save_lay.setVisibility(View.GONE);
		update_1 = (Button) findViewById(R.id.update_1);
		update_1.setOnClickListener(this);
		update_2 = (Button) findViewById(R.id.update_2);
		update_2.setOnClickListener(this);
		update_3 = (Button) findViewById(R.id.update_3);
		update_3.setOnClickListener(this);
		update_4 = (Button) findViewById(R.id.update_4);
		update_4.setOnClickListener(this);

		// 完成进度
		wc_1 = (TextView) findViewById(R.id.wc_1);
		wc_2 = (TextView) findViewById(R.id.wc_2);
		wc_3 = (TextView) findViewById(R.id.wc_3);
		wc_4 = (TextView) findViewById(R.id.wc_4);

		save_1 = (Button) findViewById(R.id.save_1);
		save_1.setOnClickListener(this);
		// 维修完成-保存
		save_2 = (Button) findViewById(R.id.save_2);
		save_2.setOnClickListener(this);
		// 返回完成-保存
		save_3 = (Button) findViewById(R.id.save_3);
		save_3.setOnClickListener(this);
		// 已返完成-保存
		save_4 = (Button) findViewById(R.id.save_4);
		save_4.setOnClickListener(this);

		// SpinnerView
		colorItems = new ArrayList<RetColorItems>();

		// 初始化实体类
		saveItems = new RetShfwSaveItem();

		
		shdh = (TextView) findViewById(R.id.shdh);
		
		gkdh = (TextView)findViewById(R.id.gkdh);
		// Selectable text, and a click opens the customer search keyed by phone (result 14).
		gkdh.setTextIsSelectable(true);
		gkdh.setOnClickListener(new View.OnClickListener() {//顾客电话
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyShfwQxActivity.this,SearchCustomerNameActivity.class);
				intent.putExtra("type", "2");
				intent.putExtra("key", "phone");
				startActivityForResult(intent, 14);
			}
		});
		
		
		bz = (EditText) findViewById(R.id.bz);
		
		gkxm = (TextView)findViewById(R.id.gkxm);
		gkxm.setOnClickListener(new View.OnClickListener() {//顾客姓名
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyShfwQxActivity.this,SearchCustomerNameActivity.class);
				intent.putExtra("type", "2");
				intent.putExtra("key", "name");
				startActivityForResult(intent, 13);
			}
		});
		//手机串码
		sjcm = (TextView) findViewById(R.id.sjcm);
		
		sjcm.setOnClickListener(new View.OnClickListener() {//手机串码
			
			@Override
			public void onClick(View v) {
				// Blocked once NotXg clears setSpcmClickable, so a locked bill's imei cannot be
				// re-picked.
				if(setSpcmClickable){
					Intent intent = new Intent(MdyShfwQxActivity.this,NewCmSearchActivity.class);
					intent.putExtra("input", "1");
					startActivityForResult(intent, 11);
				}
			}
		});
		sjcm.setTextIsSelectable(true);
		// 商品信息
		sjxx  = (TextView)findViewById(R.id.sjxx);
		
		sjxx.setOnClickListener(new View.OnClickListener() {//商品信息
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyShfwQxActivity.this,NewCmSearchActivity.class);
				intent.putExtra("input", "2");
				startActivityForResult(intent, 12);
			}
		});
		// 颜色
		sjyc = (SpinnerView) findViewById(R.id.sjyc);
		// The colour arrays are built only later, from the detail response, and getSuccessOk then
		// re-initialises this spinner with them.
		sjyc.initSpinner(ysValue, ysId, null,null);

		pjxx = (TextView) findViewById(R.id.pjxx);
		sfms = (TextView) findViewById(R.id.sfms);
		gzxx = (TextView) findViewById(R.id.gzxx);

		// The isdj row stays hidden until clfs selects key "2".
		isdj_lay = (RelativeLayout) findViewById(R.id.isdj_lay);
		isdj_lay.setVisibility(View.GONE);
		isdj_line = findViewById(R.id.isdj_line);
		isdj_line.setVisibility(View.GONE);
		clfs = (SpinnerView) findViewById(R.id.clfs);
		clfs.initSpinner(typeValue, typeId, typeId[0],null);
		// Any clfs change resets sftqdj to "F"; only key "2" also shows the isdj row. The watcher
		// is added after clfs's initSpinner, and it uses sftqdj, which is bound just below.
		clfs.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if("2".equals(clfs.getKeyValue())){
					isdj_lay.setVisibility(View.VISIBLE);
					isdj_line.setVisibility(View.VISIBLE);
					sftqdj.initSpinner(djValue, djId,djId[1],null);
				}else{
					isdj_lay.setVisibility(View.GONE);
					isdj_line.setVisibility(View.GONE);
					sftqdj.initSpinner(djValue, djId,djId[1],null);
				}
			}
		});
		sftqdj = (SpinnerView) findViewById(R.id.sftqdj);
		// Defaults to "F" until getSuccessOk applies the stored isReplace.
		sftqdj.initSpinner(djValue, djId,djId[1],null);
		
		czsj = (TextView) findViewById(R.id.czsj);
		czsj.setEnabled(false);// 设置灰显
		
		// createId defaults to the current user id; getSuccessOk overwrites it with the bill's
		// createId.
		czr = (TextView) findViewById(R.id.czr);
		//获取用户id
		createId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		czr.setEnabled(false);// 设置灰显

		// 售后处理
		handle_dw = (EditText) findViewById(R.id.handle_dw);
		handle_bz = (EditText) findViewById(R.id.handle_bz);
	
		handle_czr = (TextView) findViewById(R.id.handle_czr);
		handle_czr.setEnabled(false);// 设置灰显
		handle_sj = (TextView) findViewById(R.id.handle_sj);
		// handle_sj, back_time and hands_time start at the current time; getSuccessOk keeps these
		// defaults only when the stored dates are blank.
		handle_sj.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm"));

		// 返回
		back_bz = (EditText) findViewById(R.id.back_bz);
	
		back_name = (TextView) findViewById(R.id.back_name);
		back_name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyShfwQxActivity.this,ShfwSpSearchActivity.class);
				intent.putExtra("input", "2");
				startActivityForResult(intent, 15);
			}
		});
		back_cm = (TextView) findViewById(R.id.back_cm);
		back_cm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyShfwQxActivity.this,ShfwSpSearchActivity.class);
				intent.putExtra("input", "1");
				startActivityForResult(intent, 16);
			}
		});
		//SpinnerView
		back_ys = (SpinnerView) findViewById(R.id.back_ys);
		
		back_time = (TextView) findViewById(R.id.back_time);
		back_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm"));
		
		back_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommDialog commDialog = new CommDialog(MdyShfwQxActivity.this);
				// Opens CommDialog's date-time picker bound to back_time; hands_time below uses
				// the same picker.
				commDialog.dateTimePickDialog(back_time,0);
			}
		});

		back_czr = (TextView) findViewById(R.id.back_czr);
		
		// 已返
		hands_bz = (EditText) findViewById(R.id.hands_bz);
	
		hands_je = (EditText) findViewById(R.id.hands_je);
		hands_name = (TextView) findViewById(R.id.hands_name);
		hands_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With "T" the handed-over goods come from the goods search (request 10); with "F"
				// they come from ShfwSpSearchActivity by name (17), or by imei (18) below.
				if("T".equals(sftqdj.getKeyValue())){//sftqdj为是
					Intent searchIntent = new Intent(MdyShfwQxActivity.this,
							NewSearchGoodsActivity.class);
					searchIntent.putExtra("tag", "商品");
					startActivityForResult(searchIntent, 10);
				}else
				{
					Intent intent = new Intent(MdyShfwQxActivity.this,ShfwSpSearchActivity.class);
					intent.putExtra("input", "2");
					startActivityForResult(intent, 17);
				}
				
			}
		});
		hands_cm = (TextView) findViewById(R.id.hands_cm);
		hands_cm.setOnClickListener(new View.OnClickListener() {//商品串码
			
			@Override
			public void onClick(View v) {
				if("T".equals(sftqdj.getKeyValue())){//sftqdj为是
					Intent searchIntent = new Intent(MdyShfwQxActivity.this,
							NewSearchGoodsActivity.class);
					searchIntent.putExtra("tag", "商品");
					startActivityForResult(searchIntent, 10);
				}else
				{
					Intent intent = new Intent(MdyShfwQxActivity.this,ShfwSpSearchActivity.class);
					intent.putExtra("input", "1");
					startActivityForResult(intent, 18);
				}
			}
		});
		
		
		// 颜色
		hands_ys = (SpinnerView) findViewById(R.id.hands_ys);
		hands_time = (TextView) findViewById(R.id.hands_time);
		hands_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm"));
		hands_time.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommDialog commDialog = new CommDialog(MdyShfwQxActivity.this);
				commDialog.dateTimePickDialog(hands_time,0);
			}
		});

		hands_czr = (TextView) findViewById(R.id.hands_czr);
		
		// 调取服务
		billId = getIntent().getExtras().getString("billId");//list页面传递过来的售后单id
		if("".equals(billId) || billId ==null){
			billId ="-1";
		}
		// The detail request uses the raw extra, while billId keeps the "-1" substitute for
		// saving.
		readCustomerService(getIntent().getExtras().getString("billId"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes without setResult, so the caller receives RESULT_CANCELED; returning false
		// leaves the event to other handlers.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the loading dialog when the activity leaves the screen.
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
