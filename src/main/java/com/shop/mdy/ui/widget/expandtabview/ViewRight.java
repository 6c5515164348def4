/*
 * A fixed two-row list of search modes for the right-hand panel. Tapping a row stores its label in
 * showText and passes the matching action key and the label to the OnSelectListener.
 */
package com.shop.mdy.ui.widget.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.shop.mdy.R;
import com.shop.mdy.treeview.TreeListViewAdapter;
import com.shop.mdy.ui.widget.expandtabview.adapter.TextAdapter;

@SuppressWarnings({"unused"})
public class ViewRight extends RelativeLayout implements ViewBaseAction {

    private Context mContext;
    private ListView mListView;
    private TextAdapter adapter;
    private OnSelectListener mOnSelectListener;
    // Labels and action keys are parallel arrays: the row at index i reports actionTypes[i], so
    // both must grow together or a tap on a new row goes out of bounds.
    private final String items[] = {"按串码", "按型号"};
    private final String actionTypes[] = {"imei", "goodsImei"};
    // Starts equal to items[0], which matches the row preselected in init.
    private String showText = "按串码";
    private TreeListViewAdapter mTreeListViewAdapter;
    private String mDistance;

    public ViewRight(Context context) {
        super(context);
        init(context);
    }

    public ViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public interface OnSelectListener {
        /**
         * The first argument is the action key and the second is the label shown.
         */
        public void getValue(String distance, String showText);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_right, this, true);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_right));
        mListView = (ListView) findViewById(R.id.listView);
        adapter = new TextAdapter(context, items, R.drawable.choose_item_right, R.drawable.choose_eara_item_selector);
        adapter.setTextSize(17);
        // Marks the first row as selected so the list agrees with the initial showText.
        adapter.setSelectedPositionNoNotify(0);
        mListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes both arrays, so tapping the second row reports "goodsImei"
                // together with that row's label.
                showText = items[postion];
                if (null != mOnSelectListener) {
                    mOnSelectListener.getValue(actionTypes[postion], showText);
                }
            }
        });
    }

    public String getShowText() {
        return showText;
    }

    // Showing and hiding need no work for this panel.
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
