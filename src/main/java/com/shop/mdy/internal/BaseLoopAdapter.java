package com.shop.mdy.internal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter of a looping banner. With more than one picture the page count is very large and
 * page n shows picture n % size, so the banner can go on in both directions; subclasses make the
 * page view for a picture.
 */
public abstract class BaseLoopAdapter extends PagerAdapter {

	public interface OnItemClickListener {
		void onItemClick(PagerAdapter parent, View view, int position, int realPosition);
	}

	protected Context mContext;
	protected LoopData mLoopData;
	protected ViewPager mViewPager;
	private OnItemClickListener mOnItemClickListener;

	public BaseLoopAdapter(Context context, LoopData loopData, ViewPager viewPager) {
		mContext = context;
		mLoopData = loopData;
		mViewPager = viewPager;
	}

	/** Page view showing the picture at the given URL. */
	public abstract View instantiateItemView(String imageUrl, int position);

	public void setLoopData(LoopData loopData) {
		mLoopData = loopData;
		notifyDataSetChanged();
	}

	public LoopData getLoopData() {
		return mLoopData;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	/** Number of pictures. */
	public int getRealCount() {
		return mLoopData == null || mLoopData.items == null ? 0 : mLoopData.items.size();
	}

	@Override
	public int getCount() {
		int size = getRealCount();
		return size > 1 ? Integer.MAX_VALUE : size;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final int realPosition = position % getRealCount();
		final View view = instantiateItemView(mLoopData.items.get(realPosition).imageUrl, realPosition);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(BaseLoopAdapter.this, view, position, realPosition);
				}
			}
		});
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
