/*
 * Lets the user pick a unit from a tree fetched from the server, and returns the unit's id and
 * name to the caller with RESULT_OK. onCreate loads the history of recent picks, initView builds
 * the list and its listeners, and initLoadingData posts the request whose response getSuccessOk
 * turns into flat ColorData nodes linked by parentId. Tapping a non-leaf node pushes it onto
 * mChooseDatas, adds a breadcrumb to mLlAllLines, and has getChooseData list its children;
 * breadcrumbs, the back key and tv_all pop this stack. Typing in mEtInput swaps the tree for a
 * flat search over leaves, and dragging the list slides the header through tolbarAnim.
 */
package com.shop.mdy.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseUnitsActivity extends BaseActionBarActivity {

    private DataPage dataPage = new DataPage();
    private String sysToken;
    private String token;
    private String userId;
    private List<UnitsData> mAllBrandData = new ArrayList<>(); //所有单位数据源
    private List<ColorData> mAllColorDatas = new ArrayList<>(); //所有颜色数据源
    private List<ColorData> mFristDatas = new ArrayList<>(); //默认显示的第一层颜色数据源
    private List<ColorData> mSearchColorDatas = new ArrayList<>(); //所有颜色筛选之后的数据源
    /**
     * Path stack: index 0 is the root entry pushed at the end of initView, and each later entry is
     * a node opened by tapping. The loops treat breadcrumb child i in mLlAllLines and entry i here
     * as the same level.
     */
    private List<ColorData> mChooseDatas = new ArrayList<>(); //所选数据源
    private ColorAdapter mColorAdapter; //单位适配器
    private boolean isShow = true;
    private LoadingDialog mDialog;
    private List<ColorData> mCacheDatas = new ArrayList<>();//缓存历史数据

    /**
     * Mirrors mCacheDatas so putSPList can test membership with contains.
     */
    private Set<ColorData> mTempDatas = new HashSet<>();//缓存对比时数据
    /**
     * Always "0" here, so initLoadingData always sends delFlag.
     */
    private String delFlag = "0";
    private Animator mAnimator;
    /**
     * Touch Y at ACTION_DOWN and at the latest move or up event, compared to find the drag
     * direction.
     */
    protected float mFirstY;
    protected float mCurrentY;
    /**
     * 1 after an upward drag, 0 after a downward one; it keeps its last value when a move is too
     * small.
     */
    protected int direction;
    /**
     * Upward drag in pixels needed before the header hides.
     */
    private int mTouchShop = 10;
    protected boolean mShow = true;//标题栏是否显示
    /**
     * Lets the header container be enlarged only once, before the first hide.
     */
    private boolean oneAdd = true;
    /**
     * False while the search box has text, which blocks every header animation.
     */
    private boolean canAnimaos = true;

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


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chooser_color);
        ButterKnife.inject(this);
        // Missing preferences fall back to the string "default", which is then sent as-is with the
        // request.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        // A null result means no history was saved, so the keyword flow is hidden.
        List<ColorData> list = SPUtils.getList(this, "searchUnitsData");
        if (list != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(list);
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            // Picking a history chip returns at once without calling putSPList, so it does not
            // reorder the history.
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData label) {
                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", label.getId());
                    mBundle.putString("name", label.getLabel());
                    mIntent.putExtras(mBundle);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }
        // initView must run before initLoadingData. It creates the adapter that getSuccessOk
        // refreshes, and pushes the root entry that afterTextChanged and getBack read.
        initView();
        initLoadingData();
    }

    //物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped and false is returned, so getBack alone decides
        // whether to step up a level or finish.
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    //返回上一级，已在第一级时关闭页面
    private void getBack() {
        // With only the root left (size 1) the page closes. Example: for a stack [root, A, B],
        // index is 1, A's children are listed, and breadcrumb and entry 2 are removed, leaving
        // [root, A].
        if (mChooseDatas != null && mChooseDatas.size() > 1) {
            int index = mChooseDatas.size() - 2;
            if (index >= 0) {
                ColorData model = mChooseDatas.get(index);
                // Cleared first because getChooseData only appends to mSearchColorDatas.
                mSearchColorDatas.clear();
                getChooseData(model);
                //移除线条
                for (int i = mLlAllLines.getChildCount() - 1; i > index; i--) {
                    TextView mChild = ((TextView) mLlAllLines.getChildAt(i));
                    mChild.setVisibility(View.GONE);
                    mLlAllLines.removeView(mChild);
                    mChooseDatas.remove(i);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog so it does not stay shown once the activity stops.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Rebuilds the three lists from a response. Each UnitsData becomes a ColorData with the same
     * id, its name as label, and the same leaf flag and parent id; the adapter then shows the top
     * level. A null list just leaves everything empty.
     */
    private void getSuccessOk(List<UnitsData> bean) {
        mAllColorDatas.clear();
        mFristDatas.clear();
        mAllBrandData.clear();
        if (bean != null) {
            mAllBrandData.addAll(bean);
        }
        for (int i = 0; i < mAllBrandData.size(); i++) {
            UnitsData model = mAllBrandData.get(i);
            ColorData colorData = new ColorData();
            colorData.setId(model.getId());
            colorData.setLabel(model.getName());
            colorData.setIsLeaf(model.getIsLeaf());
            colorData.setParentId(model.getParentId());
            mAllColorDatas.add(colorData);
            // "-1" is also the id of the root entry in mChooseDatas, so calling getChooseData on
            // the root yields this same top level.
            if ("-1".equals(colorData.getParentId())) {
                mFristDatas.add(colorData);
            }
        }
        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mFristDatas);
        }
    }

    private void initLoadingData() {
        // The dialog is not opened on a finishing activity, whose window is going away.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!"".equals(delFlag)) {
            params.addBodyParameter("delFlag", delFlag);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<UnitsData>> json = null;
                // A parse error leaves json null, so after the toast none of the status handling
                // below runs.
                try {
                    json = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<UnitsData>>>() {
                    }.getType());
                } catch (Exception e) {
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (json != null) {
                    // Status routing: 0 shows the server's info text, and 2 shows a log-in-again
                    // message through ShowMsg. 40015 hands the info to backSApp. Any other status
                    // is taken as success, and its data list goes to getSuccessOk.
                    if (json.getStatus() == 0) {
                        ToastUtil.showToast(json.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (json.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (json.getStatus() == 40015) {
                        backSApp(json.getInfo());
                    } else {
                        DatamodelListBeans<UnitsData> datamodelListBeans = json.getMessage();
                        List<UnitsData> bean = datamodelListBeans.getData();
                        getSuccessOk(bean);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        mEtInput.setHint("请输入您要找的关键字");

        // The title hook highlights the typed text through TextTools.matcherSearchTitle when the
        // label contains it, first as-is and then ignoring case. Other labels are shown plain.
        mColorAdapter = new ColorAdapter(this) {
            @Override
            protected void setTitleView(TextView view, ColorData bean) {
                if (bean.getLabel() != null && (bean.getLabel().contains(mEtInput.getText().toString()) ||
                        bean.getLabel().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    view.setText(TextTools.matcherSearchTitle(bean.getLabel(), mEtInput.getText().toString()));
                } else {
                    view.setText(bean.getLabel());
                }
            }
        };
        mColorAdapter.refreshData(mAllColorDatas);
        mLvResult.setAdapter(mColorAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                final ColorData model = mColorAdapter.getItem(position);
                // Only nodes whose isLeaf is "T" can be chosen: the pick is saved to history and
                // returned as id and name. Any other node opens as a new level.
                if ("T".equals((model.getIsLeaf()))) {
                    putSPList(model);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", model.getId());
                    bundle.putString("name", model.getLabel());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    mSearchColorDatas.clear();
                    getChooseData(model);
                    // Breadcrumb for the opened level, appended to the row of path labels.
                    final TextView tv = new TextView(ChooseUnitsActivity.this);
                    tv.setText(" > " + model.getLabel());
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(12.775f);
                    mLlAllLines.addView(tv);
                    // The node is pushed right after its breadcrumb is added, keeping breadcrumb
                    // child i and stack entry i aligned.
                    mChooseDatas.add(model);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds this breadcrumb's position in the row; if it is not found,
                            // index stays 0 and the view falls back to the root level.
                            int index = 0;
                            for (int i = 0; i < mLlAllLines.getChildCount(); i++) {
                                TextView mChild = (TextView) mLlAllLines.getChildAt(i);
                                if (tv == mChild) {
                                    index = i;
                                    break;
                                }
                            }
                            // Removes deeper breadcrumbs and stack entries from the end, so each
                            // removal does not shift the indices still to visit. The tapped
                            // level's children are then listed.
                            for (int i = mLlAllLines.getChildCount() - 1; i > index; i--) {
                                TextView mChild = ((TextView) mLlAllLines.getChildAt(i));
                                mChild.setVisibility(View.GONE);
                                mLlAllLines.removeView(mChild);
                                mChooseDatas.remove(i);
                            }
                            mSearchColorDatas.clear();
                            getChooseData(mChooseDatas.get(index));
                        }
                    });
                }
            }
        });
        //listview上下滑动时收起或展开标题栏
        mLvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Heights are read on each event: tagHeight is the part that slides away, and
                // llHeight is the whole header.
                final int tagHeight = mLlContainer.getMeasuredHeight();
                final int llHeight = mLlFatherContainer.getMeasuredHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        mCurrentY = event.getY();
                        // A downward drag counts only when it exceeds tagHeight, and an upward one
                        // when it exceeds 10 px. Example: with tagHeight 120, a drag from y 300 to
                        // 280 sets direction 1, while 300 to 380 leaves direction unchanged.
                        if (mCurrentY - mFirstY > tagHeight) {
                            direction = 0;
                        } else if (mFirstY - mCurrentY > mTouchShop) {
                            direction = 1;
                        }
                        if (direction == 1) {
                            if (mShow) {
                                // Before the first hide, the header grows by tagHeight. After it
                                // slides up by mLlContainer's height, its visible part keeps the
                                // original llHeight.
                                if (oneAdd) {
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
                                    layoutParams.height = tagHeight + llHeight;
                                    mLlFatherContainer.setLayoutParams(layoutParams);
                                    oneAdd = false;
                                }
                                tolbarAnim(1, 500);
                            }
                        } else if (mLvResult.getFirstVisiblePosition() == 0 && direction == 0) {
                            if (!mShow) {
                                tolbarAnim(0, 500);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the ListView, so the list still scrolls.
                return false;
            }
        });

        //添加对单位搜索栏的监听
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box, which the delete button also does, restores the header, the
                // breadcrumbs and the children of the current level. The stack always holds the
                // root entry, so get(size - 1) finds an element.
                if (TextUtils.isEmpty(editable)) {
                    canAnimaos = true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mLlAllLines.setVisibility(View.VISIBLE);
                    mDelete.setVisibility(View.GONE);
                    mSearchColorDatas.clear();
                    getChooseData(mChooseDatas.get(mChooseDatas.size() - 1));
                } else {
                    // The header is revealed in 1 ms before canAnimaos is set to false, because
                    // tolbarAnim does nothing after that.
                    if (!mShow) {
                        tolbarAnim(0, 1);
                    }
                    canAnimaos = false;
                    mLlContainer.setVisibility(View.GONE);
                    mLlAllLines.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                    mSearchColorDatas.clear();
                    // The search covers only leaves across the whole tree, matching the text as a
                    // substring, first as-is and then ignoring case.
                    for (int i = 0; i < mAllColorDatas.size(); i++) {
                        if ((mAllColorDatas.get(i).getLabel().contains(editable.toString()) ||
                                mAllColorDatas.get(i).getLabel().toLowerCase().contains(editable.toString().toLowerCase()))
                                && "T".equals(mAllColorDatas.get(i).getIsLeaf())) {
                            ColorData model = mAllColorDatas.get(i);
                            // An earlier hit with the same label is removed before adding, so each
                            // label appears once, at the position of its last match. Example:
                            // leaves X(1), Y, X(2) give Y, X(2).
                            for (int j = mSearchColorDatas.size() - 1; j >= 0; j--) {
                                if (mSearchColorDatas.get(j).getLabel().equals(model.getLabel())) {
                                    mSearchColorDatas.remove(j);
                                }
                            }
                            mSearchColorDatas.add(model);
                        }
                    }
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mSearchColorDatas);
                    }
                }
            }
        });
        // Root entry whose id "-1" is the parentId of top-level nodes. It sits at index 0, and no
        // loop that pops the stack removes index 0.
        mChooseDatas.add(new ColorData("-1", ""));
    }

    /**
     * Appends to mSearchColorDatas every node whose parentId equals model's id, then shows that
     * list. Callers clear it first, since entries would otherwise pile up. A node without children
     * gives an empty list.
     */
    private void getChooseData(ColorData model) {
        for (int i = 0; i < mAllColorDatas.size(); i++) {
            ColorData colorDta = mAllColorDatas.get(i);
            if (model.getId().equals(colorDta.getParentId())) {
                mSearchColorDatas.add(colorDta);
            }
        }
        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mSearchColorDatas);
        }
    }

    @OnClick({R.id.iv_back, R.id.delete, R.id.ll_showTag, R.id.tv_all, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon finishes directly, unlike the back key, which steps up a level first.
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires afterTextChanged, which restores the current level's
                // list.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                break;
            case R.id.ll_showTag:
                // isShow starts true even when onCreate hid the flow for lack of history, so in
                // that case the first tap keeps the flow hidden.
                if (isShow) {
                    isShow = false;
                    mFlKeyword.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mFlKeyword.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_all:
                // Drops every breadcrumb after child 0 and the matching stack entries, then shows
                // the top level. With no top-level data, the list is left as it was.
                for (int i = mLlAllLines.getChildCount() - 1; i > 0; i--) {
                    TextView mChild = ((TextView) mLlAllLines.getChildAt(i));
                    mLlAllLines.removeView(mChild);
                    mChooseDatas.remove(i);
                }
                if (mFristDatas.size() > 0) {
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mFristDatas);
                    }
                }
                break;
        }
    }

    private void putSPList(ColorData entity) {
        // Keeps a most-recent-first history of picked leaves under "searchUnitsData". Once more
        // than 10 entries are held, a repeated pick moves to the front and a new one replaces the
        // last entry, so the list stays at 11. Membership is tested through mTempDatas, so it
        // follows ColorData's equals and hashCode.
        if (mCacheDatas != null && mCacheDatas.size() > 10) {
            if (mTempDatas.contains(entity)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    // The stored copy is found by id and removed before the pick is reinserted at
                    // the front.
                    if (entity.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, entity);
                SPUtils.putList(this, "searchUnitsData", mCacheDatas);
            } else {
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, entity);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(this, "searchUnitsData", mCacheDatas);
            }
        } else if (mCacheDatas.size() == 0) {
            mCacheDatas.add(0, entity);
            SPUtils.putList(this, "searchUnitsData", mCacheDatas);
        } else {
            mTempDatas.clear();
            mTempDatas.addAll(mCacheDatas);
            if (!mTempDatas.contains(entity)) {
                mCacheDatas.add(0, entity);
                mTempDatas.add(entity);
            }
            SPUtils.putList(this, "searchUnitsData", mCacheDatas);
        }
    }

    /**
     * 标题栏布局动画
     *
     * @param flag     0 表示向下 1 标识向上
     * @param duration 动画时间
     */
    private void tolbarAnim(int flag, long duration) {
        // Does nothing while search text is shown or an animation is running. Flag 0 slides
        // mLlFatherContainer from minus mLlContainer's height to 0, and flag 1 slides it the other
        // way.
        if (canAnimaos) {
            if (mAnimator == null || !mAnimator.isRunning()) {
                if (flag == 0) {
                    mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", -mLlContainer.getHeight(), 0);
                } else {
                    mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", 0, -mLlContainer.getHeight());
                }
                mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mAnimator.setDuration(duration);
                mAnimator.start();
                // The listener is added after start and still receives the end. mShow flips only
                // when an animation ends, so it tracks the header position after each completed
                // slide.
                mAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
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
