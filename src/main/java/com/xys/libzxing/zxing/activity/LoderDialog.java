/*
 * A title-less dialog on a transparent background that holds only a spinning ProgressBar, and a
 * tap outside does not close it.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Small waiting dialog shown while a scanned code is checked on the server.
 */
public class LoderDialog extends Dialog {

    public LoderDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }
}
