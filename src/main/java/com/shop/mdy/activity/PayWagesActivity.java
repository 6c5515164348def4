/*
 * Runs a screen that creates, views, audits or reverses a wages payment bill made of per-employee
 * wage lines. In create mode (the "tag" extra equals TAG1) it fills default bill code, month,
 * handler and handler time, then fetches wage lines for the store and month through
 * queryWagesItem. In view mode (TAG2) initOrderData loads an existing bill and getOrderSuccessOk
 * fills and locks the form. The shared items list feeds the adapter, the two total helpers and
 * saveData, and the totals are recomputed after each change to it. Pickers report back through
 * onActivityResult and positiveListener, and the two bottom buttons end in saveData or, when
 * auditing, in shDj.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.adapter.WagesItemAdatper;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.PaymentData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SideslipListView;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.Utility;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工资（付款单）
 */

public class PayWagesActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {
    /**
     * Compared with the "tag" extra to pick create or view mode. TAG1 also equals the tag this
     * screen passes when it restarts itself after a successful save, so that restart always opens
     * in create mode.
     */
    private final String TAG1 = "工资（付款单）";
    private final String TAG2 = "查看工资（付款单）";

    /**
     * Assigned by ButterKnife.inject in onCreate; each id must exist in activity_pay_wages or
     * binding stops there.
     */
    @InjectView(R.id.mScrollView)
    ScrollView mScrollView;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_choose_store)
    TextView mTvChooseStore;
    @InjectView(R.id.iv_choose_store)
    ImageView mIvChooseStore;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.iv_choose_date)
    ImageView mIvChooseDate;
    @InjectView(R.id.ll_choose_date)
    LinearLayout mLlChooseDate;
    @InjectView(R.id.tv_paymentMode)
    TextView mTvPaymentMode;
    @InjectView(R.id.iv_paymentMode)
    ImageView mIvPaymentMode;
    @InjectView(R.id.ll_paymentMode)
    LinearLayout mLlPaymentMode;
    @InjectView(R.id.lv_wages_list)
    SideslipListView mLvWagesList;
    @InjectView(R.id.tv_handler_name)
    TextView mTvHandlerName;
    @InjectView(R.id.iv_handler_name)
    ImageView mIvHandlerName;
    @InjectView(R.id.ll_handler_name)
    LinearLayout mLlHandlerName;
    @InjectView(R.id.tv_handler_time)
    TextView mTvHandlerTime;
    @InjectView(R.id.iv_handler_time)
    ImageView mIvHandlerTime;
    @InjectView(R.id.ll_handler_time)
    LinearLayout mLlHandlerTime;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.tv_all_totalPrice)
    TextView mTvAllTotalPrice;
    @InjectView(R.id.tv_all_costPrice)
    TextView mTvAllCostPrice;
    @InjectView(R.id.tv_restore_remarks)
    TextView mTvRestoreRemarks;
    @InjectView(R.id.ll_totalPrice)
    LinearLayout mLlTotalPrice;

    /**
     * officeIds is the store id sent as officeId by queryWagesItem. It is set from the store
     * picker (request code 2) or from a loaded bill; officeName is only its display text.
     */
    private String mTag,officeId,officeName,officeIds,userId;
    /**
     * Cached sums from getTotalPrice and getAllCostPrice, kept so the two total labels and
     * saveData use the same figures.
     */
    private double totalPrice,costPrice;
    private String token, sysToken;
    private LoadingDialog mDialog;
    private OrderListData orderListData;
    private boolean needRefresh;
    private LayoutInflater inflater;
    private InputFilter[] mInputFilter;
    private DecimalFormat df;
    /**
     * Working list of wage lines. Adapter callbacks write edits back into its elements by
     * position, and both total helpers and saveData read from it.
     */
    private List<ItemsBean> items = new ArrayList<>();
    private List<PaymentData> paymentDatas = new ArrayList<>();
    private WagesItemAdatper mWagesItemAdatper;
    private OrderPostDataBean postDate;
    /**
     * X position of the last ACTION_DOWN on the wage list, used as the baseline for detecting a
     * horizontal swipe.
     */
    private float mLastX;
    /**
     * businessPriceDate holds only the "yyyy-MM" month; saveData appends "-01". paymentMode is the
     * value code from the payment picker, and saveData refuses to send while it is null.
     */
    private String hide,handleId,handleName,handleDate,businessPriceDate,paymentMode;
/**
 * The first dialog picks the bill month and the second picks the handler date and time.
 * mPickerType records which one was opened last, so positiveListener reads from the right dialog.
 */
private TimePickerDialog mTimePickerDialog,mTimePickerDialog2;
    /**
     * isRed marks a red-reversal view. It changes the title, the detail query name, and whether
     * the bill id is sent as "id" or "billId".
     */
    private boolean isRed;
    /**
     * isAudting "T" turns draft/submit into reject/approve; actionType "shop" selects the shop
     * audit typeclasses in shDj; reason holds the rejection text; billType is fixed to "wagesPay".
     */
    private String isAudting,actionType,reason,companyCode,billType;
    private AlertDialog alertDialog;
    private int mPickerType;

    /**
     * Cancelling either picker leaves businessPriceDate and handleDate as they were.
     */
    @Override
    public void negativeListener() {

    }

    /**
     * Request codes match startActivityForResult in onViewClicked: 1 is the handler picker, 2 the
     * store picker, 101 the payment-mode picker. Only RESULT_OK with non-null data changes
     * anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringExtra("tag");
               StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                // Both id and name are kept because saveData sends handleId and handleName as
                // separate fields.
                mTvHandlerName.setText(storeData.getName());
                handleId = storeData.getId();
                handleName = storeData.getName();
            }
        }else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                officeName = storeData.getName();
                mTvChooseStore.setText(officeName);
                officeIds = storeData.getId();
                // Changing store reloads wage lines for the new store and the current month, which
                // replaces every line in items and any edits made to them.
                queryWagesItem();
            }
        }else if(requestCode == 101 && resultCode == RESULT_OK){
            if (data != null) {
             String name = data.getStringExtra("name");
             // Only "value" is sent with the bill; "name" is just shown on screen.
             paymentMode = data.getStringExtra("value");
                mTvPaymentMode.setText(name);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wages);
        ButterKnife.inject(this);
        // Session values come from shared preferences and fall back to "default" when absent.
        // token, sysToken and userId go into every request this screen sends.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
        handleName=MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
        companyCode=MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        // The handler defaults to the signed-in user, so a new bill has a handler even if the
        // handler picker is never used.
        handleId = userId;//默认值
        getLayoutInflater();
        inflater = LayoutInflater.from(this);
        mDialog = new LoadingDialog(this);
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        // "#.##" prints at most two decimals and drops trailing zeros, for example 1200.0 ->
        // "1200", 99.5 -> "99.5", 3.14159 -> "3.14".
        df = new DecimalFormat("#.##");
        mTimePickerDialog=new TimePickerDialog(this);
        mTimePickerDialog2 =new TimePickerDialog(this);
        mTag = getIntent().getStringExtra("tag");
        // The launching intent must carry extras: getExtras() is dereferenced directly here and
        // again for needRefresh.
        isAudting = getIntent().getExtras().getString("isAudting");
        actionType = getIntent().getExtras().getString("actionType");
        if (getIntent().getExtras().getSerializable("orderListData")!=null){
            orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
        }
        // needRefresh travels back in the RefreshEvent posted on exit; saveData and shDj set it to
        // true.
        needRefresh = getIntent().getExtras().getBoolean("needRefresh");
        hide = getIntent().getStringExtra("hide");
        isRed = getIntent().getBooleanExtra("isRed", false);
        mBack.setText("工资（付款单）");
        billType = "wagesPay";
        // In create mode, "..." follows the store name until a store is picked from the store
        // chooser.
        mTvChooseStore.setText(officeName+"...");

        if (TAG1.equals(mTag)) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mTvSave.setText("工资（付款单）列表");
            if ("hide".equals(hide)) {
                mTvSave.setVisibility(View.GONE);
            }
            // A new bill gets a code from DateUtils.getNewBillCode with the "GZD" prefix, plus
            // default month, handler and handler time, before its lines are fetched.
            mTvId.setText(DateUtils.getNewBillCode("GZD"));
            businessPriceDate=DateUtil.getDateStr("yyyy-MM");
            mTvChooseDate.setText(businessPriceDate);
            mTvHandlerName.setText(handleName);
            handleDate=DateUtil.getDateStr(null);
            mTvHandlerTime.setText(handleDate);
            // Starts the first fetch before the adapter below exists; getWagesItemsSuccessOk
            // checks the adapter for null before refreshing it.
            queryWagesItem();
        }else if(TAG2.equals(mTag)){
            // View mode hides the list shortcut and shows the bill code from the list entry at
            // once, while the full details load asynchronously.
            mTvSave.setVisibility(View.GONE);
            if (orderListData!=null){
                mTvId.setText(orderListData.getBillCode());
            }
            // A red reversal uses its own detail query and shows the reversal-remarks row, which
            // getOrderSuccessOk fills from getRedRecoilRemarks.
            if (isRed) {
                mBack.setText("工资（付款单）红字反冲");
                initOrderData("queryWagesPayDetailsByRecoil_v2");
                mTvRestoreRemarks.setVisibility(View.VISIBLE);
            } else {
                initOrderData("queryWagesDetails_v2");
            }
            isCanEditeBoolean();
        }
        // In audit mode the same two buttons are relabelled and recoloured as confirm-posting and
        // reject; onViewClicked branches on the same flag to decide what they do.
        if ("T".equals(isAudting )) {
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            //限制软件盘
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        mWagesItemAdatper = new WagesItemAdatper(PayWagesActivity.this) {
            @Override
            protected void costPriceAfterTextChandgedThis(int position, Editable s) {
                items.get(position).setCostPrice(s.toString());
                costPrice = getAllCostPrice();
                mTvAllCostPrice.setText("实付金额：￥" + df.format(costPrice));
            }

            @Override
            protected void delOnClickListener(final int position) {

                // Deletion waits for confirmation; position is the index captured when delete was
                // tapped.
                new CustomerDialog(PayWagesActivity.this,"确定删除此职员信息？"){
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String number) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String number) {
                        // After removal both totals are recomputed, the swiped row is reset with
                        // turnNormal, and the list height is measured again, because the list sits
                        // inside a ScrollView and is sized to its rows.
                        items.remove(position);
                        mWagesItemAdatper.refreshData(items);
                        costPrice = getAllCostPrice();
                        totalPrice = getTotalPrice();
                        mTvAllTotalPrice.setText("应付金额：￥" + df.format(totalPrice));
                        mTvAllCostPrice.setText("实付金额：￥" + df.format(costPrice));
                        mLvWagesList.turnNormal();
                        Utility.setListViewHeightBasedOnChildren(mLvWagesList);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            protected void remarksAfterTextChandgedThis(int position, Editable s) {
                // Per-line remarks are stored on the item and go out with the rest of the line in
                // saveData.
                items.get(position).setRemarks(s.toString());
            }

            @Override
            protected void seeWagesDetails(ItemsBean itemsBean) {
                Intent intent=new Intent(PayWagesActivity.this,MdyYgglXqActivity.class);
                intent.putExtra("saleId",itemsBean.getSalerId());
                intent.putExtra("name",itemsBean.getSaler());
                startActivity(intent);
            }
        };
        mWagesItemAdatper.refreshData(items);
        mLvWagesList.setAdapter(mWagesItemAdatper);
        //ScrollView与ListView滑动冲突问题
        mLvWagesList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getX();
                }
                // DetectedX 检测到的最小水平滑动最小距离
                int DetectedX = 60;
                // ListView列表的X轴移动距离超过检测值后, action为ACTION_MOVE 时
                // ScrollView 如果拦截事件则无法进行滚动
                // 为ListView单独设置requestDisallowInterceptTouchEvent让ListView处理滑动事件.
                if (action == MotionEvent.ACTION_MOVE
                        && Math.abs(event.getX() - mLastX) > DetectedX) {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                if (action == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    //查询单据明细（红字反冲时按id查询）
    private void initOrderData(String typeclass) {
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token",token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken",sysToken);
        params.addBodyParameter("userId",userId);
        if (isRed) {
            params.addBodyParameter("id", orderListData.getId());
        } else {
            params.addBodyParameter("billId", orderListData.getId());
        }
        // Shows the loading dialog only when it is not already up and the activity is not
        // finishing, so back-to-back calls do not stack dialogs.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service2/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String msg) {
                exception.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<OrderPostDataBean>> list = null;
                try {
                    list = gson.fromJson(response, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    // If parsing throws, list stays null and nothing happens after the toast.
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("数据解析失败");
                    e.printStackTrace();
                }

                if (list != null) {
                    if (list.getStatus() == 0) {
                        ToastUtil.showToast(list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (list.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        getOrderSuccessOk(list.getMessage().getData());
                    }
                }
            }
        });
    }
    /**
     * Editability is applied first. Audit mode then locks the fields again but brings back the two
     * buttons and their group, so reject and approve stay reachable.
     */
    private void getOrderSuccessOk(OrderPostDataBean postDate) {
        setViewVisibile(isCanEditeBoolean());
        if ("T".equals(isAudting)) {
            setViewVisibile(false);
            mSubmit.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
        }
        //填充数据
        if (postDate != null) {
          mTvId.setText(postDate.getBillCode());
            officeIds=postDate.getDealingsUnitsId();
            officeName=postDate.getDealingsUnitsName();
            mTvChooseStore.setText(officeName);
            // Dates arrive as numeric timestamp strings passed to Long.parseLong, so a non-numeric
            // value throws NumberFormatException. The business date is cut to "yyyy-MM" to match
            // the month picker.
            businessPriceDate=DateUtils.getTimeFormatStr(Long.parseLong(postDate.getBusinessPriceDate()),"yyyy-MM");
            mTvChooseDate.setText(businessPriceDate);
            paymentMode=postDate.getPaymentMode();
            mTvPaymentMode.setText(postDate.getPaymentModeName());
            handleId=postDate.getHandleId();
            // Handler name and date are replaced only when the bill has them; otherwise the
            // onCreate defaults stay in place.
            if (postDate.getHandleName()!=null) {
                handleName=postDate.getHandleName();
                mTvHandlerName.setText("" + handleName);
            }
            if (postDate.getHandleDate()!=null) {
                handleDate=DateUtils.getTimeStr(Long.parseLong(postDate.getHandleDate()),"yyyy-MM-dd HH:mm:ss");
                mTvHandlerTime.setText(handleDate);
            }
            if (postDate.getRemarks() != null) {
                mEtRemark.setText(postDate.getRemarks());
            }
            if (isRed) {
                if (!TextUtils.isEmpty(postDate.getRedRecoilRemarks())) {
                    mTvRestoreRemarks.setText(postDate.getRedRecoilRemarks());
                }
            }
            if (officeName != null) {
                mLastSaleTime.setText("付款门店：" + officeName);
            }
            if (postDate.getCreateName() != null) {
                mTvCreator.setText("制单人：" + postDate.getCreateName());
            }
            // Empty or null create and confirm values leave just the label, so a bill that was
            // never confirmed shows no audit time.
            if (!"".equals(postDate.getCreateDate())&&postDate.getCreateDate()!=null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(postDate.getCreateDate()),"yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }
            if (!"".equals(postDate.getConfirmer())&&postDate.getConfirmer()!=null) {
                mTvReviser.setText("审核人：" + postDate.getConfirmer());
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!"".equals(postDate.getConfirmDate())&&postDate.getConfirmDate()!=null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(postDate.getConfirmDate()),"yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                      ");
            }
            // Lines are replaced only when the bill has at least one; an empty list leaves the
            // current items as they are.
            if (postDate.getItems().size() > 0) {
                items.clear();
                items.addAll(postDate.getItems());
                mWagesItemAdatper.refreshData(items);
                Utility.setListViewHeightBasedOnChildren(mLvWagesList);
            }
            // Both totals are recomputed from whatever items now holds, because the server totals
            // are not shown directly.
            costPrice=getAllCostPrice();
            totalPrice =getTotalPrice();
            mTvAllTotalPrice.setText("应付金额：￥" + df.format(totalPrice));//需要单独都算一次价格
            mTvAllCostPrice.setText("实付金额：￥" + df.format(costPrice));//需要单独都算一次成本
        }
    }

    /**
     * A bill is editable only when not auditing, the current user created it, and it was either
     * sent back (backFlag "T") or has status "new". For example, a bill by the same user with
     * status "auditing" and backFlag other than "T" gives false. orderListData must be non-null.
     */
    private boolean isCanEditeBoolean() {
        boolean flag = true;//默认可操作
        if ("T".equals(isAudting)||!userId.equals(orderListData.getCreateId())||!("T".equals(orderListData.getBackFlag()) || "new".equals(orderListData.getStatus()))) {
            flag = false;
        }
        return flag;
    }

    //计算该修改过后的实付价格
    private double getAllCostPrice() {
        // Blank costPrice values count as zero and a non-numeric one throws; for example "100", ""
        // and "50.5" sum to 150.5.
        double costPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getCostPrice())) {
                costPrice += Double.parseDouble(items.get(i).getCostPrice());
            }
        }
        return costPrice;
    }

    //计算该修改过后的总价格
    private double getTotalPrice() {
        // Same rule as getAllCostPrice, applied to each line's totalPrice.
        double totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getTotalPrice())) {
                totalPrice += Double.parseDouble(items.get(i).getTotalPrice());
            }
        }
        return totalPrice;
    }

    private void queryWagesItem() {
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryWagesItem_v2");
        params.addBodyParameter("token",token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken",sysToken);
        params.addBodyParameter("userId",userId);
        // Sends the selected store id and the "yyyy-MM" month; the result replaces items in
        // getWagesItemsSuccessOk.
        params.addBodyParameter("officeId", officeIds);
        params.addBodyParameter("createDate", businessPriceDate);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service2/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String msg) {
                exception.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<ItemsBean>> list = null;
                try {
                    list = gson.fromJson(response, new TypeToken<RetMessageList<DatamodelListBeans<ItemsBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse failure here only closes the dialog, with no message to the user.
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (list != null) {
                    if (list.getStatus() == 0) {
                        ToastUtil.showToast(list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (list.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        getWagesItemsSuccessOk(list.getMessage().getData());
                    }
                }
            }
        });
    }

    /**
     * A null or empty result clears items, so both totals drop to 0 and the list shows no rows.
     */
    private void getWagesItemsSuccessOk(List<ItemsBean> list) {
        items.clear();
        if (list != null&&list.size()>0) {
            items.addAll(list);
        }
        if (mWagesItemAdatper != null) {
            mWagesItemAdatper.refreshData(items);
                Utility.setListViewHeightBasedOnChildren(mLvWagesList);
        }
        costPrice=getAllCostPrice();
        totalPrice =getTotalPrice();
        mTvAllTotalPrice.setText("应付金额：￥" + df.format(totalPrice));//需要单独都算一次价格
        mTvAllCostPrice.setText("实付金额：￥" + df.format(costPrice));//需要单独都算一次成本
    }

    /**
     * The ids listed here match the views that the injector wires to this method.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.ll_choose_store, R.id.ll_choose_date, R.id.ll_paymentMode, R.id.ll_handler_name, R.id.ll_handler_time, R.id.draft, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Sends needRefresh so the previous screen can decide whether to reload before
                // this one closes.
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("tag", "工资（付款单）");
                startActivity(intent);
                break;
            case R.id.ll_choose_store:
                Intent intent1 = new Intent(this, ChooserStoreActivity.class);
                intent1.putExtra("tag","选择权限门店");
                startActivityForResult(intent1, 2);
                break;
            case R.id.ll_choose_date:
                // mPickerType is set before showing the picker so positiveListener reads the
                // dialog that was just opened; the same applies to the handler-time picker below.
                mPickerType = 1;
                mTimePickerDialog.showDatePickerDialog();
                break;
            case R.id.ll_paymentMode:
                startActivityForResult(new Intent(this,ChooserPayModeActivity.class),101);
                break;
            case R.id.ll_handler_name:
                Intent intent3 = new Intent(this, ChooserStoreActivity.class);
                intent3.putExtra("tag","选择经手人");
                startActivityForResult(intent3, 1);
                break;
            case R.id.ll_handler_time:
                mPickerType = 2;
                mTimePickerDialog2.showDateAndTimePickerDialog();
                break;
            case R.id.draft:
                if ("T".equals(isAudting)) {
                    new CustomerDialog(PayWagesActivity.this,"确定驳回此单据？",true,null,null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String number) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String number) {
                            // Text typed in the reject dialog becomes the rejection reason only
                            // when it is not empty; shDj sends it only with a reject.
                            if (!TextUtils.isEmpty(number)) {
                                reason = number;
                            }
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            dialog.dismiss();
                        }
                    };
                } else {
                    new CustomerDialog(PayWagesActivity.this,"确定存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String number) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String number) {
                            // A draft is saved with status "new", which isCanEditeBoolean treats
                            // as still editable.
                            saveData("new");
                            dialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit:
                // When auditing, submit approves the bill (type "2"); otherwise it saves the bill
                // with status "auditing".
                String message="T".equals(isAudting)?"确定通过此单据？":"确定提交此单据？";
                new CustomerDialog(PayWagesActivity.this,message) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String number) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String number) {
                        if ("T".equals(isAudting)) {
                            shDj("2", orderListData.getId(), orderListData.getReceiptType());
                        } else {
                            saveData("auditing");
                        }
                        dialog.dismiss();
                    }
                };
                break;

        }
    }

    //审核 type 1:驳回 2:通过
    private void shDj(String type, String id, String messageCode) {
        // Set before the request, so leaving the screen afterwards asks for a refresh even if the
        // call fails.
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        Gson gson = new Gson();
        // The typeclass depends on actionType and type: "shop" selects backShopAuditBill or
        // finishShopAuditBill, and any other value selects backAdvancedAuditBill or
        // finishAdvancedAuditBill. This request goes to a different service path than the other
        // requests on this screen.
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", id);
        params.addBodyParameter("messageCode", messageCode);

        utils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resp = responseInfo.result;
                RetMessageList resList = null;
                try {

                    resList = gson.fromJson(resp, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception ex) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    ex.printStackTrace();
                }
                if (resList != null) {
                    if (resList.getStatus() == 0) {
                        ToastUtil.showToast(resList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (resList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // On success the server's info is shown, a refresh is posted, and the
                        // screen closes, with no reload of its own.
                        ToastUtil.showToast(resList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }

            }
        });
    }


    /**
     * 保存草稿或提交单据
     */
    private void saveData(String type) {
        needRefresh = true;
        // A fresh bean is built on each save; "-1" as the id marks a new bill in create mode,
        // otherwise the listed bill's id is reused.
        postDate = new OrderPostDataBean();
        if (TAG1.equals(mTag)) {
            postDate.setId("-1");
        } else {
            postDate.setId(orderListData.getId());
        }
        postDate.setBillCode(mTvId.getText().toString());
        postDate.setBillType(billType);
        postDate.setHandleId(handleId);
        postDate.setHandleName(handleName);
        postDate.setHandleDate(handleDate);
        // Turns the "yyyy-MM" month into a full first-of-month date string.
        postDate.setBusinessPriceDate(businessPriceDate+"-01");
        if (!TextUtils.isEmpty(mEtRemark.getText())) {
            postDate.setRemarks(mEtRemark.getText().toString());
        }
        // Without a payment mode the user gets a message and nothing is sent, even though the
        // fields above are already set.
        if (paymentMode!=null) {
            postDate.setPaymentMode(paymentMode);
        }else {
            ShowMsg("请选择支付方式");
            return;
        }
        postDate.setStatus(type);

        // The paid total is recomputed from items right before sending, so it reflects the latest
        // edits.
        costPrice=getAllCostPrice();
        postDate.setCostPrice(costPrice+"");
        // Copies each line's salerId and saler into wagesId and wagesName before the lines are
        // serialised.
        for (int i = 0; i < items.size(); i++) {
            ItemsBean itemsBean=items.get(i);
            itemsBean.setWagesId(itemsBean.getSalerId());
            itemsBean.setWagesName(itemsBean.getSaler());
        }
        postDate.setItems(items);

        Gson gson = new Gson();
        // The whole bean is sent as one JSON string in the postDate field.
        String postJson = gson.toJson(postDate);

        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveWages_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postJson);

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        utils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service2/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resp = responseInfo.result;
                RetMessageList resList = null;
                try {
                    resList = gson.fromJson(resp, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception ex) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    ex.printStackTrace();
                }
                if (resList != null) {
                    if (resList.getStatus() == 0) {
                        ToastUtil.showToast(resList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (resList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(resList.getInfo());
                        // After a successful save, a fresh create-mode screen opens, with the list
                        // shortcut hidden when the save came from view mode. A refresh is posted
                        // and this screen closes.
                        Intent intent = new Intent(PayWagesActivity.this, PayWagesActivity.class);
                        if (TAG2.equals(mTag)) {
                            intent.putExtra("hide", "hide");
                        }
                        intent.putExtra("tag", "工资（付款单）");
                        startActivity(intent);
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }

            }
        });
    }

    /**
     * Enables or disables the picker rows and the remark field together. Turning editing on shows
     * only the button group and the store row again; the arrow icons and the remark hint stay as
     * they are.
     */
    private void setViewVisibile(boolean isCanEdite) {
        mLlChooseStore.setEnabled(isCanEdite);
        mLlChooseDate.setEnabled(isCanEdite);
        mLlPaymentMode.setEnabled(isCanEdite);
        mLlHandlerName.setEnabled(isCanEdite);
        mLlHandlerTime.setEnabled(isCanEdite);
        mEtRemark.setEnabled(isCanEdite);
        if (isCanEdite) {//能编辑
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mLlChooseStore.setVisibility(View.VISIBLE);
        } else {//不能编辑
            mLlButtonGroup.setVisibility(View.GONE);
            mLlChooseStore.setVisibility(View.GONE);
            mIvHandlerName.setVisibility(View.GONE);
            mIvHandlerTime.setVisibility(View.GONE);
            mIvChooseDate.setVisibility(View.GONE);
            mIvChooseStore.setVisibility(View.GONE);
            mIvPaymentMode.setVisibility(View.GONE);
            mEtRemark.setHint("");
        }
    }

    @Override//系统返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back does the same as the on-screen back: it posts the refresh flag and then
        // closes.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the screen leaves the foreground, so it is not left
        // attached to a hidden window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void positiveListener() {
        // The month picker result becomes "year-month" from the dialog's getters and triggers a
        // reload of wage lines for that month. Padding of the parts depends on those getters.
        if (mPickerType==1&&mTimePickerDialog.mAlertDialog!=null&&mTimePickerDialog.getYear()!=null){
            businessPriceDate=mTimePickerDialog.getYear()+"-"+mTimePickerDialog.getMonth();
            mTvChooseDate.setText(businessPriceDate);
            queryWagesItem();
        }
        if (mPickerType==2&&mTimePickerDialog2.mAlertDialog!=null&&mTimePickerDialog2.getYear()!=null){
            // The handler time is assembled as "year-month-day hour:minute:00", with seconds
            // always zero, and is sent by saveData as handleDate.
            handleDate=mTimePickerDialog2.getYear()+"-"+mTimePickerDialog2.getMonth()+"-"+mTimePickerDialog2.getDay()+" "+mTimePickerDialog2.getHour()+":"+mTimePickerDialog2.getMinute()+":00";
            mTvHandlerTime.setText(handleDate);
        }
    }

}
