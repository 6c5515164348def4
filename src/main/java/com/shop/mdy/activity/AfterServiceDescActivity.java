/*
 * Shows one after-service order as four step rows and opens the screen for whichever step,
 * customer or history link is tapped. In the TAG1 mode the user first picks a customer, then
 * starts the first step. In the TAG2 mode onResume posts a details query, and getDataSuccess fills
 * the rows in order from the returned items. It also sets the has, billId, recoil and allot flags
 * that onViewClicked reads to choose between viewing, creating or reviewing an allot bill.
 * isReplace fixes which step each of rows 2 to 4 stands for, and the same mapping is used by the
 * labels, the row fillers and the click routing.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.model.AfterServiceListData;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerHistoryData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.ServicePostDataBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.lang.reflect.Type;

/**
 * The activity state is built up in a fixed order: onCreate reads the intent and the credentials,
 * onResume and queryAfterSaleDetails load the server data, getDataSuccess sets the per-row flags,
 * and onViewClicked reads them. Click handling is only as current as the last completed query.
 */
public class AfterServiceDescActivity extends BaseActionBarActivity {

    /**
     * These fields are bound by the generated AfterServiceDescActivity$$ViewInjector. Each id here
     * must match the one that class looks up, and each field must stay non-private so that class
     * can assign it.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_customer_point)
    TextView mTvCustomerPoint;
    @InjectView(R.id.ll_choose_customer)
    LinearLayout mLlChooseCustomer;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.tv_customer_history)
    TextView mTvCustomerHistory;
    @InjectView(R.id.ll_choose_customer_phone)
    LinearLayout mLlChooseCustomerPhone;
    /**
     * Row 1 views. Rows 2 to 4 follow with the same eight kinds of view, and the digit names the
     * row position on screen, not a fixed step.
     */
    @InjectView(R.id.tv_icon1)
    TextView mTvIcon1;
    @InjectView(R.id.tv_serviceType1)
    TextView mTvServiceType1;
    @InjectView(R.id.date1)
    TextView mDate1;
    @InjectView(R.id.year1)
    TextView mYear1;
    @InjectView(R.id.ll_time1)
    LinearLayout mLlTime1;
    @InjectView(R.id.tv_goods_info1)
    TextView mTvGoodsInfo1;
    @InjectView(R.id.tv_goods_imei1)
    TextView mTvGoodsImei1;
    @InjectView(R.id.tv_goods_guzhang1)
    TextView mTvGoodsGuzhang1;
    @InjectView(R.id.ll_jieji)
    LinearLayout mLlJieji;
    @InjectView(R.id.tv_icon2)
    TextView mTvIcon2;
    @InjectView(R.id.tv_serviceType2)
    TextView mTvServiceType2;
    @InjectView(R.id.date2)
    TextView mDate2;
    @InjectView(R.id.year2)
    TextView mYear2;
    @InjectView(R.id.ll_time2)
    LinearLayout mLlTime2;
    @InjectView(R.id.tv_goods_info2)
    TextView mTvGoodsInfo2;
    @InjectView(R.id.tv_goods_imei2)
    TextView mTvGoodsImei2;
    @InjectView(R.id.tv_goods_guzhang2)
    TextView mTvGoodsGuzhang2;
    @InjectView(R.id.ll_fanchang)
    LinearLayout mLlFanchang;
    @InjectView(R.id.tv_icon3)
    TextView mTvIcon3;
    @InjectView(R.id.tv_serviceType3)
    TextView mTvServiceType3;
    @InjectView(R.id.date3)
    TextView mDate3;
    @InjectView(R.id.year3)
    TextView mYear3;
    @InjectView(R.id.ll_time3)
    LinearLayout mLlTime3;
    @InjectView(R.id.tv_goods_info3)
    TextView mTvGoodsInfo3;
    @InjectView(R.id.tv_goods_imei3)
    TextView mTvGoodsImei3;
    @InjectView(R.id.tv_goods_guzhang3)
    TextView mTvGoodsGuzhang3;
    @InjectView(R.id.ll_fanhui)
    LinearLayout mLlFanhui;
    @InjectView(R.id.tv_icon4)
    TextView mTvIcon4;
    @InjectView(R.id.tv_serviceType4)
    TextView mTvServiceType4;
    @InjectView(R.id.date4)
    TextView mDate4;
    @InjectView(R.id.year4)
    TextView mYear4;
    @InjectView(R.id.ll_time4)
    LinearLayout mLlTime4;
    @InjectView(R.id.tv_goods_info4)
    TextView mTvGoodsInfo4;
    @InjectView(R.id.tv_goods_imei4)
    TextView mTvGoodsImei4;
    @InjectView(R.id.tv_goods_guzhang4)
    TextView mTvGoodsGuzhang4;
    @InjectView(R.id.ll_quji)
    LinearLayout mLlQuji;
    /**
     * Status pair per row: the service status shows a recoil or allot marker, and the status shows
     * the bill's audit state.
     */
    @InjectView(R.id.tv_service_status1)
    TextView mTvServiceStatus1;
    @InjectView(R.id.tv_status1)
    TextView mTvStatus1;
    @InjectView(R.id.tv_service_status2)
    TextView mTvServiceStatus2;
    @InjectView(R.id.tv_status2)
    TextView mTvStatus2;
    @InjectView(R.id.tv_service_status3)
    TextView mTvServiceStatus3;
    @InjectView(R.id.tv_status3)
    TextView mTvStatus3;
    @InjectView(R.id.tv_service_status4)
    TextView mTvServiceStatus4;
    @InjectView(R.id.tv_status4)
    TextView mTvStatus4;
    /**
     * History links. Their visibility is set by the setContent methods, and their clicks open the
     * order list filtered by stage.
     */
    @InjectView(R.id.tv_redRecoil_history)
    TextView mTvRedRecoilHistory;
    @InjectView(R.id.tv_allot_history)
    TextView mTvAllotHistory;
    @InjectView(R.id.tv_redRecoil_history2)
    TextView mTvRedRecoilHistory2;
    @InjectView(R.id.tv_allot_history2)
    TextView mTvAllotHistory2;
    @InjectView(R.id.tv_redRecoil_history3)
    TextView mTvRedRecoilHistory3;
    @InjectView(R.id.tv_allot_history3)
    TextView mTvAllotHistory3;
    @InjectView(R.id.tv_redRecoil_history4)
    TextView mTvRedRecoilHistory4;
    @InjectView(R.id.tv_allot_history4)
    TextView mTvAllotHistory4;

    /**
     * Mode strings compared against mTag. TAG1 enables customer picking and creating the first
     * step; TAG2 triggers the server query and the review flows.
     */
    private final String TAG1 = "新增";
    private final String TAG2 = "查看";
    /**
     * Taken from the intent's "tag" extra; it stays null when the intent has no extras, and then
     * neither mode matches.
     */
    private String mTag;
    /**
     * Customer passed to child screens. It is set from the picker result, or in TAG2 mode built
     * from mPostDataBean in onCreate.
     */
    private CustomerData mCustomerData;
    /**
     * hasPhoneInfo becomes true in TAG2 mode and blocks the customer pickers. isCanChoose becomes
     * true once a customer is picked, and it gates ll_jieji in TAG1 mode.
     */
    private boolean hasPhoneInfo, isCanChoose;
    /**
     * customerId "-1" marks a customer without a uid. It hides the history link and makes ll_jieji
     * take the name and phone from the header texts.
     */
    private String customerId, customerName, customerPhone;
    /**
     * Read from shared preferences in onCreate, each falling back to "default". officeId is also
     * compared with receiptOfficeId to allow creating new steps.
     */
    private String token, userId, sysToken, officeId;

    private LoadingDialog mDialog;
    /**
     * Order passed in by the caller. Its id drives the details query and every history link, so
     * TAG2 mode needs it to be present.
     */
    private AfterServiceListData mPostDataBean;
    private CustomerHistoryData mCustomerHistoryData;

    /**
     * Office of the loaded order from the last query. Creating a new step from rows 2 to 4 is
     * refused unless it equals officeId, and it stays null until the first response arrives.
     */
    private String receiptOfficeId;
    /**
     * Per-step permissions, set only for a step whose bill is audited and only while progreece has
     * not passed that row. delContent resets them before each query.
     */
    private boolean canRedRecoil1, canRedRecoil2, canRedRecoil3;
    /**
     * isAlloting marks a step whose bill is under allot audit; a tap on that row then opens the
     * allot view instead of the step screen.
     */
    private boolean isCanAllot1, isAlloting1, isCanAllot2, isAlloting2, isCanAllot3, isAlloting3;
    /**
     * Set to "T" when a step bill is recoiled and passed on as the recoilFlag extra. delContent
     * does not clear them, so a "T" survives until the activity is recreated.
     */
    private String recoilFlag1, recoilFlag2, recoilFlag3;
    /**
     * Marks which rows hold an existing bill: n returned items set has1 through hasn, so a tap
     * opens the bill in view mode instead of creating one.
     */
    private boolean has1, has2, has3, has4;
    /**
     * Server ids of the row bills, in the same order as the items, passed on as the billId extra.
     */
    private String billId1, billId2, billId3, billId4;
    /**
     * "T" reorders steps 2 to 4, as shown in showReplaceMode. It defaults to "F" from the intent
     * and is replaced by the server value in getDataSuccess.
     */
    private String isReplace;

    /**
     * progreece is the row number (1 to 4) that the order's stageStatus occupies under the current
     * row order. It stays 0 in TAG1 mode. It limits recoil and allot rights to steps not yet
     * passed, and decides whether ll_jieji finishes this screen.
     */
    private int progreece = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 15 && RESULT_OK == resultCode) {
                mCustomerData = (CustomerData) data.getSerializableExtra("customerData");
                // A customer without a uid is kept as "-1" with the history link hidden, so the
                // later ll_jieji tap requires the name and phone texts to be filled in.
                if (!TextUtils.isEmpty(mCustomerData.getUid())) {
                    customerId = mCustomerData.getUid();
                    mTvCustomerHistory.setVisibility(View.VISIBLE);
                } else {
                    customerId = "-1";
                    mTvCustomerHistory.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mCustomerData.getName())) {
                    customerName = mCustomerData.getName();
                    mTvCustomerName.setText(customerName);
                }
                if (!TextUtils.isEmpty(mCustomerData.getMobile())) {
                    customerPhone = mCustomerData.getMobile();
                    mTvCustomerPhone.setText(customerPhone);
                } else {
                    mTvCustomerPhone.setText("");
                }
                if (!TextUtils.isEmpty(String.valueOf(mCustomerData.getPoints()))) {
                    mTvCustomerPoint.setText(mCustomerData.getPoints() + "积分");
                } else {
                    mTvCustomerPoint.setText("");
                }
                // Setting isCanChoose unlocks the ll_jieji branch in TAG1 mode.
                mRatingBar.setVisibility(View.VISIBLE);
                isCanChoose = true;
            }
            else if (requestCode == 16 && RESULT_OK == resultCode) {
                // Choosing a history record starts the first step for that record, carrying both
                // the customer and the record, and closes this screen so that back does not return
                // to it.
                mCustomerHistoryData = (CustomerHistoryData) data.getSerializableExtra("item");
                Intent intent = new Intent(this, AfterServiceAddActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("tag", "售后接机");
                mBundle.putSerializable("customerData", mCustomerData);
                mBundle.putSerializable("customerHistoryData", mCustomerHistoryData);
                intent.putExtras(mBundle);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_service_desc);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");

        // Without extras, mTag and isReplace stay null. showReplaceMode then uses the non-replace
        // labels, and the else branch below is taken.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            isReplace = bundle.getString("isReplace", "F");
            mPostDataBean = (AfterServiceListData) bundle.getSerializable("afterServiceListData");
        }
        mDialog = new LoadingDialog(this);
        showReplaceMode();
        // In TAG1 mode only the first row label is darkened. Every other mode is treated as
        // viewing an existing order and reads its customer from mPostDataBean.
        if (TAG1.equals(mTag)) {
            mTvServiceType1.setTextColor(Color.BLACK);
        } else {
            hasPhoneInfo = true;
            customerId = mPostDataBean.getCustomerId();
            // The customer object is created here so that getDataSuccess can later set its uid and
            // the child screens receive it.
            mCustomerData = new CustomerData(customerId, mPostDataBean.getCustomerName(), mPostDataBean.getCustomerPhone(), mPostDataBean.getPoints());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TAG2.equals(mTag)) {
            queryAfterSaleDetails();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.back, R.id.ll_choose_customer, R.id.tv_customer_history, R.id.ll_choose_customer_phone, R.id.ll_jieji, R.id.ll_fanchang, R.id.ll_fanhui, R.id.ll_quji,
            R.id.tv_redRecoil_history, R.id.tv_allot_history, R.id.tv_redRecoil_history2, R.id.tv_allot_history2, R.id.tv_redRecoil_history3, R.id.tv_allot_history3, R.id.tv_redRecoil_history4, R.id.tv_allot_history4})
    public void onViewClicked(View view) {
        // Every bound click comes here, and the view id picks the action. A break inside a case
        // exits the switch before any activity is started, which is how the validation toasts stop
        // navigation.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_choose_customer:
                // Both customer rows open the same picker with request code 15 and differ only in
                // the key extra, name or phone. In TAG2 mode hasPhoneInfo is true and the rows do
                // nothing.
                if (!hasPhoneInfo) {
                    Intent intent = new Intent(this, ChooseCustomerActivity.class);
                    intent.putExtra("tag", "售后单");
                    intent.putExtra("needQuery", false);
                    intent.putExtra("key", "name");
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 15);
                }
                break;
            case R.id.ll_choose_customer_phone:
                if (!hasPhoneInfo) {
                    Intent intent = new Intent(this, ChooseCustomerActivity.class);
                    intent.putExtra("tag", "售后单");
                    intent.putExtra("needQuery", false);
                    intent.putExtra("key", "phone");
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 15);
                }
                break;
            case R.id.tv_customer_history:
                // A customer with uid "-1" has no history to open. canAdd is sent only in TAG1
                // mode, and a record chosen there comes back as request 16.
                if (!"-1".equals(customerId)) {
                    Intent intent = new Intent(this, CustomerHistoryActivity.class);
                    intent.putExtra("customerId", customerId);
                    if (mCustomerData != null){
                        intent.putExtra("customerData",mCustomerData);
                    }
                    if (TAG1.equals(mTag)) {
                        intent.putExtra("canAdd", true);
                    }
                    startActivityForResult(intent, 16);
                }
                break;
            case R.id.ll_jieji:
                // In TAG1 mode a customer must be picked first. After this guard, the inner
                // condition holds in TAG1 mode with a customer, or in TAG2 mode; any other mTag
                // makes the tap do nothing.
                if (TAG1.equals(mTag) && !isCanChoose) {
                    ToastUtil.showToast("请先选择顾客信息！");
                } else {
                    if ((TAG1.equals(mTag) && isCanChoose) || TAG2.equals(mTag)) {
                        // Row 1 bill under allot audit: it opens the allot bill instead of the
                        // step screen.
                        if (isAlloting1) {
                            Intent intent = new Intent(this, AfterServiceAllotActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "查看接机调拨");
                            bundle.putString("stageStatus", "CSInAllot");
                            bundle.putString("billId", billId1);
                            bundle.putString("isAudting", "T");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(this, AfterServiceAddActivity.class);
                            Bundle bundle = new Bundle();
                            // An existing first-step bill in TAG2 mode opens in view mode with the
                            // rights computed by getDataSuccess; otherwise a new first step is
                            // started for mCustomerData.
                            if (has1 && TAG2.equals(mTag)) {
                                bundle.putString("tag", "查看售后接机");
                                bundle.putSerializable("afterServiceListData", mPostDataBean);
                                if (canRedRecoil1) {
                                    bundle.putBoolean("canRedRecoil", true);
                                }
                                if (isCanAllot1) {
                                    bundle.putBoolean("isCanAllot", true);
                                }
                                if ("T".equals(recoilFlag1)) {
                                    bundle.putString("recoilFlag", recoilFlag1);
                                }
                                bundle.putString("billId", billId1);
                            } else {
                                bundle.putString("tag", "售后接机");
                                // For a customer without a uid, the typed name and phone are
                                // copied into mCustomerData. An empty one shows a toast and breaks
                                // before anything is started.
                                if ("-1".equals(customerId)) {
                                    if (TextUtils.isEmpty(mTvCustomerName.getText())) {
                                        ToastUtil.showToast("请填写客户姓名");
                                        break;
                                    } else {
                                        mCustomerData.setName(mTvCustomerName.getText().toString());
                                    }
                                    if (TextUtils.isEmpty(mTvCustomerPhone.getText())) {
                                        ToastUtil.showToast("请填写客户电话");
                                        break;
                                    } else {
                                        mCustomerData.setMobile(mTvCustomerPhone.getText().toString());
                                    }
                                }
                                bundle.putSerializable("customerData", mCustomerData);
                            }
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        // In TAG1 mode progreece is 0, so starting the step always closes this
                        // screen. In TAG2 mode it closes only while the order is at row 1;
                        // otherwise the screen stays open beneath the child screen.
                        if (progreece < 2){
                            finish();
                        }
                    }
                }
                break;
            case R.id.tv_redRecoil_history:
                // The history links open the order list for this order id, filtered by the
                // stageStatus of the matching step.
                Intent intent_redRecoil1 = new Intent(this, OrderActivity.class);
                intent_redRecoil1.putExtra("tag", "售后红字反冲");
                intent_redRecoil1.putExtra("id", mPostDataBean.getId());
                intent_redRecoil1.putExtra("stageStatus", "customerServiceIn");
                startActivity(intent_redRecoil1);
                break;
            case R.id.tv_allot_history:
                Intent intent_allot1 = new Intent(this, OrderActivity.class);
                intent_allot1.putExtra("tag", "售后调拨");
                intent_allot1.putExtra("id", mPostDataBean.getId());
                intent_allot1.putExtra("stageStatus", "CSInAllot");
                startActivity(intent_allot1);
                break;
            case R.id.ll_fanchang:
                // Row 2 reacts only in TAG2 mode. With isReplace "T" it is the take step, reached
                // through the allot view or AfterServiceQujiActivity; otherwise it is the
                // return-factory step.
                if (TAG2.equals(mTag)) {
                    if ("T".equals(isReplace)) {
                        if (isAlloting2) {
                            Intent intent = new Intent(this, AfterServiceAllotActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "查看取机调拨");
                            bundle.putString("stageStatus", "CSTakeAllot");
                            bundle.putString("billId", billId2);
                            bundle.putString("isAudting", "T");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, AfterServiceQujiActivity.class);
                            Bundle bundle = new Bundle();
                            if (has2 && TAG2.equals(mTag)) {
                                bundle.putString("tag", "查看取机");
                                if (canRedRecoil2) {
                                    bundle.putBoolean("canRedRecoil", true);
                                }
                                if ("T".equals(recoilFlag2)) {
                                    bundle.putString("recoilFlag", recoilFlag2);
                                }
                                bundle.putString("billId", billId2);
                            } else {
                                // Creating a new step needs the user's office to equal the order's
                                // office from the last query. Before the first response
                                // receiptOfficeId is null, so the check fails and the toast shows.
                                if (!officeId.equals(receiptOfficeId)) {
                                    ToastUtil.showToast("您不在该门店,不能操作!");
                                    break;
                                }
                                bundle.putString("tag", "取机");
                            }
                            // isCanAllot2 is sent for both the view and the create flows;
                            // getDataSuccess can only set it in replace mode.
                            if (isCanAllot2) {
                                bundle.putBoolean("isCanAllot", true);
                            }
                            bundle.putString("isReplace", isReplace);
                            bundle.putSerializable("afterServiceListData", mPostDataBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(this, AfterServiceReturnFactoryActivity.class);
                        Bundle bundle = new Bundle();
                        if (has2 && TAG2.equals(mTag)) {
                            bundle.putString("tag", "查看售后返厂");
                            if (canRedRecoil2) {
                                bundle.putBoolean("canRedRecoil", true);
                            }
                            bundle.putString("billId", billId2);
                            if ("T".equals(recoilFlag2)) {
                                bundle.putString("recoilFlag", recoilFlag2);
                            }
                        } else {
                            if (!officeId.equals(receiptOfficeId)) {
                                ToastUtil.showToast("您不在该门店,不能操作!");
                                break;
                            }
                            bundle.putString("tag", "售后返厂");
                        }
                        bundle.putSerializable("afterServiceListData", mPostDataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_redRecoil_history2:
                // The row 2 recoil history follows the step order: customerServiceTake when
                // isReplace is "T", otherwise customerServiceReturnfac, matching the labels from
                // showReplaceMode.
                Intent intent_redRecoil2 = new Intent(this, OrderActivity.class);
                intent_redRecoil2.putExtra("tag", "售后红字反冲");
                intent_redRecoil2.putExtra("id", mPostDataBean.getId());
                if ("T".equals(isReplace)) {
                    intent_redRecoil2.putExtra("stageStatus", "customerServiceTake");
                } else {
                    intent_redRecoil2.putExtra("stageStatus", "customerServiceReturnfac");
                }
                startActivity(intent_redRecoil2);
                break;
            case R.id.tv_allot_history2:
                // Row 2 has an allot history only in replace mode; in the other mode the tap does
                // nothing.
                if ("T".equals(isReplace)) {
                    Intent intent_allot2 = new Intent(this, OrderActivity.class);
                    intent_allot2.putExtra("tag", "售后调拨");
                    intent_allot2.putExtra("id", mPostDataBean.getId());
                    intent_allot2.putExtra("stageStatus", "CSTakeAllot");
                    startActivity(intent_allot2);
                }
                break;
            case R.id.ll_fanhui:
                // Row 3 reacts only in TAG2 mode. With isReplace "T" it is the return-factory
                // step, otherwise the back step, which may first route to its allot bill.
                if (TAG2.equals(mTag)) {
                    if ("T".equals(isReplace)) {
                        Intent intent = new Intent(this, AfterServiceReturnFactoryActivity.class);
                        Bundle bundle = new Bundle();
                        if (has3 && TAG2.equals(mTag)) {
                            bundle.putString("tag", "查看售后返厂");
                            bundle.putString("billId", billId3);
                            if (canRedRecoil3) {
                                bundle.putBoolean("canRedRecoil", true);
                            }
                            if ("T".equals(recoilFlag3)) {
                                bundle.putString("recoilFlag", recoilFlag3);
                            }
                        } else {
                            if (!officeId.equals(receiptOfficeId)) {
                                ToastUtil.showToast("您不在该门店,不能操作!");
                                break;
                            }
                            bundle.putString("tag", "售后返厂");
                        }
                        bundle.putSerializable("afterServiceListData", mPostDataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Row 3 bill under allot audit, set by setContent3 only when isReplace is
                        // not "T": it opens the allot bill with stage CSBackAllot.
                        if (isAlloting3) {
                            Intent intent = new Intent(this, AfterServiceAllotActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "查看返回调拨");
                            bundle.putString("stageStatus", "CSBackAllot");
                            bundle.putString("billId", billId3);
                            bundle.putString("isAudting", "T");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, AfterServiceBackActivity.class);
                            Bundle bundle = new Bundle();
                            if (has3 && TAG2.equals(mTag)) {
                                bundle.putString("tag", "查看返厂返回");
                                bundle.putString("billId", billId3);
                                if (canRedRecoil3) {
                                    bundle.putBoolean("canRedRecoil", true);
                                }
                                if (isCanAllot3) {
                                    bundle.putBoolean("isCanAllot", true);
                                }
                                if ("T".equals(recoilFlag3)) {
                                    bundle.putString("recoilFlag", recoilFlag3);
                                }
                            } else {
                                if (!officeId.equals(receiptOfficeId)) {
                                    ToastUtil.showToast("您不在该门店,不能操作!");
                                    break;
                                }
                                bundle.putString("tag", "返厂返回");
                            }
                            bundle.putSerializable("afterServiceListData", mPostDataBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_redRecoil_history3:
                // Row 3 stage mapping: customerServiceReturnfac when isReplace is "T", otherwise
                // customerServiceBack.
                Intent intent_redRecoil3 = new Intent(this, OrderActivity.class);
                intent_redRecoil3.putExtra("tag", "售后红字反冲");
                intent_redRecoil3.putExtra("id", mPostDataBean.getId());
                if ("T".equals(isReplace)) {
                    intent_redRecoil3.putExtra("stageStatus", "customerServiceReturnfac");
                } else {
                    intent_redRecoil3.putExtra("stageStatus", "customerServiceBack");
                }
                startActivity(intent_redRecoil3);
                break;
            case R.id.tv_allot_history3:
                // Row 3 has an allot history only outside replace mode. The second putExtra
                // replaces the first, so the extra arrives as CSBackAllot.
                if (!"T".equals(isReplace)) {
                    Intent intent_allot3 = new Intent(this, OrderActivity.class);
                    intent_allot3.putExtra("tag", "售后调拨");
                    intent_allot3.putExtra("id", mPostDataBean.getId());
                    intent_allot3.putExtra("stageStatus", "");
                    intent_allot3.putExtra("stageStatus", "CSBackAllot");
                    startActivity(intent_allot3);
                }
                break;
            case R.id.tv_redRecoil_history4:
                // Row 4 links always send the back-step stage values, whatever isReplace is.
                Intent intent_redRecoil4 = new Intent(this, OrderActivity.class);
                intent_redRecoil4.putExtra("tag", "售后红字反冲");
                intent_redRecoil4.putExtra("id", mPostDataBean.getId());
                intent_redRecoil4.putExtra("stageStatus", "customerServiceBack");
                startActivity(intent_redRecoil4);
                break;
            case R.id.tv_allot_history4:
                Intent intent_allot4 = new Intent(this, OrderActivity.class);
                intent_allot4.putExtra("tag", "售后调拨");
                intent_allot4.putExtra("id", mPostDataBean.getId());
                intent_allot4.putExtra("stageStatus", "CSBackAllot");
                startActivity(intent_allot4);
                break;
            case R.id.ll_quji:
                // Row 4 reacts only in TAG2 mode: in replace mode it is the back step, otherwise
                // the take step. Creating either one requires the same office check.
                if (TAG2.equals(mTag)) {
                    if ("T".equals(isReplace)) {
                        Intent intent = new Intent(this, AfterServiceBackActivity.class);
                        Bundle bundle = new Bundle();
                        // Existing row 4 bill: it opens in view mode with billId4 and no allot or
                        // recoilFlag extras.
                        if (has4 && TAG2.equals(mTag)) {
                            bundle.putString("tag", "查看返厂返回");
                            bundle.putString("billId", billId4);
                            if (canRedRecoil3) {
                                bundle.putBoolean("canRedRecoil", true);
                            }
                        } else {
                            if (!officeId.equals(receiptOfficeId)) {
                                ToastUtil.showToast("您不在该门店,不能操作!");
                                break;
                            }
                            bundle.putString("tag", "返厂返回");
                        }
                        bundle.putSerializable("afterServiceListData", mPostDataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, AfterServiceQujiActivity.class);
                        Bundle bundle = new Bundle();
                        if (has4 && TAG2.equals(mTag)) {
                            bundle.putString("tag", "查看取机");
                            bundle.putString("billId", billId4);
                        } else {
                            if (!officeId.equals(receiptOfficeId)) {
                                ToastUtil.showToast("您不在该门店,不能操作!");
                                break;
                            }
                            bundle.putString("tag", "取机");
                        }
                        bundle.putSerializable("afterServiceListData", mPostDataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Sets the labels of rows 2 to 4 from isReplace, and the click routing and row fillers follow
     * the same order. With "T" the order is take, return-factory, back; any other value, null
     * included, gives return-factory, back, take.
     */
    private void showReplaceMode() {
        if ("T".equals(isReplace)) {
            mTvServiceType2.setText("取机");
            mTvServiceType3.setText("返厂");
            mTvServiceType4.setText("返回");
        } else {
            mTvServiceType2.setText("返厂");
            mTvServiceType3.setText("返回");
            mTvServiceType4.setText("取机");
        }
    }

    /**
     * Clears the rows and resets the flags, shows the dialog, then posts the details request for
     * mPostDataBean's id. The rows are refilled by getDataSuccess when the response arrives.
     */
    private void queryAfterSaleDetails() {
        delContent();
        // The dialog is not shown again while it is up, or once the activity is finishing, because
        // showing a dialog on a finishing activity can fail.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Request body: the action name, the stored credentials, the app version and the order id.
        // actionType is sent as "0".
        params.addBodyParameter("typeclass", "queryAfterSaleDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", mPostDataBean.getId());
        params.addBodyParameter("actionType", "0");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        // Gson needs the TypeToken to keep the nested generic types. If parsing
                        // fails, mObject stays null, none of the branches runs, and the dialog
                        // stays up until onStop.
                        String resultData = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelBeans<ServicePostDataBean>> mObject = null;
                        try {
                            Type type = new TypeToken<RetMessageList<DatamodelBeans<ServicePostDataBean>>>() {
                            }.getType();
                            mObject = gson.fromJson(resultData, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mObject != null) {
                            // Status 0 shows the server's info text, status 2 asks the user to log
                            // in again, and 40015 is handed to backSApp with the info text. Any
                            // other status is read as success.
                            if (mObject.getStatus() == 0) {
                                ToastUtil.showToast(mObject.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (mObject.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (mObject.getStatus() == 40015){
                                backSApp(mObject.getInfo());
                            } else {
                                // The rows are filled before the dialog closes, so the user does
                                // not see the cleared state between the two.
                                getDataSuccess(mObject.getMessage().getData());

                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Turns the order details into screen state: the office, customer and order mode, progreece,
     * then the rows and per-row flags based on the number of items. A null bean leaves the cleared
     * state from delContent in place.
     */
    private void getDataSuccess(ServicePostDataBean mDataBean) {
        if (mDataBean != null) {
            // Stored for the office check that onViewClicked runs before creating a step.
            receiptOfficeId = mDataBean.getOfficeId();
            mTvCustomerHistory.setVisibility(View.VISIBLE);
            customerId = mDataBean.getCustomerId();
            // Relies on mCustomerData from onCreate, which exists in TAG2 mode, the only mode that
            // queries.
            mCustomerData.setUid(customerId);
            if (!TextUtils.isEmpty(mDataBean.getCustomerName())) {
                mTvCustomerName.setText(mDataBean.getCustomerName());
            }
            if (!TextUtils.isEmpty(mDataBean.getCustomerPhone())) {
                mTvCustomerPhone.setText(mDataBean.getCustomerPhone());
            }
            if (!TextUtils.isEmpty(mDataBean.getPoints())) {
                mTvCustomerPoint.setText(mDataBean.getPoints() + "积分");
            }
            // The server's isReplace replaces the intent value, and the labels are set again,
            // because the row fillers and the click routing below read it.
            isReplace = mDataBean.getIsReplace();
            showReplaceMode();
            // Maps stageStatus to the row it occupies under the current order. For example,
            // customerServiceReturnfac is row 3 when isReplace is "T" and row 2 otherwise, and
            // customerServiceTake is row 2 or row 4. An unmatched stage leaves progreece as it
            // was.
            if ("customerServiceIn".equals(mDataBean.getStageStatus())) {
                progreece = 1;
            } else if ("customerServiceReturnfac".equals(mDataBean.getStageStatus())) {
                if ("T".equals(isReplace)) {
                    progreece = 3;
                } else {
                    progreece = 2;
                }
            } else if ("customerServiceBack".equals(mDataBean.getStageStatus())) {
                if ("T".equals(isReplace)) {
                    progreece = 4;
                } else {
                    progreece = 3;
                }
            } else if ("customerServiceTake".equals(mDataBean.getStageStatus())) {
                if ("T".equals(isReplace)) {
                    progreece = 2;
                } else {
                    progreece = 4;
                }
            }
            // Items are taken to be the step bills in row order, and their count shows how far the
            // order has got. Counts other than 1 to 4 fill no rows.
            if (mDataBean.getItems() != null) {
                if (mDataBean.getItems().size() == 1) {
                    // One bill: only row 1 is filled. The state of that bill decides whether row 2
                    // can be tapped, and rows 3 and 4 are made unclickable.
                    has1 = true;
                    setContent1(mDataBean.getItems().get(0));
                    if ("T".equals(mDataBean.getItems().get(0).getRecoilFlag())) {
                        recoilFlag1 = "T";
                    }
                    billId1 = mDataBean.getItems().get(0).getId();
                    // A draft or recoiled first bill keeps row 2 unclickable. An auditing bill
                    // also gets the row 1 icon styled as pending, and an audited bill gets a check
                    // icon, a darkened row 2 label and possibly rights.
                    if ("new".equals(mDataBean.getItems().get(0).getStatus()) || "T".equals(mDataBean.getItems().get(0).getRecoilFlag())) {
                        mLlFanchang.setClickable(false);
                    } else if ("auditing".equals(mDataBean.getItems().get(0).getStatus())) {
                        mLlFanchang.setClickable(false);
                        mTvIcon1.setBackgroundResource(R.drawable.message_backgroud_1);
                        mTvIcon1.setTextColor(Color.WHITE);
                    } else if ("audited".equals(mDataBean.getItems().get(0).getStatus())) {
                        mTvIcon1.setBackgroundResource(R.drawable.gou);
                        mTvIcon1.setText("");
                        mTvServiceType2.setTextColor(Color.BLACK);
                        // Rights apply only while the order is still at row 1: recoil for the
                        // bill's creator and allot for a user in the order's office.
                        if (progreece < 2) {
                            if (userId.equals(mDataBean.getItems().get(0).getCreateId())) {
                                canRedRecoil1 = true;
                            }
                            if (officeId.equals(mDataBean.getOfficeId())) {
                                isCanAllot1 = true;
                            }
                        }
                    }
                    mTvServiceType1.setTextColor(Color.BLACK);
                    mLlFanhui.setClickable(false);
                    mLlQuji.setClickable(false);
                } else if (mDataBean.getItems().size() == 2) {
                    has1 = true;
                    has2 = true;
                    billId1 = mDataBean.getItems().get(0).getId();
                    billId2 = mDataBean.getItems().get(1).getId();
                    if ("T".equals(mDataBean.getItems().get(1).getRecoilFlag())) {
                        recoilFlag2 = "T";
                    }
                    if ("T".equals(isReplace)) {
                        setContent1(mDataBean.getItems().get(0));
                        setContent4(mDataBean.getItems().get(1), mDate2, mYear2, mTvGoodsInfo2, mTvGoodsImei2, mTvGoodsGuzhang2, mTvStatus2, mTvServiceStatus2);
                    } else {
                        setContent1(mDataBean.getItems().get(0));
                        setContent2(mDataBean.getItems().get(1), mDate2, mYear2, mTvGoodsInfo2, mTvGoodsImei2, mTvGoodsGuzhang2, mTvStatus2, mTvServiceStatus2);
                    }
                    mTvIcon1.setBackgroundResource(R.drawable.gou);
                    mTvIcon1.setText("");
                    // The row 2 bill's state gates row 3 in the same way as the row 1 bill gates
                    // row 2. Allot rights for row 2 exist only in replace mode.
                    if ("new".equals(mDataBean.getItems().get(1).getStatus()) || "T".equals(mDataBean.getItems().get(1).getRecoilFlag())) {
                        mLlFanhui.setClickable(false);
                    } else if ("auditing".equals(mDataBean.getItems().get(1).getStatus())) {
                        mLlFanhui.setClickable(false);
                        mTvIcon2.setBackgroundResource(R.drawable.message_backgroud_1);
                        mTvIcon2.setTextColor(Color.WHITE);
                    } else if ("audited".equals(mDataBean.getItems().get(1).getStatus())) {
                        mTvIcon2.setBackgroundResource(R.drawable.gou);
                        mTvIcon2.setText("");
                        mTvServiceType3.setTextColor(Color.BLACK);
                        if (progreece < 3) {
                            if (userId.equals(mDataBean.getItems().get(1).getCreateId())) {
                                canRedRecoil2 = true;
                            }
                            if ("T".equals(isReplace) && officeId.equals(mDataBean.getOfficeId())) {
                                isCanAllot2 = true;
                            }
                        }
                    }
                    mTvServiceType1.setTextColor(Color.BLACK);
                    mTvServiceType2.setTextColor(Color.BLACK);
                    mLlQuji.setClickable(false);
                } else if (mDataBean.getItems().size() == 3) {
                    has1 = true;
                    has2 = true;
                    has3 = true;
                    billId1 = mDataBean.getItems().get(0).getId();
                    billId2 = mDataBean.getItems().get(1).getId();
                    billId3 = mDataBean.getItems().get(2).getId();
                    if ("T".equals(mDataBean.getItems().get(2).getRecoilFlag())) {
                        recoilFlag3 = "T";
                    }
                    if ("T".equals(isReplace)) {
                        setContent1(mDataBean.getItems().get(0));
                        setContent4(mDataBean.getItems().get(1), mDate2, mYear2, mTvGoodsInfo2, mTvGoodsImei2, mTvGoodsGuzhang2, mTvStatus2, mTvServiceStatus2);
                        setContent2(mDataBean.getItems().get(2), mDate3, mYear3, mTvGoodsInfo3, mTvGoodsImei3, mTvGoodsGuzhang3, mTvStatus3, mTvServiceStatus3);
                    } else {
                        setContent1(mDataBean.getItems().get(0));
                        setContent2(mDataBean.getItems().get(1), mDate2, mYear2, mTvGoodsInfo2, mTvGoodsImei2, mTvGoodsGuzhang2, mTvStatus2, mTvServiceStatus2);
                        setContent3(mDataBean.getItems().get(2), mDate3, mYear3, mTvGoodsInfo3, mTvGoodsImei3, mTvGoodsGuzhang3, mTvStatus3, mTvServiceStatus3);
                    }
                    mTvIcon1.setBackgroundResource(R.drawable.gou);
                    mTvIcon1.setText("");
                    mTvIcon2.setBackgroundResource(R.drawable.gou);
                    mTvIcon2.setText("");
                    if ("new".equals(mDataBean.getItems().get(2).getStatus()) || "T".equals(mDataBean.getItems().get(2).getRecoilFlag())) {
                        mLlQuji.setClickable(false);
                    } else if ("auditing".equals(mDataBean.getItems().get(2).getStatus())) {
                        mTvIcon3.setBackgroundResource(R.drawable.message_backgroud_1);
                        mTvIcon3.setTextColor(Color.WHITE);
                        mLlQuji.setClickable(false);
                    } else if ("audited".equals(mDataBean.getItems().get(2).getStatus())) {
                        mTvIcon3.setBackgroundResource(R.drawable.gou);
                        mTvIcon3.setText("");
                        mTvServiceType4.setTextColor(Color.BLACK);
                        if (progreece < 4) {
                            if (userId.equals(mDataBean.getItems().get(2).getCreateId())) {
                                canRedRecoil3 = true;
                            }
                            if (!"T".equals(isReplace) && officeId.equals(mDataBean.getOfficeId())) {
                                isCanAllot3 = true;
                            }
                        }
                    }
                    mTvServiceType1.setTextColor(Color.BLACK);
                    mTvServiceType2.setTextColor(Color.BLACK);
                    mTvServiceType3.setTextColor(Color.BLACK);
                } else if (mDataBean.getItems().size() == 4) {
                    has1 = true;
                    has2 = true;
                    has3 = true;
                    has4 = true;
                    billId1 = mDataBean.getItems().get(0).getId();
                    billId2 = mDataBean.getItems().get(1).getId();
                    billId3 = mDataBean.getItems().get(2).getId();
                    billId4 = mDataBean.getItems().get(3).getId();
                    if ("T".equals(isReplace)) {
                        setContent1(mDataBean.getItems().get(0));
                        setContent4(mDataBean.getItems().get(1), mDate2, mYear2, mTvGoodsInfo2, mTvGoodsImei2, mTvGoodsGuzhang2, mTvStatus2, mTvServiceStatus2);
                        setContent2(mDataBean.getItems().get(2), mDate3, mYear3, mTvGoodsInfo3, mTvGoodsImei3, mTvGoodsGuzhang3, mTvStatus3, mTvServiceStatus3);
                        setContent3(mDataBean.getItems().get(3), mDate4, mYear4, mTvGoodsInfo4, mTvGoodsImei4, mTvGoodsGuzhang4, mTvStatus4, mTvServiceStatus4);
                    } else {
                        setContent1(mDataBean.getItems().get(0));
                        setContent2(mDataBean.getItems().get(1), mDate2, mYear2, mTvGoodsInfo2, mTvGoodsImei2, mTvGoodsGuzhang2, mTvStatus2, mTvServiceStatus2);
                        setContent3(mDataBean.getItems().get(2), mDate3, mYear3, mTvGoodsInfo3, mTvGoodsImei3, mTvGoodsGuzhang3, mTvStatus3, mTvServiceStatus3);
                        setContent4(mDataBean.getItems().get(3), mDate4, mYear4, mTvGoodsInfo4, mTvGoodsImei4, mTvGoodsGuzhang4, mTvStatus4, mTvServiceStatus4);
                    }
                    mTvIcon1.setBackgroundResource(R.drawable.gou);
                    mTvIcon1.setText("");
                    mTvIcon2.setBackgroundResource(R.drawable.gou);
                    mTvIcon2.setText("");
                    mTvIcon3.setBackgroundResource(R.drawable.gou);
                    mTvIcon3.setText("");
                    // Only the fourth icon depends on the last bill's state here.
                    if ("new".equals(mDataBean.getItems().get(3).getStatus()) || "T".equals(mDataBean.getItems().get(3).getRecoilFlag())) {
                        // drafts and red-recoiled bills leave the last icon unmarked
                    } else if ("auditing".equals(mDataBean.getItems().get(3).getStatus())) {
                        mTvIcon4.setBackgroundResource(R.drawable.message_backgroud_1);
                        mTvIcon4.setTextColor(Color.WHITE);
                    } else if ("audited".equals(mDataBean.getItems().get(3).getStatus())) {
                        mTvIcon4.setBackgroundResource(R.drawable.gou);
                        mTvIcon4.setText("");
                    }

                    mTvServiceType1.setTextColor(Color.BLACK);
                    mTvServiceType2.setTextColor(Color.BLACK);
                    mTvServiceType3.setTextColor(Color.BLACK);
                    mTvServiceType4.setTextColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Fills row 1 from the first bill. createDate is read as epoch milliseconds and formatted as
     * yyyy-MM-dd; substring(5) keeps the five-character MM-dd part and substring(0, 4) the year. A
     * non-numeric date makes Long.parseLong throw.
     */
    private void setContent1(ItemsBean mItemsBean) {
        // Cleared first, so the row is marked as alloting only when this bill says so.
        isAlloting1 = false;
        if (!TextUtils.isEmpty(mItemsBean.getCreateDate())) {
            String date = DateUtils.getTimeFormatStr(Long.parseLong(mItemsBean.getCreateDate()), "yyyy-MM-dd");
            mDate1.setText(date.substring(5));
            mYear1.setText(date.substring(0, 4));
        }
        mTvGoodsInfo1.setText(mItemsBean.getNameSpecColor());
        if (!TextUtils.isEmpty(mItemsBean.getImei())) {
            mTvGoodsImei1.setText(mItemsBean.getImei());
        }
        if (!TextUtils.isEmpty(mItemsBean.getBug())) {
            mTvGoodsGuzhang1.setText(mItemsBean.getBug());
        }
        // With backFlag "F" the status text follows the bill's status. With "T" it shows the
        // rejected text in the action bar colour, and any other value leaves the text cleared.
        if ("F".equals(mItemsBean.getBackFlag())) {
            if ("new".equals(mItemsBean.getStatus())) {
                mTvStatus1.setText("草稿");
            } else if ("auditing".equals(mItemsBean.getStatus())) {
                mTvStatus1.setText("审核中");
            } else if ("audited".equals(mItemsBean.getStatus())) {
                mTvStatus1.setText("已审核");
            }
        } else if ("T".equals(mItemsBean.getBackFlag())) {
            mTvStatus1.setText("被驳回");
            mTvStatus1.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
        }
        // A recoiled bill marks the service status and replaces the status text with the recoil
        // audit state.
        if ("T".equals(mItemsBean.getRecoilFlag())) {
            mTvServiceStatus1.setText("红字反冲");
            mTvServiceStatus1.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
            if ("auditing".equals(mItemsBean.getRedRecoilStatus())) {
                mTvStatus1.setText("审核中");
            } else if ("audited".equals(mItemsBean.getRedRecoilStatus())) {
                mTvStatus1.setText("已审核");
            }
        }
        if ("T".equals(mItemsBean.getIsRecoilRecord())) {
            mTvRedRecoilHistory.setVisibility(View.VISIBLE);
        }
        // An allot record shows the allot history link. While the bill is auditing, the row shows
        // the alloting text and sets isAlloting1, so a tap on ll_jieji opens the allot bill.
        if ("T".equals(mItemsBean.getIsAllot())) {
            mTvAllotHistory.setVisibility(View.VISIBLE);
            if ("auditing".equals(mItemsBean.getStatus())) {
                mTvServiceStatus1.setText("调拨中");
                isAlloting1 = true;
            } else {
                mTvServiceStatus1.setText("");
            }
        } else {
            mTvAllotHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the row passed in with a return-factory bill: date, year, dealings unit name, status
     * and recoil marker. The imei and guzhang views are not written, so they keep the blank left
     * by delContent.
     */
    private void setContent2(ItemsBean item, TextView date, TextView year, TextView info, TextView imei, TextView guzhang, TextView status, TextView serviceStatus) {
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            String dateStr = DateUtils.getTimeFormatStr(Long.parseLong(item.getCreateDate()), "yyyy-MM-dd");
            date.setText(dateStr.substring(5));
            year.setText(dateStr.substring(0, 4));
        }
        if (!TextUtils.isEmpty(item.getDealingsUnitsName())) {
            info.setText(item.getDealingsUnitsName());
        }
        if ("F".equals(item.getBackFlag())) {
            if ("new".equals(item.getStatus())) {
                status.setText("草稿");
            } else if ("auditing".equals(item.getStatus())) {
                status.setText("审核中");
            } else if ("audited".equals(item.getStatus())) {
                status.setText("已审核");
            }
        } else if ("T".equals(item.getBackFlag())) {
            status.setText("被驳回");
            status.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
        }
        if ("T".equals(item.getRecoilFlag())) {
            serviceStatus.setText("红字反冲");
            serviceStatus.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
            if ("auditing".equals(item.getRedRecoilStatus())) {
                status.setText("审核中");
            } else if ("audited".equals(item.getRedRecoilStatus())) {
                status.setText("已审核");
            }
        }
        // The return-factory step is row 3 in replace mode and row 2 otherwise, so the recoil
        // history link of that row is the one toggled.
        if ("T".equals(item.getIsRecoilRecord())) {
            if ("T".equals(isReplace)) {
                mTvRedRecoilHistory3.setVisibility(View.VISIBLE);
            } else {
                mTvRedRecoilHistory2.setVisibility(View.VISIBLE);
            }
        } else {
            if ("T".equals(isReplace)) {
                mTvRedRecoilHistory3.setVisibility(View.GONE);
            } else {
                mTvRedRecoilHistory2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the row passed in with a back-step bill. That step is row 4 in replace mode and row 3
     * otherwise, which picks the history links toggled below.
     */
    private void setContent3(ItemsBean item, TextView date, TextView year, TextView info, TextView imei, TextView guzhang, TextView status, TextView serviceStatus) {
        isAlloting3 = false;
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            String dateStr = DateUtils.getTimeFormatStr(Long.parseLong(item.getCreateDate()), "yyyy-MM-dd");
            date.setText(dateStr.substring(5));
            year.setText(dateStr.substring(0, 4));
        }
        info.setText(item.getNameSpecColor());
        if (!TextUtils.isEmpty(item.getImei())) {
            imei.setText(item.getImei());
        }
        if (!TextUtils.isEmpty(item.getBug())) {
            guzhang.setText(item.getBug());
        }
        if ("F".equals(item.getBackFlag())) {
            if ("new".equals(item.getStatus())) {
                status.setText("草稿");
            } else if ("auditing".equals(item.getStatus())) {
                status.setText("审核中");
            } else if ("audited".equals(item.getStatus())) {
                status.setText("已审核");
            }
        } else if ("T".equals(item.getBackFlag())) {
            status.setText("被驳回");
            status.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
        }
        if ("T".equals(item.getRecoilFlag())) {
            serviceStatus.setText("红字反冲");
            serviceStatus.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
            if ("auditing".equals(item.getRedRecoilStatus())) {
                status.setText("审核中");
            } else if ("audited".equals(item.getRedRecoilStatus())) {
                status.setText("已审核");
            }
        }
        if ("T".equals(item.getIsRecoilRecord())) {
            if ("T".equals(isReplace)) {
                mTvRedRecoilHistory4.setVisibility(View.VISIBLE);
            } else {
                mTvRedRecoilHistory3.setVisibility(View.VISIBLE);
            }
        } else {
            if ("T".equals(isReplace)) {
                mTvRedRecoilHistory4.setVisibility(View.GONE);
            } else {
                mTvRedRecoilHistory3.setVisibility(View.GONE);
            }
        }
        // Only outside replace mode does the back step carry an alloting state: an auditing allot
        // bill sets isAlloting3, which routes ll_fanhui to the allot view.
        if ("T".equals(item.getIsAllot())) {
            if ("T".equals(isReplace)) {
                mTvAllotHistory4.setVisibility(View.VISIBLE);
            } else {
                mTvAllotHistory3.setVisibility(View.VISIBLE);
                if ("auditing".equals(item.getStatus())) {
                    serviceStatus.setText("调拨中");
                    isAlloting3 = true;
                } else {
                    serviceStatus.setText("");
                }
            }
        } else {
            if ("T".equals(isReplace)) {
                mTvAllotHistory4.setVisibility(View.GONE);
            } else {
                mTvAllotHistory3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the row passed in with a take-step bill: row 2 in replace mode, row 4 otherwise. The
     * recoil marker, the recoilFlag2 update and the allot state apply only in replace mode, where
     * the row is row 2.
     */
    private void setContent4(ItemsBean item, TextView date, TextView year, TextView info, TextView imei, TextView guzhang, TextView status, TextView serviceStatus) {
        isAlloting2 = false;
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            String dateStr = DateUtils.getTimeFormatStr(Long.parseLong(item.getCreateDate()), "yyyy-MM-dd");
            date.setText(dateStr.substring(5));
            year.setText(dateStr.substring(0, 4));
        }
        info.setText(item.getNameSpecColor());
        if (!TextUtils.isEmpty(item.getImei())) {
            imei.setText(item.getImei());
        }
        if (!TextUtils.isEmpty(item.getBug())) {
            guzhang.setText(item.getBug());
        }
        if ("F".equals(item.getBackFlag())) {
            if ("new".equals(item.getStatus())) {
                status.setText("草稿");
            } else if ("auditing".equals(item.getStatus())) {
                status.setText("审核中");
            } else if ("audited".equals(item.getStatus())) {
                status.setText("已审核");
            }
        } else if ("T".equals(item.getBackFlag())) {
            status.setText("被驳回");
            status.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
        }
        if ("T".equals(isReplace) && "T".equals(item.getRecoilFlag())) {
            serviceStatus.setText("红字反冲");
            serviceStatus.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
            if ("auditing".equals(item.getRedRecoilStatus())) {
                status.setText("审核中");
            } else if ("audited".equals(item.getRedRecoilStatus())) {
                status.setText("已审核");
            }
            recoilFlag2 = "T";
        }
        // A recoil record shows the row 2 link only in replace mode, but its absence hides that
        // link in either mode.
        if ("T".equals(item.getIsRecoilRecord())) {
            if ("T".equals(isReplace)) {
                mTvRedRecoilHistory2.setVisibility(View.VISIBLE);
            }
        } else {
            mTvRedRecoilHistory2.setVisibility(View.GONE);
        }
        if ("T".equals(item.getIsAllot())) {
            if ("T".equals(isReplace)) {
                mTvAllotHistory2.setVisibility(View.VISIBLE);
                if ("auditing".equals(item.getStatus())) {
                    serviceStatus.setText("调拨中");
                    isAlloting2 = true;
                } else {
                    serviceStatus.setText("");
                }
            }
        } else {
            mTvAllotHistory2.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before each query so that a reload starts from blank rows, cleared per-step flags and
     * clickable rows. The icons, recoilFlag, billId fields and progreece are not touched here.
     */
    private void delContent() {
        mDate1.setText("");
        mDate2.setText("");
        mDate3.setText("");
        mDate4.setText("");
        mYear1.setText("");
        mYear2.setText("");
        mYear3.setText("");
        mYear4.setText("");
        mTvGoodsInfo1.setText("");
        mTvGoodsInfo2.setText("");
        mTvGoodsInfo3.setText("");
        mTvGoodsInfo4.setText("");
        mTvGoodsImei1.setText("");
        mTvGoodsImei2.setText("");
        mTvGoodsImei3.setText("");
        mTvGoodsImei4.setText("");
        mTvGoodsGuzhang1.setText("");
        mTvGoodsGuzhang2.setText("");
        mTvGoodsGuzhang3.setText("");
        mTvGoodsGuzhang4.setText("");
        mTvStatus1.setText("");
        mTvStatus2.setText("");
        mTvStatus3.setText("");
        mTvStatus4.setText("");
        mTvServiceStatus1.setText("");
        mTvServiceStatus2.setText("");
        mTvServiceStatus3.setText("");
        mTvServiceStatus4.setText("");

        has1 = false;
        has2 = false;
        has3 = false;
        has4 = false;
        canRedRecoil1 = false;
        canRedRecoil2 = false;
        canRedRecoil3 = false;
        isCanAllot1 = false;
        isCanAllot2 = false;
        isCanAllot3 = false;
        isAlloting1 = false;
        isAlloting2 = false;
        isAlloting3 = false;
        // All four rows become tappable again; getDataSuccess then disables the ones the loaded
        // bills do not allow.
        mLlJieji.setClickable(true);
        mLlFanchang.setClickable(true);
        mLlFanhui.setClickable(true);
        mLlQuji.setClickable(true);
    }
}
