package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetXfgdList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 零售单界面
 */

public class RetailOrderActivity extends BaseActionBarActivity {

    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    /**
     * 单位名称
     */
    @InjectView(R.id.tv_units_name)
    TextView mEtGoodsType;
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.ll_return_goods_container)
    LinearLayout mLlReturnGoodsContainer;
    /**
     * 应收
     */
    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;

    private String token;
    private DecimalFormat df;
    private String sysToken;
    private String userId;

    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;
    private List<ItemsBean> items;
    private List<BiItemsBean> itemsBeanList;
    List<String> imeis;
    List<String> allImeis;
    private List<MerchandiseInventoryDataZxing> mModeDataList;


    private void delGoods(String type,
                          final MyFrameLayout goodsChildView) {
        goodsChildView.setLongClickListener(new MyFrameLayout.LongClickListener() {
            @Override
            public void OnLongClick() {

                new CustomerDialog(RetailOrderActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String mNewPrice) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String mNewPrice) {
                        // The row is found again by its tag, so each goods row in the container
                        // needs a distinct tag. The tag must also be non-null, because its string
                        // form picks the entry to rebuild.
                        View spGoods = mLlGoodsContainer.findViewWithTag(goodsChildView.getTag());
                        mLlGoodsContainer.removeView(spGoods);
                        // Only "itemsTemp2" goes to the temp2 rebuild; any other type, including
                        // null, goes to the temp1 rebuild.
                        if ("itemsTemp2".equals(type)) {
                            sxSpItemtemp2Lay(goodsChildView.getTag().toString());
                        } else {
                            sxSpItemtemp1Lay(goodsChildView.getTag().toString());
                        }
                        dialog.dismiss();
                    }
                };
            }
        });
    }

    private void delOrder(String tag) {
        // The loading dialog is only shown while the activity is not finishing, since showing a
        // dialog on a finishing activity can fail.
        if(mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "delSold_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", tag);
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/app/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String result = response.result;
                        Gson gson = new Gson();
                        RetMessageList bean = null;
                        try {
                            bean = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception exception) {
                            // On a parse failure bean stays null, so no message is shown; only the
                            // dialog is closed.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            exception.printStackTrace();
                        }

                        if (bean != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            // Status 0 only shows the server message, and 2 asks the user to log
                            // in again. Any status other than 0, 2 or 40015 counts as a successful
                            // delete: subscribers are told to refresh and the screen closes.
                            if (bean.getStatus() == 0)
                                ToastUtil.showToast(bean.getInfo());
                            else if (bean.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            }else if(bean.getStatus() == 40015) {
                                backSApp(bean.getInfo());
                            } else {
                                ToastUtil.showToast(bean.getInfo());
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }
                });
    }

    private void delReturnGoods(final MyFrameLayout goodsChildView, String type) {
        goodsChildView.setLongClickListener(new MyFrameLayout.LongClickListener() {
            @Override
            public void OnLongClick() {

                new CustomerDialog(RetailOrderActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String mNewPrice) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String mNewPrice) {
                        // "1": the goods row sits in the return container
                        if ("1".equals(type)) {
                            View spGoods = mLlReturnGoodsContainer.findViewWithTag(goodsChildView.getTag());
                            mLlReturnGoodsContainer.removeView(spGoods);
                        } else {
                            View spGoods = mLlGoodsContainer.findViewWithTag(goodsChildView.getTag());
                            mLlGoodsContainer.removeView(spGoods);
                        }
                        // The rebuild runs whichever container the row was removed from, and the
                        // type tells it which list to update.
                        sxSpItemLay(goodsChildView.getTag().toString(), type);
                        dialog.dismiss();
                    }
                };
            }
        });
    }


    /**
     * Unlike items, imeis, allImeis and mModeDataList, this list is created here. The others must
     * be assigned before the methods that use them run.
     */
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();

    private String unitsDataName;
    private String unitsDataId;
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> datamodelBeans) {
        // The dialog is closed even when no unit data came back.
        if(mDialog != null) mDialog.dismiss();
        if (datamodelBeans.getData() != null) {
            UnitsData unitsData = datamodelBeans.getData();
            mLlUnitsParts.setVisibility(View.GONE);
            mTvReceivables.setVisibility(View.VISIBLE);
            // Receivables take precedence over payables, and when neither is positive the line is
            // cleared and hidden.
            if (unitsData.getReceivables() > 0) {
                mTvReceivables.setText("应收：￥" + df.format(unitsData.getReceivables()));
            } else if (unitsData.getAccountsPayable() > 0) {
                mTvReceivables.setText("应付：￥" + df.format(unitsData.getAccountsPayable()));
            } else {
                mTvReceivables.setText("");
                mTvReceivables.setVisibility(View.GONE);
            }
            mEtGoodsType.setText(unitsData.getName());
            unitsDataName = unitsData.getName();
            unitsDataId = unitsData.getId();
        }
    }

    private void getGdSuccessOK(RetXfgdList customerData) {
        if (customerData != null) {
            List<CustomerInfoItems> items =  customerData.getData();
            // getData() is expected to be non-null whenever customerData is present. An empty list
            // leaves the record layout untouched.
            if(items.size() != 0){
                xfjlLay(items);
            }
        }
    }



    private int computerdAcount(List<ItemsBean> listB) {
        int count = 0;
        for (int i = 0; i < listB.size(); i++) {
            // "###" rounds each quantity to a whole number with DecimalFormat's default half-even
            // mode, so "2.5" counts as 2 and "3.5" as 4. Empty quantities are skipped, and a
            // non-numeric one throws NumberFormatException.
            DecimalFormat fnum = new DecimalFormat("###");
            if (!TextUtils.isEmpty(listB.get(i).
                    getReceiptQty())) {
                count += Integer.parseInt(fnum.format(Double.parseDouble(listB.get(i).
                        getReceiptQty())));
            }
        }
        return count;
    }

    private int computerdAcount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            // Same half-even whole-number rounding as the list overload, but applied to the items
            // field.
            DecimalFormat fnum = new DecimalFormat("###");
            if (!TextUtils.isEmpty(items.get(i).
                    getReceiptQty())) {
                count += Integer.parseInt(fnum.format(Double.parseDouble(items.get(i).
                        getReceiptQty())));
            }
        }
        return count;
    }

    private LoadingDialog mDialog;

    /**
     * Each line's quantity is taken as an absolute value, so return lines add to the total instead
     * of offsetting it.
     */
    private double computedPrice(List<ItemsBean> listB) {
        double countPrice = 0.00;
        for (int b = 0; b < listB.size(); b++) {
            ItemsBean bean = listB.get(b);
            double countB = !TextUtils.isEmpty(bean.getReceiptQty()) ?
                    Math.abs(Double.parseDouble(bean.getReceiptQty())) : 0;
            double priceB = !TextUtils.isEmpty(bean.getUnitPrice()) ?
                    Double.parseDouble(bean.getUnitPrice()) : 0;
            countPrice = countPrice + countB * priceB;
        }
        // The format-then-parse round trip rounds the sum to df's pattern before the sign is
        // dropped.
        return Math.abs(Double.parseDouble(df.format(countPrice)));
    }

    /**
     * Unlike the list overload, this one keeps each quantity's sign, so negative lines offset
     * positive ones before the final abs. For example, 2 at 10 plus -1 at 10 gives 10 here but 30
     * there.
     */
    private double computedPrice() {
        double countPrice = 0.00;
        for (int b = 0; b < items.size(); b++) {
            ItemsBean bean = items.get(b);
            double countB = !TextUtils.isEmpty(bean.getReceiptQty()) ?
                    Double.parseDouble(bean.getReceiptQty()) : 0;
            double priceB = !TextUtils.isEmpty(bean.getUnitPrice()) ?
                    Double.parseDouble(bean.getUnitPrice()) : 0;
            countPrice = countPrice + countB * priceB;
        }
        return Math.abs(Double.parseDouble(df.format(countPrice)));
    }

    private void getAllGoodsImei() {
        // With no goods in itemsTemp2 the joined string is empty, and splitting it yields one
        // empty element, so allImeis then holds one "" entry.
        String[] codes = getAllImeiList().split(",");
        // allImeis is rebuilt from scratch on each call: itemsTemp2 codes first, then the
        // separately held imeis.
        allImeis.clear();
        allImeis.addAll(Arrays.asList(codes));
        if (imeis.size() > 0) {
            allImeis.addAll(imeis);
        }
    }

    /**
     * Comma-separated IMEIs of all goods in itemsTemp2, including assist IMEIs.
     */
    private String getAllImeiList() {
        StringBuilder builder = new StringBuilder();
        int started = 0;
        for (ItemsBean bean : itemsTemp2) {
            // A comma is written before every item except the first, so items are joined without a
            // leading separator.
            if (started != 0) {
                builder.append(",");
            } else {
                started = 1;
            }
            // For assist goods, each assist item writes its IMEI, then any non-empty assist and
            // assist2 codes, all comma-joined. A null IMEI writes nothing but keeps its
            // separators.
            if (bean.getImeiAssistItems() != null && "T".equals(bean.getIsImeiAssist())) {
                for (int i = 0; i < bean.getImeiAssistItems().size(); i++) {
                    builder.append(((ImeiAssistItems) bean.getImeiAssistItems().get(i)).getImei() != null
                            ? ((ImeiAssistItems) bean.getImeiAssistItems().get(i)).getImei() : "");
                    if (!TextUtils.isEmpty(((ImeiAssistItems) bean.getImeiAssistItems().get(i)).getImeiAssist())) {
                        builder.append(",");
                        builder.append(((ImeiAssistItems) bean.getImeiAssistItems().get(i)).getImeiAssist());
                    }
                    if (!TextUtils.isEmpty(((ImeiAssistItems) bean.getImeiAssistItems().get(i)).getImeiAssist2())) {
                        builder.append(",");
                        builder.append(((ImeiAssistItems) bean.getImeiAssistItems().get(i)).getImeiAssist2());
                    }
                    // The comma after the last assist item is left out, and the outer loop adds
                    // the separator before the next item.
                    if (i != bean.getImeiAssistItems().size() - 1) {
                        builder.append(",");
                    }
                }
            } else {
                builder.append(bean.getImeiCodes());
            }
        }
        return builder.toString();
    }

    private BiItemsBean getBiItemsBean(int flagnum) {
        BiItemsBean bean;
        for (int i = 0; i < itemsBeanList.size(); i++) {
            // The int is compared as its decimal string, so flagnum "07" never matches 7. The
            // first match wins, and null is returned when none match.
            if (("" + flagnum).equals(itemsBeanList.get(i).getFlagnum())) {
                bean = itemsBeanList.get(i);
                return bean;
            }
        }
        bean = null;
        return bean;
    }

    /**
     * Splits a goods item into one entry per IMEI.
     */
    @NonNull
    private List<MerchandiseInventoryDataZxing> getChooserDataZxings(ItemsBean bean) {
        String imeiCodes = bean.getImeiCodes();
        List<MerchandiseInventoryDataZxing> list = new ArrayList<>();
        // imeiCodes must be non-null. Trailing empty pieces are dropped by split, so "a,b," yields
        // two entries.
        String[] codes = imeiCodes.split(",");
        for (int i = 0; i < codes.length; i++) {
            MerchandiseInventoryDataZxing zxing = new MerchandiseInventoryDataZxing();
            zxing.setName(bean.getGoodsName());
            if (!TextUtils.isEmpty(bean.getLastPrice())) {
                zxing.setLastPrice(bean.getLastPrice());
            }
            if (!TextUtils.isEmpty(bean.getSalesPrice1())) {
                zxing.setSalesPrice1(bean.getSalesPrice1());
            }
            if (!TextUtils.isEmpty(bean.getSalesPrice2())) {
                zxing.setSalesPrice2(bean.getSalesPrice2());
            }
            if (!TextUtils.isEmpty(bean.getSalesPrice3())) {
                zxing.setSalesPrice3(bean.getSalesPrice3());
            }
            zxing.setUnitName(bean.getUnitName());
            zxing.setUnitId(bean.getUnitId());
            zxing.setType(bean.getGoodsTypeType());
            zxing.setImeiFlag(bean.getImeiFlag());
            zxing.setColorLabel(bean.getColorLabel());
            zxing.setSpec(bean.getSpec());
            zxing.setSpecLabel(bean.getSpecLabel());
            zxing.setColor(bean.getColor());
            // Every split entry carries the whole item's quantity, not a share of it.
            zxing.setReceiptQty(bean.getReceiptQty());
            zxing.setId(bean.getGoodsId());
            zxing.setIsImeiAssist(bean.getIsImeiAssist());
            zxing.setAssistNum(bean.getAssistNum());
            if (bean.getUnitPriceTemp() != null) {
                zxing.setUnitPriceTemp(bean.getUnitPriceTemp());
            }
            if (bean.getGiveawayItems() != null && bean.getGiveawayItems().size() > 0) {
                zxing.setGiveawayItems(bean.getGiveawayItems());
            }
            zxing.setImei(codes[i]);
            List assistItems = new ArrayList<>();
            // The assist list is indexed in step with the split codes, so it must hold at least as
            // many entries as there are codes. Each entry gets only the assist item at its own
            // position.
            if (bean.getImeiAssistItems() != null && bean.getImeiAssistItems().get(i) != null) {
                assistItems.add(bean.getImeiAssistItems().get(i));
                zxing.setImeiAssistItems(assistItems);
            }
            list.add(zxing);
        }
        return list;
    }

    /**
     * Joins imeis with commas and gives "" for an empty list.
     */
    private String getImeisString() {
        StringBuilder builder = new StringBuilder();
        int started = 0;
        for (String imei : imeis) {
            if (started != 0) {
                builder.append(",");
            } else {
                started = 1;
            }
            builder.append(imei);
        }
        return builder.toString();
    }

    private ItemsBean getItemsBean(int flagnum) {
        ItemsBean bean;
        for (int i = 0; i < items.size(); i++) {
            // Same string matching as getBiItemsBean, here over the items field.
            if (("" + flagnum).equals(items.get(i).getFlagnum())) {
                bean = items.get(i);
                return bean;
            }
        }
        bean = null;
        return bean;
    }

    private ItemsBean getItemsBean(List<ItemsBean> list, int flagnum) {
        ItemsBean bean;
        for (int i = 0; i < list.size(); i++) {
            // Same lookup over a caller-supplied list.
            if (("" + flagnum).equals(list.get(i).getFlagnum())) {
                bean = list.get(i);
                return bean;
            }
        }
        bean = null;
        return bean;
    }

    @NonNull
    private MerchandiseInventoryDataZxing getMerchandiseInventoryDataZxingZxing(ItemsBean bean) {
        MerchandiseInventoryDataZxing zxing = new MerchandiseInventoryDataZxing();
        zxing.setName(bean.getGoodsName());
        if (bean.getLastPrice() != null) {
            zxing.setLastPrice(bean.getLastPrice());
        }
        zxing.setUnitName(bean.getUnitName());
        zxing.setUnitId(bean.getUnitId());
        zxing.setType(bean.getGoodsTypeType());
        zxing.setImeiFlag(bean.getImeiFlag());
        // This builds one entry for the whole item, keeping the full comma-joined IMEI string.
        // Sale prices 1 to 3 are not copied, and lastPrice is only null-checked, unlike in the
        // per-IMEI split.
        zxing.setImei(bean.getImeiCodes());
        zxing.setColorLabel(bean.getColorLabel());
        zxing.setColor(bean.getColor());
        zxing.setSpec(bean.getSpec());
        zxing.setSpecLabel(bean.getSpecLabel());
        zxing.setReceiptQty(bean.getReceiptQty());
        zxing.setId(bean.getGoodsId());
        zxing.setIsImeiAssist(bean.getIsImeiAssist());
        zxing.setAssistNum(bean.getAssistNum());
        if (bean.getImeiAssistItems() != null) {
            zxing.setImeiAssistItems(bean.getImeiAssistItems());
        }
        if (bean.getUnitPriceTemp() != null) {
            zxing.setUnitPriceTemp(bean.getUnitPriceTemp());
        }
        if (bean.getGiveawayItems() != null && bean.getGiveawayItems().size() > 0) {
            zxing.setGiveawayItems(bean.getGiveawayItems());
        }
        return zxing;
    }

    /**
     * Rebuilds mModeDataList from the IMEI goods in itemsTemp2;
     * "-1" keeps all of them, any other flagnum is left out.
     */
    private void getModeDataList(String flagnum) {
        // The list is cleared first, so repeated calls never accumulate stale entries.
        mModeDataList.clear();
        for (int i = 0; i < itemsTemp2.size(); i++) {
            ItemsBean bean = itemsTemp2.get(i);
            if (!"-1".equals(flagnum)) {
                // When a specific flagnum is given, each IMEI good in itemsTemp2 must have a
                // non-null flagnum.
                if ("1".equals(bean.getImeiFlag()) && !bean.getFlagnum().equals(flagnum)) {
                    addModelDataList(bean);
                }
            } else if ("1".equals(bean.getImeiFlag())) {
                addModelDataList(bean);
            }
        }
    }

}
