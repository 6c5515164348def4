package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout by {@link Builder}. The content is measured when built, so
 * getWidth and getHeight give its real size even for WRAP_CONTENT, before it is shown.
 */
public class CommonPopupWindow extends PopupWindow {

	/** Lets the caller wire up the views of the inflated layout. */
	public interface ViewInterface {
		void getChildView(View view, int layoutResId);
	}

	private CommonPopupWindow(View content, int width, int height) {
		super(content, width, height, true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
	}

	@Override
	public int getWidth() {
		return getContentView().getMeasuredWidth();
	}

	@Override
	public int getHeight() {
		return getContentView().getMeasuredHeight();
	}

	public static class Builder {
		private final Context mContext;
		private int mLayoutResId;
		private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		private ViewInterface mListener;

		public Builder(Context context) {
			mContext = context;
		}

		public Builder setView(int layoutResId) {
			mLayoutResId = layoutResId;
			return this;
		}

		public Builder setWidthAndHeight(int width, int height) {
			mWidth = width;
			mHeight = height;
			return this;
		}

		public Builder setViewOnclickListener(ViewInterface listener) {
			mListener = listener;
			return this;
		}

		public CommonPopupWindow create() {
			View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
			if (mListener != null) {
				mListener.getChildView(view, mLayoutResId);
			}
			view.measure(spec(mWidth), spec(mHeight));
			return new CommonPopupWindow(view, mWidth, mHeight);
		}

		private static int spec(int size) {
			return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
					: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
	}
}
