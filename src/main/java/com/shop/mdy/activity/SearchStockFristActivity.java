/*
 * Stock lookup screen. The user types a keyword or taps a remembered one; the text is saved into a
 * keyword history stored through SPUtils under searchStockData, and a POST asks the server for
 * matching goods, whose parsed list fills the result ListView. Tapping a row opens
 * SearchStockActivity for that item. Dragging the list slides the header block up out of view or
 * back down, and while the input holds text the header stays shown and the history is hidden.
 */
package com.shop.mdy.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.SearchInventoryDataAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.InventoryData;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchStockFristActivity extends BaseActionBarActivity {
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
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_all_lines)
    LinearLayout mLlAllLines;
    @InjectView(R.id.add_new)
    Button mAddNew;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_bottom_lay)
    LinearLayout mLlBottomLay;
    @InjectView(R.id.ll_father_container)
    LinearLayout mLlFatherContainer;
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
    @InjectView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @InjectView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;
    /**
     * The adapter reads this same list instance, and getDataSuccessOk clears and refills it in
     * place, so reassigning the field would detach it from the list view.
     */
    private List<InventoryData> mAllColorDatas = new ArrayList<InventoryData>();
    private boolean isShow = true;
    private SearchInventoryDataAdapter mColorAdapter;
    private String token;
    private String userId;
    private String sysToken;
    private String goodsName;
    /**
     * Keyword history, newest first; mTempDatas mirrors it as a set for the membership checks in
     * putSPList.
     */
    private List<ColorData> mCacheDatas = new ArrayList<ColorData>();
    private Set<ColorData> mTempDatas = new HashSet<ColorData>();
    /**
     * Upward drag distance, in touch y units, that must be exceeded before the header is hidden.
     */
    private int mTouchShop = 10;
    protected float mFirstY;
    protected float mCurrentY;
    /**
     * Last drag decision: 1 hides the header and 0 shows it. It keeps its value between touch
     * events until a later drag crosses a threshold.
     */
    protected int direction;
    /**
     * True while the header is on screen; set only when a slide animation ends.
     */
    protected boolean mShow = true;
    private Animator mAnimator;
    /**
     * Lets the header's container be enlarged only once, on the first hide.
     */
    private boolean oneAdd = true;
    /**
     * False while the input holds text, which blocks every header animation in tolbarAnim.
     */
    private boolean canAnimaos=true;
    private boolean forResult=false;

    /**
     * Replaces the shown results with the parsed response. A null bean or null data leaves the
     * list empty and shows the no-stock text; a non-null but empty list hides that text, so
     * nothing is shown. The adapter refresh goes through runOnUiThread so it runs on the UI
     * thread.
     */
    private void getDataSuccessOk(DatamodelListBeans<InventoryData> bean) {
        mAllColorDatas.clear();
        if (bean != null) {
            if (bean.getData() != null) {
                mAllColorDatas.addAll(bean.getData());
               mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
        }else{
            mNoKc.setVisibility(View.VISIBLE);
        }
        if (mColorAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mColorAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_stock_frist);
        // Injection must follow setContentView, because the fields are looked up in the layout
        // just set.
        ButterKnife.inject(this);

        // sharedPreferences
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        // A non-empty preset name from the launching intent triggers an immediate search in
        // initData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            forResult = bundle.getBoolean("forResult", false);
            goodsName = bundle.getString("result", "");
        }
        // initView must run before initData, so the text watcher exists when initData places a
        // preset name into the field.
        initCash();
        initView();
        initData();
    }

    /**
     * Reloads the history from storage and rebuilds the keyword chips; tapping a chip fills the
     * input and searches. With nothing stored, the chip area is hidden. The text watcher calls
     * this whenever the input is emptied, and that is the point where newly saved keywords appear.
     */
    private void initCash() {
        List<ColorData> cacheDatas = SPUtils.getList(this, "searchStockData");
        if (cacheDatas != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(cacheDatas);
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.removeAllViews();
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData item) {
                    // setText fires the text watcher first, so the history is hidden before
                    // searchInfo sends the query.
                    mEtInput.setText(item.getLabel());
                    searchInfo();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }

    }

    private void initData() {
        // Emptying the field triggers the watcher, which shows the header and history again; focus
        // is then forced back and the soft keyboard opened.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtInput, 0);
            }
        });

        CharSequence text = mEtInput.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from the keyboard's action button. With a key event only the
                // press is handled, so one Enter starts one search. The null check comes before
                // getKeyCode, so it is never called on null.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                        // Empty input consumes the action but sends nothing and keeps the keyboard
                        // open.
                        if (!searchInfo()) {
                            return true;
                        }
                        // hide soft input
                        InputMethodManager inputManager =
                                (InputMethodManager) getApplication().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        return true;
                    }

                }
                return false;
            }
        });

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search as the keyboard action, but the keyboard stays up.
                if (!TextUtils.isEmpty(mEtInput.getText())) {
                    queryMatchGoodsNamePhy_v2(mEtInput.getText().toString());
                }
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(goodsName)) {
            mEtInput.setText(goodsName);
            queryMatchGoodsNamePhy_v2(goodsName);
        }
    }


    /**
     * stores a searched keyword at the front of the cached history
     */
    private void putSPList(ColorData localModel) {
        // Above 15 entries the list is capped. A keyword the set already holds has its last entry
        // with the same id removed and goes first; otherwise the oldest entry is dropped before
        // the new one goes first. Example: 16 entries plus a new keyword still gives 16, with the
        // new one at index 0.
        if (mCacheDatas != null && mCacheDatas.size() > 15) {
            if (mTempDatas.contains(localModel)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    if (localModel.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, localModel);
                SPUtils.putList(this, "searchStockData", mCacheDatas);
            } else {
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, localModel);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(this, "searchStockData", mCacheDatas);
            }

        } else if (mCacheDatas.size() == 0) {
            mCacheDatas.add(0, localModel);
            SPUtils.putList(this, "searchStockData", mCacheDatas);
        } else {
            // Below the cap the set is rebuilt first; a keyword already present is not moved, and
            // the list is saved unchanged.
            mTempDatas.clear();
            mTempDatas.addAll(mCacheDatas);

            if (!mTempDatas.contains(localModel)) {
                mCacheDatas.add(0, localModel);
            }
            SPUtils.putList(this, "searchStockData", mCacheDatas);
        }
    }

    private void initView() {

        // Row titles highlight the typed text through TextTools.matcherSearchTitle when the type
        // spec contains it, in exact case or ignoring case; otherwise the spec is shown plain.
        mColorAdapter = new SearchInventoryDataAdapter(mAllColorDatas, this) {
            @Override
            protected void setTitleView(TextView tvName, InventoryData model) {
                if (model.getTypeSpec() != null && (model.getTypeSpec().contains(mEtInput.getText().toString())
                        || model.getTypeSpec().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    tvName.setText(TextTools.matcherSearchTitle(model.getTypeSpec(), mEtInput.getText().toString()));
                } else {
                    tvName.setText(model.getTypeSpec());
                }

            }
        };
        mLvResult.setAdapter(mColorAdapter);

        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped item's id and goods type to the detail screen.
                InventoryData model = mColorAdapter.getItem(position);
                Intent intent = new Intent(SearchStockFristActivity.this, SearchStockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId",model.getId());
                bundle.putString("name", model.getGoodsType());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mLvResult.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Measured heights of the header block and of the container holding it, read again
                // on every event.
                int height = mLlContainer.getMeasuredHeight();
                int height2 = mLlFatherContainer.getMeasuredHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE: // 移动
                        mCurrentY = event.getY();
                        // Example with a header 200 high: pressing at y 500 and moving to 480 is
                        // an upward drag of 20, over the threshold of 10, so direction becomes 1.
                        // Moving to 750 instead gives 250, over the header height, so direction
                        // becomes 0. Smaller moves keep the previous direction.
                        float offsetY = mCurrentY - mFirstY;
                        if (offsetY > height) {
                            direction = 0;
                        } else if ((mFirstY - mCurrentY) > mTouchShop) {
                            direction = 1;
                        }

                        if (direction == 1) {
                            if (mShow) {
                                if (oneAdd) {
                                    // The container grows by the header height, the same distance
                                    // tolbarAnim moves it up. The cast requires the container's
                                    // parent to be a FrameLayout.
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
                                    layoutParams.height = height2 + height;
                                    mLlFatherContainer.setLayoutParams(layoutParams);
                                    oneAdd = false;
                                }

                                tolbarAnim(1, 500);
                            }
                        } else if (direction == 0) {

                            if(mLvResult.getFirstVisiblePosition() == 0){
                                if(direction==0){
                                    if(!mShow){
                                        tolbarAnim(0, 500);
                                    }
                                }
                            }
                        }

                        break;
                }
                // Returning false lets the ListView still scroll and deliver item clicks.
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
                // Empty input shows the header and history, re-enables animations and reloads the
                // chips.
                if(TextUtils.isEmpty(s)){
                    canAnimaos=true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mLlAllLines.setVisibility(View.VISIBLE);

                    mDelete.setVisibility(View.GONE);
                    initCash();
                }else{
                    // A hidden header is snapped back with a 1 ms slide. That call must come
                    // before canAnimaos is cleared, or tolbarAnim would refuse it.
                    if (!mShow) {
                        tolbarAnim(0, 1);
                    }
                    canAnimaos=false;
                    mLlContainer.setVisibility(View.GONE);
                    mLlAllLines.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * animation for tool bar
     */
    private void tolbarAnim(final int s, long t) {
        // Skipped while the input holds text or a previous slide is still running, so repeated
        // drags do not stack animations.
        if (!canAnimaos) return;
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // s == 0 moves the container from minus the header height back to 0, showing the header.
        // Any other s moves it from 0 up by the header height. Example: a 120-pixel header hides
        // at translationY -120.
        if (s == 0) {
            mAnimator = ObjectAnimator.ofFloat(
                    mLlFatherContainer, "translationY", -(mLlContainer.getHeight()),
                    0);
        } else {
            mAnimator = ObjectAnimator.ofFloat(
                    mLlFatherContainer, "translationY", 0,
                    -mLlContainer.getHeight());
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(t);
        mAnimator.start();
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set from the direction of the completed slide.
                mShow = s == 0;
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Returns false with no request for empty input, and true once a query has been sent.
     */
    private boolean searchInfo() {
        if (TextUtils.isEmpty(mEtInput.getText())) {
            return false;
        } else {
            queryMatchGoodsNamePhy_v2(mEtInput.getText().toString());
        }
        return true;
    }


    /**
     * Saves the text currently in the input into the history, lowercased as the first ColorData
     * value and unchanged as the second. It then posts the typeclass and goodsName parameters.
     * Failures are shown as a message, and a successful body is parsed into a list bean for
     * getDataSuccessOk.
     */
    private void queryMatchGoodsNamePhy_v2(final String goodsName) {

        putSPList(new ColorData(mEtInput.getText().toString().toLowerCase(), mEtInput.getText().toString()));
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "queryMatchGoodsNamePhy_v2");
        httpNetWorkUtils.setParams("goodsName", goodsName);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String result) {
                DatamodelListBeans<InventoryData> bean = new GsonResponsePasare<DatamodelListBeans<InventoryData>>() {
                }.deal(result);
                getDataSuccessOk(bean);
            }
        });
    }


}
