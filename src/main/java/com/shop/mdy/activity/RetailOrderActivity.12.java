package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.InjectView;
import com.shop.mdy.R;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A single screen serves several order kinds, selected by mTag. Results from the pickers it starts
 * are handled by request code in onActivityResult.
 */
public class RetailOrderActivity extends BaseActionBarActivity {

    @InjectView(R.id.tv_units_name)
    TextView mEtGoodsType;

    private boolean isAdd ;

    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;

    @InjectView(R.id.ll_return_goods_container)
    LinearLayout mLlReturnGoodsContainer;

    private List<GiveawayItemsBean>[] giveawayItems;
    private MerchandiseInventoryDataZxing giveawayData;

    private List<ItemsBean> recordDatasLists;

    private List<ItemsBean> items;

    private List<BiItemsBean> itemsBeanList;

    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;

    private CustomerData mCustomerData;

    @InjectView(R.id.et_choose_employee)
    TextView mEtChooseEmployee;
    @InjectView(R.id.et_choose_employee_b)
    TextView mEtChooseEmployeeB;

    @InjectView(R.id.ll_settle_accounts)
    LinearLayout mLlSettleAccounts;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;

    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;

    private String customerId;

    private String mobile;

    private String sex;

    private String customerName;

    private String saler1;

    private String saler2;
    private String salerId1;
    private String salerId2;
    private String unitsDataId;
    private String unitsDataName;

    private String mTag;

    @InjectView(R.id.gd_lay)
    LinearLayout mGdLay;

    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;

    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;

    private boolean hasOpen ;

    private DecimalFormat df;

    private String isAudting;
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;

    private String queryOfficeId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared on every result, including cancelled ones, before any request code is checked.
        hasOpen = false;
        if (requestCode == 1 && resultCode == -1) { //会员
            if (data != null) {
                mGdLay.removeAllViews();

                // In return and exchange modes, choosing a member clears the picked items and
                // their rows. Items are later sent to the record search (request 8), so lines from
                // the previous member are not carried over. Rows are cleared only when items is
                // non-empty.
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                        ||"零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    if (items.size()>0) {
                        items.clear();
                        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                            mLlReturnGoodsContainer.removeAllViews();
                            mLlGoodsContainer.removeAllViews();
                        } else {
                            mLlGoodsContainer.removeAllViews();
                        }
                    }
                }
                mCustomerData = (CustomerData) data.getSerializableExtra("customerData");
                if (mCustomerData.getName() != null) {
                    mTvCustomerName.setText(mCustomerData.getName());
                    customerName = mTvCustomerName.getText().toString();
                }
                if (mCustomerData.getMobile() != null) {
                    mTvCustomerPhone.setText(mCustomerData.getMobile());
                    mobile = mTvCustomerPhone.getText().toString();
                }
                // A member without a uid is stored as "-1", which is non-null, so request 8 still
                // passes it on. sex is updated only when a uid exists and otherwise keeps the
                // earlier member's value.
                if (mCustomerData.getUid() != null) {
                    customerId = mCustomerData.getUid();
                    sex = mCustomerData.getSex() + "";
                } else {
                    customerId = "-1";
                }

                // 消费纪录
                if (data.getSerializableExtra("CustomerInfoItems") != null) {
                    xfjlLay((List) data.getSerializableExtra("CustomerInfoItems"));
                }

            }
        } else if (requestCode == 2 && resultCode == -1) {// 商品
            if (data != null) {

                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlSettleAccounts.setVisibility(View.VISIBLE);

                // Wholesale tags use SubmitAndPaySet. Other tags show the draft button, and show
                // the sprint-submit button only when isAudting is not "T". The submit button is
                // shown in both cases.
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    SubmitAndPaySet();
                } else {
                    mDraft.setVisibility(View.VISIBLE);
                    if(!"T".equals(isAudting)) {
                        mSubmitSprint.setVisibility(View.VISIBLE);
                        mSubmit.setText("提交");
                    }
                }
                mSubmit.setVisibility(View.VISIBLE);


                MerchandiseInventoryDataZxing merchandiseInventoryDataZxing = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");// 仓库数据
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    // Walk backwards because lines are removed by index inside the loop; a forward
                    // walk would skip the line that slides into a removed slot. Lines with the
                    // same goods id and color merge into the new entry, whose row is then re-added
                    // by addGoods.
                    for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
                        ItemsBean itemsBean = itemsTemp2.get(i);
                        if (itemsBean.getGoodsId().equals(merchandiseInventoryDataZxing.getId()) && itemsBean.getColor().equals(merchandiseInventoryDataZxing.getColor())) {
                            if ("1".equals(itemsBean.getImeiFlag())) {
                                // New IMEIs go first, then the old line's. For example, new "A"
                                // and existing "B,C" give "A,B,C", so the count becomes 3.
                                // String.split drops trailing empty parts, so "A," counts as 1.
                                String imeiStr = merchandiseInventoryDataZxing.getImei() + "," + itemsBean.getImeiCodes();

                                merchandiseInventoryDataZxing.setImei(imeiStr);
                                int imeiCount = imeiStr.split(",").length;
                                merchandiseInventoryDataZxing.setReceiptQty(imeiCount + "");
                                merchandiseInventoryDataZxing.getImeiAssistItems().addAll(itemsBean.getImeiAssistItems());
                            }
                            merchandiseInventoryDataZxing.setUnitPriceTemp(itemsBean.getUnitPriceTemp());
                            // Rows are tagged with their flagnum as an Integer, so the tag must be
                            // an Integer too, and flagnum must be numeric.
                            View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(itemsBean.getFlagnum()));
                            mLlGoodsContainer.removeView(view);
                            itemsTemp2.remove(i);
                        }
                    }
                    addGoods(merchandiseInventoryDataZxing);
                } else {
                    if (merchandiseInventoryDataZxing != null) {
                        addGoods(merchandiseInventoryDataZxing);
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == -1) {
            if (data != null) {
                String tag = data.getStringExtra("tag");
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                if ("选择销售员".equals(tag)) {
                    mEtChooseEmployee.setText(storeData.getName());
                    saler1 = storeData.getName();
                    salerId1 = storeData.getId();
                } else if ("选择销售员2".equals(tag)) {
                    mEtChooseEmployeeB.setText(storeData.getName());
                    saler2 = storeData.getName();
                    salerId2 = storeData.getId();
                }
            }
        } else if (requestCode == 4 && resultCode == -1) {
            if (data != null) {
                String type = data.getStringExtra("result");
                // Cost-price tags search stock goods and return through request 9, adding the
                // office filter only when one is set. Other tags return through request 2.
                if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                    Intent intent = new Intent(RetailOrderActivity.this, SearchGoodsActivity.class);
                    intent.putExtra("value", type);
                    intent.putExtra("tag", "在库商品");

                    intent.putExtra("imeis",(Serializable)imeis);
                    if(queryOfficeId != null) {
                        intent.putExtra("queryOfficeId", queryOfficeId);
                    }
                    startActivityForResult(intent, 9);
                } else {
                    Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
                    intent.putExtra("value", type);
                    intent.putExtra("tag", "商品");

                    intent.putExtra("imeis",(Serializable)imeis);
                    startActivityForResult(intent, 2);
                }
            }
        } else if (requestCode == 8 && resultCode == -1) {
            if (data != null) {
                String type = data.getStringExtra("result");
                Intent intent = new Intent(RetailOrderActivity.this, SearchCustomerRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", mTag);
                bundle.putString("value", type);
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                    bundle.putString("actionType", "CouponOut");
                }
                bundle.putString("value", type);

                // customerId stays null until a member is chosen, and then the key is omitted.
                if (customerId != null) {
                    bundle.putString("customerId", customerId);
                }

                // Items are sent only when there are some.
                if (items.size()>0) {
                    bundle.putSerializable("items",(Serializable)items);
                }
                intent.putExtras(bundle);

                startActivityForResult(intent, 7);
            }
        } else if (requestCode == 5 && resultCode == -1) {
            if (data != null) {

                giveawayData = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                // For this request the position arrives as a String extra and must parse as an
                // int. Request 101 reads "num" as an int.
                int pos = Integer.parseInt(data.getStringExtra("num"));
                // sum changes only for non-IMEI giveaways ("0") that return a "sum" extra.
                // Otherwise it keeps the last value.
                if ("0".equals(giveawayData.getImeiFlag())) {
                    if (data.getStringExtra("sum") != null) {
                        sum = Integer.parseInt(data.getStringExtra("sum"));
                    }
                }

                // 赠品数量
                ItemsBean add = getItemsBean(itemsTemp2,pos);
                // When the item already has giveaways, zpInt takes their count. Otherwise zpInt
                // keeps its previous value.
                if (add.getGiveawayItems() != null && add.getGiveawayItems().size() > 0){
                    zpInt = add.getGiveawayItems().size();
                }else {
                    // The list for a position is created only once. The same list is stored in the
                    // array and set on the item, so both see the same additions.
                    if(giveawayItems[pos] == null) {
                        synchronized ((RetailOrderActivity.class)) {
                            if (giveawayItems[pos] == null) {
                                giveawayItems[pos] = new ArrayList<>();
                                add.setGiveawayItems(giveawayItems[pos]);
                            }
                        }
                    }
                }
                addGiveawayData(giveawayData, pos);
            }
        } else if (requestCode == 6 && resultCode == -1) {
            if (data != null) {
                mLlUnitsParts.setVisibility(View.GONE);
                UnitsData unitsData = (UnitsData) data.getSerializableExtra("unitsData");
                putSPList(unitsData);
                mEtGoodsType.setText(unitsData.getName());
                mTvReceivables.setVisibility(View.VISIBLE);
                // Receivables take priority over payables. When neither is positive, the text is
                // emptied but the view stays visible.
                if (unitsData.getReceivables() > 0) {
                    mTvReceivables.setText("应收：" + df.format(unitsData.getReceivables()));
                } else if (unitsData.getAccountsPayable() > 0) {
                    mTvReceivables.setText("应付：" + df.format(unitsData.getAccountsPayable()));
                } else {
                    mTvReceivables.setText("");
                }
                unitsDataName = unitsData.getName();
                unitsDataId = unitsData.getId();

            }
        } else if (requestCode == 7 && resultCode == -1) {
            if (data != null) {
                mLlSettleAccounts.setVisibility(View.VISIBLE);

                // Exchange mode shows the returned goods and the header. The other modes show the
                // goods container.
                if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    mLlReturnGoodsContainer.setVisibility(View.VISIBLE);
                    mLlHeadContainer.setVisibility(View.VISIBLE);
                } else {
                    mLlGoodsContainer.setVisibility(View.VISIBLE);
                }

                mLlButtonGroup.setVisibility(View.VISIBLE);

                recordDatasLists = (List) data.getSerializableExtra("recordDatasLists");

                // isAdd is set only when at least one record comes back. It is never reset here.
                if (recordDatasLists != null && recordDatasLists.size() > 0) {
                    addReturnGoods(recordDatasLists);

                    isAdd = true;
                }
            }
        } else if (requestCode == 9 && resultCode == -1) {// 在库商品返回
            if (data != null) {
                // In stock-goods mode only the goods list and buttons stay visible.
                mLlSettleAccounts.setVisibility(View.GONE);
                mLlReturnGoodsContainer.setVisibility(View.GONE);
                mLlUnitsContainer.setVisibility(View.GONE);
                mLlHeadContainer.setVisibility(View.GONE);
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);

                List<MerchandiseInventoryDataZxing> merchandiseInventoryDataLists = (List<MerchandiseInventoryDataZxing>) data.getSerializableExtra("merchandiseInventoryDataLists");
                // The HashSet removes duplicates using the entries' own equals and hashCode. Its
                // iteration order is not the scan order, so rows may be added in a different
                // order.
                Set<MerchandiseInventoryDataZxing> dataLists = new HashSet<>(); // 不重复数据
                List<MerchandiseInventoryDataZxing> merchandiseInventoryList;

                if(itemsTemp2 != null && itemsTemp2.size()>0) { // 先添加的数据

                    for (int i = 0; i < merchandiseInventoryDataLists.size(); i++) {
                        boolean flag = true;// 添加标记
                        MerchandiseInventoryDataZxing merchandiseInventoryData = merchandiseInventoryDataLists.get(i);
                        String id = merchandiseInventoryData.getImei();// 获取扫码的imei
                        String num = merchandiseInventoryData.getReceiptQty();// 获取扫码后的数量

                        for (int j = 0; j < itemsTemp2.size(); j++) {
                            String goods = itemsTemp2.get(j).getGoodsId(); // 扫码后判断的 商品id
                            String warehouseId = itemsTemp2.get(j).getOfficeId();// 扫码后判断的 仓库id
                            String newColor = itemsTemp2.get(j).getColor(); //扫码后判断的商品颜色
                            ItemsBean itemsBean = itemsTemp2.get(j);
                            String imeiCodes = itemsBean.getImeiCodes();
                            // A scanned entry matches an existing line only when color, warehouse
                            // id (against the line's officeId) and goods id are all equal.
                            if (merchandiseInventoryData.getColor().equals(newColor)
                                    && merchandiseInventoryData.getWarehouseId().equals(warehouseId)
                                    && merchandiseInventoryData.getGoodsId().equals(goods)) {
                                // A matched line that already has IMEI codes gets the scanned
                                // quantity added and the scanned IMEI appended. For example, 2 + 1
                                // becomes 3, formatted by df. A match with empty codes still sets
                                // flag to false, so that entry is not added at all.
                                if (!TextUtils.isEmpty(imeiCodes)) { // 如果已经扫码过了
                                    double imeiNum = Double.parseDouble(itemsBean.getReceiptQty()) + Double.parseDouble(num);
                                    // flagnum indexes the row arrays, so it must be below numLay.
                                    mEtReceiptQty[Integer.parseInt(itemsBean.getFlagnum())].setText("" + df.format(imeiNum));
                                    itemsBean.setReceiptQty("" + df.format(imeiNum));
                                    mSpImei[Integer.parseInt(itemsBean.getFlagnum())].setText(imeiCodes + "," + id);
                                    itemsTemp2.get(j).setImeiCodes(itemsBean.getImeiCodes() + "," + id);
                                    itemsTemp2.get(j).getImeiAssistItems().addAll(merchandiseInventoryData.getImeiAssistItems());
                                }
                                flag = false;// 已有同款商品，不做添加
                                break;
                            }
                        }

                        // 扫码内容不重复
                        if (flag) {
                            dataLists.add(merchandiseInventoryData);  // 存入组合批次中商品
                        }
                    }

                    if (dataLists != null && dataLists.size() > 0) { // 去除后添加的商品数据
                        merchandiseInventoryList = new ArrayList<MerchandiseInventoryDataZxing>();
                        merchandiseInventoryList.addAll(dataLists);
                        for (int i = 0; i < merchandiseInventoryList.size(); i++) {
                            addGoods(merchandiseInventoryList.get(i));
                        }
                    }
                } else if(itemsTemp2 != null && itemsTemp2.size() == 0) {
                    // items集合为空时候的添加方式
                    for (int x = 0; x < merchandiseInventoryDataLists.size(); x++) {
                        addGoods(merchandiseInventoryDataLists.get(x));
                    }
                }
            }

        } else if (requestCode == 10 && resultCode == -1) {// 型号返回
            if (data != null) {

                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlSettleAccounts.setVisibility(View.VISIBLE);

                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    SubmitAndPaySet();
                } else {
                    mDraft.setVisibility(View.VISIBLE);
                    if(!"T".equals(isAudting)) {
                        mSubmitSprint.setVisibility(View.VISIBLE);
                        mSubmit.setText("提交");
                    }
                }
                mSubmit.setVisibility(View.VISIBLE);

                 List<MerchandiseInventoryDataZxing> modelDataList = new ArrayList<>();
                modelDataList.addAll((List<MerchandiseInventoryDataZxing>) data.getSerializableExtra("MerchandiseInventoryDataZxingList"));
                // Walk backwards for the same index-removal reason. Only IMEI-tracked lines ("1")
                // are removed; other lines stay. The rows then added come from mModeDataList, not
                // modelDataList.
                for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
                    ItemsBean itemsBean = itemsTemp2.get(i);
                    if ("1".equals(itemsTemp2.get(i).getImeiFlag())) {
                        View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(itemsBean.getFlagnum()));
                        mLlGoodsContainer.removeView(view);
                        itemsTemp2.remove(i);
                    }
                }

                resultForModelDataList(modelDataList);

                for (int x = 0; x < mModeDataList.size(); x++) {
                    addGoods(mModeDataList.get(x));
                }
            }

        }else if(requestCode == 101 && resultCode == -1) {//付款方式
            // Bundle.getInt returns 0 when "num" is absent, so the first row would be updated.
            Bundle b = data.getExtras();
            int pos = b.getInt("num");
            String spmName = data.getStringExtra("name");
            String spmCode = data.getStringExtra("value");
            // The payment code is stored on the line even when no widget exists for that row.
            if (mSpModeOfPayments[pos] != null) {
                mSpModeOfPayments[pos].setText(spmName);
            }
            if (itemsBeanList.get(pos) != null) {
                itemsBeanList.get(pos).setPaymentMode(spmCode);
            }
        }
    }

    /**
     * Count of giveaways already on the item last chosen for a giveaway.
     */
    int zpInt = 0;
    private List<ItemsBean> itemsTemp2 = new ArrayList<ItemsBean>();
    private int sum;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;

    private List<MerchandiseInventoryDataZxing> mModeDataList;
    List<String> imeis;

    // 付款方式控件组
    private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[numLay]; // 支付方式
    //串号控件组
    private ImageTextButton[] mSpImei =  new ImageTextButton[numLay]; // imei
    private EditText[] mEtReceiptQty = new EditText[numLay]; // 数量

}
