/*
 * Lists attendance exceptions, each row showing the clock date, the shift name, a clock-time line
 * and, for punches made at another office, that office's name. The caller sets the type field
 * before binding, and it selects between the on-duty and off-duty checks in getView. setData
 * replaces the rows.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.AttendanceInfoDescData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AttendanceExceptionAdapter extends android.widget.BaseAdapter {
    private List<AttendanceInfoDescData> mData = null;
    private Context mContext = null;
    /**
     * Type 1 reads the on-duty fields and type 2 the off-duty fields. Any other value, including
     * the default 0, sets only the date and shift name.
     */
    private int type;

    public AttendanceExceptionAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public AttendanceInfoDescData getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AttendanceInfoDescData data = getItem(position);
        DecimalFormat df = new DecimalFormat("#.##");
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated and tagged.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.attendance_exception_item, null);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.attendanceName = (TextView) convertView.findViewById(R.id.attendanceName);
            holder.clockDate = (TextView) convertView.findViewById(R.id.clockDate);
            holder.clockInOfficeName = (TextView) convertView.findViewById(R.id.clockInOfficeName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (data.getClockDate() != null) {
            //时间
            holder.date.setText(data.getClockDate());
        }
        if (data.getAttendanceName() != null) {
            //名字
            holder.attendanceName.setText(data.getAttendanceName());
        }
        // For type 1, the clock line is written only when the on status is "2", showing the
        // on-duty time after 上班打卡.
        if (getType() == 1) {
            if ("2".equals(data.getClassOnStatus())) {
                //迟到
                holder.clockDate.setText("上班打卡  " + data.getOnTime());
            }
            // The office label appears when the punch office id differs from the entry's own
            // office id. getOfficeId must be non-null, since equals is called on it first.
            if (!data.getOfficeId().equals(data.getOnClockInOfficeId()) && data.getOnClockInOfficeId() != null) {
                //打卡所属地点
                holder.clockInOfficeName.setVisibility(View.VISIBLE);
                holder.clockInOfficeName.setText(data.getOnClockInOfficeName());
            } else {
                holder.clockInOfficeName.setVisibility(View.GONE);
            }
        } else if (getType() == 2) {
            // For type 2, the clock line is written only when the off status is "1", showing the
            // off-duty time after 下班打卡.
            if ("1".equals(data.getClassOffStatus())) {
                //早退
                holder.clockDate.setText("下班打卡  " + data.getOffTime());
            }
            // The same office rule applies with the off-duty punch office id and name.
            if (!data.getOfficeId().equals(data.getOffClockInOfficeId()) && data.getOffClockInOfficeId() != null) {
                //打卡所属地点
                holder.clockInOfficeName.setVisibility(View.VISIBLE);
                holder.clockInOfficeName.setText(data.getOffClockInOfficeName());
            } else {
                holder.clockInOfficeName.setVisibility(View.GONE);
            }
        } else if (getType() == 2) {
            //下班漏打
            holder.clockDate.setText("下班漏打  ");
        }
        return convertView;
    }

    /**
     * A null list is ignored, and the current rows stay. Otherwise the contents are replaced and
     * the list redraws.
     */
    public void setData(List<AttendanceInfoDescData> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        private TextView date;              //时间
        private TextView attendanceName;    //班次名字
        private TextView clockDate;         //打卡时间
        private TextView clockInOfficeName; //打外勤卡地点
        private TextView leakCount;
        private TextView totalDate;
    }

}
