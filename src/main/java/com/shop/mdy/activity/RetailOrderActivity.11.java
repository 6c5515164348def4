package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RetailOrderActivity extends BaseActionBarActivity {
    private String token;
    private String userId;
    private String sysToken;
    private String isAudting;
    private boolean isOpen;
    private List<ItemsBean> items;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.gd_lay)
    LinearLayout mGdLay;
    @InjectView(R.id.gdxfjl)
    LinearLayout mGdxfjl;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    private boolean needRefresh;
    private DecimalFormat df;
    private boolean goToPay;
    private OrderPostDataBean orderPostDataBean;
    private boolean goToPrint;
    private List<ItemsBean> itemsTemp1=new ArrayList<>();
    //全部商品清单
    private List<ItemsBean> itemsTemp2=new ArrayList<>();
    /**
     * Index 0 serves as the payment amount field and may still be null when totals are recomputed.
     */
    private EditText[] mEtPrices=new EditText[numLay];
    private double price;
    private String mTag;
    private LoadingDialog mDialog;
    
    //删除当前组
    private void sxSpItemtemp2Lay(String flagid) {
        // The list is walked from the end and stops at the first hit, so only the last group with
        // this flag number is removed.
        for (int i=itemsTemp2.size()-1;i>=0;i--){
            if(flagid.equals(itemsTemp2.get(i).getFlagnum())){
                itemsTemp2.remove(i);
                break;
            }
        }
        double total=computedPrice(itemsTemp2);
        int acount=computerdAcount(itemsTemp2);
        double price1;
        // If there is no returned-goods list, the returned side counts as 0.
        if(itemsTemp1!=null){
            price1=computedPrice(itemsTemp1);
        }else {
        	price1=0D;
        }
        // This count and sum are shown for every order type, but the exchange branch below
        // overwrites the sum text.
        mTvSum.setText("共" + acount + "件商品   ￥" + df.format(total));
        if("零售退回".equals(mTag) || "查看零售退回".equals(mTag)){
            // For returns, the payment field gets the unsigned total of the remaining items.
            if(mEtPrices[0]!=null){
                mEtPrices[0].setText(df.format(Math.abs(total)));
            }
        }else if("零售换货".equals(mTag) || "查看零售换货".equals(mTag)){
            // The balance is the returned goods' total minus the new goods' total. For example,
            // 300 returned and 500 taken gives -200, which takes the collect branch and shows "￥
            // -200.00". 500 returned and 300 taken gives 200, which is shown as "￥ -200.00"
            // labelled as paid out.
            price=price1-total;
            if(price>=0){
                mTvSum.setText("￥ -"+df.format(price));
                mTvReceivablesOrAccountsPayable.setText("实付");
                // A zero balance is shown without the minus sign and labelled as collected.
                if(price==0){
                    mTvSum.setText("￥ "+df.format(price));
                    mTvReceivablesOrAccountsPayable.setText("实收");
                }
                mDraft.setVisibility(View.VISIBLE);
                mLlContainerPayment.setVisibility(View.VISIBLE);
                mLlAddPayment.setVisibility(View.VISIBLE);
                if(!"T".equals(isAudting)){
                    mSubmit.setText("提交");
                    mSubmitSprint.setVisibility(View.VISIBLE);
                }
            }else{
                mTvSum.setText("￥ "+df.format(price));
                mTvReceivablesOrAccountsPayable.setText("实收");
                SubmitAndPaySet();
            }

            // The payment field always gets the unsigned balance, so -200 and 200 both fill it
            // with 200.00.
            if(mEtPrices[0]!=null){
                mEtPrices[0].setText(df.format(Math.abs(price)));
            }
        }
    }
    
    //删除赠品项（golist）
    private void sxZpItemLay(int flaId,int flaNo) {
        List<GiveawayItemsBean> golist=null;
        GiveawayItemsBean zp=null;
        // There is no break here, so golist ends up as the matching group with the lowest index.
        // In the inner loop, zp ends up as the last matching giveaway.
        for (int i=itemsTemp2.size()-1;i>=0;i--){
            if((flaId+"").equals(itemsTemp2.get(i).getFlagnum())){
                golist=itemsTemp2.get(i).getGiveawayItems();
            }
        }
        if(golist!=null && golist.size()>0){
            for (int j=0;j<golist.size();j++){
                if((flaNo+"").equals(golist.get(j).getFlagno())){
                    zp=golist.get(j);
                }
            }
        }
        if(zp.getImeiCodes() != null && zp.getImeiCodes() != null){
            // Giveaways with assist items remove every assist code from the shared imeis list.
            // Otherwise the single code string is removed as a whole.
            if(zp.getImeiAssistItems() != null){
                for (int k=0;k < zp.getImeiAssistItems().size();k++ ){
                    ImeiAssistItems mia=zp.getImeiAssistItems().get(k);
                    if(mia.getAllImeiAssist().size()>0){
                        imeis.removeAll(mia.getAllImeiAssist());
                    }
                }
            }else{
                imeis.remove(zp.getImeiCodes());
            }
        }
        golist.remove(zp);
    }

    List<String> imeis;

    /**
     * 查看串码
     */
    private void toSeeImei(List<ItemsBean> itemsTemp2, View v) {
        // The view's tag must hold an Integer index, or this cast throws.
        ItemsBean items =  getItemsBean(itemsTemp2,(int)v.getTag());
        // This local list shadows the imeis field, which this method leaves unchanged.
        List<String> imeis = new ArrayList<String>();
        // Nothing opens when the item has no codes.
        if (items.getImeiCodes()!=null){
            String[] split;
            //判断是不是串码助记码
            if (items.getImeiAssistItems()!=null&&items.getImeiAssistItems().size()>0){
                split = new String[items.getImeiAssistItems().size()];
                for (int i = 0;i<items.getImeiAssistItems().size();i++){
                    String imeiAssist = items.getImeiAssistItems().get(i).getImeiAssist();
                    String imeiAssist2 = items.getImeiAssistItems().get(i).getImeiAssist2();
                    if (!TextUtils.isEmpty(imeiAssist2)){
                        split[i] = "[主]"+items.getImeiAssistItems().get(i).getImei()+"  [辅1]"+imeiAssist+"  [辅2]"+imeiAssist2;
                    }else {
                        if(imeiAssist!=null&&!"".equals(imeiAssist)){
                            split[i] = "[主]"+items.getImeiAssistItems().get(i).getImei()+"  [辅]"+imeiAssist;
                        }else{
                            split[i] = items.getImeiAssistItems().get(i).getImei();
                        }
                    }
                }
            }else {
                // Without assist items, the stored codes are a comma-separated string.
                split = items.getImeiCodes().split(",");
            }


            imeis.addAll(Arrays.asList(split));
            Intent intent = new Intent(this, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) imeis);
            bundle.putString("goodsName", items.getGoodsName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 向服务器上传数据
     */
    private void upData(final String postData, String typeClass) {
        // Set before the request so the screen opened after success is told to refresh.
        needRefresh = true;
        // The dialog is shown only when it is not already up and the activity is still alive,
        // since showing a dialog on a finishing activity fails.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeClass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postData);
        String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // On a network failure the item list is cleared and the screen closes.
                items.clear();
                ToastUtil.showToast("服务请求失败");
                finish();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList=null;
                try {
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Status 0 is a rejection. Items are cleared and the server message is shown,
                    // but the screen stays open.
                    if(retMessageList.getStatus()==0){
                        items.clear();
                        ToastUtil.showToast(retMessageList.getInfo());
                        return;
                    }else if(retMessageList.getStatus()==2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        return;
                    }else if(retMessageList.getStatus()==40015){
                        backSApp(retMessageList.getInfo());
                        return;
                    }
                    // Only a new order submitted with the pay option can go on to payment. Every
                    // other success reopens this screen for the next order.
                    if(goToPay && "new".equals(orderPostDataBean.getStatus())){
                        if("批发单".equals(mTag) || "查看批发单".equals(mTag)
                                || "零售换货".equals(mTag) || "查看零售换货".equals(mTag) && price < 0
                                ){
                            // The id returned by the server is preferred. The local order id is
                            // used only when the server returns none.
                            if(retMessageList.getId() != null){
                                goToPay(retMessageList.getId(),mTvId.getText().toString());
                            }else{
                                goToPay(orderPostDataBean.getId(),mTvId.getText().toString());
                            }
                        }else{
                            ToastUtil.showToast(retMessageList.getInfo());
                            // View-mode tags are mapped to their editing tag and marked "hide".
                            // The cost-price view maps to the set-cost-price tag, and any other
                            // tag is passed on unchanged.
                            Intent intent = new Intent(RetailOrderActivity.this,RetailOrderActivity.class);
                            if ("查看赠送单".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","赠送单");
                            }else if("查看零售退回".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","零售退回");
                            }else if("查看零售换货".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","零售换货");
                            }else if("查看批发单".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","批发单");
                            }else if("查看批发退回".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","批发退回");
                            }else if("查看成本单价".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","设定成本单价");
                            }else if("查看报损单".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","报损单");
                            }else{
                                intent.putExtra("tag",mTag);
                            }
                            intent.putExtra("needRefresh",needRefresh);
                            startActivity(intent);
                            // Printing uses the id returned by the server and is sent after the
                            // next screen has been started.
                            if(goToPrint){
                                sendPrint(null,mBack.getText().toString(),retMessageList.getId());
                            }
                        }
                        // Subscribers are told to refresh before this screen finishes.
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }else{
                        ToastUtil.showToast(retMessageList.getInfo());
                        // Same reopen-and-print sequence as the non-payment case above.
                        Intent intent = new Intent(RetailOrderActivity.this,RetailOrderActivity.class);
                        if ("查看赠送单".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","赠送单");
                        }else if("查看零售退回".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","零售退回");
                        }else if("查看零售换货".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","零售换货");
                        }else if("查看批发单".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","批发单");
                        }else if("查看批发退回".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","批发退回");
                        }else if("查看成本单价".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","设定成本单价");
                        }else if("查看报损单".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","报损单");
                        }else{
                            intent.putExtra("tag",mTag);
                        }
                        intent.putExtra("needRefresh",needRefresh);
                        startActivity(intent);
                        if(goToPrint){
                            sendPrint(null,mBack.getText().toString(),retMessageList.getId());
                        }
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }
            }
        });
    }

    //会员消费记录
    private void xfjlLay(List<CustomerInfoItems> infos) {

        // A null or empty record list hides the whole section.
        if(infos==null || infos.size()==0){
            mGdxfjl.setVisibility(View.GONE);
        }else{
            // Old rows are removed first so that repeated calls do not stack duplicates.
            mGdLay.removeAllViews();
            mGdxfjl.setVisibility(View.VISIBLE);
            isOpen=true;
            for (int i=0;i<infos.size();i++){
                LinearLayout mItemView = (LinearLayout) View.inflate(this, R.layout.mdy_add_gd_item,null);
                mGdLay.addView(mItemView);
                CustomerInfoItems item=infos.get(i);
                TextView tvTime= (TextView) mItemView.findViewById(R.id.create_date);
                // Rows are numbered from 1, followed by the date in yyyy-MM-dd form.
                tvTime.setText((i+1)+"."+DateUtils.getTimeFormatStr(item.getCreateDate(),"yyyy-MM-dd "));
                TextView tvinfo=(TextView) mItemView.findViewById(R.id.goods_info);
                tvinfo.setText(item.getNameSpecColor());
                TextView tvprice=(TextView) mItemView.findViewById(R.id.goods_price);
                tvprice.setText("\uffe5" + item.getUnitPrice());
            }
        }
    }

    /**
     * 点击关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked. When the keyboard is hidden, the touch is consumed so the
        // tapped view does not also react.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (DataTools.isShouldHideInput(v, ev)) {
                if (DataTools.hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


}
