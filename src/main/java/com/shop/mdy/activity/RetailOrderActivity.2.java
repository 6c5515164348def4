package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.shop.mdy.R;
import com.shop.mdy.util.CustomerDialog;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 零售销售
 */
public class RetailOrderActivity extends BaseActionBarActivity {

    /**
     * Running giveaway counter; it becomes each new giveaway's flagno and the second half of its
     * row tag, and is only ever incremented here.
     */
    int zpInt = 0;
    List<String> imeis;
    /**
     * Indexed by order-item position, so positions passed in must be below numLay.
     */
    private LinearLayout[] mLlGiveawayContainer = new LinearLayout[numLay];
    private TextView[] mGiveaway = new TextView[numLay];
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();
    private String mTag;

    private int sum;
    private DecimalFormat df;
    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;

    /**
     * Appends a giveaway for the item at position, both to its bean list and as a row in that
     * item's container. imeis must be non-null before this runs.
     */
    private void addGiveawayData(MerchandiseInventoryDataZxing data, final int position) {
        GiveawayItemsBean giveawayItems1 = new GiveawayItemsBean();
        giveawayItems1.setFlagno("" + zpInt);
        giveawayItems1.setFlagnum("" + position);
        // Only in the two exchange modes is the giveaway marked ReplaceOut.
        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            giveawayItems1.setSalesType("ReplaceOut");
        }
        getItemsBean(itemsTemp2, position).getGiveawayItems()
                .add(giveawayItems1);

        LinearLayout activity = (LinearLayout) View.inflate
                (this, R.layout.mdy_add_gd_item_b, null);
        mLlGiveawayContainer[position].addView(activity);
        // Tag "position,zpInt", for example "2,5". The delete dialog splits it at the comma and
        // finds the row by this tag, so it must stay unique within a container.
        activity.setTag(position + ","
                + zpInt);
        activity.setClickable(true);
        activity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                new CustomerDialog(RetailOrderActivity.this, "是否删除该赠品？") {

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String msg) {

                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String msg) {
                        String tag = v.getTag().toString();
                        int indexOf = tag.indexOf(",");
                        int parseInt = Integer.parseInt(tag.substring(0, indexOf));
                        int parseInt1 = Integer.parseInt(tag.substring(indexOf + 1));
                        View viewWithTagReal = mLlGiveawayContainer[parseInt]
                                .findViewWithTag(v.getTag());
                        mLlGiveawayContainer[parseInt]
                                .removeView(viewWithTagReal);
                        sxZpItemLay(parseInt, parseInt1);
                        dialog.dismiss();
                    }
                };
            }
        });
        // Concatenating with "" stores the text "null" when a getter returns null.
        giveawayItems1.setGoodsName(data.getName() + "");
        giveawayItems1.setGoodsId(data.getId() + "");
        giveawayItems1.setGoodsTypeType(data.getType() + "");
        giveawayItems1.setUnitName(data.getUnitName() + "");
        giveawayItems1.setUnitId(data.getUnitName() + "");
        giveawayItems1.setImeiFlag(data.getImeiFlag() + "");
        giveawayItems1.setColorLabel(data.getColorLabel() + "");
        giveawayItems1.setColor(data.getColor() + "");
        giveawayItems1.setSpec(data.getSpec() + "");
        giveawayItems1.setSpecLabel(data.getSpecLabel() + "");
        giveawayItems1.setGiveawayFlag("T");
        giveawayItems1.setImeiAssistItems(data.getImeiAssistItems());
        giveawayItems1.setImeiCodes(data.getImei());
        mGiveaway[zpInt] = (TextView) activity
                .findViewById(R.id.gdsp);
        mGiveaway[zpInt].setTag(position + ","
                + zpInt);
        // IMEI-tracked goods with a code are always one unit; other goods use sum as the quantity.
        if ("1".equals(data.getImeiFlag()) && data.getImei() != null) {
            giveawayItems1.setImeiCodes(data.getImei());
            giveawayItems1.setReceiptQty("1");
            mGiveaway[zpInt]
                    .setText("赠品 "
                            + data.getName2SpecColor() + data.getImei()
                            + " x1");
            // Expects a non-empty assist list; get(0) on an empty list throws. Assist IMEIs take
            // the place of the single code in imeis.
            if (data.getImeiAssistItems() != null
                    && data.getImeiAssistItems().get(0) != null) {
                if (data.getImeiAssistItems().get(0).getAllImeiAssist().size() > 0) {
                    imeis.addAll(data.getImeiAssistItems().get(0)
                            .getAllImeiAssist());
                }
            } else {
                imeis.add(data.getImei());
            }
        } else {
            mGiveaway[zpInt]
                    .setText("赠品 "
                            + data.getName2SpecColor() + " x"
                            + sum);
            giveawayItems1.setReceiptQty(sum + "");
        }

        // Advanced after the row is built so flagno, the tag and the mGiveaway slot above all
        // share the pre-increment value.
        zpInt++;

    }

    /**
     * Rebuilds a row for an existing giveaway bean; j is its index and i is the item position.
     */
    private void addGiveaway(GiveawayItemsBean activitysBean, final int j, final int i) {

        LinearLayout activity = (LinearLayout) View.inflate
                (this, R.layout.mdy_add_gd_item_b, null);
        mLlGiveawayContainer[i].addView(activity);
        activity.setTag(i + ","
                + j);
        // Rows can only be deleted when editing is allowed; otherwise they are display-only.
        if (isCanEditeBoolean()) {
            activity.setClickable(true);
            activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    new CustomerDialog(RetailOrderActivity.this, "是否删除该赠品？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String msg) {

                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String msg) {
                            String tag = v.getTag().toString();
                            int indexOf = tag.indexOf(",");
                            int parseInt = Integer.parseInt(tag.substring(0, indexOf));
                            int parseInt1 = Integer.parseInt(tag.substring(indexOf + 1));
                            View viewWithTagReal = mLlGiveawayContainer[i]
                                    .findViewWithTag(v.getTag());
                            mLlGiveawayContainer[i]
                                    .removeView(viewWithTagReal);
                            sxZpItemLay(i, j);
                            dialog.dismiss();
                        }
                    };
                }
            });
        }
        mGiveaway[i] = (TextView) activity
                .findViewById(R.id.gdsp);
        mGiveaway[i].setTag(i + ","
                + j);
        // Either a stored code or the IMEI flag is enough to show the row as a single unit.
        if (activitysBean.getImeiCodes() != null
                || "1".equals(activitysBean.getImeiFlag())) {
            mGiveaway[i]
                    .setText("赠品 "
                            + activitysBean
                            .getNameSpecColor()
                            + activitysBean
                            .getImeiCodes() + " x1");
            if (activitysBean.getImeiAssistItems() != null
                    && activitysBean.getImeiAssistItems().get(0) != null) {
                if (activitysBean.getImeiAssistItems().get(0)
                        .getAllImeiAssist().size() > 0) {
                    imeis.addAll(activitysBean.getImeiAssistItems()
                            .get(0).getAllImeiAssist());
                }
            } else {
                imeis.add(activitysBean.getImeiCodes());
            }
        } else {
            // receiptQty must parse as a number; parseDouble throws on null or non-numeric text.
            mGiveaway[i]
                    .setText("赠品 "
                            + activitysBean.getNameSpecColor()
                            + " x"
                            + df.format(Double
                            .parseDouble(activitysBean.getReceiptQty())));
        }
    }

}
