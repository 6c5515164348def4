/*
 * Screen for creating, viewing, saving and auditing an SMS group-send bill. onCreate picks a mode
 * from the intent tag: a new bill, or an existing one from orderListData. It then loads the bill
 * through initSmsOrderData, whose reply fills the form and locks it when isCanEditeBoolean refuses
 * editing. Customers chosen in the picker arrive as MessigePersonEvent through EventBus and fill
 * mItemsBeen, while four text watchers rebuild the message preview. The draft and submit buttons
 * validate with isCanSave and confirm in a dialog. Then they either post the bill as JSON via
 * saveData and upData or, for a bill under audit, reject or approve it through shDj.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerBean;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.TemplateParam;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendMessageByGroupActivity extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_restSmsQty)
    TextView mTvRestSmsQty;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.ll_choose_customer)
    LinearLayout mLlChooseCustomer;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.tv_sendQty)
    TextView mTvSendQty;
    @InjectView(R.id.ll_sendQty)
    LinearLayout mLlSendQty;
    @InjectView(R.id.tv_message_model)
    TextView mTvMessageModel;
    @InjectView(R.id.tv_sendTemplate)
    TextView mTvSendTemplate;

    @InjectView(R.id.et_exchangeGoods)
    EditText mEtExchangeGoods;
    @InjectView(R.id.ll_exchangeGoods)
    LinearLayout mLlExchangeGoods;
    @InjectView(R.id.et_companyPhone)
    EditText mEtCompanyPhone;
    @InjectView(R.id.ll_companyPhone)
    LinearLayout mLlCompanyPhone;
    @InjectView(R.id.et_companyName)
    EditText mEtCompanyName;
    @InjectView(R.id.ll_companyName)
    LinearLayout mLlCompanyName;
    @InjectView(R.id.et_remarks)
    EditText mEtRemarks;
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
    @InjectView(R.id.et_exchangeQty)
    EditText mEtExchangeQty;
    @InjectView(R.id.ll_exchangeQty)
    LinearLayout mLlExchangeQty;
    /**
     * Tag for a new bill. It is also the title put in mBack and the tag passed when opening the
     * bill list or restarting after a save.
     */
    private final String TAG1 = "短信群发单";
    /**
     * Tag for viewing an existing bill taken from orderListData. A tag matching neither constant
     * skips both the title setup and the server load in onCreate.
     */
    private final String TAG2 = "查看短信群发单";

    private String token;
    private String userId;
    private String sysToken;
    private String companyCode;

    /**
     * Id sent to the server: "-1" for a new bill, the existing bill's id in view mode.
     * getOrderSuccessOk treats "-1" as "do not fill the form".
     */
    private String billId;
    private OrderListData orderListData;
    private OrderPostDataBean orderPostDataBean;
    private TemplateParam mTemplateParam;
    /**
     * Customer count as a string, set by a picker event or by the loaded bill, and posted
     * unchanged by saveData. It stays null until one of those runs.
     */
    private String sendQty;
    private String receiptType;
    /**
     * Selected customers. isCanSave blocks any save while this is empty, and saveData converts
     * each entry into an ItemsBean.
     */
    private List<CustomerBean> mItemsBeen = new ArrayList<>();
    /**
     * Count that setMenuNum turns into the mMenuNum badge.
     */
    private int mNumTag = 0;
    private String mTag;
    /**
     * "T" marks a bill opened for audit. The draft button then rejects and the submit button
     * approves through shDj, and isCanEditeBoolean makes the form read-only.
     */
    private String isAudting;
    /**
     * Last JSON built by saveData, the same string passed to upData.
     */
    private String postDate;
    private LayoutInflater inflater;
    /**
     * Equals "hide" when upData restarted this screen after a save, which hides the list link in
     * mTvSave.
     */
    private String hide;
    /**
     * Single loading dialog shared by all requests. Callbacks dismiss it on their normal paths,
     * and onStop dismisses any that is still showing.
     */
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message_bt_group);
        // EventBus throws if the same instance registers twice, hence the guard. The matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must follow setContentView, because the views are looked up in the layout just set, and
        // must precede every use of an m-field below.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        inflater = getLayoutInflater();
        // Credentials are read once with "default" as fallback and reused by every request this
        // screen sends.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");

        Bundle bundle = getIntent().getExtras();
        // Without extras every mode field stays null, so neither tag branch below runs and no bill
        // is loaded.
        if (bundle != null) {
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            billId = bundle.getString("billId");
            receiptType = bundle.getString("messageCode");
            mTag = bundle.getString("tag");
            isAudting = bundle.getString("isAudting");
            hide = bundle.getString("hide");
        }
        if (hide != null && "hide".equals(hide)) {
            mTvSave.setVisibility(View.GONE);
        }

        // A new bill gets a locally generated code with the SMSQF prefix. View mode shows the
        // existing code and makes the customer-count row visible.
        if (TAG1.equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("SMSQF"));
            mBack.setText(TAG1);
        } else if (TAG2.equals(mTag)) {
            mLlSendQty.setVisibility(View.VISIBLE);
            // View mode requires orderListData in the extras; it is dereferenced here and again
            // below without a null check.
            mTvId.setText(orderListData.getBillCode());
            mBack.setText(TAG2);
        }
        setMenuNum();
        mTvSave.setText("短信群发单列表");
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bill list in new-bill mode.
                Intent mIntent = new Intent(SendMessageByGroupActivity.this, OrderActivity.class);
                mIntent.putExtra("tag", TAG1);
                startActivity(mIntent);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initClickble only installs listeners. The checks inside them read mTag, isAudting and
        // orderListData at click time, so their order relative to the load below does not matter.
        initClickble();
        if (TAG1.equals(mTag)) {
            // billId from the extras is overwritten in both modes: "-1" for new, orderListData's
            // id for view.
            billId = "-1";
            initSmsOrderData();
        } else if (TAG2.equals(mTag)) {
            mTvSave.setVisibility(View.GONE);
            billId = orderListData.getId();
            initSmsOrderData();
        }
        /**
         * 设置监听，然后填写对应的值
         */
        initTextWatcher();


    }

    /**
     * Installs handlers for the two customer rows and the two action buttons. Both buttons follow
     * one flow: validate, confirm in a dialog, then either audit or save.
     */
    private void initClickble() {
        mLlSendQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the picker with the current selection. The read-only branch
                // adds a "tag" extra to mark the view-only case.
                if (isCanEditeBoolean()) {
                    Intent intent = new Intent(SendMessageByGroupActivity.this, ChooseMessageCustomerAcitivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("customer", (Serializable) mItemsBeen);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SendMessageByGroupActivity.this, ChooseMessageCustomerAcitivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("customer", (Serializable) mItemsBeen);
                    bundle.putSerializable("tag", "查看");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mLlChooseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with no preselection. For a read-only bill, getOrderSuccessOk
                // disables this row.
                Intent intent = new Intent(SendMessageByGroupActivity.this, ChooseMessageCustomerAcitivity.class);
                startActivity(intent);
            }
        });
        /**
         * 存为草稿
         */
        mDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanSave returns true when a check fails and has already shown why, so the
                // click simply ends.
                if (isCanSave()) {
                    return;
                }
                String textTips = "确定存为草稿？";
                // In audit mode this button rejects the bill instead of saving a draft, so the
                // prompt changes to match.
                if ("T".equals(isAudting)) {
                    textTips = "确定驳回此单据？";
                }
                new CustomerDialog(SendMessageByGroupActivity.this, textTips) {

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String numberText) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String numberText) {
                        if ("T".equals(isAudting)) {
                            //注意这里，表示是驳回的单据，是请求不同的接口
                            shDj("1", billId, receiptType);
                        } else {
                            //草稿
                            saveData("new");
                        }

                        // The confirm dialog closes right after the request starts; progress is
                        // then shown by mDialog.
                        dialog.dismiss();
                    }
                };
            }
        });
        /**
         * 提交或者审核通过
         */
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanSave()) {
                    return;
                }
                String textTips = "确定提交此单据？";
                if ("T".equals(isAudting)) {
                    textTips = "确定通过此单据？";
                }
                new CustomerDialog(SendMessageByGroupActivity.this, textTips) {

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String numberText) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String numberText) {
                        if ("T".equals(isAudting)) {
                            // shDj treats any status other than "1" as approve; "2" is what is
                            // passed here.
                            shDj("2", billId, receiptType);
                        } else {
                            //提交
                            saveData("auditing");
                        }

                        dialog.dismiss();
                    }
                };
            }
        });
    }


    /**
     * Returns true when input is invalid, the opposite of what its name suggests, after showing
     * the reason; empty text fields are also focused with the keyboard opened. Checks run in this
     * order and stop at the first failure: quantity, goods, phone present, phone valid per
     * TextTools.isMobile, company name, then at least one customer. Remarks are optional.
     */
    private boolean isCanSave() {
        if (TextUtils.isEmpty(mEtExchangeQty.getText())) {
            ToastUtil.showToast("请填写积分数量");
            setFocusable(mEtExchangeQty);
            return true;
        } else if (TextUtils.isEmpty(mEtExchangeGoods.getText())) {
            ToastUtil.showToast("请填写可兑换的商品名称");
            setFocusable(mEtExchangeGoods);
            return true;
        } else if (TextUtils.isEmpty(mEtCompanyPhone.getText())) {
            ToastUtil.showToast("请填写咨询电话");
            setFocusable(mEtCompanyPhone);
            return true;
        } else if (!TextTools.isMobile(mEtCompanyPhone.getText().toString())) {
            ToastUtil.showToast("请输入有效的电话号码");
            // An invalid phone is cleared rather than focused, so the next attempt stops at the
            // empty-phone check and focuses it there.
            mEtCompanyPhone.setText("");
            return true;
        } else if (TextUtils.isEmpty(mEtCompanyName.getText())) {
            ToastUtil.showToast("请填写公司简称");
            setFocusable(mEtCompanyName);
            return true;
        } else if (mItemsBeen.size() <= 0) {
            // The customer check uses ShowMsg instead of a toast and has no field to focus.
            ShowMsg("请选择客户");
            return true;
        }

        return false;
    }

    /**
     * 设置监听，然后根据用户输入进行设置
     */
    private void initTextWatcher() {
        // Each of the four watchers rebuilds the whole preview from all four fields, putting "**"
        // in place of any empty one. That keeps the preview consistent whichever field is edited.
        // Example: quantity 100 and goods "cup", with phone and name empty, fill the first two
        // blue spans and leave the last two as "**".
        mEtExchangeQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty edit rebuilds the preview. Clearing this field leaves its old
                // value in the preview until another field changes.
                if (!TextUtils.isEmpty(s)) {
                    String copyWriting = "【示例品牌】 **  先生/女士，您在我公司已有 ** 积分，<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeQty.getText()) ? "**" : mEtExchangeQty.getText().toString())
                            + " </font>分可兑换<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeGoods.getText()) ? "**" : mEtExchangeGoods.getText().toString()) + " </font>，"
                            + "咨询<font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyPhone.getText()) ? "**"
                            : mEtCompanyPhone.getText().toString())
                            + " </font>  <font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyName.getText()) ? "**" : mEtCompanyName
                            .getText().toString())
                            + " </font>  ";
                    // Html.fromHtml turns the font tags into the blue spans shown in
                    // mTvSendTemplate.
                    mTvSendTemplate.setText(Html.fromHtml(copyWriting));
                }
            }
        });
        // Same rebuild as the quantity watcher, triggered by edits to the goods name.
        mEtExchangeGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    String copyWriting = "【示例品牌】 **  先生/女士，您在我公司已有 ** 积分，<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeQty.getText()) ? "**" : mEtExchangeQty.getText().toString())
                            + " </font>分可兑换<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeGoods.getText()) ? "**" : mEtExchangeGoods.getText().toString()) + " </font>，"
                            + "咨询<font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyPhone.getText()) ? "**"
                            : mEtCompanyPhone.getText().toString())
                            + " </font>  <font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyName.getText()) ? "**" : mEtCompanyName
                            .getText().toString())
                            + " </font>  ";
                    mTvSendTemplate.setText(Html.fromHtml(copyWriting));
                }

            }
        });
        // Same rebuild, triggered by edits to the company name.
        mEtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    String copyWriting = "【示例品牌】 **  先生/女士，您在我公司已有 ** 积分，<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeQty.getText()) ? "**" : mEtExchangeQty.getText().toString())
                            + " </font>分可兑换<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeGoods.getText()) ? "**" : mEtExchangeGoods.getText().toString()) + " </font>，"
                            + "咨询<font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyPhone.getText()) ? "**"
                            : mEtCompanyPhone.getText().toString())
                            + " </font>  <font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyName.getText()) ? "**" : mEtCompanyName
                            .getText().toString())
                            + " </font>  ";
                    mTvSendTemplate.setText(Html.fromHtml(copyWriting));
                }
            }
        });
        // Same rebuild, triggered by edits to the phone; validity is checked only later, in
        // isCanSave.
        mEtCompanyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    String copyWriting = "【示例品牌】 **  先生/女士，您在我公司已有 ** 积分，<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeQty.getText()) ? "**" : mEtExchangeQty.getText().toString())
                            + " </font>分可兑换<font color='#014a97'> "
                            + (TextUtils.isEmpty(mEtExchangeGoods.getText()) ? "**" : mEtExchangeGoods.getText().toString()) + " </font>，"
                            + "咨询<font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyPhone.getText()) ? "**"
                            : mEtCompanyPhone.getText().toString())
                            + " </font>  <font color='#014a97'> " + (TextUtils.isEmpty(mEtCompanyName.getText()) ? "**" : mEtCompanyName
                            .getText().toString())
                            + " </font>  ";
                    mTvSendTemplate.setText(Html.fromHtml(copyWriting));
                }
            }
        });
    }


    /**
     * 保存数据或者提交
     */
    private void saveData(String type) {
        // Builds the bill from the form and hands its JSON to upData. type is "new" for a draft or
        // "auditing" for a submit and becomes the bill status. Fresh bean objects are made on each
        // call, so nothing carries over from an earlier attempt.
        orderPostDataBean = new OrderPostDataBean();
        mTemplateParam = new TemplateParam();

        mTemplateParam.setExchangeQty(mEtExchangeQty.getText().toString());
        mTemplateParam.setExchangeGoods(mEtExchangeGoods.getText().toString());
        mTemplateParam.setCompanyPhone(mEtCompanyPhone.getText().toString());
        mTemplateParam.setCompanyName(mEtCompanyName.getText().toString());

        orderPostDataBean.setBillCode(mTvId.getText().toString());
        orderPostDataBean.setId(billId);
        // Only template1 is sent from this screen; the four TemplateParam values set above go with
        // it.
        orderPostDataBean.setSendTemplateType("template1");
        orderPostDataBean.setTemplateParam(mTemplateParam);
        // sendQty is posted as last set, by the picker event or the loaded bill, not recounted
        // from mItemsBeen here.
        orderPostDataBean.setSendQty(sendQty);

        // Remarks are set only when typed, so an empty box leaves the bean's remarks unset.
        if (!TextUtils.isEmpty(mEtRemarks.getText())) {

            orderPostDataBean.setRemarks(mEtRemarks.getText().toString());
        }
        // Copies only id, mobile and name of each customer into an ItemsBean. When reached from
        // the buttons, isCanSave has already ensured at least one customer.
        if (mItemsBeen.size() > 0) {
            //转化
            List<ItemsBean> orderItemDetails = new ArrayList<ItemsBean>();
            for (int i = 0; i < mItemsBeen.size(); i++) {
                CustomerBean customerBean = mItemsBeen.get(i);
                ItemsBean orderItemDetail = new ItemsBean();
                orderItemDetail.setCustomerId(customerBean.getCustomerId());
                orderItemDetail.setCustomerMobile(customerBean.getCustomerMobile());
                orderItemDetail.setCustomerName(customerBean.getCustomerName());
                orderItemDetails.add(orderItemDetail);
            }


            orderPostDataBean.setItems(orderItemDetails);
        }
        orderPostDataBean.setStatus(type);
        Gson gson = new Gson();
        // By default Gson omits null fields, so values never set on the bean, such as empty
        // remarks, are left out of the JSON.
        String orderData = gson.toJson(orderPostDataBean);
        postDate = orderData;
        upData(orderData);

    }


    /**
     * 计算菜单上的数量 刷新视图
     */
    private void setMenuNum() {
        // Worked cases: 0 hides the badge, 42 shows "42", and 100 or more shows "...". A negative
        // count also falls to the last branch and shows "...".
        if (mNumTag == 0) {
            mMenuNum.setVisibility(View.GONE);
        } else if (mNumTag > 0 && mNumTag < 100) {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText(mNumTag + "");
        } else {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("...");
        }
    }


    /**
     * Runs on the main thread because it updates views. An empty event list keeps the previous
     * selection, yet the count below is still recomputed from mItemsBeen. Example: three picked
     * customers replace the list and show an underlined blue 3 before the unit text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessigePersonEvent event) {
        String msg;
        List<CustomerBean> customers = event.getMessigePerson();

        if (customers.size() > 0) {
            mItemsBeen.clear();
            mItemsBeen.addAll(customers);
        }
        // The count row is shown once any selection arrives, including new-bill mode, where
        // onCreate does not make it visible.
        mLlSendQty.setVisibility(View.VISIBLE);
        sendQty = mItemsBeen.size() + "";
        msg = "<font color='#39BFFE'> <u>"
                + sendQty
                + "</u></font>条";
        mTvSendQty.setText(Html.fromHtml(msg));
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Fetches the bill and the remaining SMS quota for billId ("-1" for a new bill), then passes
     * the decoded bean to getOrderSuccessOk. Reply statuses: 0 shows the server message, 2 asks
     * the user to log in again, 40015 goes to backSApp, and any other value counts as success.
     */
    private void initSmsOrderData() {
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySmsGroupDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        // The dialog is shown only when not already up and the activity is not finishing, since
        // showing a dialog for a finishing activity can fail.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://api.example/admin/sms/ws/index/index",
                params,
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
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String deviceResult = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList customerResult = null;
                        try {

                            // The TypeToken keeps the nested generic types, so getMessage()
                            // decodes to DatamodelBeans of OrderPostDataBean. A parse failure
                            // leaves customerResult null and nothing after the catch acts on it.
                            customerResult = gson
                                    .fromJson(deviceResult, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null && !isFinishing()) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (customerResult != null) {
                            if (customerResult.getStatus() == 0) {
                                ToastUtil.showToast(customerResult.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else {
                                // Statuses 2 and 40015 leave the loading dialog up; onStop
                                // dismisses it when the screen goes to the background.
                                if (customerResult.getStatus() == 2) {
                                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                } else {
                                    if (customerResult.getStatus() == 40015) {
                                        backSApp(customerResult.getInfo());
                                    } else {
                                        // The cast matches the TypeToken above. A null getData()
                                        // is passed on and ignored by getOrderSuccessOk.
                                        OrderPostDataBean orderTakeDataBean = ((DatamodelBeans<OrderPostDataBean>) customerResult
                                                .getMessage()).getData();
                                        getOrderSuccessOk(orderTakeDataBean);
                                        if (mDialog != null) {
                                            mDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Fills the form from the loaded bill, then locks the form when the user may not edit it. A
     * null bean changes nothing.
     */
    private void getOrderSuccessOk(OrderPostDataBean orderTakeDataBean) {
        if (orderTakeDataBean != null) {

            // The quota is shown in both modes; everything in the next block runs only for an
            // existing bill.
            if (orderTakeDataBean.getRestSmsQty() != null) {
                mTvRestSmsQty.setText(orderTakeDataBean.getRestSmsQty());
            }
            if (!"-1".equals(billId)) {
                mTvId.setText("" + orderTakeDataBean.getBillCode());
                // sendQty comes from the reply rather than from the item count. A later picker
                // event recomputes it from mItemsBeen.
                sendQty = orderTakeDataBean.getSendQty();
                mTvSendQty.setText(orderTakeDataBean.getSendQty() + "条");
                // A non-empty item list replaces the selection; a null or empty one leaves
                // mItemsBeen as it was.
                if (orderTakeDataBean.getItems() != null
                        && orderTakeDataBean.getItems().size() > 0) {
                    mItemsBeen.clear();
                    for (int i = 0; i < orderTakeDataBean.getItems().size(); i++) {
                        CustomerBean customerBean = new CustomerBean();
                        ItemsBean itemMessage = orderTakeDataBean.getItems().get(i);
                        customerBean.setCustomerId(itemMessage.getCustomerId());
                        customerBean.setCustomerMobile(itemMessage
                                .getCustomerMobile());
                        customerBean.setCustomerName(itemMessage
                                .getCustomerName());
                        mItemsBeen.add(customerBean);
                    }
                }
                // The server's template text is shown first, but the setText calls below fire the
                // watchers. Each non-empty value then replaces it with the locally rebuilt
                // preview.
                mTvSendTemplate.setText("" + orderTakeDataBean.getSendTemplate());
                if (orderTakeDataBean.getRemarks() != null) {
                    mEtRemarks.setText(orderTakeDataBean.getRemarks());
                }
                // templateParam is read without a null check, so the reply for an existing bill
                // must include it. Each value is turned into text with +"".
                TemplateParam templateParam = orderTakeDataBean.getTemplateParam();
                if (templateParam.getExchangeQty() != null) {
                    mEtExchangeQty.setText(templateParam.getExchangeQty()+"");
                }
                if (templateParam.getExchangeGoods() != null) {
                    mEtExchangeGoods.setText(templateParam.getExchangeGoods()+"");
                }
                if (templateParam.getCompanyPhone() != null) {
                    mEtCompanyPhone.setText(templateParam.getCompanyPhone()+"");
                }
                if (templateParam.getCompanyName() != null) {
                    mEtCompanyName.setText(templateParam.getCompanyName()+"");
                }
                mTvCreator.setText("制单人："+orderTakeDataBean.getCreateName());
                // createDate must be a numeric timestamp string for Long.parseLong; null or empty
                // shows only the label.
                if (!("").equals(orderTakeDataBean.getCreateDate())&&null!=orderTakeDataBean.getCreateDate()) {
                    mTvCreateTime.setText("创建时间：" + (DateUtils.getTimeFormatStr(Long.parseLong(orderTakeDataBean.getCreateDate()),
                            "yyyy-MM-dd HH:mm:ss")));
                }else {
                    mTvCreateTime.setText("创建时间：");
                }
                // A missing or empty confirmer shows only the label, as for the dates.
                if(!("").equals(orderTakeDataBean.getConfirmName())&&null!=orderTakeDataBean.getConfirmName()) {
                    mTvReviser.setText("审核人：" + orderTakeDataBean.getConfirmName());
                }else {
                    mTvReviser.setText("审核人：");
                }
                if (!("").equals(orderTakeDataBean.getConfirmDate())&&null!=orderTakeDataBean.getConfirmDate()) {
                    mIvReviseTime.setText("审核时间：" + (DateUtils.getTimeFormatStr(Long.parseLong(orderTakeDataBean.getConfirmDate()),
                            "yyyy-MM-dd HH:mm:ss")));
                }else {
                    mIvReviseTime.setText("审核时间："+"                                     ");
                }

            }
            // Locking covers the button group, the five text fields and the picker row. The count
            // row stays clickable and opens the picker in its view-only form.
            if (!isCanEditeBoolean()) {
                mLlButtonGroup.setVisibility(View.GONE);
                mEtExchangeQty.setEnabled(false);
                mEtExchangeGoods.setEnabled(false);
                mEtCompanyPhone.setEnabled(false);
                mEtCompanyName.setEnabled(false);
                mEtRemarks.setEnabled(false);
                mLlChooseCustomer.setEnabled(false);
                mLlChooseCustomer.setClickable(false);
            }
        }
    }


    /**
     * A new bill is always editable. An existing bill is read-only under audit; otherwise it is
     * editable only when the current user created it and it is either sent back (backFlag "T") or
     * still a draft (status "new"). Example: another user's draft is read-only. Any other tag is
     * read-only.
     */
    private boolean isCanEditeBoolean() {
        if (TAG1.equals(mTag)) {
            return true;
        } else if (TAG2.equals(mTag)) {
            if ("T".equals(isAudting)) {
                return false;
            } else {
                if (userId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag())
                        || "new".equals(orderListData.getStatus()))) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog left up by a status 2 or 40015 reply, or by a request still running
        // when the screen stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 保存或提交短信群发单
     */
    private void upData(final String orderData) {
        // Posts the bill JSON under postDate. Status 0 shows the server message and keeps the form
        // so it can be corrected. Any status other than 0, 2 and 40015 shows the message and
        // restarts this screen as a new blank bill, finishing this one.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveSmsGroup_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", orderData);

        String url = "https://api.example/admin/sms/ws/index/index";

        httpUtils.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                            // A network failure also closes the screen, discarding the form.
                            // mDialog is set in onCreate and never cleared, so finish is reached.
                            finish();
                        }


                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String orderResult = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retList = null;
                        try {
                            // Only the response envelope is decoded. A parse failure shows a toast
                            // and leaves retList null, so nothing further happens.
                            retList = gson.fromJson(orderResult, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null && !isFinishing()) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                        }
                        if (retList != null) {
                            if (retList.getStatus() == 0) {
                                ToastUtil.showToast(retList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else {
                                if (retList.getStatus() == 2) {
                                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                } else {
                                    if (retList.getStatus() == 40015) {
                                        backSApp(retList.getInfo());
                                    } else {
                                        ToastUtil.showToast(retList.getInfo());
                                        if (mDialog != null) {
                                            mDialog.dismiss();
                                        }
                                        // Restarting with TAG1 and "hide" gives a fresh bill code
                                        // and an empty form, with the list link hidden.
                                        Intent intent = new Intent(SendMessageByGroupActivity.this, SendMessageByGroupActivity.class);
                                        intent.putExtra("tag", TAG1);
                                        intent.putExtra("hide", "hide");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        }

                    }
                });
    }


    /**
     * Makes the view focusable, focuses it, and asks the input method to show the keyboard for it.
     * isCanSave uses this to point at the first empty field.
     */
    private void setFocusable(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, 0);
    }


    /**
     * 审核短信群发单
     */
    private void shDj(final String status, String givenBillID,
                      String messageCode) {
        // Rejects the bill when status is "1" and approves it otherwise, sending billId,
        // messageCode and companyCode. Reply statuses are handled as in the other requests, except
        // that success shows the message and closes the screen.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("1".equals(status)) {
            params.addBodyParameter("typeclass", "backAdvancedAuditBill");
        } else {
            params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", givenBillID);
        params.addBodyParameter("messageCode", messageCode);

        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://api.example/admin/mdy/ws/index/index",
                params,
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
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String deviceResult = responseInfo.result;

                        Gson gson = new Gson();
                        RetMessageList customerResult = null;
                        try {
                            // Only the envelope is decoded. A parse failure leaves customerResult
                            // null, so apart from the log and the dismissed dialog nothing else
                            // happens.
                            customerResult = gson
                                    .fromJson(deviceResult, new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null && !isFinishing()) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (customerResult != null) {
                            if (customerResult.getStatus() == 0) {
                                ToastUtil.showToast(customerResult.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else {
                                if (customerResult.getStatus() == 2) {
                                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                } else {
                                    if (customerResult.getStatus() == 40015) {
                                        backSApp(customerResult.getInfo());
                                    } else {
                                        ToastUtil.showToast(customerResult.getInfo());
                                        if (mDialog != null) {
                                            mDialog.dismiss();
                                        }
                                        // After an audit the screen closes and returns to the
                                        // previous one; unlike upData, no new form is opened.
                                        finish();
                                    }
                                }
                            }
                        }
                    }
                });
    }

}
