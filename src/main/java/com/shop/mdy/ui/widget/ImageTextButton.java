/*
 * Builds a horizontal field from three children added in a fixed order: the text, the status image
 * and the drop-down mark. XML attributes then override the text's defaults, once, in the
 * constructor. After that the setters only forward to the text or image child, so the view keeps
 * no state of its own beyond those children.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Spinner-like field: a one-line text with a drop-down mark at its right, and a status image
 * (android:src, hidden until setImgVisible(true)). setImageDrawable() drops the mark when the
 * field becomes read-only. Reads android:text, hint, textSize, textColor and src.
 */
public class ImageTextButton extends LinearLayout {

	private TextView mText;
	private ImageView mImg;
	private TextView mArrow;

	public ImageTextButton(Context context) {
		this(context, null);
	}

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		mText = new TextView(context);
		mText.setSingleLine(true);
		mText.setGravity(Gravity.CENTER_VERTICAL);
		mText.setTextColor(Color.parseColor("#333333"));
		mText.setHintTextColor(Color.parseColor("#999999"));
		// Zero width with weight 1 gives the text all leftover width, which keeps the image and
		// the mark at the right edge.
		addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		mImg = new ImageView(context);
		mImg.setVisibility(GONE);
		addView(mImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mArrow = new TextView(context);
		mArrow.setText("\u25BC");
		mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		mArrow.setTextColor(Color.parseColor("#999999"));
		mArrow.setPadding(8, 0, 0, 0);
		addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The one-argument constructor passes null here, so that field keeps the built-in
		// defaults.
		if (attrs != null) {
			readAttrs(context, attrs);
		}
	}

	private void readAttrs(Context context, AttributeSet attrs) {
		int[] ids = {android.R.attr.text, android.R.attr.hint, android.R.attr.textSize,
				android.R.attr.textColor, android.R.attr.src};
		// obtainStyledAttributes expects the ids in ascending order, so a sorted copy is passed.
		// Each value's index is then found by binary search in that copy.
		int[] sorted = ids.clone();
		Arrays.sort(sorted);
		TypedArray a = context.obtainStyledAttributes(attrs, sorted);
		try {
			CharSequence text = a.getText(Arrays.binarySearch(sorted, android.R.attr.text));
			if (text != null) {
				mText.setText(text);
			}
			CharSequence hint = a.getText(Arrays.binarySearch(sorted, android.R.attr.hint));
			if (hint != null) {
				mText.setHint(hint);
			}
			// The -1 default marks a missing size, so only a positive size is applied. It is
			// applied as pixels because the dimension is already resolved.
			int size = a.getDimensionPixelSize(Arrays.binarySearch(sorted, android.R.attr.textSize), -1);
			if (size > 0) {
				mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			}
			int colorIndex = Arrays.binarySearch(sorted, android.R.attr.textColor);
			// hasValue keeps the default colour, and below the default image, when the attribute
			// is absent.
			if (a.hasValue(colorIndex)) {
				mText.setTextColor(a.getColorStateList(colorIndex));
			}
			int srcIndex = Arrays.binarySearch(sorted, android.R.attr.src);
			if (a.hasValue(srcIndex)) {
				mImg.setImageDrawable(a.getDrawable(srcIndex));
			}
		} finally {
			// The typed array is recycled in finally so it is released even if reading throws.
			a.recycle();
		}
	}

	public void setText(CharSequence text) {
		mText.setText(text);
	}

	public CharSequence getText() {
		return mText.getText();
	}

	public void setTextColor(int color) {
		mText.setTextColor(color);
	}

	public void setHintText(String hint) {
		mText.setHint(hint);
	}

	public void setHintTextColor(int color) {
		mText.setHintTextColor(color);
	}

	/** Read-only look: the drop-down mark goes away. */
	public void setImageDrawable() {
		mArrow.setVisibility(GONE);
	}

	public void setImgVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden image takes no room beside the text.
		mImg.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setImgResource(int resId) {
		mImg.setImageResource(resId);
	}
}
