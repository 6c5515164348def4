/*
 * Lists inventory records from a search, one row per record with name, quantity, average cost and
 * guide retail price. The constructor keeps the caller's list by reference and loads a permission
 * object from SPUtils once. getView checks that object on every bind to decide whether the cost
 * price is visible. Subclasses finish each row through setTitleView.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.InventoryData;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.util.SPUtils;

import java.text.DecimalFormat;
import java.util.List;

public abstract class SearchInventoryDataAdapter extends android.widget.BaseAdapter {
    private List<InventoryData> mResults;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    //获取权限
    private MdyPermission permission;

    public SearchInventoryDataAdapter(List<InventoryData> searchMembersResults, Context context) {
        this.mResults = searchMembersResults;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        //获取权限
        Object o = SPUtils.getObject(context, "permission");
        // Loaded once, so permission changes saved after this adapter is built are not seen by it.
        permission = (MdyPermission) o;
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public InventoryData getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;


        if (convertView == null || convertView.getTag() == null) {
            convertView = mLayoutInflater.inflate(R.layout.inventory_item, parent, false);
            holder = new ViewHolder();
            holder.mSearchName = (TextView) convertView.findViewById(R.id.item_name);
            holder.mTvAvgPrice = (TextView) convertView.findViewById(R.id.tv_avgPrice);
            holder.mTvQty = (TextView) convertView.findViewById(R.id.tv_qty);
            holder.mTvTotalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            holder.rl_button_container = (RelativeLayout) convertView.findViewById(R.id.rl_button_container);
            holder.button_detail = (Button) convertView.findViewById(R.id.button_detail);
            holder.button_imei = (Button) convertView.findViewById(R.id.button_imei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        if (holder != null) {
            InventoryData inventoryData = mResults.get(position);
            holder.mSearchName.setText("" + inventoryData.getTypeSpec());
            // The quantity arrives as a string and goes through Double.parseDouble, so it must be
            // numeric; "3.50" is shown as 3.5 after the label.
            holder.mTvQty.setText("数量：" +decimalFormat.format(Double.parseDouble(inventoryData.getQty())));

            // Cost price is shown only when the kccx permission string contains "costprice".
            // Otherwise, including when kccx is null, the value is masked with asterisks.
            if (permission.getKccx()!= null && permission.getKccx().contains("costprice")) {
                holder.mTvAvgPrice.setText("成本均价：" + decimalFormat.format(inventoryData.getAvgPrice()));
            } else {
                holder.mTvAvgPrice.setText("成本均价：" + "***");
            }

            holder.mTvTotalPrice.setText("指导零售价：" +decimalFormat.format(inventoryData.getSalesPrice1()));

            // The button container and IMEI button are hidden for every row, so these rows never
            // show those actions.
            holder.rl_button_container.setVisibility(View.GONE);
            holder.button_imei.setVisibility(View.GONE);

            // Called last, after the name text is set, so the subclass can overwrite or restyle
            // the name for this record.
            setTitleView(holder.mSearchName, inventoryData);
        }
        return convertView;

    }

    /**
     * Hook for the subclass to customise the name view of each bound row.
     */
    protected abstract void setTitleView(TextView tvCategoryFullName, InventoryData datas);


    static class ViewHolder {
        private TextView mSearchName;
        private TextView mTvAvgPrice;
        private TextView mTvQty;
        private TextView mTvTotalPrice;
        private RelativeLayout rl_button_container;
        private Button button_detail;
        private Button button_imei;
    }
}
