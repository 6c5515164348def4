package com.shop.mdy.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.InjectView;
import com.cs.framework.utils.StrUtil;
import com.google.gson.Gson;
import com.shop.mdy.R;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RetailOrderActivity extends BaseActionBarActivity {

    @InjectView(R.id.tv_id)
    TextView mTvId;//单号
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;//用户名
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;//用户电话
    @InjectView(R.id.et_choose_employee)
    TextView mEtChooseEmployee;//业务员A
    @InjectView(R.id.et_choose_employee_b)
    TextView mEtChooseEmployeeB;//业务员B 可空
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;//单据备注
    @InjectView(R.id.tv_units_name)
    TextView mEtGoodsType;//往来单位
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;

    private String customerId, customerName, mobile, sex, unitsDataName, unitsDataId;
    private OrderPostDataBean orderPostDataBean;

    private String mTag;
    private boolean isAdd;
    private String orderId;
    private String postDate;
    private String salerId1, salerId2;
    private List<ItemsBean> items;
    private List<BiItemsBean> itemsBeanList;
    /**
     * 保存零售换货 里面 退货商品的信息
     */
    private List<ItemsBean> itemsTemp1 = new ArrayList<>();
    /**
     * 保存正常售卖商品的信息 和 零售换货 里面 换货商品的信息
     */
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();
    private EditText[] mEtUnitPrice = new EditText[numLay];//零售商品，换货、退货
    private EditText[] mRemark = new EditText[numLay];//零售商品，换货、退货
    private EditText[] mEtReturnUnitPrice = new EditText[numLay];//零售商品，换货、退货
    private EditText[] mReturnRemark = new EditText[numLay];//零售商品，换货、退货

    private boolean goToPrint;
    private boolean goToPay;//付款标志
    private double price;//商品总金额
    private DecimalFormat df;

    /**
     * 保存单据：按单据类型校验输入，组装提交数据并提交
     *
     * @param status 单据状态
     */
    private void saveData(String status, boolean goToPay, boolean goToPrint) {
        // The pay and print flags are stored before any check runs, so they keep the new values
        // even when the save stops early.
        this.goToPay = goToPay;
        this.goToPrint = goToPrint;
        // A new bean on every call means no field from an earlier, aborted attempt is carried into
        // this post.
        orderPostDataBean = new OrderPostDataBean();

        if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                || "零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            // Gift, retail return and retail exchange tags need a customer name and phone on
            // screen. The posted values come from the customerName, mobile, customerId and sex
            // fields, not from the TextView text.
            if (mTvCustomerName.getText().toString() == null || "".equals(mTvCustomerName.getText().toString())) {
                ToastUtil.showToast("用户姓名不能为空");
                return;
            }
            if (mTvCustomerPhone.getText().toString() == null || "".equals(mTvCustomerPhone.getText().toString())) {
                ToastUtil.showToast("用户姓名不能为空");
                return;
            }
            orderPostDataBean.setCustomerName(customerName);
            orderPostDataBean.setCustomerMobile(mobile);
            orderPostDataBean.setCustomerId(customerId);
            orderPostDataBean.setSex(sex);
        }
        if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
            if (mEtGoodsType.getText().toString() == null || "".equals(mEtGoodsType.getText().toString())) {
                ToastUtil.showToast("往来单位不能为空");
                return;
            }
            // Batch tags post the selected unit's id and name as the customer.
            orderPostDataBean.setCustomerId(unitsDataId);
            orderPostDataBean.setCustomerName(unitsDataName);
        }
        //若是零售换货 查看零售换货，则需要传递两组数据
        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            // An exchange needs at least one returned item and at least one replacement item.
            if (itemsTemp1.size() == 0) {
                ToastUtil.showToast("请添加退回商品");
                return;
            }
            for (int i = 0; i < itemsTemp1.size(); i++) {
                // flagnum is an index into the per-row EditText arrays, so it must be a number
                // from 0 to numLay - 1. A non-numeric value throws NumberFormatException.
                int flagNum = Integer.parseInt(itemsTemp1.get(i).getFlagnum());
                itemsTemp1.get(i).setRemarks(mReturnRemark[flagNum].getText().toString() + "");
                //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时更换商品时提示填写金额
                if (mEtReturnUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtReturnUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                    continue;
                } else {
                    if (itemsTemp1.get(i).getGoodsName() != null) {
                        ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                    } else {
                        ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                    }
                    // Clearing items on failure keeps a retry from adding the same rows twice.
                    // This also drops the returned rows already added at the exchange step.
                    items.clear();
                    return;
                }
            }
            // Returned rows go into items before replacement rows, and the posted list keeps that
            // order.
            items.addAll(itemsTemp1);
            if (itemsTemp2.size() == 0) {
                ToastUtil.showToast("请添加换货商品");
                return;
            }
            for (int i = 0; i < itemsTemp2.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp2.get(i).getFlagnum());
                itemsTemp2.get(i).setRemarks(mRemark[flagNum].getText().toString() + "");
                //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                if (mEtUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp2.get(i).getGiveawayFlag())) {
                    continue;
                } else {
                    if (itemsTemp2.get(i).getGoodsName() != null) {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsName() + "尚未输入金额");
                    } else {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsType() + "尚未输入金额");
                    }
                    items.clear();
                    return;
                }
            }
            items.addAll(itemsTemp2);
        } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
            // New retail and batch returns read the return inputs. A viewed return reads the
            // return inputs when isAdd is set, and the normal inputs otherwise.
            for (int i = 0; i < itemsTemp1.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp1.get(i).getFlagnum());
                //退回商品
                if ("零售退回".equals(mTag) || "批发退回".equals(mTag)) {
                    itemsTemp1.get(i).setRemarks(mReturnRemark[flagNum].getText().toString() + "");
                    //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                    //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                    if (mEtReturnUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtReturnUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                        continue;
                    } else {
                        if (itemsTemp1.get(i).getGoodsName() != null) {
                            ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                        } else {
                            ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                        }
                        items.clear();
                        return;
                    }
                } else {
                    if (isAdd) {
                        itemsTemp1.get(i).setRemarks(mReturnRemark[flagNum].getText().toString() + "");
                        //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                        //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                        if (mEtReturnUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtReturnUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                            continue;
                        } else {
                            if (itemsTemp1.get(i).getGoodsName() != null) {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                            } else {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                            }
                            items.clear();
                            return;
                        }
                    } else {
                        itemsTemp1.get(i).setRemarks(mRemark[flagNum].getText().toString() + "");
                        //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                        //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                        if (mEtUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                            continue;
                        } else {
                            if (itemsTemp1.get(i).getGoodsName() != null) {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                            } else {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                            }
                            items.clear();
                            return;
                        }
                    }
                }
            }
            items.addAll(itemsTemp1);
        } else {
            // This branch covers every tag not handled above, such as gift, batch sale, cost price
            // and loss orders.
            for (int i = 0; i < itemsTemp2.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp2.get(i).getFlagnum());
                itemsTemp2.get(i).setRemarks(mRemark[flagNum].getText().toString() + "");
                //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                if (mEtUnitPrice[flagNum] != null && TextUtils.isEmpty(mEtUnitPrice[flagNum].getText()) && "F".equals(itemsTemp2.get(i).getGiveawayFlag())) {
                    if (itemsTemp2.get(i).getGoodsName() != null) {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsName() + "尚未输入金额");
                    } else {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsType() + "尚未输入金额");
                    }
                    items.clear();
                    return;
                }
                // Items flagged with imeiFlag "1" must have IMEI codes before saving.
                if("1".equals(itemsTemp2.get(i).getImeiFlag())){
                    if(TextUtils.isEmpty(itemsTemp2.get(i).getImeiCodes())){
                        ShowMsg("请检查"+itemsTemp2.get(i).getGoodsName()+"尚未录入串码");
                        return ;
                    }
                }
            }
            items.addAll(itemsTemp2);
        }
        if (items.size() != 0) {
            if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag)) {
                orderPostDataBean.setSalesType("LargessOut");
            } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                orderPostDataBean.setSalesType("ReturnOut");
            } else if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                orderPostDataBean.setSalesType("BatchReturnOut");
            } else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                orderPostDataBean.setSalesType("BatchSalesOut");
            } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                orderPostDataBean.setSalesType("CostPriceAdjustmentIn");
            }
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.isEmpty(items.get(i).getReceiptQty())) {
                    ToastUtil.showToast(items.get(i).getGoodsType() + "商品数量不能为空");
                    items.clear();
                    return;
                }
                // Quantity is made positive here, and returns put the minus sign back explicitly.
                // For example, "-2" becomes "2.0", and a return line is then sent as "-2.0".
                String number = String.valueOf(Math.abs(Double.parseDouble(items.get(i).getReceiptQty())));
                //这些单据类型需要校验单价并计算小计
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                        || "零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "批发退回".equals(mTag)
                        || "查看批发退回".equals(mTag) || "设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                    if (TextUtils.isEmpty(items.get(i).getUnitPrice())) {
                        ToastUtil.showToast(items.get(i).getGoodsName() + "尚未输入金额");
                        items.clear();
                        return;
                    }
                    double priceUnit = Double.parseDouble(items.get(i).getUnitPrice());
                    // A price below 0.001 is sent as "0". The check below and the totals use the
                    // parsed value, not this rewritten string.
                    if (priceUnit<0.001){
                        items.get(i).setUnitPrice("0");
                    }
                    // A negative price is allowed only for giveaway items ("T").
                    if (priceUnit < 0 && !"T".equals(items.get(i).getGiveawayFlag())) {
                        if (items.get(i).getGoodsType() != null) {
                            ToastUtil.showToast(items.get(i).getGoodsType() + "单价金额必须大于0");
                        } else {
                            ToastUtil.showToast(items.get(i).getGoodsName() + "单价金额必须大于0");
                        }
                        items.clear();
                        return;
                    }
                    if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                        items.get(i).setReceiptQty("-" + number);
                        // For example, with a price of 15.5 and a quantity of 2.0, the line total
                        // is "-" followed by df.format(31.0).
                        double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                        items.get(i).setTotalPrice("-" + this.df.format(totalUnitPrice));
                    } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                        // Within an exchange, only rows whose salesType is "ReturnOut" are
                        // negated. Replacement rows stay positive.
                        if ("ReturnOut".equals(items.get(i).getSalesType())) {
                            items.get(i).setReceiptQty("-" + number);
                            double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                            items.get(i).setTotalPrice("-" + this.df.format(totalUnitPrice));
                        } else {
                            double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                            items.get(i).setTotalPrice(this.df.format(totalUnitPrice) + "");
                        }
                    } else {
                        double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                        items.get(i).setTotalPrice(this.df.format(totalUnitPrice) + "");
                    }
                }
            }
            // This result is the total for batch, return and cost-price orders. Exchanges use the
            // price field instead.
            double res = computedPrice();
            if (items != null) {
                orderPostDataBean.setItems(items);
            }
            if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                    || "零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "批发退回".equals(mTag)
                    || "查看批发退回".equals(mTag)) {
                if (itemsBeanList.size() > 0) {
                    // The loop runs backwards because rows with an empty bankrollPrice are removed
                    // in place. Going from the end keeps the indexes of unvisited rows valid.
                    for (int t = itemsBeanList.size() - 1; t >= 0; t--) {
                        String type = itemsBeanList.get(t).getPaymentMode();
                        // Every payment row must have a mode, including rows that are removed
                        // below for having no amount.
                        if ("".equals(type) || type == null) {
                            ToastUtil.showToast("选择支付方式");
                            items.clear();
                            return;
                        }
                        if ("".equals(itemsBeanList.get(t).getBankrollPrice())){
                            itemsBeanList.remove(t);
                        }
                    }
                }
                if (itemsBeanList != null) {
                    orderPostDataBean.setBiItems(itemsBeanList);
                }
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    // substring(1) drops the first character of the accounts text, so that text
                    // must not be empty.
                    orderPostDataBean.setReceivablePrice(mTvAccounts.getText().toString().substring(1) + "");
                    orderPostDataBean.setTotalPrice(this.df.format(res) + "");
                } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                    orderPostDataBean.setReceivablePrice("-" + mTvAccounts.getText().toString().substring(1));
                    orderPostDataBean.setTotalPrice("-" + this.df.format(res));
                } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    // The "实付" label marks an exchange where money is paid back, so both amounts
                    // are sent negative.
                    if ("实付".equals(mTvReceivablesOrAccountsPayable.getText())) {
                        orderPostDataBean.setReceivablePrice("-" + mTvAccounts.getText().toString().substring(1));
                        orderPostDataBean.setTotalPrice("-" + this.df.format(Math.abs(price)));
                    } else {
                        orderPostDataBean.setReceivablePrice(mTvAccounts.getText().toString().substring(1) + "");
                        orderPostDataBean.setTotalPrice(this.df.format(Math.abs(price)) + "");
                    }
                }
            }
            if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                orderPostDataBean.setTotalPrice(this.df.format(res) + "");
            }
            // Viewed orders keep their orderId so the existing order is saved. New orders send
            // "-1".
            if ("查看批发单".equals(mTag) || "查看赠送单".equals(mTag) || "查看零售退回".equals(mTag)
                    || "查看零售换货".equals(mTag) || "查看批发退回".equals(mTag) || "查看成本单价".equals(mTag)
                    || "查看报损单".equals(mTag)) {
                orderPostDataBean.setId(orderId);
            } else if ("批发单".equals(mTag) || "赠送单".equals(mTag) || "零售退回".equals(mTag)
                    || "零售换货".equals(mTag) || "批发退回".equals(mTag) || "设定成本单价".equals(mTag)
                    || "报损单".equals(mTag)) {
                orderPostDataBean.setId("-1");
            }

            orderPostDataBean.setReceiptCode(mTvId.getText().toString());//单号
            orderPostDataBean.setRemarks(mEtRemark.getText().toString() + "");//单据备注
            orderPostDataBean.setSaler1(mEtChooseEmployee.getText().toString());
            orderPostDataBean.setSalerId1(salerId1);//业务员1 id
            // Salesperson B is optional and is sent only when a name is shown.
            if (!"".equals(mEtChooseEmployeeB.getText().toString())) {
                orderPostDataBean.setSaler2(mEtChooseEmployeeB.getText().toString());
                orderPostDataBean.setSalerId2(salerId2);//业务员2 id
            }
            orderPostDataBean.setStatus(status);//状态
            Gson gs = new Gson();
            // Serialization must come after every setter above, because later changes to the bean
            // are not in postDate.
            postDate = gs.toJson(orderPostDataBean);
            // Each tag has its own save endpoint. A tag with no match here builds the data but
            // uploads nothing.
            if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "赠送单".equals(mTag) || "查看赠送单".equals(mTag)) {
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    upData(postDate, "saveSalesOutSub_v2");
                } else {
                    upData(postDate, "saveSalesOut_v2");
                }
            } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                upData(postDate, "saveSalesBackCoupon_v2");
            } else if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                upData(postDate, "saveSalesBack_v2");
            } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                // The exchange endpoint depends on the sign of price: below zero uses the Sub
                // variant.
                if (this.price < 0) {
                    upData(postDate, "saveSalesReplaceSub_v2");
                } else {
                    upData(postDate, "saveSalesReplace_v2");
                }
            } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                upData(postDate, "saveAdjustment_v2");
            } else if ("报损单".equals(mTag) || "查看报损单".equals(mTag)) {
                upData(postDate, "saveInventoryShortage_v2");
            }
        } else {
            // Clearing items on an empty list keeps every exit path from leaving rows behind.
            ToastUtil.showToast("请添加商品");
            items.clear();
            return;
        }
    }
}
