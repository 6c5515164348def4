/*
 * Builds centered toasts from the de_ui_toast layout, writing the text into its
 * android.R.id.message TextView. makeText returns a long-duration toast without showing it, and
 * the toast overloads call show() on it at once. toastWithCat builds a short-duration toast the
 * same way and shows it itself. The resource-id overloads first resolve the text through
 * Resources.getText.
 */
package com.shop.mdy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.mdy.R;

/**
 * 自定义toast
 * 
 */
@SuppressLint("InflateParams")
public class WinToast {

    public static Toast makeText(Context pContext, CharSequence pText) {
        Toast toast = new Toast(pContext);
        LayoutInflater inflater = (LayoutInflater) pContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.de_ui_toast, null);
        toast.setView(toastView);
        TextView textView = (TextView) toastView.findViewById(android.R.id.message);
        textView.setText(pText);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    public static void toast(Context context, int resID) {
        // getText returns a CharSequence, so any styling in the string resource is kept.
        makeText(context, context.getResources().getText(resID)).show();
    }

    public static void toast(Context context, CharSequence text) {
        makeText(context, text).show();
    }

    public static void toastWithCat(Context context, int resID, boolean isPong) {
        toastWithCat(context, context.getResources().getText(resID), isPong);
    }

    public static void toastWithCat(Context context, CharSequence text, boolean isPong) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.de_ui_toast, null);
        toast.setView(toastView);
        ImageView imageView = (ImageView) toastView.findViewById(android.R.id.icon);
        TextView textView = (TextView) toastView.findViewById(android.R.id.message);
        textView.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
