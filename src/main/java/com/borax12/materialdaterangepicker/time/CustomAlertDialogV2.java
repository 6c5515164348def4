/*
 * Shows a modal alert dialog with a message and a confirm button, plus a cancel button unless only
 * one button is requested. Constructing a subclass shows the dialog at once. The subclass's
 * btnCancelEvent and btnComfirmEvent receive the dialog when a button is tapped, and each button
 * runs only its own hook.
 */
package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.R;

public abstract class CustomAlertDialogV2 {

	/**
	 * The dialog is built and shown while this superclass constructor runs, before the subclass
	 * constructor body; the abstract hooks run only later, on a click.
	 */
	public CustomAlertDialogV2(Context context, boolean isOneBtn, String content) {
		showDialog(context, isOneBtn, content);
	}

	/**
	 * Rounds half up for positive values, e.g. density 2.0 and 310 dp gives 620.5, which becomes
	 * 620; the cast truncates toward zero, so -50 dp gives -99.5, which becomes -99.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Sets a fixed 310 dp width, centres the window and shifts it 50 dp on the y axis; it reads
	 * the window's current attributes, so it is called after show().
	 */
	private void setDialogLayoutParams(AlertDialog dlg, Context context) {
		WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
		params.width = dip2px(context, 310);// 设置dialog宽度
		params.y = dip2px(context, -50);
		dlg.getWindow().setGravity(Gravity.CENTER);
		dlg.getWindow().setAttributes(params);
	}

	/**
	 * 取消按钮事件
	 */
	protected abstract void btnCancelEvent(AlertDialog dialog);

	/**
	 * 确定按钮事件
	 */
	protected abstract void btnComfirmEvent(AlertDialog dialog);

	/**
	 * 展示dialog
	 */
	public void showDialog(Context context, boolean isOneBtn, String content) {
		AlertDialog dialog = null;
		if (dialog == null) {
			synchronized (AlertDialog.class) {
				if (dialog == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					final View view = View.inflate(context, R.layout.custom_alert_dialogv2,
							null);
					builder.setView(view);
					// Back presses do not cancel the dialog, so it closes only through whatever
					// the two button hooks do with the dialog they receive.
					builder.setCancelable(false);
					TextView tvContent = (TextView) view
							.findViewById(R.id.tv_content);
					LinearLayout editTextlayout = (LinearLayout) view
							.findViewById(R.id.ll_input_line);
					final Button btnCancel = (Button) view
							.findViewById(R.id.btn_cancel);
					final Button btnComfirm = (Button) view
							.findViewById(R.id.btn_comfirm);
					// With isOneBtn true, the cancel button takes no space and only confirm stays.
					if (isOneBtn) {
						btnCancel.setVisibility(View.GONE);
					} else {
						btnCancel.setVisibility(View.VISIBLE);
					}
					tvContent.setText(content);
					final AlertDialog dialog1 = builder.create();
					dialog1.show();
					setDialogLayoutParams(dialog1, context);
					btnCancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							btnCancelEvent(dialog1);
						}
					});

					btnComfirm.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							btnComfirmEvent(dialog1);
						}
					});
					dialog = dialog1;
				}

			}
		}
	}

}
