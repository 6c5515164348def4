/*
 * A brand picker panel that shows a tree of brands in one list and a filtered flat list in
 * another, and switches between them as the search box changes. refreshData must come first: it
 * stores the brand list and builds the tree adapter, and until then typing only shows a toast.
 * Each text change rebuilds the matches from the stored list; when there are any, they appear in
 * the auto list and the tree is hidden, and clearing the box swaps back. A tap in either list sets
 * showText to the record's goods type and passes it, with the record, to the OnSelectListener.
 */
package com.shop.mdy.ui.widget.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.treeview.Node;
import com.shop.mdy.treeview.SimpleTreeAdapter;
import com.shop.mdy.treeview.TreeListViewAdapter;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused"})
public class ViewMiddle extends LinearLayout implements ViewBaseAction {
    private Context mContext;
    private String mDistance;
    private OnSelectListener mOnSelectListener;
    // Label of the last selection; it keeps this initial text until a row in either list is tapped
    // while a listener is set.
    private String showText = "选择品牌";
    private ListView mCodeList;
    private TreeListViewAdapter mTreeListViewAdapter;
    // Filter adapter, created anew for each non-empty set of matches and null until the first
    // match.
    private MyAdapter mMyAdapter;
    // Full brand list from refreshData; the tree lookups and the filter both read this same
    // reference, and it stays null until refreshData runs.
    private List<BrandData> mBrandDatas;
    private ListView mAutoList;
    private EditText mEtGoodsName;

    public ViewMiddle(Context context) {
        super(context);
        init(context);
    }

    public ViewMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewMiddle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // Receives the goods type of the tapped record as the first argument and the record itself as
    // the second.
    public interface OnSelectListener {
        void getValue(String distance, BrandData phoneName);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_distance, this, true);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_mid));
        mCodeList = (ListView) findViewById(R.id.code_list);
        mAutoList = (ListView) findViewById(R.id.auto_list);
        mEtGoodsName = (EditText) findViewById(R.id.et_search_keywords);
        // One list reused across every text change and handed to each new filter adapter; it is
        // final so the watcher can capture it.
        final List<BrandData> brandDatas = new ArrayList<>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mBrandDatas == null) {
                    ToastUtil.showToast("品牌数据无");
                } else {
                    // Emptying the old matches and refreshing the current adapter first means that
                    // text matching nothing leaves the auto list empty instead of showing stale
                    // rows.
                    brandDatas.clear();
                    if (mMyAdapter != null) {
                        mMyAdapter.refreshData(brandDatas);
                    }
                    for (int i = 0; i < mBrandDatas.size(); i++) {
                        // Empty text adds no matches, so the list stays empty and only the final
                        // block runs.
                        if (!"".equals(s.toString())) {
                            // Matching is a case-sensitive substring test on goods type, so typing
                            // "pp" keeps "Apple" while "AP" does not.
                            if (mBrandDatas.get(i).getGoodsType().contains(s.toString())) {
                                BrandData bd = new BrandData();
                                bd = mBrandDatas.get(i);
                                // drop an earlier match with the same goods type so each type appears once
                                for (int j = 0; j < brandDatas.size(); j++) {
                                    if (brandDatas.get(j).getGoodsType().equals(mBrandDatas.get(i).getGoodsType())) {
                                        brandDatas.remove(j);
                                    }
                                }
                                // Among records that share a goods type, the later one in the
                                // stored list is the one that stays.
                                brandDatas.add(bd);
                            }
                        }
                    }
                    if (brandDatas != null && brandDatas.size() > 0) {
                        mAutoList.setVisibility(View.VISIBLE);
                        mCodeList.setVisibility(View.GONE);
                        mMyAdapter = new MyAdapter<BrandData>(getContext(), brandDatas) {
                            @Override
                            protected void setTitleView(TextView textView, BrandData data) {
                                // Records whose delete flag is "1" are drawn in grey.
                                if ("1".equals(data.getDelFlag())) {
                                    textView.setTextColor(Color.parseColor("#999999"));
                                }
                                // The title is the type spec; when it contains the query, exactly
                                // or ignoring case, TextTools.matcherSearchTitle builds the text
                                // so the query can be marked, and otherwise the plain spec is
                                // shown.
                                if (data.getTypeSpec()
                                        != null
                                        && (data.getTypeSpec().contains(mEtGoodsName.getText()
                                        .toString())
                                        || data.getTypeSpec().toLowerCase()
                                        .contains(mEtGoodsName
                                                .getText().toString().toLowerCase()))) {
                                    textView.setText(TextTools.matcherSearchTitle(data
                                            .getTypeSpec
                                            (), mEtGoodsName.getText()
                                            .toString()));
                                } else {
                                    textView.setText(data.getTypeSpec());
                                }
                            }

                            @Override
                            public void mIvEditOnClickListenner(int position) {
                            }

                            @Override
                            public String getContent(BrandData bean) {
                                // A row's content is its goods type, while the title set above
                                // uses the type spec.
                                return bean.getGoodsType();
                            }
                        };
                        mMyAdapter.refreshData(brandDatas);
                        mAutoList.setAdapter(mMyAdapter);
                        mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                BrandData bd = (BrandData) mMyAdapter.getItem(i);

                                // Without a listener the tap is ignored and showText is not
                                // updated.
                                if (mOnSelectListener != null) {
                                    showText = bd.getGoodsType();
                                    mOnSelectListener.getValue(showText, bd);
                                }
                            }
                        });
                    }

                    // Clearing the box hides the matches and shows the tree again, notifying the
                    // tree so its titles redraw against the now empty query.
                    if ("".equals(s.toString())) {
                        mAutoList.setVisibility(View.GONE);
                        mCodeList.setVisibility(View.VISIBLE);
                        mTreeListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public String getShowText() {
        return showText;
    }

    // Replaces the stored list and builds a new tree adapter over it; any exception while building
    // is printed, not rethrown, and the list then gets whatever adapter the field holds.
    public void refreshData(List<BrandData> datas) {
        mBrandDatas = datas;
        try {
            mTreeListViewAdapter = new SimpleTreeAdapter<BrandData>(mCodeList, getContext(), mBrandDatas, 0) {
                @Override
                public void setTitleView(TextView textView, int i) {
                    // Maps the row's tree node to its record by id with a linear scan; the last
                    // match wins, and a fresh BrandData is used if none matches.
                    Node node1 = (Node) mTreeListViewAdapter.getItem(i);
                    BrandData data = new BrandData();
                    for (int j = 0; j < mBrandDatas.size(); j++) {
                        if (node1.getId().equals(mBrandDatas.get(j).getId())) {
                            data = mBrandDatas.get(j);
                        }
                    }

                    if ("1".equals(data.getDelFlag())) {
                        textView.setTextColor(Color.parseColor("#999999"));
                    }

                    // Same highlight rule as the auto list, but applied to the goods type.
                    if (data.getGoodsType() != null && (data.getGoodsType().contains(mEtGoodsName.getText().toString()) || data.getGoodsType().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                        textView.setText(TextTools.matcherSearchTitle(data.getGoodsType(), mEtGoodsName.getText().toString()));
                    } else {
                        textView.setText(data.getGoodsType());
                    }
                }
            };
            mTreeListViewAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position, View view) {
                    BrandData bd = new BrandData();
                    // Takes the first record whose id equals the clicked node's id.
                    for (int i = 0; i < mBrandDatas.size(); i++) {
                        if (node.getId().equals(mBrandDatas.get(i).getId())) {
                            bd = mBrandDatas.get(i);
                            break;
                        }
                    }
                    if (mOnSelectListener != null) {
                        showText = bd.getGoodsType();
                        mOnSelectListener.getValue(showText, bd);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCodeList.setAdapter(mTreeListViewAdapter);
    }

    // Nothing to do when this panel is shown or hidden.
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
