package com.shop.mdy.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small "loading" box shown while a request runs: a spinner over one line of text. Not
 * cancelable unless the caller says so.
 */
public class LoadingDialog extends Dialog {

	private TextView mText;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = dp(context, 20);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		box.setPadding(pad, pad, pad, pad);
		box.setMinimumWidth(dp(context, 120));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.parseColor("#CC000000"));
		bg.setCornerRadius(dp(context, 8));
		box.setBackground(bg);
		box.addView(new ProgressBar(context));
		mText = new TextView(context);
		mText.setTextColor(Color.WHITE);
		mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mText.setPadding(0, pad / 2, 0, 0);
		mText.setText("加载中...");
		box.addView(mText);
		setContentView(box);
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	/** Sets the line shown under the spinner. */
	public void setText(String text) {
		mText.setText(text);
	}

	/** The box has no title bar; a title is shown as its text. */
	@Override
	public void setTitle(CharSequence title) {
		mText.setText(title);
	}

	private static int dp(Context context, int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}
}
