/*
 * Searches employees by name for one month's wages. It opens the wage detail when that month is
 * the current one and the pay slip for any earlier month. A search posts the typed name and month
 * to the server and fills the result list. Picking a result moves it to the front of a search
 * history of up to 16 employees, saved through SPUtils under "searchEmployeeWages" and shown as
 * tags above the list. Tapping one of those tags opens that employee and closes this screen.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.adapter.EmployeeWagesOneAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EmployeeWagesData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择需要查看工资的员工--搜索（考勤的同类页面见 ChooserEmloyeeToSeeAttendanceActivity）
 */
public class ChooserEmloyeeToSeeWagesActivity extends BaseActionBarActivity {
    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.fl_keyword)
    FlowLayout mFlKeyword;
    @InjectView(R.id.ll_top_lay)
    LinearLayout mLlTopLay;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private String year;      //查看的月份 yyyy-MM
    /**
     * Formatted as yyyy-MM so toSeeWages can compare it to year with equals. A year extra in any
     * other format never matches and always goes to the pay-slip screen.
     */
    private String mCurTime;  //当前月份
    /**
     * Tracks whether the history tags are showing. It starts false when no history is stored, and
     * the ll_showTag click flips it.
     */
    private boolean isShow = true;
    /**
     * Holds the search history, newest first; putSPList edits it and writes the whole list back.
     */
    private List<ColorData> mCacheDatas = new ArrayList<>();
    private List<EmployeeWagesData> mWagesDatas = new ArrayList<>();
    private EmployeeWagesOneAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_employee_wages);
        ButterKnife.inject(this);
        mCurTime = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        year = getIntent().getStringExtra("year");
        if (TextUtils.isEmpty(year)) {
            year = mCurTime;
        }
        // A null list means nothing has been stored yet, so the tags start hidden.
        List<ColorData> tempList = SPUtils.getList(this, "searchEmployeeWages");
        if (tempList != null) {
            mCacheDatas.addAll(tempList);
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData colorData) {
                    // Opening from a history tag leaves the history order unchanged, unlike
                    // picking a search result.
                    toSeeWages(colorData.getId(), colorData.getLabel());
                    finish();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
            isShow = false;
        }
        mAdapter = new EmployeeWagesOneAdapter(this);
        mAdapter.setData(mWagesDatas);
        mLvResult.setAdapter(mAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked employee is moved to the front of the history before its screen
                // opens, so it appears first next time.
                EmployeeWagesData item = mAdapter.getItem(position);
                putSPList(new ColorData(item.getSalerId(), item.getSaler()));
                toSeeWages(item.getSalerId(), item.getSaler());
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft-keyboard search action can arrive with a null event. Hardware Enter sends
                // a down and an up event, and only the down one searches, so one press posts one
                // request.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    salerWagesStatistics();
                    return true;
                }
                return false;
            }
        });
    }

    // 当月工资看明细，往月看工资单（与 EmployeeWagesOneActivity 相同）
    private void toSeeWages(String salerId, String saler) {
        // The two screens read different extra keys: salerId/saler for the detail, and
        // saleId/name/time for the pay slip. Only the pay slip needs the month.
        Intent intent;
        if (mCurTime.equals(year)) {
            intent = new Intent(this, EmployeeWagesDescActivity.class);
            intent.putExtra("salerId", salerId);
            intent.putExtra("saler", saler);
        } else {
            intent = new Intent(this, MdyYgglXqActivity.class);
            intent.putExtra("saleId", salerId);
            intent.putExtra("name", saler);
            intent.putExtra("time", year);
        }
        startActivity(intent);
    }

    // 搜索历史：最近的在前，最多 16 条
    private void putSPList(ColorData colorData) {
        // Walks backwards so removing an index does not skip the next entry. Every entry with the
        // same id is dropped, while a null id removes nothing and so allows repeats.
        for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
            if (colorData.getId() != null && colorData.getId().equals(mCacheDatas.get(i).getId())) {
                mCacheDatas.remove(i);
            }
        }
        mCacheDatas.add(0, colorData);
        // One insertion grows the list by one, so dropping the last entry keeps 16. With 16 stored
        // and a new employee picked, the list reaches 17 and the oldest goes. Re-picking a stored
        // employee removes and re-adds it, leaving 16.
        if (mCacheDatas.size() > 16) {
            mCacheDatas.remove(mCacheDatas.size() - 1);
        }
        SPUtils.putList(this, "searchEmployeeWages", mCacheDatas);
    }

    private void salerWagesStatistics() {
        // A new request object is built for each search, carrying the typed name and the month
        // being viewed and always asking for page 1.
        HttpNetWorkUtils hu = new HttpNetWorkUtils(this, true);
        hu.initParams();
        hu.setParams("typeclass", "salerWagesStatisticsOfficeNew_v2");
        hu.setParams("userName", mEtInput.getText().toString());
        hu.setParams("createDate", year);
        hu.setParams("page", "1");
        hu.setParams("lines", "100");
        hu.setUrl("https://api.shop.example/admin/zookou/ws/index/index");
        hu.post(hu.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String msg) {
                // The empty anonymous subclass keeps DatamodelListBeans<EmployeeWagesData> as its
                // generic superclass, a type a plain instance would lose to erasure.
                DatamodelListBeans<EmployeeWagesData> data = new GsonResponsePasare<DatamodelListBeans<EmployeeWagesData>>() {
                }.deal(msg);
                // Clearing before filling means an empty or unparsable reply also empties the list
                // instead of leaving the previous search's rows.
                mWagesDatas.clear();
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    for (EmployeeWagesData item : data.getData()) {
                        item.setSaler(true);
                        mWagesDatas.add(item);
                    }
                    // With results, the history area and the no-result text are hidden; with none,
                    // both are shown again.
                    mLlTopLay.setVisibility(View.GONE);
                    mNoKc.setVisibility(View.GONE);
                } else {
                    mLlTopLay.setVisibility(View.VISIBLE);
                    mNoKc.setVisibility(View.VISIBLE);
                }
                mAdapter.setData(mWagesDatas);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.delete, R.id.tv_search, R.id.ll_showTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text also hides this icon through the watcher's afterTextChanged.
                mEtInput.setText("");
                mEtInput.requestFocus();
                break;
            case R.id.ll_showTag:
                isShow = !isShow;
                mFlKeyword.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_search:
                // The button refuses an empty name with a prompt instead of posting a request.
                if (TextUtils.isEmpty(mEtInput.getText())) {
                    ShowMsg("请输入职员姓名");
                } else {
                    salerWagesStatistics();
                }
                break;
        }
    }
}
