package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RetailOrderActivity extends BaseActionBarActivity {

    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.iv_customer_phone)
    ImageView mIvCustomerPhone;
    @InjectView(R.id.et_choose_employee)
    TextView mEtChooseEmployee;
    @InjectView(R.id.iv_choose_employee)
    ImageView mIvChooseEmployee;
    @InjectView(R.id.et_choose_employee_b)
    TextView mEtChooseEmployeeB;
    @InjectView(R.id.iv_choose_employee_b)
    ImageView mIvChooseEmployeeB;
    @InjectView(R.id.et_goods)
    TextView mEtGoods;
    @InjectView(R.id.iv_scanner)
    ImageView mIvScanner;
    @InjectView(R.id.iv_choose_unit)
    ImageView mIvChooseUnit;
    @InjectView(R.id.ll_add_return_goods_container)
    LinearLayout mLlAddReturnGoodsContainer;
    @InjectView(R.id.ll_choose_units)
    LinearLayout mLlChooseUnits;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    private String actionType;
    private MdyPermission permission;
    private String companyCode;
    private List<ItemsBean> itemsTemp1 = new ArrayList<>();
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();
    private String mTag;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    private String sysToken;
    private String token;
    private String userId;
    private String mStatus;

    private void shDj(final String tag, final String id, final String messageCode) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(tag)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(tag)) {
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
        http.send(HttpRequest.HttpMethod.POST, "http://server.example/admin/mdy/ws/index/index", params,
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
                        String result = responseInfo.result;
                        RetMessageList model = null;
                        Gson gson = new Gson();
                        try {

                            Type type = new TypeToken<RetMessageList>() {
                            }.getType();
                            model = gson.fromJson(result, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (model != null) {
                            if (model.getStatus() == 0) {
                                ToastUtil.showToast(model.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (model.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (model.getStatus() == 40015) {
                                backSApp(model.getInfo());
                            } else {
                                ToastUtil.showToast(model.getInfo());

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

    private void sendPrint(OrderPostDataBean orderPostDataBean, String billTypeName, String billId) {
        String typeClass = getTypeClass();
        Intent intent = new Intent(this, PrintActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("billTypeName", billTypeName);
        mBundle.putString("typeclass", typeClass);
        mBundle.putString("billId", billId);
        if (orderPostDataBean != null) {
            mBundle.putSerializable("orderPostDataBean", orderPostDataBean);
        }
        intent.putExtras(mBundle);
        startActivity(intent);
    }



    private void sxSpItemLay(String flagnum, String priceType) {
        if ("1".equals(priceType)) {

            for (int i = itemsTemp1.size() - 1; i >= 0; i--) {
                if (flagnum.equals(itemsTemp1.get(i).getFlagnum())) {
                    itemsTemp1.remove(i);
                    break;
                }
            }
        } else {
            for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
                if (flagnum.equals(itemsTemp2.get(i).getFlagnum())) {
                    itemsTemp2.remove(i);
                    break;
                }
            }
        }
        price = (itemsTemp1 != null ? computedPrice(itemsTemp1) : 0) - (itemsTemp2 != null ? computedPrice(itemsTemp2) : 0);
        if (price >= 0) {
            mTvSum.setText("￥ -" + df.format(price));
            mTvReceivablesOrAccountsPayable.setText("实付");
            if (price == 0) {
                mTvSum.setText("￥ " + df.format(price));
                mTvReceivablesOrAccountsPayable.setText("实收");
            }
            mDraft.setVisibility(View.VISIBLE);
            mLlContainerPayment.setVisibility(View.VISIBLE);
            mLlAddPayment.setVisibility(View.VISIBLE);
            if (!"T".equals(isAudting)) {
                mSubmit.setText("提交");
                mSubmitSprint.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSum.setText("￥ " + df.format(price));
            mTvReceivablesOrAccountsPayable.setText("实收");
            SubmitAndPaySet();
        }

        if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {

            if (mEtPrices[0] != null) {
                mEtPrices[0].setText(df.format(Math.abs(price)));
            }
        }

    }


    private void sxSpItemtemp1Lay(String flagnum) {

        for (int i = itemsTemp1.size() - 1; i >= 0; i--) {
            if (flagnum.equals(itemsTemp1.get(i).getFlagnum())) {
                itemsTemp1.remove(i);
                break;
            }
        }
        double computedPrice = computedPrice(itemsTemp1);
        int computerdAcount = computerdAcount(itemsTemp1);
        double computedPrice2 = itemsTemp2 != null ? computedPrice(itemsTemp2) : 0;
        mTvSum.setText("共" + computerdAcount + "件商品   ￥" + df.format(computedPrice));
        if (!"零售退回".equals(mTag) && !"查看零售退回".equals(mTag)
                && !"零售换货".equals(mTag) && !"查看零售换货".equals(mTag)) {
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {

                price = computedPrice - computedPrice2;
                if (price >= 0) {
                    mTvSum.setText("￥ -" + df.format(price));
                    mTvReceivablesOrAccountsPayable.setText("实付");
                    if (price == 0) {
                        mTvSum.setText("￥ " + df.format(price));
                        mTvReceivablesOrAccountsPayable.setText("实收");
                    }
                    mDraft.setVisibility(View.VISIBLE);
                    mLlContainerPayment.setVisibility(View.VISIBLE);
                    mLlAddPayment.setVisibility(View.VISIBLE);
                    if (!"T".equals(isAudting)) {
                        mSubmit.setText("提交");
                        mSubmitSprint.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvSum.setText("￥ " + df.format(price));
                    mTvReceivablesOrAccountsPayable.setText("实收");
                    SubmitAndPaySet();
                }

                if (mEtPrices[0] != null) {
                    mEtPrices[0].setText(df.format(Math.abs(price)));
                }
            }
        } else if (mEtPrices[0] != null) {
            mEtPrices[0].setText(df.format(Math.abs(computedPrice)));
        }

    }

    private boolean showCostGrossLay() {
        boolean retVal = false;
        if ("audited".equals(mStatus)) {
            if (permission != null) {
                if ("查看零售退回".equals(mTag)) {
                    if (permission.getLsth() != null) {
                        if (permission.getLsth().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看零售换货".equals(mTag)) {
                    if (permission.getLshh() != null) {
                        if (permission.getLshh().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看批发退回".equals(mTag)) {
                    if (permission.getPfth() != null) {
                        if (permission.getPfth().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看赠送单".equals(mTag)) {
                    if (permission.getZsd() != null) {
                        if (permission.getZsd().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看批发单".equals(mTag)) {
                    if (permission.getPfd() != null) {
                        if (permission.getPfd().contains("costprice")) {
                            retVal = true;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    private LoadingDialog mDialog;

    private String reason;
    private boolean needRefresh;
    private TextView popWindow;
    private EditText[] mEtPrices = new EditText[numLay];
    private double price;
    private DecimalFormat df;
    private int mNumTag;

    /**
     * 设置数量角标显示
     */
    private void setMenuNum() {
        if (mNumTag == 0) {
            mMenuNum.setVisibility(View.GONE);
        } else if(mNumTag > 0 && mNumTag < 100) {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("" + mNumTag);
        } else {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("...");
        }
    }

    private void setPopWindowText(ItemsBean obj) {
        if (TextUtils.isEmpty(obj.getSalesPrice1()) || "null".equals(obj.getSalesPrice1())) {//未取到价格时只显示标签
            if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                popWindow.setText("指导零售价:" + "  ");
            } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                popWindow.setText("原零售价:  ");
            }

        } else {

            if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                popWindow.setText("指导零售价:"+df.format(Double.parseDouble(obj.getSalesPrice1())));
            } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                popWindow.setText("原零售价:" + df.format(Double.parseDouble(obj.getSalesPrice1())));
            }
        }
    }

    private void setViewVisibile(boolean b) {

        mTvCustomerName.setFocusable(b);
        mTvCustomerName.setEnabled(b);
        mLlChooseUnits.setEnabled(b);
        mTvCustomerPhone.setFocusable(b);
        mTvCustomerPhone.setEnabled(b);
        mEtGoods.setClickable(b);
        mIvScanner.setClickable(b);
        mEtChooseEmployee.setClickable(b);
        mEtChooseEmployee.setClickable(b);


        mEtChooseEmployeeB.setClickable(b);
        mEtChooseEmployeeB.setClickable(b);

        mEtRemark.setFocusable(b);
        mEtRemark.setEnabled(b);
        mLlAddPayment.setFocusable(b);
        mLlAddPayment.setEnabled(b);
        if (b) {//可编辑
            mIvCustomerName.setVisibility(View.VISIBLE);
            mIvCustomerPhone.setVisibility(View.VISIBLE);
            mIvChooseEmployee.setVisibility(View.VISIBLE);
            mIvChooseEmployeeB.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mSubmitSprint.setText("提交并打印");
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mIvCustomerName.setVisibility(View.GONE);
            mIvCustomerPhone.setVisibility(View.GONE);
            mIvChooseEmployee.setVisibility(View.GONE);
            mIvChooseEmployeeB.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);
            mLlAddGoods.setVisibility(View.GONE);
            mIvChooseUnit.setVisibility(View.GONE);
            mSubmitSprint.setText("打印");
            if (!"T".equals(isAudting)) {
                mSubmit.setVisibility(View.GONE);
                mDraft.setVisibility(View.GONE);
                mSubmitSprint.setVisibility(View.VISIBLE);
                mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
            } else if ("T".equals(isAudting)) {
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));

                if ("查看批发单".equals(mTag)) {
                    mSubmitSprint.setVisibility(View.VISIBLE);
                    mSubmitSprint.setText("审核去收款");
                    mSubmitSprint.setBackgroundColor(Color.parseColor("#36c335"));
                }
            }
            mLlAddReturnGoodsContainer.setVisibility(View.GONE);
            mEtRemark.setHint("");
            if ("".equals(mEtChooseEmployeeB.getText())) {
                mEtChooseEmployeeB.setHint("");
            }

        }
    }

    private String isAudting;

    private void submitAndPrint() {
        new CustomerDialog(this, "确定提交并打印？") {

            @Override
            protected void btnCancelEvent(AlertDialog dialog, String message) {
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String message) {
                saveData("auditing", false, true);
                dialog.dismiss();
            }
        };
    }

}
