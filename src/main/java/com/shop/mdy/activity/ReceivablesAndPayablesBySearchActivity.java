/*
 * Lets a user search trading units by name, optionally limited to one store, and shows each unit's
 * receivable and payable amounts in a list. A search can start from the keyboard search action,
 * the search button, a tapped history tag or a newly chosen store. queryReceivablePayableListAll
 * posts the keyword, the store and the session values, and getSuccessOk copies the parsed units
 * into mAllDatas and then into the adapter. Tapping a leaf unit records it in a history list
 * stored through SPUtils under searchPayUnitsData, then opens UnitsBillActivity for that unit.
 * init reads the injected views, so it runs after ButterKnife.inject.
 */
package com.shop.mdy.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.Units;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReceivablesAndPayablesBySearchActivity extends BaseActionBarActivity {

    private String token;
    private String userId;
    /**
     * "-1" means no store is chosen, and the query then omits the officeId parameter. The id extra
     * in init and the store picker result both replace it.
     */
    private String officeIds = "-1";
    private String officeNames;
    private String sysToken;
    /**
     * Sent unchanged as the type body parameter of every query.
     */
    private String type = "1";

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
    @InjectView(R.id.tv_store_name)
    TextView mTvStoreName;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.iv_icon)
    ImageView mIvIcon;
    @InjectView(R.id.ll_showTag)
    LinearLayout mLlShowTag;
    @InjectView(R.id.fl_keyword)
    FlowLayout mFlKeyword;
    @InjectView(R.id.ll_container)
    LinearLayout mLlContainer;
    @InjectView(R.id.add_new)
    Button mAddNew;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    /**
     * Built in init; getSuccessOk and the text watcher check it for null before refreshing.
     */
    private ItemAdapter mItemAdapter;
    /**
     * Holds the latest results. The adapter keeps its own copy, so a change here shows only after
     * refreshData.
     */
    private List<Units> mAllDatas = new ArrayList<>();
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_father_container)
    LinearLayout mLlFatherContainer;

    @InjectView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @InjectView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;

    /**
     * The search history shown as tags, newest first; putSPList edits it and writes it back under
     * searchPayUnitsData.
     */
    private List<ColorData> mCacheDatas = new ArrayList<>();
    /**
     * Mirrors mCacheDatas for the membership tests in putSPList. Those tests use ColorData
     * equality, while the removal loop matches entries by id.
     */
    private Set<ColorData> mTempDatas = new HashSet<>();
    /**
     * The history threshold. Once mCacheDatas holds more than 10 entries, each new entry evicts
     * the last one, so the list settles at 11.
     */
    private int mTouchShop = 10;
    private LoadingDialog mDialog;
    /**
     * The pattern "#.##" prints at most two decimals and drops trailing zeros: 10.0 prints as "10"
     * and 3.456 prints as "3.46".
     */
    private DecimalFormat df;

    private String value;
    private Animator mAnimator;
    protected float mFirstY;
    protected float mCurrentY;
    protected int direction;
    /**
     * Flipped at the end of every header slide in tolbarAnim.
     */
    protected boolean mShow = true;
    private String mTag;
    private boolean oneAdd = true;
    /**
     * Gates tolbarAnim. It is true while the input is empty and goes false once text is typed, so
     * the header animates only on the first character.
     */
    private boolean canAnimaos = true;


    /**
     * A null list means the response carried no data, and the retry message is shown. A non-null
     * list, even an empty one, hides that message and replaces the current results.
     */
    private void getSuccessOk(List<Units> datas) {
        if (datas != null) {
            mNoKc.setVisibility(View.GONE);
            mAllDatas.clear();
            mAllDatas.addAll(datas);
            if (mItemAdapter != null) {
                mItemAdapter.refreshData(mAllDatas);
            }
        } else {
            mNoKc.setText("暂无数据，请重试");
            mNoKc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Abstract so that the activity can supply the title rendering, which depends on the current
     * search text; row recycling and amount formatting live here.
     */
    abstract class ItemAdapter extends BaseAdapter {
        private List<Units> mResults = new ArrayList<Units>();
        private LayoutInflater mLayoutInflater;
        private boolean seePrice;

        public ItemAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        /**
         * Copies the elements into its own list before notifying, so the caller may pass mAllDatas
         * and later clear it without changing the rows on screen.
         */
        public void refreshData(List<Units> datas) {
            mResults.clear();
            mResults.addAll(datas);
            notifyDataSetChanged();
        }

        public void setSeePrice(boolean seePrice) {
            this.seePrice = seePrice;
        }

        public boolean isSeePrice() {
            return seePrice;
        }

        @Override
        public int getCount() {
            return mResults.size();
        }

        @Override
        public Units getItem(int position) {
            return mResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled through the KXViewHolder kept as the view's tag. The branches below
         * set visibilities and texts explicitly because a reused row still carries the previous
         * unit's state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {             //创建循环利用的
            ItemAdapter.KXViewHolder holder;

            if (convertView == null) {
                holder = new ItemAdapter.KXViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.receivables_and_payables_item, null, false);
                holder.mUnitsName = (TextView) convertView.findViewById(R.id.units_name);
                holder.mReceivables = (TextView) convertView.findViewById(R.id.receivables);
                holder.mPayables = (TextView) convertView.findViewById(R.id.payables);
                holder.mTvNextLevel = (LinearLayout) convertView.findViewById(R.id.tv_next_level);
                holder.mJiantouRight = (ImageView) convertView.findViewById(R.id.jiantou_right);
                convertView.setTag(holder);
            } else {
                holder = (ItemAdapter.KXViewHolder) convertView.getTag();
            }
            Units unit = getItem(position);
            holder.mUnitsName.setText(unit.getName());


            // In price mode the amounts always show, and the arrow appears only for non-leaf
            // units; "T" in isLeaf marks a leaf.
            if (isSeePrice()) {
                if (!TextUtils.isEmpty(String.valueOf(unit.getAccountsPayable()))) {
                    holder.mPayables.setText("应付：" + df.format(unit.getAccountsPayable()));
                }
                if (!TextUtils.isEmpty(String.valueOf(unit.getReceivables()))) {
                    holder.mReceivables.setText("应收：" + df.format(unit.getReceivables()));
                }
                holder.mTvNextLevel.setVisibility(View.GONE);
                holder.mPayables.setVisibility(View.VISIBLE);
                holder.mReceivables.setVisibility(View.VISIBLE);
                if ("T".equals(unit.getIsLeaf())) {
                    holder.mJiantouRight.setVisibility(View.GONE);
                } else {
                    holder.mJiantouRight.setVisibility(View.VISIBLE);
                }
            } else {
                // Without prices, leaf rows show their amounts. Non-leaf rows show the next-level
                // link with the amounts blanked, so a recycled row keeps no old figures.
                holder.mJiantouRight.setVisibility(View.GONE);
                if ("T".equals(unit.getIsLeaf())) {
                    holder.mTvNextLevel.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(String.valueOf(unit.getAccountsPayable()))) {
                        holder.mPayables.setText("应付：" + df.format(unit.getAccountsPayable()));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(unit.getReceivables()))) {
                        holder.mReceivables.setText("应收：" + df.format(unit.getReceivables()));
                    }
                } else {
                    holder.mTvNextLevel.setVisibility(View.VISIBLE);
                    holder.mPayables.setText("");
                    holder.mReceivables.setText("");
                }
            }
            // The subclass writes the title last, overwriting the plain name set above.
            setTitleView(holder.mUnitsName, unit);
            return convertView;
        }

        protected abstract void setTitleView(TextView tv, Units data);

        class KXViewHolder {
            TextView mUnitsName;
            TextView mReceivables;
            TextView mPayables;
            LinearLayout mTvNextLevel;
            ImageView mJiantouRight;
        }
    }

    private void init() {
        // A missing key falls back to "default", and that value is sent to the server as is.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        df = new DecimalFormat("#.##");
        mLlChooseStore.setVisibility(View.VISIBLE);

        // Extras may preset the store. Without a name extra, the store label keeps its layout
        // text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            officeNames = bundle.getString("name");
            officeIds = bundle.getString("id");
            if (officeNames != null) {
                mTvStoreName.setText(officeNames);
            }
        }

        // A null list means no history is stored, so the tag row is hidden. Tapping a tag puts its
        // label in the input and searches right away.
        List<ColorData> list = SPUtils.getList(this, "searchPayUnitsData");
        if (list != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(list);
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData data) {
                    mEtInput.setText(data.getLabel());
                    queryReceivablePayableListAll();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }

        // The highlight test tries a case-sensitive match first, then a case-insensitive one. An
        // empty input matches every non-null name, because contains("") is true, so every title
        // then goes through TextTools.matcherSearchTitle.
        mItemAdapter = new ItemAdapter(ReceivablesAndPayablesBySearchActivity.this) {
            @Override
            protected void setTitleView(TextView tv, Units data) {
                if (data.getName() != null && (data.getName().contains(mEtInput.getText().toString()) || data.getName().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    tv.setText(TextTools.matcherSearchTitle(data.getName(), mEtInput.getText().toString()));
                } else {
                    tv.setText(data.getName());
                }
            }
        };
        // Price mode is switched on here, so rows follow the isSeePrice branch of getView.
        mItemAdapter.setSeePrice(true);
        mLvResult.setAdapter(mItemAdapter);

        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final Units item = mItemAdapter.getItem(position);

                // Only leaf units react to a tap; a non-leaf tap does nothing here. The unit is
                // saved to history before the bill screen opens, and the current store is passed
                // along as officeNames and officeIds.
                if ("T".equals(item.getIsLeaf())) {

                    ColorData data = new ColorData(item.getId(), item.getName());
                    putSPList(data);

                    Intent intent = new Intent(ReceivablesAndPayablesBySearchActivity.this, UnitsBillActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("name", item.getName());
                    bundle.putString("officeNames", officeNames);
                    bundle.putString("officeIds", officeIds);
                    bundle.putString("actionType", item.getDealingsUnitsType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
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
                // Empty input clears the results, shows the header container again and re-enables
                // the slide for the next keystroke.
                if (TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(View.GONE);
                    canAnimaos = true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mAllDatas.clear();
                    if (mItemAdapter != null) {
                        mItemAdapter.refreshData(mAllDatas);
                    }
                } else {
                    // tolbarAnim runs before canAnimaos goes false and before mLlContainer is
                    // hidden, so it still reads the container's real height. With a duration of 1
                    // ms, the slide to translation zero is effectively immediate.
                    mDelete.setVisibility(View.VISIBLE);
                    tolbarAnim(0, 1);
                    canAnimaos = false;
                    mLlContainer.setVisibility(View.GONE);
                }
            }
        });

        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                // Key-up and other non-down events are ignored, so one Enter press does not search
                // twice.
                if (event != null
                        && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event == null
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // consumed only when there was nothing to search for
                    return !searchInfo();
                }
                return false;
            }
        });
    }

    /**
     * Example: with 11 entries and an unseen unit, the last entry is dropped and the new one goes
     * first, so the list keeps 11. With 11 entries and a known unit, the id match nearest the end
     * is removed and the unit is reinserted at the front. At 10 entries or fewer, an unseen unit
     * is prepended and a known one stays where it is.
     */
    private void putSPList(ColorData data) {
        if (mCacheDatas != null && mCacheDatas.size() > mTouchShop) {
            if (mTempDatas.contains(data)) { // 如果列表包含这个元素 把之前的元素先删掉  再添加
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    if (data.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, data);
                SPUtils.putList(this, "searchPayUnitsData", mCacheDatas);
                return;
            } else {
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, data);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(this, "searchPayUnitsData", mCacheDatas);
            }
        } else { // 直接添加
            // This branch leaves mTempDatas as it was; the next call rebuilds it from mCacheDatas.
            if (mCacheDatas.size() == 0) {
                mCacheDatas.add(0, data);
                SPUtils.putList(this, "searchPayUnitsData", mCacheDatas);
            } else {
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if (!mTempDatas.contains(data)) {
                    mCacheDatas.add(0, data);
                }
                SPUtils.putList(this, "searchPayUnitsData", mCacheDatas);
            }
        }
    }

    private void queryReceivablePayableListAll() {
        // The dialog opens only when it is not already showing and the activity is not finishing.
        // The failure, error-status and success paths each dismiss it, and onStop also dismisses
        // it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryReceivablePayableListAllByOfficeId_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // With the no-store value "-1", no officeId is sent at all.
        if (!"-1".equals(officeIds)) {
            params.addBodyParameter("officeId", officeIds);
        }
        // The keyword is read when the request is built, which is why a tag tap sets the text
        // before calling this.
        params.addBodyParameter("name", mEtInput.getText().toString());
        params.addBodyParameter("type", type);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                exception.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> info) {
                String json = info.result;
                Gson gson = new Gson();
                // A body that does not parse leaves this null and is reported as a failed request.
                RetMessageList<DatamodelListBeans<Units>> retMessage = null;
                try {
                    retMessage = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<Units>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (retMessage != null) {
                    // Status 0 shows the server's info text. Status 2 marks an expired session and
                    // calls ShowMsg. Any other value counts as success.
                    if (retMessage.getStatus() == 0) {                 //失败
                        ToastUtil.showToast(retMessage.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessage.getStatus() == 2) {            //token过期了
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {//成功
                        // getMessage() is dereferenced directly. Its data may be null, and
                        // getSuccessOk reports that as no data.
                        getSuccessOk(retMessage.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                } else {
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Returns whether a query was sent. Empty input sends nothing and returns false.
     */
    private boolean searchInfo() {
        boolean isSearch = false;
        if (TextUtils.isEmpty(mEtInput.getText())) {

        } else {
            isSearch = true;
            queryReceivablePayableListAll();
        }
        return isSearch;
    }


    @OnClick({R.id.iv_back, R.id.ll_enter, R.id.delete, R.id.tv_search, R.id.tv_store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Clearing the text fires the watcher's empty branch, which clears the results and
                // shows the header.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                break;
            case R.id.tv_store_name:
                // Request code 1 is the value onActivityResult checks before reading the chosen
                // store.
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                bundle.putString("tag", "选择上级");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                return;
            case R.id.tv_search:
                // An empty keyword only shows a prompt toast and sends nothing.
                if (!TextUtils.isEmpty(mEtInput.getText())) {
                    queryReceivablePayableListAll();
                } else {
                    ToastUtil.showToast("请输入关键词");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Slides mLlFatherContainer by the height of mLlContainer: direction 0 moves from minus that
     * height to 0, and any other value moves from 0 to minus that height. The parameter hides the
     * direction field. A call returns early while canAnimaos is false or a previous animator is
     * still running. Example: at a height of 120 px and direction 0, translationY goes from -120
     * to 0.
     */
    private void tolbarAnim(int direction, long duration) {
        if (!canAnimaos) {
            return;
        }
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        if (direction == 0) {//显示
            mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", -mLlContainer.getHeight(),
                    0);
        } else {// -标题栏高度隐藏
            mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", 0,
                    -mLlContainer.getHeight());
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(duration);
        mAnimator.start();
        // Each finished slide flips mShow.
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mShow = !mShow;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) {      //选择门店
                officeIds = data.getStringExtra("officeId");
                officeNames = data.getStringExtra("officeName");
                mTvStoreName.setText(officeNames);
                if (!TextUtils.isEmpty(mEtInput.getText())) {
                    queryReceivablePayableListAll();
                } else {
                    ToastUtil.showToast("请输入关键词");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_color);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
