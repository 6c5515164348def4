// Replacement for the citypicker library's CityPicker: a dialog with province, city and district
// wheels over a small built-in list; confirm reports the names and the district's postcode.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class CityPicker {
    /** province, then its cities; each city, then "district:postcode" entries. */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区:100010", "西城区:100032", "朝阳区:100020", "海淀区:100080"}},
            {{"上海市"}, {"上海市", "黄浦区:200001", "徐汇区:200030", "浦东新区:200120"}},
            {{"广东省"}, {"广州市", "天河区:510630", "越秀区:510030"}, {"深圳市", "福田区:518000", "南山区:518052"}},
            {{"湖南省"}, {"长沙市", "岳麓区:410006", "芙蓉区:410011", "天心区:410004"}, {"株洲市", "天元区:412007", "芦淞区:412000"}},
            {{"浙江省"}, {"杭州市", "西湖区:310013", "上城区:310002"}, {"宁波市", "海曙区:315000"}},
    };

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18, textColor = Color.BLACK, backgroundPop = 0xa0000000;
        private String title = "选择地区", titleBackgroundColor = "#E9E9E9", titleTextColor = "#000000";
        private String confirmTextColor = "#0000FF", cancelTextColor = "#000000";
        private String province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true, onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int v) { textSize = v; return this; }
        public Builder title(String v) { title = v; return this; }
        public Builder backgroundPop(int v) { backgroundPop = v; return this; }
        public Builder titleBackgroundColor(String v) { titleBackgroundColor = v; return this; }
        public Builder titleTextColor(String v) { titleTextColor = v; return this; }
        public Builder confirTextColor(String v) { confirmTextColor = v; return this; }
        public Builder cancelTextColor(String v) { cancelTextColor = v; return this; }
        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder textColor(int v) { textColor = v; return this; }
        public Builder provinceCyclic(boolean v) { provinceCyclic = v; return this; }
        public Builder cityCyclic(boolean v) { cityCyclic = v; return this; }
        public Builder districtCyclic(boolean v) { districtCyclic = v; return this; }
        /** Wheels show a fixed number of rows here; the count is not used. */
        public Builder visibleItemsCount(int v) { return this; }
        /** Row padding is the platform's here; the value is not used. */
        public Builder itemPadding(int v) { return this; }
        public Builder onlyShowProvinceAndCity(boolean v) { onlyProvinceAndCity = v; return this; }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder b;
    private OnCityItemClickListener listener;
    private final NumberPicker provinces, cities, districts;
    private final Dialog dialog;

    private CityPicker(Builder builder) {
        b = builder;
        Context ctx = b.context;
        provinces = picker(ctx, b.provinceCyclic);
        cities = picker(ctx, b.cityCyclic);
        districts = picker(ctx, b.districtCyclic);
        if (b.onlyProvinceAndCity) districts.setVisibility(View.GONE);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(ctx, "取消", b.cancelTextColor);
        TextView titleView = text(ctx, b.title, b.titleTextColor);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = text(ctx, "确定", b.confirmTextColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);

        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setBackgroundColor(Color.WHITE);
        for (NumberPicker p : new NumberPicker[]{provinces, cities, districts})
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Shown as a Dialog pinned to the bottom of the window here, while the library shows a
        // PopupWindow.
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(b.backgroundPop));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        String[] names = new String[AREAS.length];
        for (int i = 0; i < names.length; i++) names[i] = AREAS[i][0][0];
        setValues(provinces, names, indexOf(names, b.province));
        fillCities(indexOf(cityNames(provinces.getValue()), b.city), b.district);
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, null);
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener == null) return;
                String[][] pv = AREAS[provinces.getValue()];
                String[] c = pv[1 + cities.getValue()];
                String[] d = b.onlyProvinceAndCity ? new String[]{"", ""} : c[1 + districts.getValue()].split(":");
                listener.onSelected(pv[0][0], c[0], d[0], d[1]);
            }
        });
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    private void fillCities(int selected, String district) {
        setValues(cities, cityNames(provinces.getValue()), selected);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        String[] c = AREAS[provinces.getValue()][1 + cities.getValue()];
        String[] names = new String[c.length - 1];
        for (int i = 0; i < names.length; i++) names[i] = c[i + 1].split(":")[0];
        setValues(districts, names, indexOf(names, district));
    }

    private static String[] cityNames(int province) {
        String[][] pv = AREAS[province];
        String[] names = new String[pv.length - 1];
        for (int i = 0; i < names.length; i++) names[i] = pv[i + 1][0];
        return names;
    }

    private static void setValues(NumberPicker p, String[] values, int selected) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(selected);
    }

    private static int indexOf(String[] values, String name) {
        for (int i = 0; i < values.length; i++) if (values[i].equals(name)) return i;
        return 0;
    }

    private NumberPicker picker(Context ctx, boolean cyclic) {
        NumberPicker p = new NumberPicker(ctx);
        p.setWrapSelectorWheel(cyclic);
        p.setTextColor(b.textColor);
        p.setTextSize(b.textSize * ctx.getResources().getDisplayMetrics().scaledDensity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    private TextView text(Context ctx, String s, String color) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setTextSize(b.textSize + 2);
        t.setTextColor(Color.parseColor(color));
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
