/*
 * Lists stock rows as expandable groups. Each row shows a label and a formatted total quantity,
 * and tapping its header inflates one child view per entry of the row's sublist, with quantities
 * and prices. The static type field picks which label the headers and children show: color, spec
 * or warehouse name. Expansion state is kept on each data item through isShow, so it survives view
 * recycling and is replayed in getView. Subclasses decide what a tap on a child's code icon or
 * occupied-quantity text does, and setHasPerssion decides whether cost prices are shown or masked.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.RetKcData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class SearchStockAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * When false, each child's cost price is masked. When true, a positive cost price is shown
     * formatted.
     */
    private boolean hasPerssion=false;
    private List<RetKcData> mTitleArray = new ArrayList<RetKcData>();
    /**
     * Label selector shared by every instance because it is static: 1 shows color labels, 2 shows
     * spec labels, and any other value shows the warehouse name.
     */
    private static int type=0;

    public SearchStockAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static int getType() {
        return type;
    }

    /**
     * Takes effect only on views bound after the call; rows already on screen keep their old
     * labels until they are rebound.
     */
    public static void setType(int type) {
        SearchStockAdapter.type = type;
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public RetKcData getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new views are inflated and get their child lookups cached; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.search_stock_item, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.mRlHeadLine = (RelativeLayout) convertView.findViewById(R.id.rl_head_line);
            holder.mLlFatherContainer = (LinearLayout) convertView.findViewById(R.id.ll_father_container);
            holder.mLlFatherContainer.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RetKcData item = getItem(position);
        // "#.##" drops trailing zeros and keeps at most two decimals, so 5.0 becomes "5" and 2.456
        // becomes "2.46".
        final DecimalFormat df=new DecimalFormat("#.##");
        if(type==1)
            holder.titleTv.setText(item.getColorLabel());
        else if(type==2)
            holder.titleTv.setText(item.getSpecLabel());
        else
            holder.titleTv.setText(item.getWarehouseName());
        // getQty is a string and must parse as a number, because Double.parseDouble throws on null
        // or non-numeric text.
        holder.tv_count.setText("x "+df.format(Double.parseDouble(item.getQty())));
        // Starts every row collapsed with an empty container, because a recycled view may still
        // hold another row's children. An expanded item is rebuilt below.
        holder.iv_arrow.setImageResource(R.drawable.or_arrow_top);
        holder.mLlFatherContainer.removeAllViews();

        final ViewHolder finalHolder = holder;
        // Toggles the item's own expansion flag. Collapsing clears the container, and expanding
        // appends freshly inflated children. The expanding branch relies on the container being
        // empty already, which the reset above and the collapse branch ensure.
        View.OnClickListener headListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isShow()){
                    item.setShow(false);
                    finalHolder.iv_arrow.setImageResource(R.drawable.or_arrow_top);
                    finalHolder.mLlFatherContainer.removeAllViews();
                }else{
                    item.setShow(true);
                    finalHolder.iv_arrow.setImageResource(R.drawable.or_arrow_bot);
                    // getList must be non-null when expanding; an empty list expands to no
                    // children.
                    List<RetKcData> list=item.getList();
                    for(int i=0;i<list.size();i++){
                        final RetKcData data=list.get(i);
                        View view=inflater.inflate(R.layout.search_stock_child_item,null,false);
                        finalHolder.mLlFatherContainer.addView(view);
                        TextView tv_goods_name=(TextView)view.findViewById(R.id.tv_goods_name);
                        TextView tv_goods_coder=(TextView)view.findViewById(R.id.tv_goods_coder);
                        TextView tv_qty=(TextView)view.findViewById(R.id.tv_qty);
                        TextView tv_draftQty=(TextView)view.findViewById(R.id.tv_draftQty);
                        TextView tv_useQty=(TextView)view.findViewById(R.id.tv_useQty);
                        ImageView iv_see_coder=(ImageView)view.findViewById(R.id.iv_see_coder);
                        TextView zhidao_price=(TextView)view.findViewById(R.id.zhidao_price);
                        TextView costPrice_tv=(TextView)view.findViewById(R.id.costPrice);
                        tv_goods_name.setText(data.getTypeSpec());
                        // Children show the parent row's label chosen by type, not a value from
                        // the child entry.
                        if(type==1)
                            tv_goods_coder.setText(item.getColorLabel());
                        else if(type==2)
                            tv_goods_coder.setText(item.getSpecLabel());
                        else
                            tv_goods_coder.setText(item.getWarehouseName());
                        tv_qty.setText("数量："+df.format(Double.parseDouble(data.getQty())));
                        // The draft and use quantities are numeric and formatted directly; the
                        // draft value sits in a font tag, so Html.fromHtml colors only the number.
                        tv_draftQty.setText(Html.fromHtml("被占用数量：<font  color=#0195ff>" +
                                df.format(data.getDraftQty())+
                                "</font>"));
                        tv_useQty.setText("可用数量："+df.format(data.getUseQty()));
                        // The sales price and the cost price below arrive as strings and are
                        // parsed before formatting.
                        zhidao_price.setText("指导零售价：￥"+df.format(Double.parseDouble(data.getSalesPrice1())));
                        if(isHasPerssion()){
                            // An amount is shown only when the cost parses to a value above zero;
                            // a null or zero cost leaves the label with no amount.
                            if(data.getCostPrice()!=null &&Double.parseDouble(data.getCostPrice())>0)
                                costPrice_tv.setText("成本价：￥"+df.format(Double.parseDouble(data.getCostPrice())));
                            else
                                costPrice_tv.setText("成本价：");
                        }else{
                            costPrice_tv.setText("成本价：￥***");
                        }
                        // Each child's listeners capture that child's own entry, so a tap reports
                        // the entry rendered in that view.
                        iv_see_coder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seeCoder(data);
                            }
                        });
                        tv_draftQty.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seeDraftQty(data);
                            }
                        });
                    }
                }
            }
        };
        holder.mRlHeadLine.setOnClickListener(headListener);
        // Replays an expanded state after a rebind. The flag is cleared first, so the handler's
        // toggle sets it back to true and rebuilds the children into the container emptied above.
        if (item.isShow()){
            item.setShow(false);
            headListener.onClick(holder.mRlHeadLine);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView tv_count;
        ImageView iv_arrow;
        RelativeLayout mRlHeadLine;
        LinearLayout mLlFatherContainer;
    }

    /**
     * Replaces the contents with the elements of list and redraws; list must be non-null, because
     * addAll throws on null.
     */
    public void refreshData(List<RetKcData> list) {
        if (mTitleArray.size() > 0)
            mTitleArray.clear();
        mTitleArray.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Called with the child entry whose code icon was tapped.
     */
    protected abstract void seeCoder(RetKcData data);
    /**
     * Called with the child entry whose occupied-quantity text was tapped.
     */
    protected abstract void seeDraftQty(RetKcData data);

    public boolean isHasPerssion() {
        return hasPerssion;
    }

    public void setHasPerssion(boolean hasPerssion) {
        this.hasPerssion = hasPerssion;
    }
}
