/*
 * Lets the user search coupons by name and hand one back to the calling screen. Typing in mEtInput
 * triggers queryCoupon, which posts the keyword to the server, parses the JSON reply with Gson and
 * passes the coupons to getColorSuccessOk, which turns them into ColorData rows for mColorAdapter.
 * Picking a row saves it into a history kept in mCacheDatas and stored under the key searchCoupon,
 * then finishes with RESULT_OK and id, name and color extras; the history chips in mFlKeyword
 * return the same extras. Swipes on the result list slide the header area up or down through
 * tolbarAnim, coordinated by the shared fields mShow, canAnimaos, direction and oneAdd.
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
import android.widget.Button;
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
import com.shop.mdy.adapter.ColorAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.CouponDatas;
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
 * 搜索优惠券
 */
public class ChooserCouponActivity extends BaseActionBarActivity {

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
    @InjectView(R.id.add_new)
    Button mAddNew;
    @InjectView(R.id.ll_father_container)
    LinearLayout mLlFatherContainer;
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Only its page index is read, and it is sent as the page parameter of every query.
     */
    private DataPage dataPage = new DataPage();
    private ColorAdapter mColorAdapter;
    /**
     * Rows of the most recent successful query; getColorSuccessOk replaces its contents, and the
     * adapter is refreshed from it when the search field is emptied.
     */
    private List<ColorData> mAllColorDatas = new ArrayList<>();
    private List<ColorData> mSearchColorDatas = new ArrayList<>();
    private LoadingDialog mDialog;
    /**
     * Tracks whether the history chips are visible; each ll_showTag click flips it together with
     * mFlKeyword's visibility.
     */
    private boolean isShow = true;
    /**
     * Search history, newest first, persisted under searchCoupon; putSPList never grows it past 16
     * entries.
     */
    private List<ColorData> mCacheDatas = new ArrayList<>();
    /**
     * Set copy of mCacheDatas used for the membership tests in putSPList; matching follows
     * ColorData's equals and hashCode.
     */
    private Set<ColorData> mTempDatas = new HashSet<>();
    private Animator mAnimator;
    /**
     * Pixels the finger must move upward from the touch-down point before a list swipe counts as
     * upward.
     */
    private int mTouchShop = 10;

    /**
     * Replaces the result rows. Each CouponDatas becomes a ColorData built from its id and coupon
     * name, and a null list leaves the rows empty. The adapter is refreshed only once initView has
     * created it.
     */
    private void getColorSuccessOk(List<CouponDatas> list) {
        mAllColorDatas.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                CouponDatas couponDatas = list.get(i);
                ColorData colorData = new ColorData(couponDatas.getId(), couponDatas.getCouponName());
                mAllColorDatas.add(colorData);
            }
        }
        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mAllColorDatas);
        }
    }

    private void initView() {
        // Rows whose label contains the typed text, matched exactly or ignoring case, are rendered
        // through TextTools.matcherSearchTitle; other labels are set as they are. For example,
        // with label "Gold Coupon" and input "gold", the exact test fails but the lower-case test
        // passes, so the highlighting path is used.
        mColorAdapter = new ColorAdapter(this) {
            @Override
            protected void setTitleView(TextView title, ColorData item) {
                if (item.getLabel() != null &&
                        (item.getLabel().contains(mEtInput.getText().toString())
                                || item.getLabel().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    title.setText(TextTools.matcherSearchTitle(item.getLabel(), mEtInput.getText().toString()));
                } else {
                    title.setText(item.getLabel());
                }
            }
        };
        mColorAdapter.refreshData(mAllColorDatas);
        mLvResult.setAdapter(mColorAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen row is saved to history before the result is set, so it appears among
                // the chips the next time the screen opens.
                ColorData item = mColorAdapter.getItem(position);
                //保存选中项 到 sp
                putSPList(item);

                // The caller receives id, name and color extras with RESULT_OK; the chip handler
                // in onCreate uses the same three keys.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("name", item.getLabel());
                bundle.putString("color", item.getValue());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mLvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both heights are read on every event because they feed the swipe threshold and
                // the one-time resize below.
                int mLlContainerHeight = mLlContainer.getMeasuredHeight();
                int mLlFatherHeight = mLlFatherContainer.getMeasuredHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        mCurrentY = event.getY();
                        // A downward swipe needs a drag longer than the whole header height, while
                        // an upward swipe needs only more than mTouchShop pixels. A smaller move
                        // keeps the direction of an earlier gesture, because direction is a field.
                        // For example, with a 200 px header, dragging down 150 px from touch-down
                        // changes nothing, while dragging up 15 px sets direction to 1.
                        if (mCurrentY - mFirstY > mLlContainerHeight) {  // 向下滑动
                            direction = 0;
                        } else if (mFirstY - mCurrentY > mTouchShop) {  // 向上滑动
                            direction = 1;
                        }
                        if (direction == 1) {   // 向上滑

                            if (mShow) {
                                // Before the first hide, the outer container is made taller by the
                                // header height, for example 1000 + 200 = 1200 px, so the list
                                // still reaches the bottom after the container slides up by 200
                                // px. oneAdd stops the height from being added twice. The cast
                                // requires the container to sit in a FrameLayout parent.
                                if (oneAdd) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
                                    params.height = mLlContainerHeight + mLlFatherHeight;
                                    mLlFatherContainer.setLayoutParams(params);
                                    oneAdd = false;
                                }
                                tolbarAnim(1, 500);

                            }

                        } else if (mLvResult.getFirstVisiblePosition() == 0) {
                            if (direction == 0 && mShow == false) {
                                tolbarAnim(0, 500);
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ListView, so normal scrolling and item
                // clicks still work.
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
                // An empty field re-enables the header animation, shows the header and the last
                // fetched rows, and hides the clear button.
                if (TextUtils.isEmpty(s)) {
                    canAnimaos = true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mDelete.setVisibility(View.GONE);
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mAllColorDatas);
                    }

                } else {
                    // On non-empty text, a 1 ms animation first slides the header back while
                    // canAnimaos is still true; animation is then disabled so the header stays put
                    // while results show. From the second character on, canAnimaos is already
                    // false and this call does nothing.
                    tolbarAnim(0, 1);
                    canAnimaos = false;
                    mLlContainer.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                    mSearchColorDatas.clear();
                    // Each edit sends its own request carrying the full current text.
                    queryCoupon(mEtInput.getText().toString());
                }
            }
        });
        // Text already in the field when the watcher is added does not fire the watcher, so that
        // case is queried here directly.
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            queryCoupon(mEtInput.getText().toString());
        }
    }

    /**
     * Puts item at the front of the history, or keeps it in place, and saves the whole list under
     * searchCoupon on every path.
     */
    private void putSPList(ColorData item) {

        // While 15 or fewer entries are stored, a new item is prepended and a known item stays
        // where it is. For example, a new pick with 15 entries stored makes 16.
        if (mCacheDatas == null || mCacheDatas.size() <= 15) {
            if (mCacheDatas.size() == 0) {
                mCacheDatas.add(0, item);
                SPUtils.putList(ChooserCouponActivity.this, "searchCoupon", mCacheDatas);
            } else {
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if (!mTempDatas.contains(item)) {
                    mCacheDatas.add(0, item);
                }
                SPUtils.putList(ChooserCouponActivity.this, "searchCoupon", mCacheDatas);
            }

        } else {
            // Once more than 15 entries are stored, a known item is found by id, searching from
            // the end, then removed and reinserted at the front. A new item instead pushes out the
            // last, oldest entry, so the size stays the same.
            if (mTempDatas.contains(item)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    if (item.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, item);
                SPUtils.putList(ChooserCouponActivity.this, "searchCoupon", mCacheDatas);
            } else {
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, item);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(ChooserCouponActivity.this, "searchCoupon", mCacheDatas);
            }

        }
    }

    /**
     * Shows the loading dialog unless it is already up or the activity is finishing, then posts
     * the search together with the session values read in onCreate.
     */
    private void queryCoupon(String keyword) {
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                if (!isFinishing()) {
                    mDialog.show();
                }

            }
        }
        HttpUtils xUtilsHttpUtil = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryWxCouponFkPage_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("couponName", keyword);
        requestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        // The results come from one page of up to 1000 rows; no further pages are requested.
        requestParams.addBodyParameter("lines", "1000");
        xUtilsHttpUtil.send(HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A transport failure dismisses the dialog and shows a failure toast; the
                        // current rows are left unchanged.
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        RetMessageList<DatamodelListBeans<CouponDatas>> mRetModelList = null;
                        Gson gson = new Gson();
                        // A body that does not parse closes the dialog and shows a failure message.
                        try {
                            mRetModelList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<CouponDatas>>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRetModelList = null;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ToastUtil.showToast("服务请求失败");
                        }
                        // Status 0 shows the server's info text, and 2 asks the user to log in
                        // again. Any other status is taken as success, and its data replaces the
                        // rows.
                        if (mRetModelList != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (mRetModelList.getStatus() == 0) {
                                ToastUtil.showToast(mRetModelList.getInfo());
                            } else if (mRetModelList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                List<CouponDatas> item = mRetModelList.getMessage().getData();
                                getColorSuccessOk(item);
                            }
                        }


                    }
                });
    }

    private boolean canAnimaos = true;    // 输入框为空时才允许动画

    /**
     * 顶部区域上下滚动
     *
     * @param direction 0 显示顶部区域,1 隐藏顶部区域
     * @param duration  时长
     */
    private void tolbarAnim(final int direction, long duration) {
        // While the search field holds text, canAnimaos is false and no header animation runs.
        if (canAnimaos) {

            // A call made while an animation is running is dropped rather than queued, so rapid
            // swipes cannot stack animations.
            if (mAnimator != null && mAnimator.isRunning()) {
                return;
            }
            // Direction 0 moves the outer container from minus the header height back to 0,
            // showing the header; direction 1 moves it the other way, hiding it. With a 200 px
            // header, hiding ends at translationY -200.
            if (direction == 0) {
                mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", -mLlContainer.getHeight(), 0);
            } else {
                mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", 0, -mLlContainer.getHeight());
            }
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.setDuration(duration);
            mAnimator.start();
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // mShow is set at the end of every animation from the direction it ran.
                    mShow = direction == 0;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }

    /**
     * Stays true until the touch handler has applied its one-time height increase.
     */
    private boolean oneAdd = true;
    /**
     * Touch-down and latest Y positions within the list, compared in onTouch.
     */
    protected float mFirstY;
    protected float mCurrentY;
    /**
     * Last recognized swipe, 0 for down and 1 for up; it starts at 0.
     */
    protected int direction;
    /**
     * True while the header is visible; it is updated only when a slide animation ends.
     */
    protected boolean mShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_color);
        ButterKnife.inject(this);
        // Session values are read once, with "default" as the fallback, and sent with every query.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mLlAllLines.setVisibility(View.GONE);
        //加载 搜索历史 数据
        List list = SPUtils.getList(ChooserCouponActivity.this, "searchCoupon");
        // A stored history fills both the list and its set copy and is shown as chips. Choosing a
        // chip returns its id, name and color at once, without changing the history order.
        if (list != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(list);
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData item) {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("name", item.getLabel());
                    bundle.putString("color", item.getValue());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }
        // initView runs last because its listeners and its initial query use the injected views
        // and mDialog.
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing the dialog here keeps it from staying up while the screen is stopped.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.delete, R.id.ll_showTag, R.id.tv_all, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clearing the text fires the watcher's empty branch, which restores the header and
            // the rows; focus is then given back to the field.
            case R.id.delete:
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                break;
            case R.id.ll_showTag:
                // Toggles the history chips and records the new state in isShow.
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
}
