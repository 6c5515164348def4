/*
 * Screen that lists recently chosen capital units and either returns a picked unit to its caller
 * or opens it for editing, depending on the "tag" extra. onCreate loads up to ten cached units
 * from SPUtils under "CapitalUnitsData" into mCacheUnitsDatas and shows them in the list. On a
 * tap, TAG1 mode fetches the unit's current data from the server and hands it back through
 * setResult, while any other mode opens AddCooperationUnitsActivity. Every chosen unit passes
 * through putSPList, which moves it to the front of the cache and persists the list.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.DataPage;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.UnitsAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseCapitalUnitsMainActivity extends BaseActionBarActivity implements View.OnClickListener {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.choose_units1)
    LinearLayout mSearchUnits;
    @InjectView(R.id.choose_units2)
    LinearLayout mChooseUnitsLay;
    @InjectView(R.id.tv_maybe)
    TextView mTvMaybe;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    private LoadingDialog mDialog;
    private String token;
    private String userId;
    private String sysToken;
    private ListView mCodeList;
    private UnitsAdapter mUnitsListAdapter;
    /**
     * Only its page size is read, as the "lines" parameter of the price query.
     */
    private DataPage dataPage = new DataPage();
    private boolean flag = false;
    private List<UnitsData> mAllUnitsDatas = new ArrayList<>();
    /**
     * Most-recently-chosen units, newest first and capped at ten by putSPList; this is also the
     * list persisted under "CapitalUnitsData".
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    /**
     * Membership mirror of mCacheUnitsDatas, used by putSPList to tell whether a unit is already
     * cached.
     */
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();
    private TestArrayAdapter mTestArrayAdapter;
    private final String TAG1 = "选择";
    private final String TAG2 = "查看";
    /**
     * Mode taken from the launching intent's "tag" extra; equal to TAG1 means pick-and-return, any
     * other value or null means open for editing.
     */
    private String mTag;
    /**
     * Last unit picked from the list or returned by a child screen; its type is copied onto the
     * server's reply in getDealingsUnitsSuccessOk.
     */
    private UnitsData mChooserUnitsData;
    private List<GoodsUnit> mGoodsUnits;
    private String delFlag;
    private boolean hasNoCache = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_capital_units_main);
        ButterKnife.inject(this);
        mCodeList = mResultListView;
        // A non-selectable empty header takes list position 0, which is why item clicks subtract
        // one before reading the adapter.
        mCodeList.addHeaderView(new View(this), null, false);

        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
        }

        // Restores the cached units; when nothing is stored the list stays empty and the hint
        // stays hidden.
        List<UnitsData> unitsDatas = (List<UnitsData>) SPUtils.getList(this, "CapitalUnitsData");

        if (unitsDatas != null) {

            mCacheUnitsDatas.clear();
            mTempUnitsDatas.clear();
            // Each cached unit gets payable and receivable reset to 0 and its leaf flag set to
            // "T", whatever values were stored with it.
            for (int i = 0; i < unitsDatas.size(); i++) {
                unitsDatas.get(i).setAccountsPayable(0);
                unitsDatas.get(i).setReceivables(0);
                unitsDatas.get(i).setIsLeaf("T");
            }
            mCacheUnitsDatas.addAll(unitsDatas);
            mTempUnitsDatas.addAll(mCacheUnitsDatas);

        } else {
            hasNoCache = true;
        }

        // setTitleView is overridden with an empty body, so this adapter sets no title text on its
        // rows.
        mUnitsListAdapter = new UnitsAdapter(this) {
            @Override
            protected void setTitleView(TextView titleView, UnitsData unitsData) {

            }
        };

        // The hint is shown only when there is at least one cached unit to display.
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {
            mTvMaybe.setVisibility(View.VISIBLE);
            mUnitsListAdapter.refreshData(mCacheUnitsDatas);
        }
        mCodeList.setAdapter(mUnitsListAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the header at position 0, tapping the first unit gives position 1, which
                // maps to adapter item 0.
                mChooserUnitsData = mUnitsListAdapter.getItem(position - 1);
                // In TAG1 mode the unit is not cached yet; caching and returning happen after the
                // server reply in getDealingsUnitsSuccessOk.
                if (TAG1.equals(mTag)) {
                    queryDealingsUnitsPrice(mChooserUnitsData);
                } else {
                    putSPList(mChooserUnitsData);
                    Intent intent = new Intent(ChooseCapitalUnitsMainActivity.this, AddCooperationUnitsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("unitsData", mChooserUnitsData);
                    // The edit screen receives the chosen unit plus mAllUnitsDatas, and the tag
                    // "修改" for its mode.
                    bundle.putSerializable("unitsDatas", (Serializable) mAllUnitsDatas);
                    bundle.putString("tag", "修改");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Moves a unit to the front of the recent list, keeps it at most ten entries, and saves it to
     * SPUtils after every change.
     */
    private void putSPList(UnitsData unitsData) {
        // Full cache of ten or more: a cached unit is moved to the front, otherwise the oldest
        // (last) entry is dropped to make room.
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 9) {
            if (mTempUnitsDatas.contains(unitsData)) {
                // Removes the existing entry by matching id, searching from the end, then
                // reinserts the unit at index 0; e.g. with ten units and the match at index 6, the
                // size stays ten and the unit ends up at index 0.
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (unitsData.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, unitsData);
                SPUtils.putList(ChooseCapitalUnitsMainActivity.this, "CapitalUnitsData", mCacheUnitsDatas);
                return;
            }
            // New unit with a full cache: with ten entries, index 9 is removed and the new unit is
            // inserted at 0, so the size stays ten.
            mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
            mCacheUnitsDatas.add(0, unitsData);
            mTempUnitsDatas.clear();
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
            SPUtils.putList(ChooseCapitalUnitsMainActivity.this, "CapitalUnitsData", mCacheUnitsDatas);
        } else if (mCacheUnitsDatas.size() == 0) {
            mCacheUnitsDatas.add(0, unitsData);
            SPUtils.putList(ChooseCapitalUnitsMainActivity.this, "CapitalUnitsData", mCacheUnitsDatas);
        } else {
            // Fewer than ten entries: the set is rebuilt from the list, and the unit is added at
            // the front only if it is not already present, so a cached unit keeps its position
            // here.
            mTempUnitsDatas.clear();
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
            if (!mTempUnitsDatas.contains(unitsData)) {
                mCacheUnitsDatas.add(0, unitsData);
                mTempUnitsDatas.add(unitsData);
            }
            SPUtils.putList(ChooseCapitalUnitsMainActivity.this, "CapitalUnitsData", mCacheUnitsDatas);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with RESULT_OK and a non-null intent; the returned
        // "unitsData" is cached before either branch runs.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mTvMaybe.setVisibility(View.GONE);
            mChooserUnitsData = (UnitsData) data.getSerializableExtra("unitsData");

            putSPList(mChooserUnitsData);
            // In TAG1 mode a unit returned by the child screen goes straight back to this screen's
            // caller, with no server query.
            if (TAG1.equals(mTag)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("unitsData", mChooserUnitsData);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(ChooseCapitalUnitsMainActivity.this, AddCooperationUnitsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("unitsData", mChooserUnitsData);
                bundle.putSerializable("unitsDatas", (Serializable) mAllUnitsDatas);
                bundle.putString("tag", "修改");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any showing loading dialog so it does not remain on screen once the activity
        // stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Bound to four views, but only the back button has an effect; it finishes the activity.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.choose_units1, R.id.choose_units2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Posts a form request for the unit's current data and, when it succeeds, passes the reply to
     * getDealingsUnitsSuccessOk, which caches it and returns it to the caller.
     */
    private void queryDealingsUnitsPrice(UnitsData item) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", item.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // When the unit has no type, the request falls back to "units".
        if (!TextUtils.isEmpty(item.getType())) {
            params.addBodyParameter("type", item.getType());
        } else {
            params.addBodyParameter("type", "units");
        }
        // Always requests the first page, with the page size from dataPage as the line count.
        params.addBodyParameter("page", 1 + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");

        http.send(HttpRequest.HttpMethod.POST, "https://app-server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag = false;

                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // Stays null when parsing throws, so a malformed reply ends after the catch with a
                // toast and nothing else happens.
                RetMessageList<DatamodelBeans<UnitsData>> retMessageList = null;

                try {
                    Type type = new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                    }.getType();
                    retMessageList = gson.fromJson(result, type);
                } catch (Exception e) {
                    ToastUtil.showToast("服务请求失败");
                    flag = false;

                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    // Status 0 shows the server's info text, 2 asks the user to log in again,
                    // 40015 calls backSApp, and any other status is treated as success.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        flag = false;

                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        DatamodelBeans<UnitsData> datamodelBeans = retMessageList.getMessage();
                        getDealingsUnitsSuccessOk(datamodelBeans);
                    }
                }
            }
        });
    }

    /**
     * Dismisses the dialog, then returns the unit only when the reply carries data; if data is
     * null the activity stays open and nothing is returned.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> unitsDatas) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (unitsDatas != null && unitsDatas.getData() != null) {
            UnitsData unitsData = unitsDatas.getData();
            // The reply's unit takes the type of the unit that was tapped, so the cached copy and
            // the returned copy keep that type.
            unitsData.setType(mChooserUnitsData.getType());
            putSPList(unitsData);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("unitsData", unitsData);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
