/*
 * Spinner adapter for goods units that shows each unit's name, with the spinner_item layout for
 * the closed spinner and spinner_container for the drop-down list. Subclasses style the closed
 * spinner's text through setAfterTextType, which runs after the name is set.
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

/**
 * 计量单位下拉框
 *
 */

public abstract class SpinnerAdapter extends ArrayAdapter<GoodsUnit> {

    private Context mContext;
    /**
     * The same list handed to the superclass; both view methods read the name from it by position.
     */
    List<GoodsUnit> mGoodsUnitsdicts;

    public SpinnerAdapter(Context context, List<GoodsUnit> goodsUnits) {
        super(context, android.R.layout.simple_spinner_item,goodsUnits);
        mContext= context;
        mGoodsUnitsdicts=goodsUnits;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the text color is set on every call, so
        // a reused view always gets the same color.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(mGoodsUnitsdicts.get(position).getName());
        setAfterTextType(textView);
        return convertView;
    }

    /**
     * Called on every getView after the name text is set, so styling applied here overrides the
     * layout's defaults.
     */
    protected abstract void setAfterTextType(TextView textView);
}
