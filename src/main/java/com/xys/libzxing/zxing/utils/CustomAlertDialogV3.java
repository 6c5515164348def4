/*
 * Shows a non-cancelable dialog from a custom layout as soon as an instance is constructed, with a
 * message, a confirm button and an optional cancel button. showDialog inflates the layout, fills
 * it, shows the dialog, then resizes its window through setDialogLayoutParams and wires the
 * buttons to the two abstract handlers. Neither button closes the dialog by itself, so subclasses
 * decide in those handlers whether to dismiss.
 */
package com.xys.libzxing.zxing.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xys.libzxing.R;

public abstract class CustomAlertDialogV3 {

    /**
     * Showing from the constructor is immediate; the abstract handlers run only later on a click,
     * after the subclass has finished constructing.
     */
    public CustomAlertDialogV3(Context context, boolean hideBtnCancel, String content){
        showDialog(context, hideBtnCancel, content);
    }

    /**
     * @方法名称:btnCancelEvent
     * @功能描述:取消按钮
     */
    protected abstract void btnCancelEvent(AlertDialog dialog);

    /**
     * @方法名称:btnComfirmEvent
     * @功能描述:确定按钮
     */
    protected abstract void btnComfirmEvent(AlertDialog dialog);

    /**
     * Divides by display density and adds 0.5 before truncating, rounding positive values to the
     * nearest dp; 465 px at density 3.0 gives 155.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Adding 0.5 then truncating rounds positives to nearest but negatives toward zero: -50 dp at
     * density 1.5 gives -75 + 0.5 = -74.5, cast to -74.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dialog is a fresh local set to null, so both checks pass on every call, and each call builds
     * and shows a new dialog while holding the lock on AlertDialog.class.
     */
    public void showDialog(Context context, boolean hideBtnCancel, String content){
        AlertDialog dialog = null;
        //当前dialog为null，才弹出一个框
        if (dialog == null) {
            synchronized (AlertDialog.class) {
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);
                    /*添加自定义对话框布局文件*/
                    View dialogView = View.inflate(context, R.layout.custom_alert_dialogv3, null);

                    builder.setView(dialogView);
                    /*禁止通过返回键或点击外部取消*/
                    builder.setCancelable(false);

                    final TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
                    final LinearLayout llInputLine = (LinearLayout) dialogView.findViewById(R.id.ll_input_line);
                    Button mBtnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
                    Button mBtnComfirm = (Button) dialogView.findViewById(R.id.btn_comfirm);

                    // GONE removes the cancel button from the layout entirely, leaving only
                    // confirm.
                    if(hideBtnCancel){
                        mBtnCancel.setVisibility(View.GONE);
                    } else {
                        mBtnCancel.setVisibility(View.VISIBLE);
                    }

                    tvContent.setText(content);

                    //显示dialog
                    dialog = builder.create();
                    // The window is resized after show so the custom width and offset apply to the
                    // displayed window.
                    dialog.show();

                    // A final copy is needed so the anonymous click listeners can capture the
                    // dialog.
                    final AlertDialog finalDialog = dialog;
                    setDialogLayoutParams(finalDialog, context);

                    // With the dialog non-cancelable, the only way to close it is for
                    // btnCancelEvent or btnComfirmEvent to dismiss it.
                    mBtnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnCancelEvent(finalDialog);
                        }
                    });

                    mBtnComfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnComfirmEvent(finalDialog);
                        }
                    });

                }
            }
        }
    }

    /**
     * 重置dialog宽度、位置
     * @param dialog
     */
    private void setDialogLayoutParams(AlertDialog dialog, Context context){
        // Fixes the width at 310 dp and, with CENTER gravity, a negative y of -50 dp shifts the
        // dialog upward from the screen centre.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dip2px(context, 310);
        lp.y = dip2px(context, -50);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
    }
}
