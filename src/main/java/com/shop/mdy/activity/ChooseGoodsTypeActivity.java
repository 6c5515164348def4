/*
 * Lets the user pick a goods type from a tree loaded from the server, and returns the chosen
 * leaf's id, label, spec and IMEI fields through setResult. initLoadingData posts the query,
 * getSuccessOk flattens the reply into mAllColorDatas and shows the top level, and getChooseData
 * lists the children of whichever node is opened. mChooseDatas and the TextViews in mLlAllLines
 * form a paired breadcrumb stack, starting from a root sentinel; item clicks push onto it, and
 * getBack, breadcrumb taps and the all label pop from it. Typing switches to a flat search over
 * leaves, recent picks show as chips, and swipes on the list slide the header up or down.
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
import com.shop.mdy.model.BrandData;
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

public class ChooseGoodsTypeActivity extends BaseActionBarActivity {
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
    /**
     * The three credentials are read once in onCreate from shared preferences, falling back to the
     * literal default when absent, and are sent with the load request.
     */
    private String token;
    private String userId;
    private DataPage dataPage = new DataPage();
    /**
     * Copy of the raw records from the last reply, rebuilt in getSuccessOk.
     */
    private List<BrandData> mAllBrandData = new ArrayList<>();
    /**
     * Flat list of every node from the last reply; getChooseData and the search filter both scan
     * it.
     */
    private List<ColorData> mAllColorDatas = new ArrayList<>();//所有数据
    private List<ColorData> mFristDatas = new ArrayList<>();//第一层数据
    /**
     * Working list handed to the adapter, holding either the children of the opened node or the
     * search hits; both paths clear and refill this same list.
     */
    private List<ColorData> mSearchColorDatas = new ArrayList<>();//每次搜索点击的哪一层
    /**
     * Index 0 is the sentinel with id -1 pushed at the end of initView, and entry i pairs with
     * child i of mLlAllLines. Every pop loop stops above index 0, so the sentinel stays and
     * get(size - 1) has an element.
     */
    private List<ColorData> mChooseDatas = new ArrayList<>();//每次点击层高
    private LoadingDialog mDialog;
    private ColorAdapter mColorAdapter;
    private boolean isShow = true;


    /**
     * Recent leaf picks, newest first, persisted under searchBrandData; once it grows past 15,
     * putSPList holds it at 16 entries.
     */
    private List<ColorData> mCacheDatas = new ArrayList<>();
    /**
     * Set copy of mCacheDatas used for membership tests; contains relies on ColorData's equals and
     * hashCode.
     */
    private Set<ColorData> mTempDatas = new HashSet<>();
    private String sysToken;
    /**
     * Sent as a body parameter only when non-empty.
     */
    private String delFlag = "0";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_color);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(ChooseGoodsTypeActivity.this);


        // A null list means nothing was cached, so the chip row is hidden. Otherwise the cache and
        // its set copy are both seeded before any pick can update them.
        List<ColorData> list = SPUtils.getList(ChooseGoodsTypeActivity.this, "searchBrandData");
        if (list != null) {
            mCacheDatas.clear();
            mTempDatas.clear();
            mCacheDatas.addAll(list);
            mTempDatas.addAll(mCacheDatas);
            mFlKeyword.setVisibility(View.VISIBLE);
            // A chip tap returns the same extras as a leaf tap in the list, but it does not
            // reorder the recent cache.
            mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ColorData data) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    bundle.putString("name", data.getLabel());
                    bundle.putString("isImeiAssist", data.getIsImeiAssist());
                    bundle.putString("assistNum", data.getAssistNum());
                    bundle.putString("spec", data.getSpec());
                    bundle.putString("specLabel", data.getSpecLabel());
                    // isImei is put only when imeiFlag is 1; otherwise the key is absent from the
                    // result.
                    if ("1".equals(data.getImeiFlag())) {
                        bundle.putBoolean("isImei", true);
                    }
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            mFlKeyword.setVisibility(View.GONE);
        }
        // initView builds the adapter and pushes the root sentinel before the request is sent.
        initView();
        initLoadingData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = true;
        // The back key is not passed to super: getBack climbs one level instead and finishes only
        // at the root.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDown = false;
            getBack();
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

    private void getBack() {
        // A size above 1 means at least one level below the root sentinel is open. Example: stack
        // [root, A, B] gives index 1, so A's children are listed, and breadcrumb child 2 and entry
        // B are removed, leaving [root, A].
        if (mChooseDatas != null && mChooseDatas.size() > 1) {
            int index = mChooseDatas.size() - 2;
            if (index >= 0) {
                ColorData colorData = mChooseDatas.get(index);
                getChooseData(colorData);
                // Removal runs from the end downward, so each index still left points at the same
                // child and stack entry.
                for (int i = mLlAllLines.getChildCount() - 1; i > index; i--) {
                    TextView childAt = (TextView) mLlAllLines.getChildAt(i);
                    childAt.setVisibility(View.GONE);
                    mLlAllLines.removeView(childAt);

                    mChooseDatas.remove(i);
                }
            }

        } else {
            finish();
        }

    }

    private void initView() {
        mEtInput.setHint("请输入您要找的关键字");
        mColorAdapter = new ColorAdapter(this) {
            @Override
            protected void setTitleView(TextView textView, ColorData colorData) {
                // The query is matched case-sensitively, then case-insensitively. With an empty
                // query, contains is true, so every non-null labelSpec goes through
                // matcherSearchTitle.
                if (colorData.getLabelSpec() != null && (colorData.getLabelSpec().contains(mEtInput.getText().toString()) || colorData.getLabelSpec().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))) {
                    textView.setText(TextTools.matcherSearchTitle(colorData.getLabelSpec(), mEtInput.getText()
                            .toString()));
                } else {
                    textView.setText(colorData.getLabelSpec());
                }

            }

        };
        mColorAdapter.refreshData(mAllColorDatas);
        mLvResult.setAdapter(mColorAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ColorData item = mColorAdapter.getItem(position);
                if ("T".equals(item.getIsLeaf())) {//叶子节点：把所选类型传回并关闭页面，否则进入下一层
                    // Only leaf picks are recorded in the recent cache.
                    putSPList(item);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("name", item.getLabel());
                    bundle.putString("spec", item.getSpec());
                    bundle.putString("specLabel", item.getSpecLabel());
                    bundle.putString("isImeiAssist", item.getIsImeiAssist());
                    bundle.putString("assistNum", item.getAssistNum());
                    if ("1".equals(item.getImeiFlag())) {
                        bundle.putBoolean("isImei", true);
                    }
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Opening a branch lists its children, then pushes a breadcrumb view and the
                    // node together so their indices stay paired.
                    mSearchColorDatas.clear();
                    getChooseData(item);
                    final TextView tv = new TextView(ChooseGoodsTypeActivity.this);
                    tv.setText(" > " + item.getLabel());
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(12.775f);
                    mLlAllLines.addView(tv);
                    mChooseDatas.add(item);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped breadcrumb is located by its text, so the first child
                            // with the same text is used. If none matches, removeIndex stays 0 and
                            // the view returns to the root level.
                            int removeIndex = 0;
                            for (int i = 0; i < mLlAllLines.getChildCount(); i++) {
                                TextView currentTv = (TextView) mLlAllLines.getChildAt(i);
                                if (tv.getText().toString().equals(currentTv.getText()
                                        .toString())) {//找到被点击的TextView所在的位置，其后的层级全部移除
                                    removeIndex = i;
                                    break;
                                }
                            }

                            for (int i = mLlAllLines.getChildCount() - 1; i > removeIndex; i--) {
                                TextView currentTv = (TextView) mLlAllLines.getChildAt(i);
                                currentTv.setVisibility(View.GONE);
                                mLlAllLines.removeView(currentTv);
                                mChooseDatas.remove(i);
                            }
                            // After the trailing entries are dropped, the tapped node is the stack
                            // top and its children are listed.
                            ColorData colorData = mChooseDatas.get(removeIndex);
                            getChooseData(colorData);
                        }
                    });
                }

            }
        });
        // Tracks one gesture from its down event. An upward drag of more than mTouchShop pixels
        // sets direction 1 (hide the header), and a downward drag of more than the header's
        // measured height sets direction 0 (show it); smaller moves keep the previous direction.
        // Example: with a 120 px header, a 15 px upward drag hides it, while a 130 px downward
        // drag shows it only when the list is at its top.
        mLvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int measuredHeight = mLlContainer.getMeasuredHeight();
                int measuredHeight1 = mLlFatherContainer.getMeasuredHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        mCurrentY = event.getY();
                        if (mCurrentY - mFirstY > measuredHeight) {
                            direction = 0;
                        } else if (mFirstY - mCurrentY > mTouchShop) {
                            direction = 1;
                        }

                        if (direction == 1) {
                            if (mShow) {
                                if (oneAdd) {
                                    // On the first hide, the outer container is made taller by the
                                    // header's height, so sliding it up by that height leaves no
                                    // gap below the list; oneAdd limits this to once. The cast
                                    // requires mLlFatherContainer's parent to be a FrameLayout.
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
                                    layoutParams.height = measuredHeight + measuredHeight1;
                                    mLlFatherContainer.setLayoutParams(layoutParams);
                                    oneAdd = false;
                                }
                                tolbarAnim(1, 500);
                            }
                        } else if (direction == 0) {
                            if (mLvResult.getFirstVisiblePosition() == 0 && direction == 0) {
                                if (!mShow) {
                                    tolbarAnim(0, 500);
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ListView, so scrolling and item clicks
                // still work.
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
                // An empty query restores the level view by listing the children of the stack top.
                // At the root the top is the sentinel with id -1, which gives the top level.
                if (TextUtils.isEmpty(s)) {
                    canAnimaos = true;
                    mLlContainer.setVisibility(View.VISIBLE);
                    mLlAllLines.setVisibility(View.VISIBLE);
                    mDelete.setVisibility(View.GONE);
                    if (mColorAdapter != null) {
                        getChooseData(mChooseDatas.get(mChooseDatas.size() - 1));
                    }

                } else {
                    // The header is revealed first with a 1 ms slide. This has to come before
                    // canAnimaos is cleared, because tolbarAnim does nothing once it is false.
                    if (!mShow) {
                        tolbarAnim(0, 1);
                    }
                    canAnimaos = false;
                    mLlContainer.setVisibility(View.GONE);
                    mLlAllLines.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                    mSearchColorDatas.clear();
                    // Search covers every loaded node but keeps only leaves. An earlier hit with
                    // the same id is removed before a node is appended, so each id appears once,
                    // at its latest position.
                    for (int i = 0; i < mAllColorDatas.size(); i++) {
                        if (mAllColorDatas.get(i).getLabel().contains(s.toString()) || mAllColorDatas.get(i).getLabel().toLowerCase().contains(s
                                .toString().toLowerCase())) {//包含
                            if ("T".equals(mAllColorDatas.get(i).getIsLeaf())) {
                                ColorData currentColorData = mAllColorDatas.get(i);
                                for (int j = mSearchColorDatas.size() - 1; j >= 0; j--) {
                                    if (mSearchColorDatas.get(j).getId().equals(currentColorData.getId())) {
                                        mSearchColorDatas.remove(j);
                                    }
                                }
                                mSearchColorDatas.add(currentColorData);
                            }
                        }
                    }
                    if (mColorAdapter != null) {
                        mColorAdapter.refreshData(mSearchColorDatas);
                    }
                }
            }
        });
        // Root sentinel; its id -1 matches the parentId of top-level nodes.
        mChooseDatas.add(new ColorData("-1", ""));
    }

    private void putSPList(ColorData data) {
        // Above 15 entries the size is held fixed: a known pick is moved to the front by id, and a
        // new one replaces the last entry. Example: 16 entries plus a new pick drops entry 16 and
        // inserts at index 0, leaving 16.
        if (mCacheDatas != null && mCacheDatas.size() > 15) {
            if (mTempDatas.contains(data)) {
                for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
                    if (data.getId().equals(mCacheDatas.get(i).getId())) {
                        mCacheDatas.remove(i);
                        break;
                    }
                }
                mCacheDatas.add(0, data);
                SPUtils.putList(ChooseGoodsTypeActivity.this, "searchBrandData", mCacheDatas);
            } else {
                mCacheDatas.remove(mCacheDatas.size() - 1);
                mCacheDatas.add(0, data);
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                SPUtils.putList(ChooseGoodsTypeActivity.this, "searchBrandData", mCacheDatas);
            }
        } else {
            // At 15 or fewer entries, a new pick is added at the front and the list grows by one,
            // so a pick at size 15 brings it to 16. A pick already present stays where it is, and
            // each branch persists the whole list.
            if (mCacheDatas.size() == 0) {
                mCacheDatas.add(0, data);
                SPUtils.putList(ChooseGoodsTypeActivity.this, "searchBrandData", mCacheDatas);
            } else {
                mTempDatas.clear();
                mTempDatas.addAll(mCacheDatas);
                if (!mTempDatas.contains(data)) {
                    mCacheDatas.add(0, data);
                }
                SPUtils.putList(ChooseGoodsTypeActivity.this, "searchBrandData", mCacheDatas);
            }

        }
    }

    private void initLoadingData() {
        // The dialog is shown only if it is not already up and the activity is not finishing.
        // Replies that leave it up, such as status 40015, are covered by the dismiss in onStop.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryGoodsTypeList_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        if (!"".equals(delFlag)) {
            requestParams.addBodyParameter("delFlag", delFlag);
        }
        // The reply arrives on this callback, and the level list stays empty until onSuccess fills
        // it.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/ws/index/index", requestParams, new RequestCallBack<String>() {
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
                RetMessageList<DatamodelListBeans<BrandData>> retMessageList = null;
                String responseInfos = responseInfo.result;
                Gson gson = new Gson();
                try {
                    // A parse error leaves retMessageList null, so after the toast none of the
                    // status branches run.
                    retMessageList = gson.fromJson(responseInfos, new TypeToken<RetMessageList<DatamodelListBeans<BrandData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }
                if (retMessageList != null) {
                    // Status 0 shows the server's info text, 2 passes a re-login message to
                    // ShowMsg, and 40015 hands the info to backSApp. Any other value is taken as
                    // success, with the type list in message.data.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        getSuccessOk(retMessageList.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    private void getSuccessOk(List<BrandData> list) {
        // All three lists are rebuilt from scratch on each reply. A null list leaves them empty,
        // and the adapter then shows nothing.
        mAllColorDatas.clear();
        mFristDatas.clear();
        mAllBrandData.clear();
        if (list != null) {
            mAllBrandData.addAll(list);
            for (int i = 0; i < mAllBrandData.size(); i++) {
                BrandData brandData = mAllBrandData.get(i);
                ColorData colorData = new ColorData();
                colorData.setId(brandData.getId());
                // The server's goodsType becomes the label that is shown and searched.
                colorData.setLabel(brandData.getGoodsType());
                colorData.setIsLeaf(brandData.getIsLeaf());
                colorData.setParentId(brandData.getParentId());
                colorData.setImeiFlag(brandData.getImeiFlag());
                colorData.setIsImeiAssist(brandData.getIsImeiAssist());
                colorData.setAssistNum(brandData.getAssistNum());
                colorData.setSpec(brandData.getSpec());
                colorData.setSpecLabel(brandData.getSpecLabel());
                mAllColorDatas.add(colorData);
                // Top-level nodes are those whose parentId is -1, the same id the root sentinel
                // uses.
                if ("-1".equals(colorData.getParentId())) {
                    mFristDatas.add(colorData);
                }
            }
        }

        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mFristDatas);
        }
    }

    private void getChooseData(ColorData colorData) {
        mSearchColorDatas.clear();
        // Linear scan of every node for a parentId equal to the given id, so a leaf or an unknown
        // id yields an empty list. The given node's id must be non-null.
        for (int i = 0; i < mAllColorDatas.size(); i++) {
            ColorData allColorData = mAllColorDatas.get(i);
            if (colorData.getId().equals(allColorData.getParentId())) {
                mSearchColorDatas.add(allColorData);
            }
        }
        if (mColorAdapter != null) {
            mColorAdapter.refreshData(mSearchColorDatas);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.delete, R.id.ll_showTag, R.id.tv_all, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The on-screen back arrow closes the screen at once, unlike the back key, which
                // climbs one level.
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires afterTextChanged with an empty query, which restores the
                // level list and hides this icon.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                break;
            case R.id.ll_showTag:
                // Toggles the recent-pick chips between visible and gone.
                if (isShow) {
                    isShow = false;
                    mFlKeyword.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mFlKeyword.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_all:
                // Pops every breadcrumb above child 0, together with its stack entry, leaving only
                // the root sentinel. The top-level list is shown only once data has loaded.
                for (int i = mLlAllLines.getChildCount() - 1; i > 0; i--) {
                    TextView childAt = (TextView) mLlAllLines.getChildAt(i);
                    mLlAllLines.removeView(childAt);
                    mChooseDatas.remove(i);
                }
                if (mFristDatas.size() > 0 && mColorAdapter != null) {
                    mColorAdapter.refreshData(mFristDatas);
                }
                break;
        }
    }

    /**
     * Last swipe direction set by the touch listener: 1 hides the header and 0 shows it; the field
     * starts at 0.
     */
    protected int direction;
    protected float mFirstY;
    protected float mCurrentY;
    private Animator mAnimator;
    /**
     * Minimum upward drag, in pixels, before the header hides.
     */
    private int mTouchShop = 10;
    /**
     * True while the header is shown. It is flipped in onAnimationEnd, so it changes only when a
     * slide completes.
     */
    protected boolean mShow = true;
    private boolean oneAdd = true;
    private void tolbarAnim(int state, long duration) {
        // A call is dropped while search text is present or while a slide is running, so the
        // stream of move events starts at most one animation at a time.
        if (canAnimaos) {
            if (mAnimator == null || !mAnimator.isRunning()) {
                if (state == 0) {
                    // State 0 slides the outer container from minus the header height back to 0,
                    // revealing the header; any other state slides it up by that height. Example:
                    // a 120 px header moves from 0 to -120 on hide.
                    mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", new float[]{-mLlContainer.getHeight(), 0});
                } else {
                    mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY", new float[]{0, -mLlContainer.getHeight()});
                }
                mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mAnimator.setDuration(duration);
                mAnimator.start();
                // A listener added just after start still receives the end event. A new animator
                // is made for each slide, so listeners do not pile up.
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

    /**
     * Cleared while a search query is present, so swipes cannot move the header that search has
     * hidden.
     */
    private boolean canAnimaos = true;
}
