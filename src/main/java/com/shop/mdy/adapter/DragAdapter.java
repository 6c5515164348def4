/*
 * Backs a four-column grid of channel items that the user can reorder by dragging and mark as
 * checked. exchange moves an item and records where it was dropped, so the next redraw blanks that
 * cell once. setRemove marks a position whose text stays blank until remove deletes it.
 * setVisible(false) blanks the last cell. The list passed in is kept by reference, so
 * getChannnelLst returns the live, reordered list.
 */
package com.shop.mdy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.topdragview.ChannelItem;

import java.util.ArrayList;

/**
 * 编辑显示样式
 */
public class DragAdapter extends android.widget.BaseAdapter {
	private final static String TAG = "DragAdapter";

	/** 是否显示底部的ITEM */
	private boolean isItemShow = false;
	private Context context;
	/** 控制的postion */
	private int holdPosition;
	/** 是否改变 */
	private boolean isChanged = false;
	/** 最后一个ITEM是否可见 */
	boolean isVisible = true;
	/** 可拖动的列表（即用户选择的频道列表） */
	public ArrayList<ChannelItem> channelList;
	/** TextView 频道内容 */
	private TextView item_text;
	private ImageView item_image;
	private ImageView add_icon;
	public int remove_position = -1;

	public DragAdapter(Context paramContext, ArrayList<ChannelItem> paramArrayList) {
		this.context = paramContext;
		this.channelList = paramArrayList;
	}

	public void addItem(ChannelItem paramChannelItem) {
		this.channelList.add(paramChannelItem);
		notifyDataSetChanged();
	}

	/**
	 * 把startPosition处的ITEM移到endPosition
	 * 
	 * @param startPosition
	 *            拖动开始的位置
	 * @param endPosition
	 *            放下的位置
	 */
	public void exchange(int startPosition, int endPosition) {
		// Together with isChanged, this makes the next getView blank the dropped cell.
		holdPosition = endPosition;
		ChannelItem localChannelItem = getItem(startPosition);
		Log.d(TAG, "startPostion=" + startPosition + ";endPosition=" + endPosition);
		
		// Moving down inserts after the target before removing the original, whose index has not
		// shifted. For [A,B,C,D,E] with start 1 and end 3: B is added at 4, giving [A,B,C,D,B,E],
		// then index 1 is removed, giving [A,C,D,B,E]. Moving up inserts at the target, which
		// pushes the original one place right, hence start+1. With start 3 and end 1:
		// [A,D,B,C,D,E] becomes [A,D,B,C,E].
		if (startPosition < endPosition) {
					channelList.add(endPosition + 1, localChannelItem);
					channelList.remove(startPosition);
				} else {
					channelList.add(endPosition, localChannelItem);
					channelList.remove(startPosition + 1);
				}
		isChanged = true;
		notifyDataSetChanged();
	}

	/**
	 * 获取频道列表
	 * 
	 * @return
	 */
	public ArrayList<ChannelItem> getChannnelLst() {
		return channelList;
	}

	@Override
	public int getCount() {
		if (channelList == null) {
			return 0;
		}
		return channelList.size();
	}

	@Override
	public ChannelItem getItem(int position) {
		if ((channelList != null) && channelList.size() != 0) {
			return (ChannelItem) channelList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored. The item_text,
		// item_image and add_icon fields hold only the views of the last row bound.
		View view = LayoutInflater.from(context).inflate(R.layout.grid_item,
				null);
		int iwidth = MyApp.getApp().getResources().getDisplayMetrics().widthPixels;
		// Cells are sized from the screen width. For a width of 1080, the width is 1078/4 - 2 =
		// 267 and the height is 1080/4 = 270.
		int itemwidth = (iwidth - 0 - 2) / 4 - 2;
		int itemheight = (iwidth - 0) / 4;
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(
				itemwidth, itemheight);
		view.setLayoutParams(param);
		item_text = (TextView) view.findViewById(R.id.ItemText);
		item_image = (ImageView) view.findViewById(R.id.ItemImage);
		final ChannelItem channel = getItem(position);
		item_text.setText(channel.getName());
		add_icon = (ImageView) view.findViewById(R.id.add_icon);
		// A checked item gets getImage with the xuanze icon; an unchecked one gets getImage2 with
		// n_xuanze.
		if(channel.ischeked){
			item_image.setBackgroundResource(channel.getImage());
			add_icon.setImageResource(R.drawable.xuanze);
		}else{
			item_image.setBackgroundResource(channel.getImage2());
			add_icon.setImageResource(R.drawable.n_xuanze);
		}
		if (position == 0) {
			item_text.setEnabled(false);
		}
		// The blanking runs once: isChanged is cleared after the held cell is drawn, and it is
		// skipped while setShowDropItem(true) is in effect.
		if (isChanged && (position == holdPosition) && !isItemShow) {
			item_text.setText("");
			item_text.setSelected(true);
			item_text.setEnabled(true);
			isChanged = false;
		}
		if (!isVisible && (position == -1 + channelList.size())) {
			item_text.setText("");
			item_text.setSelected(true);
			item_text.setEnabled(true);
		}
		// The default of -1 matches no position, so no text is blanked until setRemove is called.
		if (remove_position == position) {
			item_text.setText("");
		}
		return view;
	}

	/** 获取最后一个ITEM是否可见 */
	public boolean isVisible() {
		return isVisible;
	}

	/** 删除remove_position处的ITEM */
	public void remove() {
		// setRemove must come first. With remove_position still -1, remove throws
		// IndexOutOfBoundsException.
		channelList.remove(remove_position);
		remove_position = -1;
		notifyDataSetChanged();
	}

	/** 设置频道列表 */
	public void setListDate(ArrayList<ChannelItem> paramList) {
		// Swaps the list without notifying, so the grid shows the new list only after the next
		// notifyDataSetChanged.
		channelList = paramList;
	}

	/** 设置删除的position */
	public void setRemove(int position) {
		remove_position = position;
		notifyDataSetChanged();

	}

	/** 显示放下的ITEM */
	public void setShowDropItem(boolean paramBoolean) {
		// This flag and the one in setVisible do not notify; they take effect on the next redraw.
		isItemShow = paramBoolean;
	}

	/** 设置最后一个ITEM是否可见 */
	public void setVisible(boolean paramBoolean) {
		isVisible = paramBoolean;
	}
}
