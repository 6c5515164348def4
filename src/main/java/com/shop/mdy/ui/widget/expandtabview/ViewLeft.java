/*
 * Wraps a ListView in a white vertical layout and fills it, on refreshData, with a
 * SimpleTreeAdapter over the StoreData list. A node click stores the node's id and name, redraws
 * the list so the row with that id is highlighted, and passes the name and id to the listener.
 * show and hide do nothing here.
 */
package com.shop.mdy.ui.widget.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.model.StoreData;
import com.shop.mdy.treeview.Node;
import com.shop.mdy.treeview.SimpleTreeAdapter;
import com.shop.mdy.treeview.TreeListViewAdapter;

import java.util.List;

/**
 * Store tab of {@link ExpandTabView}: the company / store tree. Picking a node reports its name
 * and id.
 */
public class ViewLeft extends LinearLayout implements ViewBaseAction {

    private ListView mListView;
    private TreeListViewAdapter<StoreData> mAdapter;
    private OnSelectListener mOnSelectListener;
    /**
     * The label reported to the caller. It keeps the default text until a node is picked, then
     * holds that node's name.
     */
    private String showText = "选择门店";
    /**
     * setTitleView compares each row's id against this to choose the highlight.
     */
    private String selectedId;
    private boolean leafOnly;

    public interface OnSelectListener {
        void getValue(String showText, String id);
    }

    public ViewLeft(Context context) {
        super(context);
        init(context);
    }

    public ViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public String getShowText() {
        return showText;
    }

    /**
     * Shows the stores as a tree, first level open. With leafOnly, a node that has children only
     * opens or closes; otherwise any node can be picked.
     */
    public void refreshData(List<StoreData> datas, boolean leafOnly) {
        this.leafOnly = leafOnly;
        try {
            // A new adapter is built on every refresh. If its constructor throws
            // IllegalAccessException, the list keeps its old adapter and no click listener is set.
            mAdapter = new SimpleTreeAdapter<StoreData>(mListView, getContext(), datas, 1) {
                @Override
                public void setTitleView(TextView textView, int position) {
                    Node node = (Node) getItem(position);
                    textView.setText(node.getName());
                    // Only a row whose id equals selectedId is recolored, and a null id never
                    // matches.
                    if (node.getId() != null && node.getId().equals(selectedId)) {
                        textView.setTextColor(Color.parseColor("#014a97"));
                    }
                }
            };
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position, View view) {
                // Reads the field, so the leafOnly value of the latest refreshData applies. In
                // leaf-only mode a click on a node with children is ignored here.
                if (ViewLeft.this.leafOnly && !node.isLeaf()) {
                    return;
                }
                selectedId = node.getId();
                showText = node.getName();
                // Redraws the list so setTitleView moves the highlight to the new selection.
                mAdapter.notifyDataSetChanged();
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(showText, selectedId);
                }
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
