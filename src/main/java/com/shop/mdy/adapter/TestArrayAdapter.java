/*
 * Spinner adapter for goods units that shows each unit's name: the closed spinner uses the
 * platform simple_spinner_item with size-14 white text, and the drop-down list uses the app's
 * spinner_container layout. Names are read by position from the list handed to the constructor,
 * which is the same list the superclass holds.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.GoodsUnit;

import java.util.List;

public class TestArrayAdapter extends ArrayAdapter<GoodsUnit> {

    private Context mContext;
    List<GoodsUnit> mGoodsUnitsdicts;

    public TestArrayAdapter(Context context, List<GoodsUnit> goodsUnits) {
        super(context, android.R.layout.simple_spinner_item,goodsUnits);
        mContext= context;
        mGoodsUnitsdicts=goodsUnits;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down views are reused when offered; the text color is set on every call, so reused
        // views keep a consistent look.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_container, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(mGoodsUnitsdicts.get(position).getName());
        textView.setTextColor(Color.parseColor("#333333"));

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(mGoodsUnitsdicts.get(position).getName());
        // With a plain float argument setTextSize uses scaled pixels, so the size follows the
        // user's font-scale setting.
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        return convertView;
    }
}
