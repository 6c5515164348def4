/*
 * Lets the user pick a payment account or, in income mode, an income or outlay category, and
 * returns the choice to the caller as an activity result. onCreate reads the mode from the extras,
 * shows earlier picks as chips from shared preferences, builds the list, then posts a request
 * whose reply fills mAllDatas. Typing filters that list locally, and dragging the list slides a
 * header panel up or back. A pick from either a chip or a list row goes through putSPList to
 * update the recent picks under the mode's preference key, then is packed into the same result
 * bundle before finish.
 */
package com.shop.mdy.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hncs.ruihang.DataPage;
import com.shop.mdy.R;
import com.shop.mdy.adapter.PayModeAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.PaymentData;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooserPayModeActivity extends BaseActionBarActivity {

    //----------------------View----------------------//
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.ll_input_line)
    LinearLayout mLlInputLine;
    @InjectView(R.id.iv_icon)
    ImageView mIvIcon;
    @InjectView(R.id.ll_showTag)
    LinearLayout mLlShowTag;
    @InjectView(R.id.fl_keyword)
    FlowLayout mFlKeyword;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_all_lines)
    LinearLayout mLlAllLines;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_container)
    LinearLayout mLlContainer;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.ll_father_container)
    LinearLayout mLlFatherContainer;

    //-------------------------------------------------//
    private PayModeAdapter mColorAdapter;
    private DataPage dataPage = new DataPage();
    /**
     * Full list from the last successful reply; the adapter shows it whenever the search box is
     * empty.
     */
    private List<PaymentData> mAllDatas = new ArrayList<>();
    /**
     * Filtered copy of mAllDatas, rebuilt on every non-empty text change.
     */
    private List<PaymentData> mSearchDatas = new ArrayList<PaymentData>();
    private boolean isShow = true;
    private LoadingDialog mDialog;
    /**
     * Recent picks, newest first, loaded from and written back to the preference key chosen by
     * typeclass and actionType.
     */
    private List<PaymentData> mCacheDatas = new ArrayList<>();
    /**
     * Set copy of mCacheDatas used for membership tests in putSPList; membership follows
     * PaymentData equality, while removals there match by id.
     */
    private Set<PaymentData> mTempDatas = new HashSet<PaymentData>();
    /**
     * Upward drag, in touch-Y pixels, that must be exceeded before a gesture counts as a swipe up.
     */
    private int mTouchShop = 10;//触发移动的最小距离
    /**
     * 1 after an upward swipe, 0 after a downward drag longer than the header's height; other
     * gestures leave the previous value.
     */
    protected int direction;//方向
    protected float mFirstY;
    protected float mCurrentY;
    /**
     * True while the header is in place. It is set at the end of every finished animation,
     * according to the way it ran.
     */
    protected boolean mShow = true;
    /**
     * Guards the one-time enlargement of mLlFatherContainer done on the first hide.
     */
    private boolean oneAdd = true;
    /**
     * Cleared while the search box has text so tolbarAnim does nothing, and set again once the box
     * is emptied.
     */
    private boolean canAnimaos = true;//设置是否执行动画
    /**
     * Last started header animation; a new one is refused while this one is running.
     */
    private Animator mAnimator;
    /**
     * Sent as the request type; queryIncomeTypeList_v2 switches to income or outlay categories,
     * which changes the storage key and how reply fields are mapped.
     */
    private String typeclass = "queryCapitalAccountList_v2";
    /**
     * Read only in income mode: "1" stores recent picks under otherIncome and "2" under
     * otherOutlay; any other value loads and saves none.
     */
    private String actionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_color);
        ButterKnife.inject(this);
        // Without extras the default typeclass stays and actionType is null, which selects
        // payModeData below; with extras but no actionType it becomes "0".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeclass = bundle.getString("typeclass", "queryCapitalAccountList_v2");
            actionType = bundle.getString("actionType", "0");
        }
        mDialog = new LoadingDialog(this);
        // Starts as an empty list, so income mode with an unknown actionType still shows an empty
        // chip area rather than hiding it.
        List<PaymentData> list = new ArrayList<PaymentData>();
        if ("queryIncomeTypeList_v2".equals(typeclass)) {
            if ("1".equals(actionType)) {
                list = SPUtils.getList(this, "otherIncome");
            } else if ("2".equals(actionType)) {
                list = SPUtils.getList(this, "otherOutlay");
            }
        } else {
            list = SPUtils.getList(this, "payModeData");
        }
        // A null from SPUtils hides the chip area; otherwise both cache structures are reset to
        // the stored order so putSPList starts from what was saved.
        if (list != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(list);
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemPaymentDataClickListener() {
                @Override
                public void onItemClick(final PaymentData paymentData) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", paymentData.getId());
                    // Every fetched entry is compared. On an id match, the cached chip
                    // takes that entry's current value and label before being returned.
                    for (int i = 0; i < mAllDatas.size(); i++) {
                        if (mAllDatas.get(i).getId().equals(paymentData.getId())) {
                            paymentData.setValue(mAllDatas.get(i).getValue());
                            paymentData.setLabel(mAllDatas.get(i).getLabel());
                            break;
                        }
                    }
                    // If the request has not answered yet, mAllDatas is empty and the chip's
                    // stored value and label are returned unchanged. Recording the pick first
                    // keeps the chip order current for the next visit.
                    putSPList(paymentData);
                    bundle.putString("id", paymentData.getId());
                    bundle.putString("name", paymentData.getLabel());
                    bundle.putString("value", paymentData.getValue());
                    // num is passed back unchanged from the launching intent, 0 if it was absent.
                    bundle.putInt("num", getIntent().getIntExtra("num", 0));
                    bundle.putSerializable("paymentData", paymentData);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }
        // initView must come before initPaymentData so the adapter exists when the reply arrives,
        // since getPaymentSuccessOk refreshes it only when it is non-null.
        initView();
        initPaymentData();
    }

    /**
     * 初始化支付方式数据
     */
    private void initPaymentData() {
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils<>(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", typeclass);
        // actionType is sent only in income mode and only when non-empty; otherwise the request
        // carries typeclass alone.
        if ("queryIncomeTypeList_v2".equals(typeclass) && !TextUtils.isEmpty(actionType)) {
            httpNetWorkUtils.setParams("actionType", actionType);
        }
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {

            @Override
            public void onSuccess(String json) {
                DatamodelListBeans<PaymentData> paymentDatas = (DatamodelListBeans) new
                        GsonResponsePasare<DatamodelListBeans<PaymentData>>() {
                        }.deal(json);
                // A reply whose data is null leaves mAllDatas and the adapter as they were.
                if (paymentDatas.getData() != null) {
                    getPaymentSuccessOk(paymentDatas.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only shows the message; the list stays as it was, which is empty on
                // the first load.
                ShowMsg(errorMsg);
            }
        });
    }

    /**
     * 查询支付方式成功的方法
     *
     * @param data
     */
    private void getPaymentSuccessOk(List<PaymentData> data) {
        // Clearing first makes each reply replace the list rather than append to it.
        mAllDatas.clear();
        if (data != null) {
            if ("queryIncomeTypeList_v2".equals(typeclass)) {
                // Income categories carry their id in accountCourseTypeId, copied into both id and
                // value, and their name into label. Example: accountCourseTypeId "7" yields id "7"
                // and value "7".
                for (int i = 0; i < data.size(); i++) {
                    PaymentData item = data.get(i);
                    item.setId(item.getAccountCourseTypeId());
                    item.setValue(item.getAccountCourseTypeId());
                    item.setLabel(item.getAccountCourseType());
                    mAllDatas.add(item);
                }
            } else {
                mAllDatas.addAll(data);
            }
        }
        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mAllDatas);
        }
    }

    private void initView() {
        mColorAdapter = new PayModeAdapter(this) {
            @Override
            protected void setTitleView(TextView textView, PaymentData item) {
                // Highlights the label when it contains the typed text exactly or when the
                // lowercase forms match; an empty box also matches, since every string contains
                // the empty string.
                if (item.getLabel() != null &&
                        (item.getLabel().contains(mEtInput.getText().toString()) ||
                                item.getLabel().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    textView.setText(TextTools.matcherSearchTitle(item.getLabel(), mEtInput.getText().toString()));
                } else {
                    textView.setText(item.getLabel());
                }
            }
        };
        mColorAdapter.refreshData(mAllDatas);
        mLvResult.setAdapter(mColorAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes whatever list the adapter last received, full or filtered,
                // so the picked item is the row on screen.
                PaymentData itemAtPosition = mColorAdapter.getItem(position);
                putSPList(itemAtPosition);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", itemAtPosition.getId());
                bundle.putString("name", itemAtPosition.getLabel());
                bundle.putString("value", itemAtPosition.getValue());
                bundle.putInt("num", getIntent().getIntExtra("num", 0));
                bundle.putSerializable("paymentData", itemAtPosition);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Returns false for every event, so the ListView still scrolls and delivers item clicks;
        // the listener only watches the gesture to slide the header.
        mLvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // fatherHeight is the header's measured height and height is the outer
                // container's, both read fresh on each event.
                int fatherHeight = mLlContainer.getMeasuredHeight();
                int height = mLlFatherContainer.getMeasuredHeight();
                switch (event.getAction()) {
                    //判断手指落在界面上的时候执行什么操作
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    //手指移动的时候
                    case MotionEvent.ACTION_MOVE:

                    // ACTION_MOVE falls through, so direction is re-evaluated on every move as
                    // well as on release. With a 120 px header: down at 500 and now at 480 gives
                    // 20 > 10, so direction is 1; down at 300 and now at 450 gives 150 > 120, so
                    // direction is 0; down at 300 and now at 350 keeps the old value.
                    case MotionEvent.ACTION_UP:
                        mCurrentY = event.getY();
                        if ((mCurrentY - mFirstY) > (fatherHeight)) {
                            direction = 0;
                        } else if (mFirstY - mCurrentY > mTouchShop) {
                            direction = 1;
                        }
                        if (direction == 1) {
                            if (mShow) {
                                if (oneAdd) {
                                    // The outer container grows once by the header's height, so
                                    // after it shifts up by that amount its bottom edge stays
                                    // where it was. The cast requires the container to sit in a
                                    // FrameLayout.
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
                                    layoutParams.height = fatherHeight + height;
                                    mLlFatherContainer.setLayoutParams(layoutParams);
                                    oneAdd = false;
                                }
                                tolbarAnim(1, 500);
                            }
                        } else {
                            // The header returns only when the list shows its first row, the last
                            // drag was a long pull down, and the header is hidden.
                            if (mLvResult.getFirstVisiblePosition() == 0) {
                                if (direction == 0 && !mShow) {
                                    tolbarAnim(0, 500);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;

                }
                return false;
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
                // Empty text re-enables animation and restores the header, the all-lines row and
                // the full list.
                if (TextUtils.isEmpty(s)) {
                    canAnimaos = true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mLlAllLines.setVisibility(View.VISIBLE);
                    mDelete.setVisibility(View.GONE);
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mAllDatas);
                    }
                } else {
                    // The 1 ms show runs before canAnimaos is cleared, because tolbarAnim returns
                    // at once when it is false; the header is then hidden with GONE.
                    tolbarAnim(0, 1);
                    canAnimaos = false;
                    mLlContainer.setVisibility(View.GONE);
                    mLlAllLines.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                    mSearchDatas.clear();
                    // Matching here is case-sensitive, unlike the highlight. Example: typing
                    // "cash" keeps "cash card" but not "Cash".
                    for (int i = 0; i < mAllDatas.size(); i++) {
                        if (mAllDatas.get(i).getLabel() != null && mAllDatas.get(i).getLabel().contains(s.toString())) {
                            PaymentData paymentData = mAllDatas.get(i);
                            // An earlier match with the same id is dropped before this one is
                            // appended, so for each id only the last occurrence remains.
                            for (int j = mSearchDatas.size() - 1; j >= 0; j--) {
                                if (mSearchDatas.get(j).getId().equals(paymentData.getId())) {
                                    mSearchDatas.remove(j);
                                }
                            }
                            mSearchDatas.add(paymentData);
                        }
                    }
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mSearchDatas);
                    }
                }
            }
        });
    }

    /**
     * 往SP里面存储列表
     *
     * @param itemAtPosition
     */
    private void putSPList(PaymentData itemAtPosition) {
        // With more than ten items, a cached pick moves to the front, while a new pick evicts the
        // last entry. With ten or fewer, a new pick is prepended and the list grows. Example: ten
        // items plus one new pick gives eleven; the next new pick removes the oldest and the list
        // stays at eleven.
        if (mCacheDatas != null && mCacheDatas.size() > 10) {//查找mCacheDatas里面是否存在这条数据
            // mTempDatas is as last rebuilt in onCreate, on eviction or in the small-list branch;
            // the move-to-front path does not refresh it.
            if (mTempDatas.contains(itemAtPosition)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    if (itemAtPosition.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, itemAtPosition);
                // The key choice matches onCreate; income mode with an actionType other than "1"
                // or "2" writes nothing.
                if ("queryIncomeTypeList_v2".equals(typeclass)) {
                    if ("1".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherIncome", mCacheDatas);
                    } else if ("2".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherOutlay", mCacheDatas);
                    }
                } else {
                    SPUtils.putList(ChooserPayModeActivity.this, "payModeData", mCacheDatas);
                }
            } else {
                // The oldest entry, at the end, makes room for the new pick at the front, and the
                // set is rebuilt to match.
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, itemAtPosition);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if ("queryIncomeTypeList_v2".equals(typeclass)) {
                    if ("1".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherIncome", mCacheDatas);
                    } else if ("2".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherOutlay", mCacheDatas);
                    }
                } else {
                    SPUtils.putList(ChooserPayModeActivity.this, "payModeData", mCacheDatas);
                }
            }
        } else {
            if (mCacheDatas.size() == 0) {
                mCacheDatas.add(0, itemAtPosition);
                if ("queryIncomeTypeList_v2".equals(typeclass)) {
                    if ("1".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherIncome", mCacheDatas);
                    } else if ("2".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherOutlay", mCacheDatas);
                    }
                } else {
                    SPUtils.putList(ChooserPayModeActivity.this, "payModeData", mCacheDatas);
                }
            } else {
                // With one to ten items, a pick already cached keeps its place rather than moving
                // to the front; the list is still written back.
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if (!mTempDatas.contains(itemAtPosition)) {
                    mCacheDatas.add(0, itemAtPosition);
                }
                if ("queryIncomeTypeList_v2".equals(typeclass)) {
                    if ("1".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherIncome", mCacheDatas);
                    } else if ("2".equals(actionType)) {
                        SPUtils.putList(ChooserPayModeActivity.this, "otherOutlay", mCacheDatas);
                    }
                } else {
                    SPUtils.putList(ChooserPayModeActivity.this, "payModeData", mCacheDatas);
                }
            }
        }
    }

    /**
     * toolBar入场动画，0是入场，1是出场
     *
     * @param scene
     * @param duration
     */
    private void tolbarAnim(int scene, long duration) {
        // Returns while a search is active or while an earlier slide is still running, so a show
        // and a hide never overlap.
        if (!canAnimaos) {
            return;
        }
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Scene 0 slides the outer container from minus the header's height back to 0; any other
        // value slides it up by that height, read when the animation is built.
        if (scene == 0) {
            mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", -mLlContainer.getHeight(), 0);
        } else {
            mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", 0, -mLlContainer.getHeight());
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(duration);
        // Fixed before start, so the end listener records which way this particular run went.
        final boolean shownAtEnd = scene == 0;
        mAnimator.start();
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets mShow on every finished animation, including the 1 ms one started by a
                // search.
                mShow = shownAtEnd;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.delete, R.id.ll_showTag, R.id.tv_search, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires the watcher's empty branch, which restores the full list
                // and hides this icon.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                break;
            case R.id.ll_showTag:
                // Flips isShow and the chip area's visibility together on each tap.
                if (isShow) {
                    isShow = false;
                    mFlKeyword.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mFlKeyword.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog if it is still showing when the activity stops.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
