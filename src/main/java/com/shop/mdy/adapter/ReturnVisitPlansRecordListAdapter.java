/*
 * Binds return-visit plan records to list rows, each showing the plan's creation time, description
 * and planned visit date, followed by one nested child view per recorded visit result. Data enters
 * through refreshData, which copies the beans into the adapter's own list and triggers a redraw;
 * getView then reads that list by position. The edit link is handled here by opening
 * AddReturnVisitPlans, while subclasses decide what the ignore-remind and add-result links do. The
 * mHide flag, set through setHide, decides on each bind whether those three links appear.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.activity.AddReturnVisitPlans;
import com.shop.mdy.model.PlansResult;
import com.shop.mdy.model.VisitPlansDetailsListBean;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class ReturnVisitPlansRecordListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<VisitPlansDetailsListBean> mResults;
    private LayoutInflater inflater = null;
    /**
     * When true, getView hides the edit, ignore-remind and add-result links on every row it binds.
     */
    private boolean mHide = false;

    public ReturnVisitPlansRecordListAdapter(Context context) {
        this.mResults = new ArrayList<>();
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResults != null ? mResults.size() : 0;
    }

    @Override
    public VisitPlansDetailsListBean getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are cached in a ViewHolder stored as the
        // view's tag. A recycled row reuses that holder, so every field below must be reset on
        // each bind, not only when the row is created.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.plans_record_left, null);
            holder.headImageFrom = (ImageView) convertView.findViewById(R.id.head_image_from);
            holder.mTvRecordTime = (TextView) convertView.findViewById(R.id.tv_record_time);
            holder.mTvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            holder.mTvPlanDate = (TextView) convertView.findViewById(R.id.tv_planDate);
            holder.mGoToEdit = (TextView) convertView.findViewById(R.id.go_to_edit);
            holder.mTvAddResult = (TextView) convertView.findViewById(R.id.tv_add_result);
            holder.mTvIgnoreRemind = (TextView) convertView.findViewById(R.id.tv_ignore_remind);
            holder.mLlFatherContainer = (LinearLayout) convertView.findViewById(R.id.ll_father_container);
            holder.mLlFatherContainer.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        final VisitPlansDetailsListBean item = mResults.get(position);
        // The date string is parsed with Long.parseLong, so a non-numeric value throws
        // NumberFormatException. A null date clears the view's text.
        if (item.getCreateDate() != null) {
            String formatStr = DateUtils.getTimeFormatStr(Long.parseLong(item.getCreateDate()), "yyyy-MM-dd HH:mm:ss");
            holder.mTvRecordTime.setText(formatStr);
        } else {
            holder.mTvRecordTime.setText("");
        }
        holder.mTvDescription.setText(item.getDescription());
        // The planned date is shown date-only after a fixed label prefix; like the creation date,
        // it must be a numeric string.
        if (item.getPlanDate() != null) {
            String formatStr = DateUtils.getTimeFormatStr(Long.parseLong(item.getPlanDate()), "yyyy-MM-dd");
            holder.mTvPlanDate.setText("回访时间：" + formatStr);
        } else {
            holder.mTvPlanDate.setText("");
        }
        // Visibility is set in both branches because a recycled row may still carry the state from
        // its previous position.
        if (mHide) {
            holder.mGoToEdit.setVisibility(View.GONE);
            holder.mTvIgnoreRemind.setVisibility(View.GONE);
            holder.mTvAddResult.setVisibility(View.GONE);
        } else {
            holder.mGoToEdit.setVisibility(View.VISIBLE);
            holder.mTvIgnoreRemind.setVisibility(View.VISIBLE);
            holder.mTvAddResult.setVisibility(View.VISIBLE);
        }

        // The listener is rebound on every call so that it captures the item at the current
        // position, not the item the recycled row showed before.
        holder.mGoToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddReturnVisitPlans.class);
                intent.putExtra("planid", item.getId());
                intent.putExtra("customerName", item.getCustomername());
                intent.putExtra("customerId", item.getCustomerid());
                mContext.startActivity(intent);
            }
        });
        // A flag value of "1" greys the ignore-remind link and marks it non-clickable. Any other
        // value, including null, shows the link in the active colour and sends a tap to
        // ignoreRemind with the item's customer id and plan id.
        if ("1".equals(item.getIgnoreRemind())) {
            holder.mTvIgnoreRemind.setTextColor(Color.parseColor("#999999"));
            holder.mTvIgnoreRemind.setClickable(false);
        } else {
            holder.mTvIgnoreRemind.setTextColor(Color.parseColor("#014a97"));
            holder.mTvIgnoreRemind.setClickable(true);
            holder.mTvIgnoreRemind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ignoreRemind(item.getCustomerid(), item.getId());
                }
            });
        }
        holder.mTvAddResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVisitResult(item.getId());
            }
        });
        // Child views are rebuilt from scratch. The container is emptied in both branches so a
        // recycled row never keeps results from another plan, then one plans_record_right view is
        // inflated and appended per PlansResult; a plan with three results ends with exactly three
        // children.
        List<PlansResult> items = item.getItems();
        if (items != null && items.size() > 0) {
            holder.mLlFatherContainer.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final PlansResult plansResult = items.get(i);
                View view_child = inflater.inflate(R.layout.plans_record_right, null, false);
                holder.mLlFatherContainer.addView(view_child);
                ImageView headImageTo = (ImageView) view_child.findViewById(R.id.head_image_to);
                TextView mTvItemRecordTime = (TextView) view_child.findViewById(R.id.item_record_time);
                TextView mTvSelfDescription = (TextView) view_child.findViewById(R.id.self_description);
                TextView mTvReturnBy = (TextView) view_child.findViewById(R.id.tv_return_by);
                // Child views are freshly inflated, so a null creation date leaves the layout's
                // default text in place.
                if (plansResult.getCreateDate() != null) {
                    String formatStr = DateUtils.getTimeFormatStr(Long.parseLong(plansResult.getCreateDate()), "yyyy-MM-dd HH:mm:ss");
                    mTvItemRecordTime.setText(formatStr);
                }
                mTvSelfDescription.setText(plansResult.getVisitResult());
                mTvReturnBy.setText("回访方式：" + plansResult.getVisitTypeName());
            }
        } else {
            holder.mLlFatherContainer.removeAllViews();
        }
        return convertView;
    }

    /**
     * Called with the item's customer id and plan id when the ignore-remind link is tapped.
     */
    protected abstract void ignoreRemind(String customerId, String id);

    /**
     * Called with the plan id when a row's add-result link is tapped.
     */
    protected abstract void addVisitResult(String id);

    static class ViewHolder {
        ImageView headImageFrom;
        TextView mTvRecordTime;
        TextView mTvDescription;
        TextView mTvPlanDate;
        TextView mGoToEdit;
        TextView mTvAddResult;
        TextView mTvIgnoreRemind;
        LinearLayout mLlFatherContainer;
    }

    /**
     * Replaces the contents rather than appending: the adapter's list is cleared, filled from the
     * argument, and observers are notified so the list view rebinds. Later changes to the caller's
     * list are not shown until the next call.
     */
    public void refreshData(List<VisitPlansDetailsListBean> alarmListBeen) {
        if (mResults.size() > 0) {
            mResults.clear();
        }
        mResults.addAll(alarmListBeen);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows already on screen change at their next bind, for example after
     * refreshData.
     */
    public void setHide(boolean hide) {
        this.mHide = hide;
    }
}
