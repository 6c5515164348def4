/*
 * Screen for a fund-distribution adjustment bill that either creates a new bill or shows an
 * existing one fetched from the server, with an audit mode that turns the two bottom buttons into
 * reject and approve. Each bill row (transfer-out account, transfer-in account, amount, remark) is
 * inflated into a container. The row's widgets sit in parallel arrays indexed by a row number, and
 * the row's data is a PayMentItemsBean in items whose flagnum holds that same number as a string.
 * Amount edits recompute the bill total into mTvAccounts and costPrice. Account choices come back
 * through onActivityResult under request 101, with the field type saying which column was clicked.
 * saveData validates the rows and posts the whole model as JSON, while shDj posts the audit
 * decision.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.PayMentDataModel;
import com.shop.mdy.model.PayMentItemsBean;
import com.shop.mdy.model.PaymentData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing TimePickerDialogInterface lets mTimePickerDialog call back into positiveListener
 * and negativeListener when the handle-time picker closes.
 */
public class ReadjustCapitalDistributionOrder extends BaseActionBarActivity implements View.OnClickListener, TimePickerDialog.TimePickerDialogInterface {

    /**
     * These two texts are the create-mode and view-mode tag values; the mode checks below compare
     * mTag against the same strings written as literals.
     */
    private final String TAG1 = "资金分布调整单";
    private final String TAG2 = "查看资金分布调整单";
    /**
     * Mode from the intent's "tag" extra. Any value other than the two mode texts skips both the
     * create and the view setup in onCreate.
     */
    private String mTag;
    private LayoutInflater mInflater;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.tv_handler_time)
    TextView mTvHandlerTime;
    @InjectView(R.id.iv_handle_time)
    ImageView mIvHandleTime;
    @InjectView(R.id.ll_handler_time)
    LinearLayout mLlHandlerTime;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.ll_title_line)
    LinearLayout mLlTitleLine;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.tv_add_more)
    TextView mTvAddMore;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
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
    private LoadingDialog mDialog;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    @InjectView(R.id.ll_accounts)
    LinearLayout mLlAccounts;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    private String token;
    private String userId;
    private String sysToken;
    private String handleId;
    private String companyCode;
    private OrderListData orderListData;
    private String billType;
    private String createName;
    private String officeId;
    private String officeName;
    private double costPrice;
    private String dealingsUnitsId;
    private String reason;
    private String dealingsUnitsName;
    private String isAudting;
    private String actionType;
    private PopupWindow popupWindow;
    /**
     * Counter for the next row number. addMorePayment and the loading loop in getOrderSuccessOk
     * each raise it by one per row, so rows added after a load are numbered after the loaded ones.
     */
    private int rowIndex = 0;
    /**
     * Size of every per-row array. Row numbers index these arrays directly and are never reused
     * after a delete, so every number handed out on one screen must stay below this count.
     */
    private int maxPayments = 1000;
    /**
     * Which column the pending account chooser is for: 1 is transfer-out, 2 is transfer-in. It is
     * set just before ChooserPayModeActivity starts and read in onActivityResult, and it is shared
     * by all rows, so the most recent click decides.
     */
    private int type = 0;
    /**
     * Row beans created by addMorePayment, indexed by row number. The same objects are also added
     * to items, which is what saving and totalling actually read.
     */
    private PayMentItemsBean[] mPayMentItemsBeen = new PayMentItemsBean[maxPayments];
    private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[maxPayments];
    private ImageTextButton[] mSpModeOfPayments2 = new ImageTextButton[maxPayments];
    private List<PaymentData> paymentDatas = new ArrayList<>();
    private EditText[] mEtPrices = new EditText[maxPayments];
    private ImageView[] mIvremark = new ImageView[maxPayments];
    private EditText[] mEtRemarks = new EditText[maxPayments];
    /**
     * One CashierInputFilter instance, shared as the only filter on every amount field.
     */
    private InputFilter[] mInputFilter;
    private TimePickerDialog mTimePickerDialog;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros. For example, 12.5 prints as
     * "12.5", 3.456 as "3.46", and 100.0 as "100".
     */
    private DecimalFormat df;
    private PayMentDataModel mPayMentDataModel;
    /**
     * Rows that still count toward the bill. Deleting a row removes it only from here, and flagnum
     * maps each item back to its widgets in the arrays.
     */
    private List<PayMentItemsBean> items = new ArrayList<PayMentItemsBean>();
    private AlertDialog alertDialog;
    private TextView popWindow;
    private boolean isShow = false;
    /**
     * True until the first account choice comes back; that first choice reveals the handler, time
     * and remark sections hidden in create mode.
     */
    private boolean isfrist = true;
    /**
     * When the extra equals "hide", the button that opens the bill list is hidden in create mode;
     * saveData sets it when it reopens this screen after saving a viewed bill.
     */
    private String hide;

    /**
     * Reads the session and user values from shared preferences, using "default" when a key is
     * missing, then configures the screen for its mode. ButterKnife.inject has to follow
     * setContentView so the bound ids exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readjust_capital_distribution);
        ButterKnife.inject(this);
        // These credentials are read once here and sent with every request this screen makes.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");//当前站点
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");//当前站点
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");//公司代码
        createName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");//创建人名称
        mInflater = getLayoutInflater();
        mDialog = new LoadingDialog(ReadjustCapitalDistributionOrder.this);
        mInputFilter = new InputFilter[1];
        mInputFilter[0] = new CashierInputFilter();
        df = new DecimalFormat("#.##");
        mTimePickerDialog = new TimePickerDialog(this);
        //根据标识判断是查看还是新建
        mTag = getIntent().getStringExtra("tag");
        // In create mode orderListData may be null. The create path reaches isCanEditeBoolean and
        // the bill id only behind checks that short-circuit on the create tag first.
        orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
        hide = getIntent().getStringExtra("hide");
        isAudting = getIntent().getExtras().getString("isAudting");//T表示是要审核的资金分布调整单
        actionType = getIntent().getExtras().getString("actionType");
        mBack.setText("资金分布调整单");
        billType = "bankroll";//资金
        //新建资金分布调整单
        if ("资金分布调整单".equals(mTag)) {
            setItVisible(false);
            mTvSave.setText("资金分布调整单列表");
            mLlButtonGroup.setVisibility(View.VISIBLE);
            if ("hide".equals(hide)) {
                mTvSave.setVisibility(View.GONE);
            }
            mTvId.setText(DateUtils.getNewBillCode("ZJFB"));//生成资金分布调整单单号
            mTvHandler.setText(createName);//默认为创建人
            handleId = userId;//默认为创建人
            mTvHandlerTime.setText(DateUtil.getDateStr(null));//默认为当前系统时间
        }
        //查看资金分布调整单
        if ("查看资金分布调整单".equals(mTag)) {
            setItVisible(true);
            mTvSave.setVisibility(View.GONE);
            mTvId.setText(orderListData.getBillCode());
            initOrderData("queryPaymentDetails_v2");
            isCanEditeBoolean();
        }
        //审核状态下提交和暂存按钮分别变为确认过账和驳回
        if ("T".equals(isAudting)) {
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//软键盘解决方式，让软键盘隐藏
        }
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLlAddPayment.setOnClickListener(this);
        mLlHandler.setOnClickListener(this);
        mLlHandlerTime.setOnClickListener(this);
        mDraft.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        // Only create mode starts with one empty row; in view mode the rows come from the server.
        if ("资金分布调整单".equals(mTag)) {
            addMorePayment(rowIndex);
        }
        initPopWindow();

    }

    /**
     * 添加一行资金账号（转出账号、转入账号、金额、备注）
     *
     * @param num 新行的序号
     */
    private void addMorePayment(int num) {
        // Callers pass the current counter, so num normally equals rowIndex already.
        rowIndex = num;
        View view = mInflater.inflate(R.layout.readjust_captital_item, null);
        mLlContainerPayment.addView(view);
        // The row number as the view tag is what the delete dialog uses to find this row and what
        // delItemLay matches against flagnum.
        view.setTag(rowIndex);
        // Long-press delete is wired for new bills, and for viewed bills only while
        // isCanEditeBoolean allows editing.
        if ("资金分布调整单".equals(mTag) || ("查看资金分布调整单".equals(mTag) && isCanEditeBoolean())) {
            delGoods(view);
        }
        //将所有的付款项的金额各式数据初始化。以免发生角标越界
        if (mPayMentItemsBeen[rowIndex] == null) {
            synchronized (RetailOrderActivity.class) {
                if (mPayMentItemsBeen[rowIndex] == null) {
                    mPayMentItemsBeen[rowIndex] = new PayMentItemsBean();
                    mPayMentItemsBeen[rowIndex].setFlagnum(rowIndex + "");
                    mPayMentItemsBeen[rowIndex].setPaymentId("-1");
                    items.add(mPayMentItemsBeen[rowIndex]);
                }
            }
        }
        // Every widget in the row is tagged with the row number, so the shared-style listeners
        // below can recover which slot in the arrays they belong to.
        mSpModeOfPayments[rowIndex] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfPayments[rowIndex].setTag(rowIndex);
        mSpModeOfPayments[rowIndex].setHintText("选择转出账号");
        mSpModeOfPayments[rowIndex].setHintTextColor(Color.parseColor("#999999"));

        mSpModeOfPayments2[rowIndex] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment2);
        mSpModeOfPayments2[rowIndex].setTag(rowIndex);
        mSpModeOfPayments2[rowIndex].setHintText("选择转入账号");
        mSpModeOfPayments2[rowIndex].setHintTextColor(Color.parseColor("#999999"));

        mEtPrices[rowIndex] = (EditText) view.findViewById(R.id.et_price);
        mEtPrices[rowIndex].setTag(rowIndex);
        mEtPrices[rowIndex].setFilters(mInputFilter);
        mIvremark[rowIndex] = (ImageView) view.findViewById(R.id.iv_remark);
        mIvremark[rowIndex].setTag(rowIndex);
        mIvremark[rowIndex].setVisibility(View.VISIBLE);
        mEtRemarks[rowIndex] = (EditText) view.findViewById(R.id.et_remark);
        mEtRemarks[rowIndex].setTag(rowIndex);
        //点击吊起备注输入
        mIvremark[rowIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEtRemarks[Integer.parseInt(view.getTag().toString())].getVisibility() == View.VISIBLE) {
                    mEtRemarks[Integer.parseInt(view.getTag().toString())].setVisibility(View.GONE);
                    isShow = false;
                } else {
                    mEtRemarks[Integer.parseInt(view.getTag().toString())].setVisibility(View.VISIBLE);
                    isShow = true;
                }
            }
        });

        // Copied into a final local so the watcher keeps this row's number after rowIndex moves
        // on.
        final int row = rowIndex;
        mEtPrices[rowIndex].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field sets the bean's price to 0, otherwise the parsed value. The total
                // then re-reads the amount text of every item still in items. For example, two
                // rows holding "12.5" and "3" give a total of 15.5, shown as "￥15.5".
                PayMentItemsBean itemsBeen = getItemsBean(row);
                if (TextUtils.isEmpty(editable)) {
                    if (itemsBeen != null) itemsBeen.setCostPrice(0);
                } else {
                    if (itemsBeen != null) itemsBeen.setCostPrice(Double.parseDouble(editable.toString()));
                }
                double prices = 0;
                for (int i = 0; i < items.size(); i++) {
                    // Going through items rather than the arrays means deleted rows drop out of
                    // the total, even though their widgets remain in the arrays.
                    EditText price = mEtPrices[Integer.parseInt(items.get(i).getFlagnum())];
                    if (!TextUtils.isEmpty(price.getText())) {//如果文本框不为空
                        prices += Double.parseDouble(price.getText().toString());
                    }
                }
                mTvAccounts.setText("￥" + df.format(prices));
                if (df.format(prices) != null) {
                    mLlAccounts.setVisibility(View.VISIBLE);
                }
                // costPrice is the bill total that saveData sends.
                costPrice = prices;
            }
        });

        // Both choosers launch ChooserPayModeActivity with request 101 and the row number as
        // "num"; the result is applied in onActivityResult.
        mSpModeOfPayments[rowIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = Integer.parseInt(view.getTag().toString());
                type = 1;
                Intent intent = new Intent(ReadjustCapitalDistributionOrder.this, ChooserPayModeActivity.class);
                intent.putExtra("num", tag);
                startActivityForResult(intent, 101);
            }
        });
        mSpModeOfPayments2[rowIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = Integer.parseInt(view.getTag().toString());
                type = 2;
                Intent intent = new Intent(ReadjustCapitalDistributionOrder.this, ChooserPayModeActivity.class);
                intent.putExtra("num", tag);
                startActivityForResult(intent, 101);
            }
        });


        // The counter moves on only after the row is fully wired, so the next row gets a fresh
        // number.
        rowIndex++;
    }

    /**
     * 长按删除资金账号行
     *
     * @param view 资金账号行
     */
    private void delGoods(final View view) {
        // A long press asks for confirmation. Confirming removes the row view from the container
        // and its item from items, while the array slots for that row are left as they are.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReadjustCapitalDistributionOrder.this);
                View diaLogView = mInflater.inflate(R.layout.title_dialog, null);
                TextView titleView = (TextView) diaLogView.findViewById(R.id.title);
                builder.setCustomTitle(diaLogView);
                titleView.setText("提示");
                builder.setMessage("是否删除此条资金账号？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is found again by its tag inside the container, and that same
                        // tag, as a string, identifies the item to drop.
                        View viewByTag = mLlContainerPayment.findViewWithTag(view1.getTag());
                        mLlContainerPayment.removeView(viewByTag);
                        delItemLay(view1.getTag().toString());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                return true;
            }
        });
    }

    private void delItemLay(String indext) {
        // Searches from the end for the first item whose flagnum equals the row number and removes
        // only that one. An unknown number removes nothing but still recomputes the total.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (indext.equals(items.get(i).getFlagnum())) {
                items.remove(i);
                break;
            }
        }
        // Unlike the create-row watcher, this total sums the bean prices rather than the text
        // fields. For example, items priced 12.5, 3 and 4, with the middle one deleted, give 16.5.
        double prices = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(String.valueOf(items.get(i).getCostPrice()))) {
                prices += items.get(i).getCostPrice();
            }
        }
        mTvAccounts.setText("￥" + df.format(prices));
        if (df.format(prices) != null) {
            mLlAccounts.setVisibility(View.VISIBLE);
        }
        costPrice = prices;
    }

    private PayMentItemsBean getItemsBean(int position) {
        // Linear search on flagnum. It returns null when no item in items carries that row number,
        // for instance after the row was deleted.
        PayMentItemsBean itemsBean = null;
        for (int i = 0; i < items.size(); i++) {
            if ((position + "").equals(items.get(i).getFlagnum())) {
                itemsBean = items.get(i);
                break;
            }
        }
        return itemsBean;
    }

    private void getOrderSuccessOk(PayMentDataModel data) {
        // A null model leaves the screen untouched. Otherwise the bottom info block is shown and
        // editing is enabled or disabled according to isCanEditeBoolean.
        if (data != null) {
            mLlBottomDesc.setVisibility(View.VISIBLE);
            // Audit mode then forces everything read-only again, but keeps the reject and approve
            // buttons visible.
            setViewVisibile(isCanEditeBoolean());
            mTvId.setText(data.getBillCode());
            //获取单据是审核,是则隐藏保存按钮，显示提交按钮和草稿按钮
            if ("T".equals(isAudting)) {
                setViewVisibile(false);
                mSubmit.setVisibility(View.VISIBLE);
                mDraft.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
            }
            // The office and handler ids from the server replace the values read from preferences,
            // so saving this bill again sends the stored office and handler.
            officeId = data.getOfficeId();
            if (data.getOfficeName() != null) officeName = data.getOfficeName();
            handleId = data.getHandleId();
            if (data.getHandleName() != null) mTvHandler.setText(data.getHandleName());
            if (data.getRemarks() != null) mEtRemark.setText(data.getRemarks());
            // Dates arrive as numeric strings that Long.parseLong must accept, and they are shown
            // as "yyyy-MM-dd HH:mm:ss"; a non-numeric value throws here.
            if (data.getHandleDate() != null) mTvHandlerTime.setText(DateUtils.getTimeFormatStr(Long.parseLong(data.getHandleDate()), "yyyy-MM-dd HH:mm:ss"));
            // The list object is cleared and refilled rather than replaced, so every listener that
            // reads items sees the loaded rows.
            if (items != null) {
                items.clear();
                items.addAll(data.getItems());
            }
            if (String.valueOf(data.getCostPrice()) != null) mTvAccounts.setText("￥" + df.format(data.getCostPrice()));
            if (data.getCreateName() != null) mTvCreator.setText("制单人：" + data.getCreateName());
            // An empty or null create date, confirmer or confirm date leaves only the label
            // prefix.
            if (!"".equals(data.getCreateDate()) && data.getCreateDate() != null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }
            if (!"".equals(data.getConfirmer()) && data.getConfirmer() != null) {
                mTvReviser.setText("审核人：" + data.getConfirmer());
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!"".equals(data.getConfirmDate()) && data.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                   ");
            }

            // Loaded rows are numbered 0 to size-1, and each item's flagnum is rewritten to its
            // position so getItemsBean(i) finds it. mPayMentItemsBeen is not filled on this path;
            // items alone carries the data.
            for (int i = 0; i < items.size(); i++) {
                View view = mInflater.inflate(R.layout.readjust_captital_item, null);
                mLlContainerPayment.addView(view);
                view.setTag(i);
                if ("资金分布调整单".equals(mTag) || ("查看资金分布调整单".equals(mTag) && isCanEditeBoolean())) {
                    delGoods(view);
                }
                items.get(i).setFlagnum(i + "");
                mSpModeOfPayments[i] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
                mSpModeOfPayments2[i] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment2);
                mSpModeOfPayments[i].setTag(i);
                mSpModeOfPayments2[i].setTag(i);
                mSpModeOfPayments[i].setHintText("选择转出账号");
                mSpModeOfPayments2[i].setHintText("选择转入账号");
                mSpModeOfPayments[i].setHintTextColor(Color.parseColor("#999999"));
                mSpModeOfPayments2[i].setHintTextColor(Color.parseColor("#999999"));
                if (items.get(i).getPaymentAccountTypeName() != null) mSpModeOfPayments[i].setText(items.get(i).getPaymentAccountTypeName());
                if (items.get(i).getReceiveModeName() != null) mSpModeOfPayments2[i].setText(items.get(i).getReceiveModeName());
                mEtPrices[i] = (EditText) view.findViewById(R.id.et_price);
                mEtPrices[i].setTag(i);
                mEtPrices[i].setFilters(mInputFilter);
                // The amount is set before any watcher is attached, so filling the row does not
                // trigger a recompute. A stored 100.0, for example, shows as "100".
                mEtPrices[i].setText(df.format(items.get(i).getCostPrice()));
                mIvremark[i] = (ImageView) view.findViewById(R.id.iv_remark);
                mIvremark[i].setTag(i);
                mIvremark[i].setVisibility(View.VISIBLE);
                mEtRemarks[i] = (EditText) view.findViewById(R.id.et_remark);
                mEtRemarks[i].setTag(i);
                if (items.get(i).getRemarks() != null) mEtRemarks[i].setText(items.get(i).getRemarks());
                // Editable rows get a remark toggle and an amount watcher. The toggle acts only
                // while the remark field is empty, so a row that already has remark text keeps its
                // current visibility.
                if (isCanEditeBoolean()) {//可编辑订单
                    //点击吊起备注输入
                    mIvremark[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if("".equals(mEtRemarks[Integer.parseInt(view.getTag().toString())].getText().toString())){
                                if (mEtRemarks[Integer.parseInt(view.getTag().toString())].getVisibility() == View.VISIBLE) {
                                    mEtRemarks[Integer.parseInt(view.getTag().toString())].setVisibility(View.GONE);
                                    isShow = false;
                                } else {
                                    mEtRemarks[Integer.parseInt(view.getTag().toString())].setVisibility(View.VISIBLE);
                                    isShow = true;
                                }
                            }
                        }
                    });

                    final int row = i;
                    mEtPrices[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            PayMentItemsBean itemsBeen = getItemsBean(row);
                            // Here an emptied amount field keeps the bean's previous price instead
                            // of setting 0, and the total is summed from bean prices across items.
                            if (!TextUtils.isEmpty(editable) && itemsBeen != null) {
                                itemsBeen.setCostPrice(Double.parseDouble(editable.toString()));
                            }
                            double prices = 0;
                            for (int i = 0; i < items.size(); i++) {
                                if (!TextUtils.isEmpty(String.valueOf(items.get(i).getCostPrice()))) {
                                    prices += items.get(i).getCostPrice();
                                }
                            }
                            mTvAccounts.setText("￥" + df.format(prices));
                            if (df.format(prices) != null) {
                                mLlAccounts.setVisibility(View.VISIBLE);
                            }
                            costPrice = prices;
                        }
                    });
                } else {//订单已审核，已完成
                    // Read-only rows hide the remark icon, clear the chooser drawables and disable
                    // the amount field. The account choosers stay clickable, but their handlers
                    // check editability before opening anything.
                    mIvremark[i].setVisibility(View.GONE);
                    mSpModeOfPayments[i].setImageDrawable();
                    mSpModeOfPayments2[i].setImageDrawable();
                    mEtPrices[i].setEnabled(false);
                }
                // Indexed by rowIndex, which matches i when rowIndex was 0 before this loop. The
                // handler takes the row from the view's tag and opens the chooser only while
                // isCanEditeBoolean is true.
                mSpModeOfPayments[rowIndex].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = Integer.parseInt(view.getTag().toString());//记录点击的位置
                        if (isCanEditeBoolean()) {//可编辑订单
                            type = 1;
                            Intent intent = new Intent(ReadjustCapitalDistributionOrder.this, ChooserPayModeActivity.class);//跳转到选择付款方式界面
                            intent.putExtra("num", tag);
                            startActivityForResult(intent, 101);
                        }
                    }
                });
                mSpModeOfPayments2[rowIndex].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = Integer.parseInt(view.getTag().toString());
                        if (isCanEditeBoolean()) {//可编辑订单
                            type = 2;
                            Intent intent = new Intent(ReadjustCapitalDistributionOrder.this, ChooserPayModeActivity.class);
                            intent.putExtra("num", tag);
                            startActivityForResult(intent, 101);
                        }
                    }
                });
                // Keeps the counter in step with the loaded rows, so a row added later gets the
                // next unused number.
                rowIndex++;
            }
        }
    }

    /**
     * 查看资金分布调整单数据
     *
     * @param typeclass 查询接口类型
     */
    private void initOrderData(String typeclass) {
        // Posts the query type, the session credentials and the bill id, with the loading dialog
        // shown while the request runs.
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", orderListData.getId());
        // The dialog is shown only if it is not already up and the activity is not finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply is parsed into RetMessageList wrapping DatamodelBeans of
                // PayMentDataModel. Status 0 toasts the server's info, status 2 asks the user to
                // log in again, status 40015 goes to backSApp, and every other status is treated
                // as success.
                String result = responseInfo.result;
                RetMessageList<DatamodelBeans<PayMentDataModel>> retMessageList = null;
                Gson gson = new Gson();
                try {
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        // This branch does not dismiss the loading dialog; onStop dismisses it if
                        // the activity stops.
                        backSApp(retMessageList.getInfo());
                    } else {
                        // Success hands the model to getOrderSuccessOk, which builds the rows and
                        // fills the header and footer.
                        PayMentDataModel data = retMessageList.getMessage().getData();
                        getOrderSuccessOk(data);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a small text popup with a pink background that ignores touches and does not take
     * focus, so it cannot steal input from the form.
     */
    private void initPopWindow() {
        //开始设置浮窗
        popWindow = new TextView(this);
        popWindow.setPadding(10, 5, 5, 10);
        popWindow.setTextColor(getResources().getColor(R.color.text_color_999999));
        popWindow.setTextSize(13);
        popWindow.setBackgroundColor(Color.parseColor("#FCDCD4"));

        // WRAP_CONTENT on both axes sizes the popup to whatever text it is given.
        popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FCDCD4")));
        popupWindow.setTouchable(false);
        popupWindow.setFocusable(false);
    }

    /**
     * 查看单据是否需要变为可编辑状态
     */
    private boolean isCanEditeBoolean() {
        // A bill is editable only when the screen is not auditing, the current user created it,
        // and it was either sent back (backFlag "T") or still has status "new". For example, the
        // creator viewing a bill with status "auditing" that was not sent back gets false.
        // orderListData must be non-null here.
        if (!"T".equals(isAudting) && userId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag()) || "new".equals(orderListData.getStatus()))) {
            return true;
        }
        return false;
    }

    //保存单据（草稿或提交）
    private void saveData(String status) {
        // status is "new" for a draft and "auditing" for a submit. The id is "-1" for a new bill
        // and the existing bill id otherwise.
        mPayMentDataModel = new PayMentDataModel();
        if ("资金分布调整单".equals(mTag)) {
            mPayMentDataModel.setId("-1");
        } else {
            mPayMentDataModel.setId(orderListData.getId());
        }
        mPayMentDataModel.setBillCode(mTvId.getText().toString());
        mPayMentDataModel.setBillType(billType);
        mPayMentDataModel.setCostPrice(costPrice);
        mPayMentDataModel.setStatus(status);
        mPayMentDataModel.setOfficeId(officeId);
        mPayMentDataModel.setOfficeName(officeName);

        // Checks run in order: handler, then handle time, then every row. The first failure shows
        // a message and nothing is sent.
        if (TextUtils.isEmpty(mTvHandler.getText())) {
            ShowMsg("请选择经手人！");
        } else {
            mPayMentDataModel.setHandleId(handleId);
            mPayMentDataModel.setHandleName(mTvHandler.getText().toString());

            if (TextUtils.isEmpty(mTvHandlerTime.getText())) {
                ShowMsg("请选择经手时间！");
            } else {
                mPayMentDataModel.setHandleDate(mTvHandlerTime.getText().toString());
                if (!TextUtils.isEmpty(mEtRemark.getText())) {
                    mPayMentDataModel.setRemarks(mEtRemark.getText().toString());
                }
                //判断添加付款项目条数
                for (int i = 0; i < items.size(); i++) {
                    // Each row needs both a transfer-out and a transfer-in account type, which
                    // only onActivityResult sets.
                    if (TextUtils.isEmpty(items.get(i).getPaymentAccountType())) {
                        ShowMsg("请转出账号类型");//转出的账号
                        return;
                    }
                    if (TextUtils.isEmpty(items.get(i).getReceiveMode())) {
                        ShowMsg("请转入账号类型");//转入的账号
                        return;
                    }
                    // flagnum turns the item back into its row number for the array lookups.
                    // Remarks typed so far are copied into the beans even if a later row then
                    // fails validation.
                    int pos = Integer.parseInt(items.get(i).getFlagnum());
                    if (mEtRemarks[pos] != null && !TextUtils.isEmpty(mEtRemarks[pos].getText())) {//备注
                        items.get(i).setRemarks(mEtRemarks[pos].getText().toString());
                    }
                    // A zero price rejects the row even when the text is not empty. For example,
                    // "0.00" parses to 0 and is refused.
                    if (items.get(i).getCostPrice() == 0 || TextUtils.isEmpty(mEtPrices[pos].getText())) {
                        ShowMsg("资金账号金额不能为空或者0");
                        return;
                    }
                }
                mPayMentDataModel.setItems(items);
                // The whole model, items included, is serialized by Gson into the "postDate"
                // parameter.
                String postate = new Gson().toJson(mPayMentDataModel);
                HttpUtils httpUtils = new MyHttpUtils();
                RequestParams params = HttpUtilsHelp.initRequestParams();
                params.addBodyParameter("typeclass", "savePayment_v2");
                params.addBodyParameter("token", token);
                params.addBodyParameter("Version", AppManager.getAppVerStr());
                params.addBodyParameter("sysToken", sysToken);
                params.addBodyParameter("userId", userId);
                params.addBodyParameter("postDate", postate);
                // Status handling mirrors initOrderData.
                if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
                    mDialog.show();
                }
                String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
                httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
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
                        String result = responseInfo.result;
                        RetMessageList retMessageList = null;
                        Gson gson = new Gson();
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
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(retMessageList.getInfo());
                                // After a successful save the screen reopens itself in create
                                // mode. Coming from view mode it also passes "hide" so the list
                                // button stays hidden. finish then removes the current instance.
                                Intent intent = new Intent(ReadjustCapitalDistributionOrder.this, ReadjustCapitalDistributionOrder.class);
                                if ("查看资金分布调整单".equals(mTag)) {
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("tag", "资金分布调整单");
                                } else {
                                    intent.putExtra("tag", mTag);
                                }
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the handle time from the picker's fields in year-month-day hour:minute order, with
     * seconds always "00". saveData sends this text as the handle date.
     */
    @Override
    public void positiveListener() {
        mTvHandlerTime.setText(mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth()
                + "-" + mTimePickerDialog.getDay() + " " + mTimePickerDialog.getHour() + ":" + mTimePickerDialog.getMinute() + ":" + "00");
    }

    @Override
    public void negativeListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the handler chooser. The handler name and id change only when the returned
        // tag equals "选择销售员".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String tag = data.getStringExtra("tag");
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                if ("选择销售员".equals(tag)) {
                    mTvHandler.setText(storeData.getName());
                    handleId = storeData.getId();
                }
            }

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {//101为选择账号页面返回的数据
            // Request 101 returns the row number, the display name and the value of the chosen
            // account.
            int tag = data.getExtras().getInt("num");//接收选择的位置
            String modeOfPaymentname = data.getStringExtra("name");//接收选择的名字
            String value = data.getStringExtra("value");//接收选择的值
            // The first account choice reveals the sections that create mode hid.
            if (isfrist) setItVisible(true);
            isfrist = false;
            // The bean is looked up by row number. type then decides whether the choice fills the
            // transfer-out or the transfer-in column for that row.
            PayMentItemsBean itemsBean = getItemsBean(tag);//找到回传位置选项
            if (type == 1) {//转出账号
                mSpModeOfPayments[tag].setText(modeOfPaymentname);
                itemsBean.setPaymentAccountType(value);
                itemsBean.setPaymentAccountTypeName(modeOfPaymentname);
            } else if (type == 2) {//转入账号
                mSpModeOfPayments2[tag].setText(modeOfPaymentname);
                itemsBean.setReceiveMode(value);
                itemsBean.setReceiveModeName(modeOfPaymentname);
            }

        }
    }

    @Override
    public void onClick(View v) {
        View view = mInflater.inflate(R.layout.title_dialog, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.title);
        // Routes the screen's click targets. The draft and submit buttons behave differently in
        // audit mode.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the bill list, tagged for this bill kind in either mode.
            case R.id.tv_save:
                Intent intent = new Intent(ReadjustCapitalDistributionOrder.this, OrderActivity.class);
                if ("资金分布调整单".equals(mTag) || "查看资金分布调整单".equals(mTag)) {
                    intent.putExtra("tag", "资金分布调整单");
                }
                startActivity(intent);
                break;
            case R.id.draft:
                // In audit mode the draft button rejects the bill. Confirming stores any non-empty
                // reason typed in the dialog and calls shDj with "1".
                if ("T".equals(isAudting)) {//审核状态下的驳回按钮
                    new CustomerDialog(ReadjustCapitalDistributionOrder.this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String inputPass) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String reason1) {
                            // An empty reason leaves any earlier reason in place, and shDj sends
                            // it only when it is non-empty.
                            if (!TextUtils.isEmpty(reason1)) {
                                reason = reason1;
                            }
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            dialog.dismiss();
                        }
                    };
                } else {
                    new CustomerDialog(ReadjustCapitalDistributionOrder.this, "确定存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String inputPass) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String inputPass) {
                            // Outside audit mode this saves the bill as a draft with status "new".
                            saveData("new");
                            dialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit:
                String msg1 = "确定提交此单据？";
                if ("T".equals(isAudting)) msg1 = "确定通过此单据？";
                new CustomerDialog(ReadjustCapitalDistributionOrder.this, msg1) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String inputPass) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String inputPass) {
                        // In audit mode this approves the bill through shDj with "2"; otherwise it
                        // submits the bill for audit with status "auditing".
                        if ("T".equals(isAudting)) {//审核状态下操作的确认过账
                            shDj("2", orderListData.getId(), orderListData.getReceiptType());
                        } else {//提交单据
                            saveData("auditing");
                        }
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.ll_handler:
                // Result code 1 is handled in onActivityResult.
                Intent intent1 = new Intent(ReadjustCapitalDistributionOrder.this, ChooserStoreActivity.class);
                intent1.putExtra("tag", "选择经手人");
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_handler_time:
                mTimePickerDialog.showDateAndTimePickerDialog();
                break;
            case R.id.ll_add_payment:
                // Adds a row numbered with the current counter.
                addMorePayment(rowIndex);
                break;
        }
    }

    /**
     * 审核单据指令
     *
     * @param backFlag  "1" 驳回，其他为通过
     * @param id        单据id
     * @param isAudting 单据类型，作为 messageCode 提交
     */
    private void shDj(final String backFlag, String id, String isAudting) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        Gson gson = new Gson();
        //根据需求设置参数
        if ("shop".equals(actionType)) {
            if ("1".equals(backFlag)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(backFlag)) {
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", id);
        // The parameter named isAudting, not the field, is sent as messageCode; callers pass the
        // bill's receipt type.
        params.addBodyParameter("messageCode", isAudting);
        String url = "https://mobile.shop.example/admin/mdy/ws/index/index";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                RetMessageList retMessageList = null;
                Gson gson = new Gson();
                try {
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                // Same status handling as the other requests; on success the server's info is
                // shown and the screen closes.
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog when the screen stops, including the 40015 branches that leave
        // it open.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 设置经手人和便签是否可见
     *
     * @param b 是否可见
     */
    private void setItVisible(boolean b) {
        // The handler, time and remark sections are always shown or hidden together.
        if (b) {
            mLlHandler.setVisibility(View.VISIBLE);
            mLlHandlerTime.setVisibility(View.VISIBLE);
            mLlRemark.setVisibility(View.VISIBLE);
        } else {
            mLlHandler.setVisibility(View.GONE);
            mLlHandlerTime.setVisibility(View.GONE);
            mLlRemark.setVisibility(View.GONE);
        }
    }

    /**
     * 设置查看页面可编辑的内容
     *
     * @param flag 是否能编辑
     */

    private void setViewVisibile(boolean flag) {
        // Enables or disables the handler picker, the time picker and the remark field together.
        mLlHandler.setEnabled(flag);
        mLlHandlerTime.setEnabled(flag);
        mEtRemark.setEnabled(flag);
        // Only the read-only branch hides the buttons, the add-row control, the two picker arrows
        // and the remark hint. Passing true again restores the buttons and the add-row control but
        // not the arrows or the hint.
        if (flag) {//可编辑状态
            mLlButtonGroup.setVisibility(View.VISIBLE);//保存 提交按钮
            mLlAddPayment.setVisibility(View.VISIBLE);//添加付款方式
        } else {
            mLlButtonGroup.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);//添加付款方式
            mIvHandler.setVisibility(View.GONE);
            mIvHandleTime.setVisibility(View.GONE);
            mEtRemark.setHint("");
        }
    }

}
