/*
 * Shows goods units in a spinner by their name. The closed spinner is drawn in black and the
 * dropdown rows in red, both at size 14. Both views come from the platform's simple spinner
 * layouts, reuse convertView when one is given, and look up the entry by position in the
 * constructor's list.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.shop.mdy.model.GoodsUnit;

import java.util.List;

/*
功能：ArrayAdapter 实现spinner多样式
 */
public class ContantArrayAdapter extends ArrayAdapter<GoodsUnit> {
    private Context mContext;
    List<GoodsUnit> mGoodsUnitsdicts;

    public ContantArrayAdapter(Context context, List<GoodsUnit> goodsUnitsdicts) {
        super(context, android.R.layout.simple_spinner_item, goodsUnitsdicts);
        mContext = context;
        mGoodsUnitsdicts = goodsUnitsdicts;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it to the parent.
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent,false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mGoodsUnitsdicts.get(position).getName());
        // The one-argument setTextSize uses sp units. Text, size and colour are reset on every
        // call because convertView may be a recycled row.
        tv.setTextSize(14);
        tv.setTextColor(Color.RED);
        return convertView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent,false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        // Reads the constructor's list by position; ArrayAdapter was given that same list object.
        tv.setText(mGoodsUnitsdicts.get(position).getName());
        tv.setTextSize(14);
        tv.setTextColor(Color.BLACK);
        return convertView;
    }

}
