/*
 * Renders goods records into rows of the goods_item layout, one row per GoodsNameDataBean in the
 * caller's list. getView reuses recycled rows through a ViewHolder kept in the view's tag. It then
 * fills in the name, code, commission method, purchase price, extra bonus, guide retail price and
 * enabled state from the record. Subclasses supply setTitleView, which runs right after the name
 * text is set. refreshData clears and refills the list passed to the constructor, so the adapter
 * and its caller share that one list object.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.GoodsNameDataBean;

import java.text.DecimalFormat;
import java.util.List;

public abstract class GoodsNameAdapter extends android.widget.BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * This is the constructor's list itself, not a copy, and refreshData changes its contents in
     * place; getCount reports 0 when it is null.
     */
    private List<GoodsNameDataBean> mGoodsNameDataBeen;

    public GoodsNameAdapter(Context context, List<GoodsNameDataBean> mGoodsNameDataBeen) {
        this.mGoodsNameDataBeen = mGoodsNameDataBeen;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return null != mGoodsNameDataBeen ? mGoodsNameDataBeen.size() : 0;
    }

    @Override
    public GoodsNameDataBean getItem(int position) {
        return mGoodsNameDataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its record.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view without a tag is inflated afresh, so a holder exists on both paths.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the list's layout params are not applied to the
            // row root.
            convertView = inflater.inflate(R.layout.goods_item, null);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTvCode = (TextView) convertView.findViewById(R.id.tv_code);
            holder.mTvTcfs = (TextView) convertView.findViewById(R.id.tv_tcfs);
            holder.mTvJhj = (TextView) convertView.findViewById(R.id.tv_jhj);
            holder.mTvDjjl = (TextView) convertView.findViewById(R.id.tv_djjl);
            holder.mTvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.mTvZdlsj = (TextView) convertView.findViewById(R.id.tv_zdlsj);
            holder.mTvyj = (TextView) convertView.findViewById(R.id.tv_yuanjia);
            holder.mTvjw = (TextView) convertView.findViewById(R.id.tv_jiuwuzhe);
            holder.mTvjz = (TextView) convertView.findViewById(R.id.tv_jiuzhe);
            holder.mLlguding = (LinearLayout) convertView.findViewById(R.id.ll_gudingticheng);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsNameDataBean data = mGoodsNameDataBeen.get(position);
        // "#.##" keeps at most two decimals and drops trailing zeros: 12.50 prints as "12.5",
        // 3.456 as "3.46", 20.0 as "20".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        holder.mTvName.setText(data.getNameSpec());
        // Called after the plain name is set, so the subclass can restyle or replace it for this
        // record.
        setTitleView(holder.mTvName, data);
        if (!TextUtils.isEmpty(data.getGoodsCode())) {
            holder.mTvCode.setText(data.getGoodsCode());
        } else {
            holder.mTvCode.setText("");
        }

        //         提成方式 1：按毛利 2：按售价
        if ("F".equals(data.getOfficeGroupFlag())) {
            // Double.parseDouble throws on a non-numeric percent. An empty percent leaves the text
            // from the recycled row in place. For example, "5.50" shows as "按毛利润的5.5%".
            if ("1".equals(data.getCommissionMode())) {
                if (!TextUtils.isEmpty(data.getCommissionPercent()))
                    holder.mTvTcfs.setText("提成方式：按毛利润的" + decimalFormat.format(Double.parseDouble(data.getCommissionPercent())) + "%");
                holder.mLlguding.setVisibility(View.GONE);
            }
            if ("2".equals(data.getCommissionMode())) {
                if (!TextUtils.isEmpty(data.getCommissionPercent()))
                    holder.mTvTcfs.setText("提成方式：按零售价的" + decimalFormat.format(Double.parseDouble(data.getCommissionPercent())) + "%");
                holder.mLlguding.setVisibility(View.GONE);
            }
            // Mode 3 hides the percent form and shows the fixed block, with amounts for full
            // price, 95% and 90% of price; each empty amount leaves its view as recycled.
            if ("3".equals(data.getCommissionMode())) {
                holder.mTvTcfs.setText("提成方式：固定金额提成");
                holder.mLlguding.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(data.getCommissionAmount()))
                    holder.mTvyj.setText("原价提成：￥" + decimalFormat.format(Double.parseDouble(data.getCommissionAmount())));
                if (!TextUtils.isEmpty(data.getCommissionAmount2()))
                    holder.mTvjw.setText("九五折提成：￥" + decimalFormat.format(Double.parseDouble(data.getCommissionAmount2())));
                if (!TextUtils.isEmpty(data.getCommissionAmount3()))
                    holder.mTvjz.setText("九折提成：￥" + decimalFormat.format(Double.parseDouble(data.getCommissionAmount3())));
            }
        }
        // A flag other than "F" or "T" sets neither the commission text nor the fixed block's
        // visibility, so both keep the recycled row's state.
        if ("T".equals(data.getOfficeGroupFlag())) {
            holder.mTvTcfs.setText("提成方式：分门店设置");
            holder.mLlguding.setVisibility(View.GONE);
        }

        // An empty field leaves its text view blank, as in a new row.
        if (!TextUtils.isEmpty(data.getLastPrice()))
            holder.mTvJhj.setText("进货价:￥" + decimalFormat.format(Double.parseDouble(data.getLastPrice())));
        else holder.mTvJhj.setText("");
        if (!TextUtils.isEmpty(data.getCommissionExtra())){
            holder.mTvDjjl.setText("叠加奖励：￥" + decimalFormat.format(Double.parseDouble(data.getCommissionExtra())));

        } else holder.mTvDjjl.setText("");
        if (!TextUtils.isEmpty(data.getSalesPrice1()))
            holder.mTvZdlsj.setText("指导零售价:￥" + decimalFormat.format(Double.parseDouble(data.getSalesPrice1())));
        else holder.mTvZdlsj.setText("");

        // Only delFlag "0" counts as enabled; null or any other value shows the row as disabled.
        if ("0".equals(data.getDelFlag())) {
            holder.mTvStatus.setText("状态：启用");
        } else {
            holder.mTvStatus.setText("状态：已停用");
        }
        return convertView;
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<GoodsNameDataBean> list) {
        // Clears and refills the same list object, so references held elsewhere see the new rows;
        // notifyDataSetChanged makes the view call getView again.
        if (mGoodsNameDataBeen.size() > 0)
            mGoodsNameDataBeen.clear();
        mGoodsNameDataBeen.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView mTvName;
        TextView mTvCode;
        TextView mTvTcfs;
        TextView mTvJhj;
        TextView mTvDjjl;
        TextView mTvStatus;
        TextView mTvZdlsj;
        TextView mTvyj;
        TextView mTvjw;
        TextView mTvjz;
        LinearLayout mLlguding;
    }

    /**
     * Subclass hook that receives the name view and its record once for each getView call.
     */
    protected abstract void setTitleView(TextView tvName,GoodsNameDataBean goodsNameDataBean);
}
