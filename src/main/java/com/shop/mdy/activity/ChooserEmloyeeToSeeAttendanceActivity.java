/*
 * Lets the user search employees by name for attendance statistics and open one employee's
 * attendance detail screen. onCreate loads the saved search history into the flow layout. The
 * search button or the keyboard search action then calls salerAttendanceStatistics_v2, whose
 * parsed reply goes to getSuccessOk, which fills mRetYgkqDatas, the list the adapter shows.
 * Tapping a result records it through putSPList in mCacheDatas, which is persisted under the key
 * "searchEmployeeAttendance", with mTempDatas as a set copy used for membership checks. Both a
 * history tag and a result row launch AttendanceDescOrMyActivity with the id, the name and year.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hncs.ruihang.DataPage;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.AttendanceStatisticsAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.RetYgkqData;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * 选择需要查看考勤的员工--搜索
 */
public class ChooserEmloyeeToSeeAttendanceActivity extends BaseActionBarActivity {
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.ll_input_line)
    LinearLayout mLlInputLine;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.iv_icon)
    ImageView mIvIcon;
    @InjectView(R.id.ll_showTag)
    LinearLayout mLlShowTag;
    @InjectView(R.id.fl_keyword)
    FlowLayout mFlKeyword;
    @InjectView(R.id.ll_top_lay)
    LinearLayout mLlTopLay;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private LoadingDialog mDialog;
    private String userId;
    private String token;
    private String sysToken;
    /**
     * Only its page index, read in getSuccessOk, and its page count, written there, are used.
     */
    private DataPage dataPage = new DataPage();
    private String officeIds;
    private boolean isShow = true;
    /**
     * Search history in display order, newest first; saved to and loaded from SPUtils.
     */
    private List<ColorData> mCacheDatas = new ArrayList<>();
    /**
     * Set copy of mCacheDatas, used to test whether an employee is already in the history; it
     * relies on ColorData's equals and hashCode.
     */
    private Set<ColorData> mTempDatas = new HashSet<>();
    private AttendanceStatisticsAdapter mAttendanceStatisticsAdapter;
    /**
     * Shared with the adapter: initView hands over this same list and getSuccessOk refills it.
     */
    private List<RetYgkqData> mRetYgkqDatas = new ArrayList<>();
    private String year;
    private String clockDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_employee_wages);
        ButterKnife.inject(this);
        // 用来取值的变量
        token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken=MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN","default");
        mDialog=new LoadingDialog(this);
        // Extras may be absent, in which case year stays null and null is forwarded to the detail
        // screen.
        Bundle Year = getIntent().getExtras();
        if (Year != null) {
            year=Year.getString("year");
        }
        // 获取缓存
        List<ColorData> tempList = SPUtils.getList(this, "searchEmployeeAttendance");
        if (tempList != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(tempList);
            mTempDatas.addAll(mCacheDatas);
            //显示缓存数据
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData colorData) {
                    // A history tag opens the detail screen and closes this search screen, unlike
                    // a result row, which leaves it open.
                    Intent mIntent = new Intent(ChooserEmloyeeToSeeAttendanceActivity.this, AttendanceDescOrMyActivity.class);
                    mIntent.putExtra("salerId",colorData.getId());
                    mIntent.putExtra("saler", colorData.getLabel());
                    mIntent.putExtra("year",year);
                    startActivity(mIntent);
                   finish();
                }
            });
        }else {
            mFlKeyword.setVisibility(View.GONE);
        }
        // Must run after ButterKnife.inject, since it uses the injected list and input views.
        initView();
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means the action came from the soft keyboard's action button. With
                // a non-null event only key-down is handled, so the matching key-up does not start
                // a second search.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // searchInfo sends the request whether or not the box is empty; its result
                        // only decides whether the soft keyboard is shown again, and the action is
                        // consumed either way.
                        if (!searchInfo()) {
                            return true;
                        } else {
                            InputMethodManager imm = (InputMethodManager)
                                    getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Page-one replies replace the list and later pages append. A reply with fewer than 15 rows
     * marks the last page by setting the page count to the number of rows held; for example, 8
     * rows on page 1 gives a page count of 8. A full page of 15 or more sets the count to
     * Integer.MAX_VALUE. The clear runs before the null check, so a page-one reply with null data
     * also empties the list.
     */
    private void getSuccessOk(DatamodelListBeans<RetYgkqData> retYgkqData) {
        if (mRetYgkqDatas.size() != 0) {
            if (dataPage.getPageIndex() == 1) {
                mRetYgkqDatas.clear();
            }
        }
        if (retYgkqData.getData() != null) {
            mRetYgkqDatas.addAll(retYgkqData.getData());
            if (retYgkqData.getData().size() < 15) {
                dataPage.setPagecount(mRetYgkqDatas.size());
            } else {
                dataPage.setPagecount(Integer.MAX_VALUE);
            }
            // Results hide the top area and the empty-state text; null data shows both.
            mLlTopLay.setVisibility(View.GONE);
            mNoKc.setVisibility(View.GONE);
        } else {
            mNoKc.setVisibility(View.VISIBLE);
            mLlTopLay.setVisibility(View.VISIBLE);
        }
        if (mAttendanceStatisticsAdapter != null)
            mAttendanceStatisticsAdapter.setData(mRetYgkqDatas);
    }

    private void initView() {
        mAttendanceStatisticsAdapter = new AttendanceStatisticsAdapter(this);
        mAttendanceStatisticsAdapter.setData(mRetYgkqDatas);
        mLvResult.setAdapter(mAttendanceStatisticsAdapter);
        // A tapped result is first added to the search history and then opened; the search screen
        // stays in the back stack.
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                RetYgkqData item = mAttendanceStatisticsAdapter.getItem(position);
                ColorData colorData=new ColorData(item.getSalerId(),item.getSaler());
                putSPList(colorData);
                Intent mIntent = new Intent(ChooserEmloyeeToSeeAttendanceActivity.this, AttendanceDescOrMyActivity.class);
                mIntent.putExtra("salerId",colorData.getId());
                mIntent.putExtra("saler",colorData.getLabel());
                mIntent.putExtra("year",year);
                startActivity(mIntent);
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text; clearing it through the
                // delete click hides the icon again here.
                if (TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 将选中的员工存入搜索历史缓存
     *
     */
    private void putSPList(ColorData colorData) {
        // History grows to at most 16 entries and then stays there. At 15 or fewer, a new employee
        // is prepended, so 15 becomes 16; above 15, a new employee pushes out the last entry. In
        // the full case, an employee already listed is moved to the front, found by id while
        // scanning from the end; below the limit, an existing entry is left where it is.
        if (mCacheDatas != null && mCacheDatas.size() > 15) {
            if (mTempDatas.contains(colorData)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    if (colorData.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, colorData);
                SPUtils.putList(this, "searchEmployeeAttendance", mCacheDatas);
            } else {
                // Example: with 16 entries, the 16th is dropped and the new one goes to index 0,
                // keeping the size at 16; the set is then rebuilt to match.
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, colorData);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(this, "searchEmployeeAttendance", mCacheDatas);
            }
        } else {
            if (mCacheDatas.size() == 0) {
                mCacheDatas.add(0, colorData);
                SPUtils.putList(this, "searchEmployeeAttendance", mCacheDatas);
            } else {
                // The set is rebuilt from the list first so the membership check sees the current
                // history.
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if (!mTempDatas.contains(colorData)) {
                    mCacheDatas.add(0, colorData);
                }
                SPUtils.putList(this, "searchEmployeeAttendance", mCacheDatas);
            }
        }
    }

    /**
     * Sends the search. officeIds, userName and clockDate are added only when non-empty, so an
     * empty box sends no name filter.
     */
    private void salerAttendanceStatistics_v2() {
        HttpNetWorkUtils hu = new HttpNetWorkUtils(this, true);
        hu.initParams();
        hu.setParams("typeclass", "salerAttendanceStatistics_v2");
        if (!TextUtils.isEmpty(officeIds))
            hu.setParams("officeIds", officeIds);
        if (!TextUtils.isEmpty(mEtInput.getText().toString()))
            hu.setParams("userName", mEtInput.getText().toString());
        if (!TextUtils.isEmpty(clockDate))
            hu.setParams("clockDate", clockDate);
        hu.post(hu.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String msg) {
                // The empty anonymous subclass records the full generic type in its class so the
                // reply can be parsed into a typed list. A null parse result is ignored and leaves
                // the screen unchanged.
                DatamodelListBeans<RetYgkqData> retYgkqData = new GsonResponsePasare<DatamodelListBeans<RetYgkqData>>() {
                }.deal(msg);
                if (retYgkqData != null) {
                    getSuccessOk(retYgkqData);
                }

            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog on stop, but only if it is still showing.
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.delete, R.id.tv_search, R.id.ll_showTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text also hides the delete icon through the text watcher; focus is
                // requested so the user can type again right away.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                break;
            case R.id.ll_showTag:
                if (isShow) {
                    isShow = false;
                    mFlKeyword.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mFlKeyword.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_search:
                // Unlike the keyboard search action, this button refuses an empty box and shows a
                // prompt instead of sending a request.
                if (TextUtils.isEmpty(mEtInput.getText())) {
                    ShowMsg("请输入职员姓名");
                } else {
                   salerAttendanceStatistics_v2();
                }
                break;
        }
    }
    /**
     * Returns whether the box had text, but issues the request in both cases.
     */
    private boolean searchInfo() {
        boolean isSearch = !"".equals(mEtInput.getText().toString());
        salerAttendanceStatistics_v2();
        return isSearch;
    }
}
