/*
 * Generic list adapter that shows one text row with an edit icon per element, leaving the row
 * text, its styling and the edit-tap action to subclasses. refreshData replaces the backing list
 * and triggers a redraw; getView then asks the subclass for styling and content for the element at
 * each position.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RolesAdapter<T> extends android.widget.BaseAdapter {

    private Context mContext;

    private List<T> mTitleArray;
    private LayoutInflater inflater = null;

    public RolesAdapter(Context context) {
        this.mTitleArray = new ArrayList<>();
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTitleArray.size();
    }

    @Override
    public T getItem(int position) {
        return mTitleArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.roles_item_layout, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setTitleView runs before setText, so any text it sets is replaced by getContent; it is
        // the place for styling such as colour or typeface.
        final T bean = getItem(position);
        setTitleView(holder.titleTv, bean);
        holder.titleTv.setText(getContent(bean));
        // The holder is copied to a final local so the anonymous listener can use it. The listener
        // is rebound on each bind so it reports the current position, not one left over from a
        // recycled row.
        final ViewHolder holderRef = holder;
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvEditOnClickListenner(holderRef.iv_edit, position);
            }
        });
        return convertView;
    }

    public abstract void mIvEditOnClickListenner(ImageView iv_edit, int position);

    /**
     * need to set title type
     *
     * @param type
     * @param bean
     */
    protected abstract void setTitleView(TextView type, T bean);

    public abstract String getContent(T bean);

    static class ViewHolder {
        TextView titleTv;
        ImageView iv_edit;
    }

    /**
     * Clears and refills the adapter's own list from the argument, then notifies observers so
     * visible rows rebind.
     */
    public void refreshData(List<T> alarmListBeen) {
        if (mTitleArray.size() > 0) {
            mTitleArray.clear();
        }
        mTitleArray.addAll(alarmListBeen);
        notifyDataSetChanged();
    }
}
