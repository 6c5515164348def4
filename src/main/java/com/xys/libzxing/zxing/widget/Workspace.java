package com.xys.libzxing.zxing.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scanner's horizontal pager: the same view as the app's com.shop.mdy.ui.widget.Workspace
 * (OnScroll, setOnScroll and snapToScreen come from there).
 */
public class Workspace extends com.shop.mdy.ui.widget.Workspace {

    public Workspace(Context context) {
        super(context);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
