package com.shop.mdy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.Friend;

import java.util.List;

/**
 * Contacts of the contact screens, grouped by index letter. Each row carries a {@link ViewHolder}
 * as its tag, holding the row's friend; tapping the picture calls {@link #onItemClick(String)}.
 */
public class ContactsAdapter extends FriendListAdapter {

    public static class ViewHolder {
        public TextView name;
        public ImageView photo;
        public String userId;
        public Friend friend;
    }

    public ContactsAdapter(Context context, List<Friend> friendList) {
        super(context);
        setAdapterData(friendList);
    }

    @Override
    protected View newView(Context context, int partition, List<Friend> dataList, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contacts_friend, parent, false);
        ViewHolder holder = new ViewHolder();
        newSetTag(view, holder, position, dataList);
        view.setTag(holder);
        return view;
    }

    @Override
    protected View newView(Context context, int partition, ViewGroup parent) {
        return null;
    }

    /** Finds the row's views for the holder. */
    protected void newSetTag(View view, ViewHolder holder, int groupPosition, List<Friend> dataList) {
        holder.name = (TextView) view.findViewById(R.id.cfi_name);
        holder.photo = (ImageView) view.findViewById(R.id.cfi_photo);
    }

    @Override
    protected void bindView(View view, int partition, List<Friend> dataList, int position) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        Friend friend = dataList.get(position);
        holder.friend = friend;
        holder.userId = friend.getUserId();
        holder.name.setText(friend.getNickname());
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder.userId);
            }
        });
    }

    @Override
    protected void bindView(View view, int partition, Friend item) {
    }

    /** The picture of the contact with this user id was tapped. */
    public void onItemClick(String userId) {
    }

    /** Empties the list. */
    public void destroy() {
        clearPartitions();
    }
}
