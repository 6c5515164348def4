/*
 * Builds a row of equal-width tabs, one per supplied view, and shows the matching view in a
 * PopupWindow dropped below the row. mTabs, mTitles and mPanels are parallel lists by index, and
 * mSelected is the index of the open popup. Opening a tab dismisses any shown popup without
 * running onDismiss, tells the old content to hide, and builds a new popup. Any other close ends
 * in onDismiss, which hides the content and resets the selection. Content that implements
 * ViewBaseAction hears show and hide, and showTitle sets each label's arrow and color.
 */
package com.shop.mdy.ui.widget.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row of filter tabs. Tapping a tab drops its view down below the row in a popup; tapping it
 * again, picking a value (the caller then calls {@link #onPressBack()}) or the back key closes it.
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    private final ArrayList<TextView> mTabs = new ArrayList<TextView>();
    private final ArrayList<String> mTitles = new ArrayList<String>();
    /**
     * Each view is wrapped in its own FrameLayout, which becomes the popup content and holds the
     * view as child 0.
     */
    private final ArrayList<FrameLayout> mPanels = new ArrayList<FrameLayout>();
    private PopupWindow mPopup;
    /**
     * -1 when no popup is open.
     */
    private int mSelected = -1;
    private boolean mCanClick = true;

    public ExpandTabView(Context context) {
        super(context);
        init();
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** One tab per text, each opening the view at the same index. */
    public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
        removeAllViews();
        mTabs.clear();
        mTitles.clear();
        mPanels.clear();
        // Every panel's content is 60% of the screen height. For example, 1920 px gives 1152.
        int panelHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        for (int i = 0; i < viewArray.size(); i++) {
            final int index = i;
            FrameLayout panel = new FrameLayout(getContext());
            View content = viewArray.get(i);
            // A view can have only one parent, so it is detached from any earlier panel, for
            // example when setValue is called again with the same views.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            panel.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, panelHeight));
            mPanels.add(panel);

            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(Color.parseColor("#333333"));
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            tab.setPadding(pad / 2, pad, pad / 2, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes its popup, and tapping any other tab switches to
                    // that tab.
                    if (mSelected == index && mPopup != null && mPopup.isShowing()) {
                        onPressBack();
                    } else {
                        open(index);
                    }
                }
            });
            // Zero width with weight 1 shares the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
            // The number of tabs follows viewArray, and a missing title becomes empty.
            mTitles.add(i < textArray.size() ? textArray.get(i) : "");
            showTitle(i);
        }
    }

    public void setTitle(String valueText, int position) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, valueText);
            showTitle(position);
        }
    }

    public String getTitle(int position) {
        if (position >= 0 && position < mTitles.size() && mTitles.get(position) != null) {
            return mTitles.get(position);
        }
        return "";
    }

    private void showTitle(int position) {
        // A tab counts as open only while its popup is really showing, not merely while mSelected
        // matches.
        boolean open = position == mSelected && mPopup != null && mPopup.isShowing();
        mTabs.get(position).setText(getTitle(position) + (open ? " \u25B2" : " \u25BC"));
        mTabs.get(position).setTextColor(Color.parseColor(open ? "#014a97" : "#333333"));
    }

    /** Opens the given tab's panel, as a tap on it does. */
    public void setSelectedButton(int position) {
        if (position >= 0 && position < mTabs.size()) {
            open(position);
        }
    }

    /** Shows the tab at the given index. */
    public void setSelectedShow(int position) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setVisibility(VISIBLE);
        }
    }

    /** Hides the tab at the given index, closing its panel if open. */
    public void setSelectedHide(int position) {
        if (position >= 0 && position < mTabs.size()) {
            // Closes the popup first, so a hidden tab never keeps its panel open.
            if (position == mSelected) {
                onPressBack();
            }
            mTabs.get(position).setVisibility(GONE);
        }
    }

    /** Whether the last tab (the optional one shown or hidden by the caller) responds to taps. */
    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
        if (!mTabs.isEmpty()) {
            // Disabling the last TextView blocks taps on it. open also checks mCanClick, so
            // setSelectedButton is blocked as well.
            mTabs.get(mTabs.size() - 1).setEnabled(canClick);
        }
    }

    private void open(int position) {
        if (position == mTabs.size() - 1 && !mCanClick) {
            return;
        }
        if (mPopup != null && mPopup.isShowing()) {
            // The listener is removed before dismissing, so onDismiss does not reset mSelected or
            // restyle tabs in the middle of a switch. The old content's hide is then called
            // directly.
            mPopup.setOnDismissListener(null);
            mPopup.dismiss();
            hidePanel(mSelected);
        }
        // Set before the showTitle loop below, which marks this tab as open.
        mSelected = position;
        // A new PopupWindow is made on each open, while the panel FrameLayout is reused.
        mPopup = new PopupWindow(mPanels.get(position), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        // The popup can be closed by an outside touch or, being focusable, by the back key. Both
        // routes reach onDismiss.
        mPopup.setFocusable(true);
        mPopup.setOnDismissListener(this);
        // Anchored to the whole row, so the panel spans the full width below all the tabs.
        mPopup.showAsDropDown(this);
        View content = mPanels.get(position).getChildAt(0);
        if (content instanceof ViewBaseAction) {
            ((ViewBaseAction) content).show();
        }
        // Restyles every tab, so the tab that was open before loses its arrow and color.
        for (int i = 0; i < mTabs.size(); i++) {
            showTitle(i);
        }
    }

    private void hidePanel(int position) {
        if (position < 0 || position >= mPanels.size()) {
            return;
        }
        View content = mPanels.get(position).getChildAt(0);
        if (content instanceof ViewBaseAction) {
            ((ViewBaseAction) content).hide();
        }
    }

    /** Closes the open panel; false when none was open. */
    public boolean onPressBack() {
        if (mPopup != null && mPopup.isShowing()) {
            // The dismiss fires onDismiss, which does the cleanup.
            mPopup.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        // hidePanel returns at once for -1.
        hidePanel(mSelected);
        int closed = mSelected;
        mSelected = -1;
        // mSelected is already -1 here, so the closed tab gets the down arrow and the normal
        // color.
        if (closed >= 0 && closed < mTabs.size()) {
            showTitle(closed);
        }
    }
}
