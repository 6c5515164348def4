package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import butterknife.InjectView;
import butterknife.OnClick;
import com.shop.mdy.R;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.util.BarCodeCheckInventoryTools;
import com.shop.mdy.util.CustomerDialog;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Retail order screen: click handling for pickers and scanners, saving drafts,
 * submitting, and the review and print actions.
 */
public class RetailOrderActivity extends BaseActionBarActivity {
    /**
     * Order type tag. It selects the picker, scanner and save behaviour throughout onViewClicked.
     * A "查看" prefix marks the view variant of the same type.
     */
    private String mTag;
    private OrderListData orderListData;
    private String reason;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    private boolean goToPay;
    /**
     * Set before launching a picker or scanner from the guarded handlers. Cleared outside this
     * handler.
     */
    private boolean hasOpen;
    private boolean needRefresh;
    private String unitsDataId;
    private boolean isPaid;
    private String customerId;
    private OrderPostDataBean seeDataBean;
    private boolean lowSales;
    private boolean lowCost;
    private boolean hasLowCost;
    private String lowGoogsName;
    private boolean hasAddReturnGoods;
    private MdyPermission permission;
    /**
     * Items already chosen, passed to the return and exchange record search so it knows what is
     * selected.
     */
    private List<ItemsBean> itemsTemp1 = new ArrayList<>();
    private String queryOfficeId;
    private double price;
    /**
     * "T" means the order is shown for audit, which turns draft into reject and submit into
     * approve.
     */
    private String isAudting;
    List<String> imeis;
    List<String> allImeis;
    private List<MerchandiseInventoryDataZxing> mModeDataList;

    /**
     * Dispatches every toolbar, picker and action tap. Request codes: 1 customer, 2 goods, 3
     * salesperson, 4 single scan, 6 units, 7 return record, 8 return scan, 9 cost goods, 10
     * wholesale scan.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.tv_customer_name, R.id.tv_customer_phone, R.id.iv_customer_name,
            R.id.iv_customer_phone, R.id.et_goods,
            R.id.iv_scanner, R.id.draft, R.id.submit, R.id.submit_sprint, R.id.ll_add_payment, R.id.ll_choose_units,
            R.id.iv_choose_unit,
            R.id.choose_units1, R.id.choose_units2, R.id.iv_choose_employee,
            R.id.et_choose_employee
            , R.id.et_return_goods, R.id.iv_return_scanner,R.id.et_choose_employee_b,R.id.iv_choose_employee_b
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The refresh flag is posted before finish() so the screen underneath learns
                // whether to reload.
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.ll_choose_units:
            case R.id.iv_choose_unit:
            case R.id.choose_units1:
            case R.id.choose_units2:
                // hasOpen blocks a second picker from a repeated tap. It stays set until something
                // clears it, and while it is set every guarded tap here does nothing.
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                Intent intents = new Intent(this, AllUnitsTreeFormActivity.class);
                startActivityForResult(intents, 6);
                break;
            // Both salesperson pickers share request code 3. They differ only by the "tag" extra,
            // which the result handler must tell apart.
            case R.id.iv_choose_employee_b:
            case R.id.et_choose_employee_b: {
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择销售员2");
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.iv_choose_employee:
            case R.id.et_choose_employee: {
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择销售员");
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.tv_save:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                Intent intent1 = new Intent(this, OrderActivity.class);
                // Each "查看" (view) tag maps to the same tag as its base form. Both cost tags map
                // to "设定成本均价". Any other tag starts OrderActivity with no tag extra.
                if ("批发单".equals(mTag)) {
                    intent1.putExtra("tag", "批发单");
                } else if ("查看批发单".equals(mTag)) {
                    intent1.putExtra("tag", "批发单");
                } else if ("赠送单".equals(mTag)) {
                    intent1.putExtra("tag", "赠送单");
                } else if ("查看赠送单".equals(mTag)) {
                    intent1.putExtra("tag", "赠送单");
                } else if ("零售退回".equals(mTag)) {
                    intent1.putExtra("tag", "零售退回");
                } else if ("查看零售退回".equals(mTag)) {
                    intent1.putExtra("tag", "零售退回");
                } else if ("零售换货".equals(mTag)) {
                    intent1.putExtra("tag", "零售换货");
                } else if ("查看零售换货".equals(mTag)) {
                    intent1.putExtra("tag", "零售换货");
                } else if ("批发退回".equals(mTag)) {
                    intent1.putExtra("tag", "批发退回");
                } else if ("查看批发退回".equals(mTag)) {
                    intent1.putExtra("tag", "批发退回");
                } else if ("设定成本单价".equals(mTag)) {
                    intent1.putExtra("tag", "设定成本均价");
                } else if ("查看成本单价".equals(mTag)) {
                    intent1.putExtra("tag", "设定成本均价");
                } else if ("报损单".equals(mTag)) {
                    intent1.putExtra("tag", "报损单");
                } else if ("查看报损单".equals(mTag)) {
                    intent1.putExtra("tag", "报损单");
                }
                startActivity(intent1);
                break;
            case R.id.tv_customer_name:
            case R.id.iv_customer_name:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // The guard is already set when this return happens.
                if (hasAddReturnGoods) {
                    return;
                }
                // 添加客户
                Intent intent3 = new Intent(this, ChooseCustomerActivity.class);
                intent3.putExtra("tag", "出库单");
                intent3.putExtra("needQuery", true);
                // Return and exchange orders let the picker choose only existing customers, not
                // add new ones.
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                    intent3.putExtra("canNotAdd", true);
                } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    intent3.putExtra("canNotAdd", true);
                }
                intent3.putExtra("key", "name");
                intent3.putExtra("type", "2");
                startActivityForResult(intent3, 1);
                break;
            case R.id.tv_customer_phone:
            case R.id.iv_customer_phone:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                if (hasAddReturnGoods) {
                    return;
                }
                // 添加客户
                Intent intent2 = new Intent(this, ChooseCustomerActivity.class);
                intent2.putExtra("tag", "出库单");
                intent2.putExtra("needQuery", true);
                intent2.putExtra("key", "phone");
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                    intent2.putExtra("canNotAdd", true);
                } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    intent2.putExtra("canNotAdd", true);
                }
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, 1);
                break;
            case R.id.et_goods:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) ||
                        "查看批发退回".equals(mTag)) {
                    Intent intent4 = new Intent(this, SearchCustomerRecordActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("tag", mTag);
                    if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                        bundle1.putString("actionType", "CouponOut");
                    }
                    // Wholesale returns filter by unitsDataId. Retail returns filter by
                    // customerId, skipping the "-1" value.
                    if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                        if (unitsDataId != null) {
                            bundle1.putString("customerId", unitsDataId);
                        }
                    } else {
                        if (customerId != null && !"-1".equals(customerId)) {
                            bundle1.putString("customerId", customerId);
                        }
                    }
                    // The already chosen items are sent only when there are some, so the search
                    // screen receives no "items" key for an empty list.
                    if (itemsTemp1.size() > 0) {
                        bundle1.putSerializable("items", (Serializable) itemsTemp1);
                    }
                    intent4.putExtras(bundle1);
                    startActivityForResult(intent4, 7);
                } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                    // Called before allImeis is put into the bundle.
                    getAllGoodsImei();
                    Intent intent = new Intent(this, SearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "在库商品");
                    bundle.putSerializable("imeis", (Serializable) allImeis);
                    if (queryOfficeId != null) {
                        bundle.putString("queryOfficeId", queryOfficeId);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);
                } else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    Intent intent = new Intent(this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    getAllGoodsImei();
                    if (queryOfficeId != null) {
                        bundle.putString("queryOfficeId", queryOfficeId);
                    }
                    bundle.putString("tag", "商品");
                    bundle.putSerializable("imeis", (Serializable) allImeis);
                    bundle.putString("batch", "批量");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                } else {
                    // 商品
                    getAllGoodsImei();
                    Intent intent = new Intent(this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    // For tags outside this list the bundle stays empty, so NewSearchGoodsActivity
                    // gets no tag, office or IMEI list.
                    if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag) ||
                            "零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "报损单".equals(mTag) || "查看报损单".equals(mTag)) {
                        if (queryOfficeId != null) {
                            bundle.putString("queryOfficeId", queryOfficeId);
                        }
                        bundle.putString("tag", "商品");
                        bundle.putSerializable("imeis", (Serializable) allImeis);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.iv_scanner:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    String alldataList = getAllImeiList();
                    // imeis must be non-null here. When it has entries they are appended after a
                    // comma, e.g. "A,B" plus ["C"] gives "A,B,C".
                    if (imeis.size() > 0) {
                        alldataList += "," + getImeisString();
                    }
                    Intent intent = new Intent(this, CaptureActivity.class);
                    Bundle bundleB = new Bundle();
                    bundleB.putString("tag", "批发单");
                    bundleB.putString("type", "串码");
                    if (alldataList != null) {
                        bundleB.putString("alldataList", alldataList);
                    }
                    // getModeDataList runs before mModeDataList is read. The list is attached only
                    // when non-empty.
                    getModeDataList("-1");
                    if (mModeDataList != null && mModeDataList.size() > 0) {
                        bundleB.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);
                    }
                    intent.putExtras(bundleB);
                    startActivityForResult(intent, 10);
                    // The inventory check runs after the scanner has been started, not before.
                    BarCodeCheckInventoryTools barCodeCheckInventoryTools = new BarCodeCheckInventoryTools();
                    barCodeCheckInventoryTools.checkInvetory();
                } else {
                    Intent scanner = new Intent(this, CaptureActivity.class);
                    scanner.putExtra("tag", "单次");
                    scanner.putExtra("type", "串码");
                    startActivityForResult(scanner, 4);
                }
                break;
            case R.id.draft:
                // While auditing, the draft button becomes "reject", calling shDj with action "1".
                // An empty dialog input keeps whatever reason was already set.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                            mAlertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                            if (!TextUtils.isEmpty(content)) {
                                reason = content;
                            }
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            mAlertDialog.dismiss();
                        }
                    };
                } else {
                    String content = "确定存为草稿？";
                    // A paid order swaps the prompt text but still saves as a draft with status
                    // "new".
                    if (isPaid) {
                        content = "已线上收款，是否继续付款操作？";
                    }
                    new CustomerDialog(this, content) {
                        @Override
                        protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                            mAlertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                            //存为草稿
                            saveData("new", false, false);
                            mAlertDialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit:
                //提交付款
                if (!"T".equals(isAudting)) {
                    // && binds tighter than ||, so a negative price only matters for the exchange
                    // tags; a wholesale order always takes this path. Both save with status "new"
                    // and skip the confirm dialog.
                    if ("批发单".equals(mTag) || "查看批发单".equals(mTag) ||
                            ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) && price < 0) {
                        saveData("new", true, false);
                        return;
                    }
                }
                // In audit mode this button approves the order with shDj action "2". Outside audit
                // mode it submits it with status "auditing".
                if ("T".equals(isAudting)) {
                    //通过审核
                    String content = "确定通过此单据？";
                    if (hasLowCost) {
                        // The later checks overwrite the earlier message, so when both flags are
                        // set the combined wording is what remains.
                        if (lowSales) {
                            content = lowGoogsName + "低于“最低限卖价”确定通过此单据？";
                        }
                        if (lowCost) {
                            content = lowGoogsName + "低于“成本价”确定通过此单据？";
                        }
                        if (lowSales && lowCost) {
                            content = lowGoogsName + "低于“最低限卖价和成本价”确定通过此单据？";
                        }

                        // Approving a below-price order needs "other" in the Xssh permission.
                        // Without it only a message is shown and shDj is never called.
                        if (permission != null && permission.getXssh() != null && permission.getXssh().contains("other")) {
                            new CustomerDialog(this,
                                    content) {
                                @Override
                                protected void btnCancelEvent(final AlertDialog mAlertDialog, String content1) {
                                    mAlertDialog.dismiss();
                                }

                                @Override
                                protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content1) {
                                    shDj("2", orderListData.getId(), orderListData.getReceiptType());
                                    mAlertDialog.dismiss();
                                }
                            };
                        } else {
                            if (lowSales) {
                                content = lowGoogsName + "低于“最低限卖价”";
                            }
                            if (lowCost) {
                                content = lowGoogsName + "低于“成本价”";
                            }
                            if (lowSales && lowCost) {
                                content = lowGoogsName + "低于“最低限卖价和成本价”";
                            }
                            ShowMsg(content + "权限不足，无法过账");
                        }
                    } else {
                        new CustomerDialog(this, content) {
                            @Override
                            protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                                mAlertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                                shDj("2", orderListData.getId(), orderListData.getReceiptType());
                                mAlertDialog.dismiss();
                            }
                        };
                    }
                } else {
                    String content = "确定提交此单据？";
                    if (isPaid) {
                        content = "已线上收款，是否继续付款操作？";
                    }
                    new CustomerDialog(this, content) {
                        @Override
                        protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                            mAlertDialog.dismiss();

                        }

                        @Override
                        protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                            // A confirmed submit saves with status "auditing". A draft save uses
                            // "new".
                            saveData("auditing", false, false);
                            mAlertDialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit_sprint:
                // Audit mode with the wholesale view tag goes to payment and closes this screen.
                // Other tags only reprint, so seeDataBean must be non-null here.
                if ("T".equals(isAudting)) {
                    //审核打印
                    if ("查看批发单".equals(mTag)) {
                        goToPay(seeDataBean.getId(), mTvId.getText().toString());
                        finish();
                    } else {
                        sendPrint(seeDataBean, mBack.getText().toString(), seeDataBean.getId());
                    }
                } else {
                    //提交打印
                    if ("查看赠送单".equals(mTag)
                            || "查看零售退回".equals(mTag)
                            || "查看零售换货".equals(mTag)
                            || "查看批发单".equals(mTag)
                            || "查看批发退回".equals(mTag)
                            || "查看报损单".equals(mTag)
                            || "查看成本单价".equals(mTag)) {
                        // View tags submit before printing only while the order is still editable.
                        // Otherwise they just reprint the saved order.
                        if (isCanEditeBoolean()) {
                            submitAndPrint();
                        } else {
                            sendPrint(seeDataBean, mBack.getText().toString(), seeDataBean.getId());
                        }
                    } else {
                        submitAndPrint();
                    }
                }
                break;
            case R.id.ll_add_payment:
                addMorePayment();
                break;

            case R.id.et_return_goods:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // Only the exchange tags open the return-goods search. For other tags the tap ends
                // here with hasOpen still set.
                if (!("零售换货".equals(mTag) || "查看零售换货".equals(mTag))) {
                    return;
                }
                Intent intent4 = new Intent(this, SearchCustomerRecordActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", mTag);
                if (customerId != null) {
                    bundle1.putString("customerId", customerId);
                }
                if (itemsTemp1.size() > 0) {
                    bundle1.putSerializable("items", (Serializable) itemsTemp1);
                }
                intent4.putExtras(bundle1);
                startActivityForResult(intent4, 7);
                break;
            case R.id.iv_return_scanner:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                Intent scanner = new Intent(this, CaptureActivity.class);
                scanner.putExtra("tag", "单次");
                scanner.putExtra("type", "串码");
                // Return-item scans use request code 8, so their results stay apart from normal
                // item scans (code 4).
                startActivityForResult(scanner, 8);
                break;
        }
    }

}
