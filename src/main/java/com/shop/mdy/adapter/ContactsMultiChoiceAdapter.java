/*
 * Changes ContactsAdapter's row binding to show each friend's nickname with the default portrait
 * and to store that friend's user id in the row's holder. The parent binds the row first, and this
 * class then overwrites the name and image. The constructor casts the list to ArrayList, so
 * passing any other List implementation throws ClassCastException.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class ContactsMultiChoiceAdapter  extends ContactsAdapter {
    private ArrayList<Friend> mFriends;
    private static final String TAG = ContactsMultiChoiceAdapter.class.getSimpleName();

    public ContactsMultiChoiceAdapter(Context context, List<Friend> friendList) {
        super(context, friendList);
        mFriends = (ArrayList<Friend>) friendList;
    }

    @Override
    protected void bindView(View view, int partition, List<Friend>dataList, int position) {
        super.bindView(view, partition, dataList, position);
        ViewHolder holder = (ViewHolder) view.getTag();
        TextView tv = holder.name;
        ImageView img = holder.photo;
        Friend friend = dataList.get(position);
        tv.setText(friend.getNickname());
        img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.de_default_portrait));
        // Set again on every bind, because the holder is reused when the row view is recycled for
        // another friend.
        holder.userId = friend.getUserId();

    }

    @Override
    protected void newSetTag(View view, ViewHolder holder, int groupPosition, List<Friend>dataList) {
        super.newSetTag(view, holder, groupPosition,  dataList);
    }

    @Override
    public void onItemClick(String userId) {

    }
}
