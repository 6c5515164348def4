/*
 * Lets the user pick a color for a goods item and returns the pick to the calling screen as an
 * activity result. onCreate reads credentials from shared preferences, shows recently picked
 * colors from the cached "searchColorData" list in a flow layout, builds the list adapter in
 * initView, then queryColorList posts a request whose parsed reply fills mAllColorDatas through
 * getColorSuccessOk. Typing filters that list into mSearchColorDatas, and tapping a row records
 * the color with putSPList before finishing with RESULT_OK. Touch drags on the list slide the
 * header container out of or back into view through tolbarAnim, coordinated by the shared mShow,
 * direction, oneAdd and canAnimaos fields.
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
import com.shop.mdy.adapter.ColorAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择颜色
 */
public class ChooserColorActivity extends BaseActionBarActivity {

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
    /**
     * Shown while queryColorList waits; every reply path and onStop dismiss it.
     */
    private LoadingDialog mDialog;

    private ColorAdapter mColorAdapter;
    private String userId;
    private String token;
    private String sysToken;
    private String goodsId;
    /**
     * Full server list; the adapter shows it whenever the input is empty, and isContain checks
     * cached picks against it.
     */
    private List<ColorData> mAllColorDatas = new ArrayList<>();
    /**
     * Rebuilt from mAllColorDatas on every non-empty text change.
     */
    private List<ColorData> mSearchColorDatas = new ArrayList<>();
    /**
     * Tracks whether the recent-colors flow layout is visible; starts true and flips on each
     * ll_showTag click.
     */
    private boolean isShow = true;
    /**
     * Recent picks, newest first, saved under the "searchColorData" key by putSPList.
     */
    private List<ColorData> mCacheDatas = new ArrayList<>();
    /**
     * Mirror of mCacheDatas used for contains checks, so membership depends on ColorData's equals
     * and hashCode.
     */
    private Set<ColorData> mTempDatas = new HashSet<>();//用于测试Set集合中是否包含这些数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_color);
        ButterKnife.inject(this);
        if (getIntent() != null) {
            // Stays null when the extra is missing, and is then sent as the goodsId parameter
            // anyway.
            goodsId = getIntent().getStringExtra("goodsId");
        }
        // Missing keys fall back to "default"; these three values are only used as body parameters
        // in queryColorList.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        // Null means nothing has been cached yet, in which case the recent-colors panel is hidden.
        List<ColorData> cacheResult = SPUtils.getList(this, "searchColorData");
        if (cacheResult != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(cacheResult);//得到旧的数据集合，用于判断值存不重复存储
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData colorData) {
                    // mAllColorDatas stays empty until queryColorList succeeds, so a tap on a
                    // cached color before then always shows the "color does not exist" message.
                    boolean isContain = isContain(colorData);
                    if (!isContain) {
                        ShowMsg("颜色不存在");
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", colorData.getId());
                        bundle.putString("name", colorData.getLabel());
                        bundle.putString("color", colorData.getValue());
                        // The count is echoed back from the launching intent, defaulting to 0.
                        bundle.putInt("num", getIntent().getIntExtra("num", 0));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }

        // initView creates the adapter that getColorSuccessOk refreshes when the asynchronous
        // reply arrives.
        initView();
        queryColorList();
    }

    /**
     * Replaces the whole list; null data leaves it empty.
     */
    private void getColorSuccessOk(List<ColorData> datas) {
        mAllColorDatas.clear();
        if (datas != null) {
            mAllColorDatas.addAll(datas);
        }
        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mAllColorDatas);
        }
    }

    private void initView() {
        mColorAdapter = new ColorAdapter(this) {
            @Override
            protected void setTitleView(TextView titleView, ColorData item) {
                // With empty input every label contains "", so all titles go through the highlight
                // path. Example: label "Red", input "re" fails the exact match but passes the
                // lowercase one, so it is highlighted.
                if (item.getLabel() != null && (item.getLabel().contains(mEtInput.getText().toString()) || item.getLabel().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    titleView.setText(TextTools.matcherSearchTitle(item.getLabel(), mEtInput.getText().toString()));
                } else {
                    titleView.setText(item.getLabel());
                }
            }
        };
        mColorAdapter.refreshData(mAllColorDatas);
        mLvResult.setAdapter(mColorAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whichever list the adapter holds now, either the full list or
                // the search results.
                ColorData colorData = mColorAdapter.getItem(position);
                // Recorded before finishing, so the pick appears in the recent list next time this
                // screen opens.
                putSPList(colorData);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", colorData.getId());
                bundle.putString("name", colorData.getLabel());
                bundle.putString("color", colorData.getValue());
                bundle.putInt("num", getIntent().getIntExtra("num", 0));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mLvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Heights are read on each event, since the father container's height changes
                // after the first upward drag.
                int height = mLlContainer.getMeasuredHeight();
                int fatherHeight = mLlFatherContainer.getMeasuredHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        mCurrentY = event.getY();
                        // Down counts only when the drag exceeds the header height; up counts once
                        // the finger moves up more than mTouchShop. Example: mFirstY 300,
                        // mCurrentY 285 gives 15 > 10, so direction becomes 1. Otherwise direction
                        // keeps its previous value.
                        if (mCurrentY - mFirstY > height) {
                            direction = 0;//向下
                        } else if (mFirstY - mCurrentY > mTouchShop) {
                            direction = 1;
                        }

                        if (direction == 1) {
                            if (mShow) {
                                if (oneAdd) {
                                    // Done once: the father container grows by the header height,
                                    // so after it is translated up by that same height its bottom
                                    // edge stays where it was.
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
                                    layoutParams.height = height + fatherHeight;
                                    mLlFatherContainer.setLayoutParams(layoutParams);
                                    oneAdd = false;
                                }
                                tolbarAnim(1, 500);
                            }
                        } else {
                            // The header is brought back only when the list is scrolled to its
                            // first row.
                            if (mLvResult.getFirstVisiblePosition() == 0) {
                                if ((direction == 0)) {
                                    if (!mShow) {
                                        tolbarAnim(0, 500);
                                    }
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ListView, so normal scrolling still
                // works.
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
                if (TextUtils.isEmpty(s)) {
                    // Clearing the input re-enables header animation and restores the full list.
                    canAnimaos = true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mLlAllLines.setVisibility(View.VISIBLE);
                    mDelete.setVisibility(View.GONE);
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mAllColorDatas);
                    }
                } else {
                    // If the header is hidden, it is slid back in over 1 ms before canAnimaos is
                    // turned off, because tolbarAnim does nothing while that flag is false.
                    if (!mShow) tolbarAnim(0, 1);
                    canAnimaos = false;
                    mLlContainer.setVisibility(View.GONE);
                    mLlAllLines.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                    mSearchColorDatas.clear();
                    for (int i = 0; i < mAllColorDatas.size(); i++) {
                        // Case-sensitive substring match on the label.
                        if (mAllColorDatas.get(i).getLabel() != null && mAllColorDatas.get(i).getLabel().contains(s.toString())) {
                            ColorData colorData = mAllColorDatas.get(i);
                            // Earlier results with the same id are dropped, so each id appears
                            // once. Example: the full list [A(id1), B(id2), A2(id1)] with all
                            // three matching gives [B, A2].
                            for (int j = mSearchColorDatas.size() - 1; j >= 0; j--) {
                                if (mSearchColorDatas.get(j).getId().equals(colorData.getId())) {
                                    mSearchColorDatas.remove(j);
                                }
                            }
                            mSearchColorDatas.add(colorData);
                        }
                    }
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mSearchColorDatas);
                    }
                }
            }
        });
    }

    /**
     * Linear scan by id; TextUtils.equals treats two null ids as equal.
     */
    private boolean isContain(ColorData colorData) {
        boolean isContain = false;
        for (ColorData c : mAllColorDatas
                ) {
            if (TextUtils.equals(c.getId(), colorData.getId())) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * The list grows until it holds 16 entries. Below that, a new color is added at the front, and
     * a color already present is left where it is. From 16 on, a present color moves to the front
     * and a new one replaces the last entry. Example: 15 entries plus a new color gives 16;
     * another new color drops the oldest and stays at 16.
     */
    private void putSPList(ColorData colorData) {
        if (mCacheDatas != null && mCacheDatas.size() > 15) {
            if (mTempDatas.contains(colorData)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    ColorData c = mCacheDatas.get(i);
                    if (colorData.getId().equals(c.getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, colorData);
                SPUtils.putList(this, "searchColorData", mCacheDatas);
            } else {
                // Dropping the last entry before adding keeps the size fixed, and mTempDatas is
                // rebuilt to match.
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, colorData);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(this, "searchColorData", mCacheDatas);
            }
        } else {
            if (mCacheDatas.size() == 0) {
                mCacheDatas.add(0, colorData);
                SPUtils.putList(this, "searchColorData", mCacheDatas);
            } else {
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if (!mTempDatas.contains(colorData)) {
                    mCacheDatas.add(0, colorData);
                }
                SPUtils.putList(this, "searchColorData", mCacheDatas);
            }
        }
    }

    private void queryColorList() {
        if (mDialog != null) {
            // Skips showing when the dialog is already up or the activity is finishing.
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryColorList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("goodsId", goodsId);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("delFlag", "0");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                RetMessageList<DatamodelListBeans<ColorData>> retMessage = null;
                Gson gson = new Gson();
                try {
                    // A parse failure leaves retMessage null, which is handled the same way as a
                    // network failure below.
                    retMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<ColorData>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (retMessage != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Status 0 shows the server's info text, 2 asks the user to log in again, and
                    // 40015 passes the info to backSApp; any other status is treated as success.
                    if (retMessage.getStatus() == 0) {
                        ToastUtil.showToast(retMessage.getInfo());
                    } else if (retMessage.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessage.getStatus() == 40015) {
                        backSApp(retMessage.getInfo());
                    } else {
                        getColorSuccessOk(retMessage.getMessage().getData());
                    }
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // Dismissing here keeps the dialog from staying up after the screen stops; the reply
        // callbacks also dismiss it.
        super.onStop();
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.delete, R.id.ll_showTag, R.id.tv_search, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text runs afterTextChanged's empty branch, which restores the full
                // list and hides this delete icon.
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
                break;
            case R.id.tv_all:
                break;
        }
    }

    protected float mFirstY;
    protected float mCurrentY;
    /**
     * Kept across touch events, so a MOVE that passes neither threshold reuses the last direction.
     */
    protected int direction;//0,向下;1,向上
    private Animator mAnimator;
    private int mTouchShop = 10;//判定为上滑的最小距离
    /**
     * True while the header is in view; flipped only when an animation ends.
     */
    protected boolean mShow = true;
    /**
     * Guards the one-time height increase in the touch handler.
     */
    private boolean oneAdd = true;

    /**
     * False while a search is typed, which blocks header animation.
     */
    private boolean canAnimaos = true;

    /**
     * type 0 slides the father container from minus the header height to 0, and any other type
     * slides it up. Example: with a 120 px header, type 1 animates translationY from 0 to -120
     * over time milliseconds.
     */
    private void tolbarAnim(final int type, long time) {
        if (canAnimaos) {
            boolean isRunning = false;
            if (null != mAnimator) {
                isRunning = mAnimator.isRunning();
            }
            // A request that arrives while an animation runs is ignored, so repeated MOVE events
            // do not restart it.
            if (mAnimator == null || !isRunning) {//无动画在执行
                if (type == 0) {
                    mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", -mLlContainer.getHeight(), 0);
                } else {
                    mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", 0, -mLlContainer.getHeight());
                }
                mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mAnimator.setDuration(time);
                mAnimator.start();
                // Adding the listener after start still works, because the end callback fires
                // later.
                mAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each completed animation flips the state. While one runs, further
                        // requests are blocked by the isRunning check.
                        mShow = !mShow;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }
}
