/*
 * Click listener that reads a phone number from a TextView at click time and calls it, either at
 * once or after a confirm dialog. The constructor also styles the source view as a link when it is
 * a TextView.
 */
package com.cs.framework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 电话拨号单击事件
 */
public class PhoneOnClick implements View.OnClickListener {

	private TextView phoneView;
	private Context context;
	/**
	 * 是否提示
	 */
	private boolean isTip = false;

	public PhoneOnClick(Context context, View source, TextView phoneView,
			boolean isTip) {
		this.isTip = isTip;
		this.context = context;
		this.phoneView = phoneView;
		if (source instanceof TextView) {
			TextView phoneTv = (TextView) source;
			// ARGB value: fully opaque blue.
			phoneTv.setTextColor(0xff0000ff);
			// setFlags replaces every paint flag, so anti-aliasing is switched back on right
			// after.
			phoneTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			// 设置下划线并且抗锯齿
			phoneTv.getPaint().setAntiAlias(true);
		}
	}

	/**
	 * 拨打电话
	 * 
	 * @param phone
	 */
	private void callPhone(String phone) {
		try {
			Uri uri = Uri.parse("tel:" + phone);
			// ACTION_CALL places the call directly and needs call permission; any failure,
			// including a refused permission, is dropped silently.
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			// No NEW_TASK flag is set here, so the context passed in should be an Activity, which
			// the dialog needs as well.
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		final String phone = phoneView.getText().toString();
		// Empty text does nothing.
		if (phone != null && phone.length() > 0) {
			if (!isTip) {
				callPhone(phone);
			} else {
				// 提示是否拨打
				new AlertDialog.Builder(context).setTitle("是否拨号")
						.setPositiveButton("拨号", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The number captured at click time is used, even if the view
								// changes while the dialog is open.
								callPhone(phone);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create().show();
			}
		}
	}

}
