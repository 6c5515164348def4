/*
 * Shows a flat customer list, one CustomerDataBean per row, with status, total spend, level and
 * two action buttons, and routes taps to three abstract callbacks. refreshData replaces the rows
 * and notifies the list view. getView fills or recycles a row, then binds every listener to that
 * row's current bean, so a reused view never reports the customer it showed before. Taps on the
 * rating bar or the total price call gotoSeeHistory, and the two buttons call mButtonleftListenner
 * and mButtonRightListenner.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.CustomerDataBean;
import com.shop.mdy.model.Friend;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class CustomerListAdapter extends android.widget.BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;
    private List<CustomerDataBean> mTitleArray = new ArrayList<CustomerDataBean>();

    public CustomerListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        // The inflater comes from the context's system service, so mContext must not be null.
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public CustomerDataBean getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated, and its views, the two buttons included, are looked up only when no
        // view is recycled. Later binds reuse the holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.customer_list2, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.mobile = (TextView) convertView.findViewById(R.id.tv_customer_phone);
            holder.headTile = (TextView) convertView.findViewById(R.id.headIcon);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.totalPrice);
            holder.unreadnum = (TextView) convertView.findViewById(R.id.de_unread_num);
            holder.mRatingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.button_right = (Button) convertView.findViewById(R.id.button_right);
            holder.button_left = (Button) convertView.findViewById(R.id.button_left);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below capture the bean for this bind.
        final CustomerDataBean bean = getItem(position);
        holder.name.setText(bean.getName());
        holder.mobile.setText(bean.getMobile());
        // Same status mapping as CustomerAdapter. Codes "11" to "14" set the label, icon text and
        // background, and any other code clears them.
        if ("11".equals(bean.getStatus())) {
            holder.status.setText("咨询");
            holder.headTile.setText("咨");
            holder.headTile.setBackgroundResource(R.drawable.circle_zixun);
        } else if ("12".equals(bean.getStatus())) {
            holder.status.setText("预订");
            holder.headTile.setText("预");
            holder.headTile.setBackgroundResource(R.drawable.circle_yuding);
        } else if ("13".equals(bean.getStatus())) {
            holder.status.setText("已购机");
            holder.headTile.setText("购");
            holder.headTile.setBackgroundResource(R.drawable.circle_gouji);
        } else if ("14".equals(bean.getStatus())) {
            holder.status.setText("售后");
            holder.headTile.setText("售");
            holder.headTile.setBackgroundResource(R.drawable.circle_shouhou);
        } else {
            holder.status.setText("");
            holder.headTile.setText("");
            holder.headTile.setBackgroundResource(0);
        }
        DecimalFormat df = new DecimalFormat("#.##");

        if (String.valueOf(bean.getTotalPrice()) != null) {
          // The total spend is rendered as HTML, with the amount colored and underlined and shown
          // with at most two decimals, so 1280.50 reads 1280.5.
          String string =  "累计消费：￥ <font color='#014a97'><u>" + df.format(bean.getTotalPrice())+"</u><font>";
            holder.totalPrice.setText(Html.fromHtml(string));
        }
        // Unlike CustomerAdapter, the level here must be an integer string. "3" gives 3 stars,
        // while "3.5" throws NumberFormatException. Null or empty clears the rating bar.
        if (bean.getCustomerLevel() != null && !"".equals(bean.getCustomerLevel())) {
            int CustomerLevel = Integer.parseInt(bean.getCustomerLevel());
            holder.mRatingBar.setRating(CustomerLevel);
        } else {
            holder.mRatingBar.setRating(0);
        }
        // Tapping the rating bar or the total price both open the history for this bean.
        holder.mRatingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSeeHistory(bean);
            }
        });
        holder.totalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSeeHistory(bean);
            }
        });
        // Both buttons are rebound on every getView, so each hands its callback the bean now shown
        // in that row.
        holder.button_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonRightListenner(bean);

            }
        });
        holder.button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonleftListenner(bean);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public TextView headTile;
        public TextView name;
        public TextView unreadnum;
        public TextView mobile;
        public TextView status;
        public TextView totalPrice;
        public RatingBar mRatingBar;
        public Friend friend;
        public Button button_left;
        public Button button_right;

    }

    /**
     * Clears and refills the rows and notifies the list view at once, so call it on the main
     * thread. A null list throws from addAll.
     */
    public void refreshData(List<CustomerDataBean> mData) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Callback for the right button. It gets the bean bound at that row's latest getView.
     */
    protected abstract void mButtonRightListenner(CustomerDataBean data);

    /**
     * Callback for the left button. It gets the bean bound at that row's latest getView.
     */
    protected abstract void mButtonleftListenner(CustomerDataBean data);

    /**
     * Called when the rating bar or the total price is tapped, with that row's current bean.
     */
    protected abstract void gotoSeeHistory(CustomerDataBean data);
}
