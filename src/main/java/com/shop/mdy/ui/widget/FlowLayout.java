/*
 * Arranges children in rows that wrap at the available width, and the two setFlowLayout overloads
 * rebuild its content as one chip per data entry. onMeasure and onLayout walk the children in the
 * same order with the same wrap rule, so each child lands in the row its measurement counted it
 * in. Each child must carry MarginLayoutParams: addChip creates them, and the generateLayoutParams
 * and checkLayoutParams overrides convert any other kind.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.PaymentData;

import java.util.List;

/**
 * Lays its children out left to right, starting a new row when one does not fit. Used for the
 * chips of recent search entries: setFlowLayout fills it with one tappable chip per entry.
 */
public class FlowLayout extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(ColorData data);
	}

	public interface OnItemPaymentDataClickListener {
		void onItemClick(PaymentData paymentData);
	}

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Replaces the chips with one per entry, showing its label. */
	public void setFlowLayout(List<ColorData> datas, final OnItemClickListener listener) {
		// Old chips are removed first, so a null list leaves the layout empty rather than keeping
		// the previous chips.
		removeAllViews();
		if (datas == null) {
			return;
		}
		for (final ColorData data : datas) {
			// Each listener captures its own entry. With a null listener the chip still takes
			// taps, but nothing is reported.
			addChip(data.getLabel()).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(data);
					}
				}
			});
		}
	}

	/** Replaces the chips with one per payment mode, showing its label. */
	public void setFlowLayout(List<PaymentData> datas, final OnItemPaymentDataClickListener listener) {
		removeAllViews();
		if (datas == null) {
			return;
		}
		for (final PaymentData data : datas) {
			addChip(data.getLabel()).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(data);
					}
				}
			});
		}
	}

	/**
	 * Returns the chip so the caller can attach its click listener. Its MarginLayoutParams are
	 * what onMeasure and onLayout cast to.
	 */
	private TextView addChip(String text) {
		TextView chip = new TextView(getContext());
		int padH = dp(12), padV = dp(5);
		chip.setPadding(padH, padV, padH, padV);
		chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		chip.setTextColor(Color.parseColor("#333333"));
		chip.setSingleLine(true);
		chip.setText(text);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.parseColor("#F2F2F2"));
		bg.setStroke(1, Color.parseColor("#DDDDDD"));
		bg.setCornerRadius(dp(14));
		chip.setBackground(bg);
		MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(dp(5), dp(5), dp(5), dp(5));
		addView(chip, lp);
		return chip;
	}

	/**
	 * Converts dp to pixels and truncates the result: at density 1.5, dp(5) gives 7.5, which
	 * becomes 7.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit the row never wraps, so all children form one row.
		int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();
		int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Each child is measured against the full width with nothing marked as used, because
			// its row is not known yet.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The lineWidth > 0 test puts a child wider than the row on a row of its own instead
			// of opening an empty row. With maxLine 300 and chip widths 120, 120 and 100, the
			// third chip gives 340 > 300, so row one ends at 240 and row two holds 100.
			if (lineWidth + cw > maxLine && lineWidth > 0) {
				width = Math.max(width, lineWidth);
				height += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += cw;
			lineHeight = Math.max(lineHeight, ch);
		}
		width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		// An exact width is kept as given. Otherwise resolveSize caps the widest row plus padding
		// at an AT_MOST limit.
		setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// Uses the same wrap rule as onMeasure, with x > left padding standing for a non-empty
			// row.
			if (x + cw > maxRight && x > getPaddingLeft()) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			int left = x + lp.leftMargin, top = y + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += cw;
			lineHeight = Math.max(lineHeight, ch);
		}
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}
}
