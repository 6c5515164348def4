/*
 * Binds ItemsBean rows into editable wage entries, each showing saler, office name, a tappable
 * payable total, an editable cost price and remarks. The class is abstract: subclasses supply four
 * hooks that getView wires to row events, namely cost edits, remark edits, a tap on the total, and
 * deletion. refreshData replaces the held list and triggers a redraw, and the list view then pulls
 * rows through getCount, getItem and getView. Each ViewHolder keeps the watchers it attached, so a
 * recycled row can detach them before it is rebound to another position.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyLinearLayout;
import com.shop.mdy.util.CashierInputFilter;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class  WagesItemAdatper extends android.widget.BaseAdapter {
    private List<ItemsBean> mTitleArray = new ArrayList<ItemsBean>();
    private Context mContext = null;
    private LayoutInflater inflater = null;
    private InputFilter[] mInputFilter = new InputFilter[]{
            new CashierInputFilter()
    };

    public WagesItemAdatper(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public ItemsBean getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyLinearLayout view = (MyLinearLayout) convertView;
        final ViewHolder holder;
        if (view == null) {
            view = (MyLinearLayout) inflater.inflate(R.layout.wages_item, parent, false);
            holder = new ViewHolder();
            holder.txtv_delete = (TextView) view.findViewById(R.id.txtv_delete);
            holder.mTvSaler = (TextView) view.findViewById(R.id.tv_saler);
            holder.mTvOfficeName = (TextView) view.findViewById(R.id.tv_officeName);
            holder.mTvTotalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
            holder.mTvCostPrice = (EditText) view.findViewById(R.id.tv_costPrice);
            holder.mTvRemarks = (EditText) view.findViewById(R.id.et_remarks);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // Recycled rows still carry the watchers of their previous position. Removing them
            // before the setText calls below keeps rebinding from sending this row's freshly
            // loaded values through the hooks under a stale position.
            if (holder.costWatcher != null) {
                holder.mTvCostPrice.removeTextChangedListener(holder.costWatcher);
            }
            if (holder.remarksWatcher != null) {
                holder.mTvRemarks.removeTextChangedListener(holder.remarksWatcher);
            }
        }
        // Formats with at most two decimals and drops trailing zeros, so "7.10" shows as 7.1 and
        // "7.00" as 7.
        final DecimalFormat df = new DecimalFormat("#.##");
        final ItemsBean bean = getItem(position);
        // Listeners are set on every bind so that they capture the current position rather than
        // the one the row was first created for.
        view.setLongClickListener(new MyLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                delOnClickListener(position);
            }
        });
        if (bean.getSaler() != null) {
            holder.mTvSaler.setText(bean.getSaler());
        } else {
            holder.mTvSaler.setText("");
        }
        if (bean.getOfficeName() != null) {
            holder.mTvOfficeName.setText(bean.getOfficeName());
        } else {
            holder.mTvOfficeName.setText("");
        }
        if (bean.getTotalPrice() != null){
            // The payable amount is underlined through HTML to mark it as tappable, and tapping it
            // hands the bean to seeWagesDetails.
            holder.mTvTotalPrice.setText(Html.fromHtml("<u>应付：￥ "+df.format(Double.parseDouble(bean.getTotalPrice())) +"</u>"));
        }
        holder.mTvTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeWagesDetails(bean);
            }
        });
        // A missing or zero cost price leaves the field blank rather than showing 0, so the user
        // types into an empty box.
        if (bean.getCostPrice() == null || 0.0 ==Double.parseDouble(bean.getCostPrice())){
            holder.mTvCostPrice.setText("");
        }else {
            holder.mTvCostPrice.setText(df.format(Double.parseDouble(bean.getCostPrice())));
            // Moves the cursor to the end of the formatted value so that typing appends to it.
            Spannable spannable = holder.mTvCostPrice.getText();
            Selection.setSelection(spannable,spannable.length());
        }
        if (bean.getRemarks() != null) {
            holder.mTvRemarks.setText(bean.getRemarks());
        } else {
            holder.mTvRemarks.setText("");
        }
        holder.mTvCostPrice.setFilters(mInputFilter);
        // Watchers are added only after all the text is set, and they are stored in the holder so
        // that the next reuse can remove them.
        holder.mTvCostPrice.addTextChangedListener(holder.costWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // Empty text is not reported, so the subclass only ever receives non-empty values
                // from this field and is not told when it is cleared.
                if (!TextUtils.isEmpty(s)) {
                    costPriceAfterTextChandgedThis( position, s);
                }
            }
        });

        holder.mTvRemarks.addTextChangedListener(holder.remarksWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    remarksAfterTextChandgedThis( position, s);
                }
            }
        });
        // The delete button and a long press on the row both route to the same hook with the row
        // position.
        holder.txtv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delOnClickListener(position);
            }
        });
        return view;
    }

    /**
     * Copies the given items into the adapter's own list, replacing any previous content, then
     * asks the attached views to redraw.
     */
    public void refreshData(List<ItemsBean> lstGoodsSalary) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(lstGoodsSalary);
        notifyDataSetChanged();
    }


    /**
     * Called with the row position and the live Editable after each non-empty cost edit.
     */
    protected abstract void costPriceAfterTextChandgedThis(int position, Editable s);
    protected abstract void remarksAfterTextChandgedThis(int position, Editable s);
    protected abstract void seeWagesDetails(ItemsBean bean);
    protected abstract void delOnClickListener(int position);

    /**
     * Caches the row's views, plus the two watchers last attached, in the row's tag so that reuse
     * skips the lookups.
     */
    static class ViewHolder {
        TextView txtv_delete;
        TextView mTvSaler;
        TextView mTvOfficeName;
        TextView mTvTotalPrice;
        EditText mTvCostPrice;
        EditText  mTvRemarks;
        TextWatcher costWatcher;
        TextWatcher remarksWatcher;
    }
}
