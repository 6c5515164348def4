/*
 * Shows a read-only, numbered list of code strings handed over by the launching activity, titled
 * with the goods name when one is given. onCreate reads the extras and sets the title. initData
 * then attaches the adapter and makes the title view close the screen. The adapter reads straight
 * from mResultList.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看串码列表
 */
public class SeeImeiListActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.listView)
    ListView mListView;
    private ListAdapter myAdapter;
    /**
     * Starts empty so the adapter has a list when no extras arrive; when extras exist, it is
     * replaced by whatever the "list" extra holds.
     */
    private List<String> mResultList = new ArrayList<>();
    private String goodsName;

    private void initData() {
        myAdapter = new ListAdapter();
        mListView.setAdapter(myAdapter);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_see_imei_list);
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mResultList = extras.getStringArrayList("list");
            goodsName = extras.getString("goodsName");
        }
        // With goods name X the title reads 商品串码(X); without one it falls back to a generic detail
        // title.
        if (goodsName != null) {
            mBack.setText("商品串码" + "(" + goodsName + ")");
        } else {
            mBack.setText("串码明细");
        }
        initData();
    }

    class ViewHolder {
        TextView textView;
        ImageView mDel;//删除
    }

    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mResultList.size();
        }

        @Override
        public String getItem(int position) {
            return mResultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(SeeImeiListActivity.this).inflate(R.layout.see_imei_item, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_code);
                holder.mDel = (ImageView) convertView.findViewById(R.id.iv_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows reuse the item layout of the editable list, so the delete icon is hidden on
            // every bind, recycled views included.
            holder.mDel.setVisibility(View.GONE);
            String strings = mResultList.get(position);
            // Position 0 with code A shows as "1、A".
            holder.textView.setText((position + 1) + "、" + strings);
            return convertView;
        }
    }
}
