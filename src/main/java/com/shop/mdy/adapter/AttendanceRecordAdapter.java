/*
 * Shows one row per attendance day, with the day formatted as MM-dd and a nested view for each
 * shift in that day's items. Each shift's icons, labels and colours come from its on-duty and
 * off-duty status codes. "0" counts as normal, "-1" as a missing punch, "1" as early and "2" as
 * late. The day's clock date is turned into a time string held in a field. That string decides
 * whether a missing punch is shown as not yet punched (today) or as missed. setData replaces the
 * day list.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.AttendanceDescData;
import com.shop.mdy.model.AttendanceInfoDescData;
import com.shop.mdy.util.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordAdapter extends android.widget.BaseAdapter {
    private List<AttendanceDescData.ImAttendanceItemsBean> mData = null;
    private Context mContext = null;
    private LayoutInflater inflater = null;

    public AttendanceRecordAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public AttendanceDescData.ImAttendanceItemsBean getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AttendanceDescData.ImAttendanceItemsBean data = getItem(position);
        DecimalFormat df = new DecimalFormat("#.##");
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated and tagged.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.attendance_record_item, null);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.mClockLay = (LinearLayout) convertView.findViewById(R.id.clock_lay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The clock date is a numeric string parsed with Long.parseLong, so a non-numeric value
        // throws NumberFormatException.
        if (data.getClockDate() != null) {
            holder.date.setText(DateUtils.getTimeFormatStr(Long.parseLong(data.getClockDate()), "MM-dd"));
        }
        final List<AttendanceInfoDescData> dataList = data.getItems();
        // Recycled rows still hold the shift views of their previous day, so the container is
        // cleared before new ones are added. A null or empty item list just clears it.
        if (dataList != null && dataList.size() > 0) {
            holder.mClockLay.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                AttendanceInfoDescData itemData = dataList.get(i);
                // Each shift view is inflated with no parent, so layout parameters on its root are
                // not applied. addView then gives it the container's default parameters.
                View linearLayout = inflater.inflate(R.layout.attendance_class_item, null, false);
                holder.mClockLay.addView(linearLayout);
                View cornersPointIv = linearLayout.findViewById(R.id.corners_point);
                TextView attendanceNameTv = (TextView) linearLayout.findViewById(R.id.attendanceName);
                TextView inClockDate = (TextView) linearLayout.findViewById(R.id.inClockDate);
                ImageView inOkIv = (ImageView) linearLayout.findViewById(R.id.in_ok_image);
                TextView inClockInOfficeName = (TextView) linearLayout.findViewById(R.id.inClockInOfficeName);
                TextView offClockDate = (TextView) linearLayout.findViewById(R.id.offClockDate);
                ImageView offOkIv = (ImageView) linearLayout.findViewById(R.id.off_ok_image);
                TextView offClockInOfficeName = (TextView) linearLayout.findViewById(R.id.offClockInOfficeName);
                if (itemData.getAttendanceName() != null) {
                    //名字
                    attendanceNameTv.setText(itemData.getAttendanceName());
                }
                if (itemData.getOnTime() != null) {
                    //上班打卡
                    inClockDate.setText("上班 " + itemData.getOnTime());
                }
                if (itemData.getOffTime() != null) {
                    //下班打卡
                    offClockDate.setText("下班 " + itemData.getOffTime());
                }
                //上下班打卡均正常
                if ("0".equals(itemData.getClassOnStatus()) && "0".equals(itemData.getClassOffStatus())) {
                    cornersPointIv.setBackgroundResource(R.drawable.corners_ponit_allot);
                } else {
                    // Recomputed from the day's clock date for each shift that is not fully
                    // normal, before either IsToday check below reads it.
                    mCurTimeStr = DateUtils.getTimeStr(Long.parseLong(data.getClockDate()));
                    cornersPointIv.setBackgroundResource(R.drawable.corners_ponit_gray);
                    if (!"0".equals(itemData.getClassOnStatus())) {
                        // The punch office is shown only when it differs from the shift's office
                        // and the punch is not missing ("-1"). A missing punch therefore never
                        // gets an office label.
                        if (!itemData.getOfficeId().equals(itemData.getOnClockInOfficeId()) && itemData.getOnClockInOfficeId() != null && !"-1".equals(itemData.getClassOnStatus())) {
                            //上班打卡不是本店
                            inClockInOfficeName.setVisibility(View.VISIBLE);
                            inClockInOfficeName.setText("" + itemData.getOnClockInOfficeName());
                        } else {
                            inClockInOfficeName.setVisibility(View.GONE);
                        }
                        inOkIv.setVisibility(View.GONE);
                        String textStr = "上班 " + itemData.getOnTime();
                        // Example: status "-1" with an on time of 09:00 shows "上班 09:00（暂未打卡）"
                        // when the day is today, and "上班 09:00（漏打）" otherwise. If IsToday throws
                        // ParseException, the plain "上班 09:00" text stays, and the colour is set
                        // either way.
                        if ("-1".equals(itemData.getClassOnStatus())) {
                            //上班漏打卡
                            try {
                                if (DateUtils.IsToday(mCurTimeStr)) {
                                    textStr = "上班 " + itemData.getOnTime() +"（暂未打卡）";
                                } else {
                                    textStr = "上班 " + itemData.getOnTime() + "（漏打）";
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            inClockDate.setTextColor(Color.parseColor("#5994c1"));

                        } else if ("1".equals(itemData.getClassOnStatus())) {
                            //早退
                            textStr = "上班 " + itemData.getOnTime() + "（早退）";
                            inClockDate.setTextColor(Color.parseColor("#ff9900"));
                        } else if ("2".equals(itemData.getClassOnStatus())) {
                            //迟到
                            textStr = "上班 " + itemData.getOnTime() + "（迟到）";
                            inClockDate.setTextColor(Color.parseColor("#014a97"));
                        }
                        // A status other than "0", "-1", "1" or "2" keeps the plain time text and
                        // the layout's default colour.
                        inClockDate.setText(textStr);
                    } else {
                        inOkIv.setVisibility(View.VISIBLE);
                    }
                    // The off-duty side applies the same rules to the off fields. Each side is
                    // judged on its own, so a normal arrival can pair with a missed or early
                    // leave.
                    if (!"0".equals(itemData.getClassOffStatus())) {
                        if (!itemData.getOfficeId().equals(itemData.getOffClockInOfficeId()) && itemData.getOffClockInOfficeId() != null && !"-1".equals(itemData.getClassOffStatus())) {
                            //下班打卡不是本店
                            offClockInOfficeName.setVisibility(View.VISIBLE);
                            offClockInOfficeName.setText("" + itemData.getOffClockInOfficeName());
                        } else {
                            offClockInOfficeName.setVisibility(View.GONE);
                        }
                        offOkIv.setVisibility(View.GONE);
                        String textStr = "下班 " + itemData.getOffTime();
                        if ("-1".equals(itemData.getClassOffStatus())) {
                            //下班漏打卡
                            try {
                                if (DateUtils.IsToday(mCurTimeStr)) {
                                    textStr = "下班 " + itemData.getOffTime() +"（暂未打卡）";
                                } else {
                                    textStr = "下班 " + itemData.getOffTime() + "（漏打）";
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            offClockDate.setTextColor(Color.parseColor("#5994c1"));
                        } else if ("1".equals(itemData.getClassOffStatus())) {
                            //下班早退
                            textStr = "下班 " + itemData.getOffTime() + "（早退）";
                            offClockDate.setTextColor(Color.parseColor("#ff9900"));
                        } else if ("2".equals(itemData.getClassOffStatus())) {
                            //下班迟到
                            textStr = "下班 " + itemData.getOffTime() + "（迟到）";
                            offClockDate.setTextColor(Color.parseColor("#014a97"));
                        }
                        offClockDate.setText(textStr);
                    } else {
                        offOkIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            holder.mClockLay.removeAllViews();
        }

        return convertView;

    }

    public void setData(List<AttendanceDescData.ImAttendanceItemsBean> data) {
        // A null list is ignored, and the current rows stay. Otherwise the contents are replaced
        // and the list redraws.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
/**
 * Written in getView for each shift that is not fully normal, and read only within that same pass,
 * so it carries no meaning between calls.
 */
private String mCurTimeStr;
    class ViewHolder {
        private TextView date;              //时间
        private LinearLayout mClockLay;    //打卡
    }

}
