/*
 * Static helpers that convert between dp and px and hide the soft keyboard. isShouldHideInput
 * decides from a touch position whether the keyboard should go, and hideInputMethod hides it for a
 * view's window. CustomerDialog uses dip2px to size its window.
 */
package com.shop.mdy.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class DataTools {

    /**
     * 方法描述：隐藏键盘
     *
     * @param context
     * @param v
     * @return
     */
    public static Boolean hideInputMethod(Context context, View v) {
        // Returns false when the input service is unavailable; otherwise returns what
        // hideSoftInputFromWindow reports for v's window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断是否应隐藏键盘（点击位置不在输入框内）
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText counts; a null or any other view returns false. The touch must be
        // strictly inside the field's rectangle: for a field at (100,200) sized 300x80, a touch at
        // (250,240) returns false, while x = 100 on the left edge returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 如果点击的是输入框区域，则保留点击EditText的事件区域
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context
     * @param dpValue
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 11dp at
        // density 1.5 gives 16.5 + 0.5 = 17. Negative values truncate toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context
     * @param pxValue
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


}
