/*
 * Lets the user pick a province from a list fetched by HTTP POST, with a search box that filters
 * the list and a row of recently chosen entries persisted under "provinceData" through SPUtils.
 * onCreate shows the stored recents as FlowLayout tags, builds the adapter in initView, then
 * requests the list. The request callback fills mAllColorDatas and refreshes the adapter. Tapping
 * a tag or a list row returns "id" and "name" through setResult(RESULT_OK) and finishes; only list
 * taps go through putSPList to update the recents. Touch gestures on the list slide the header
 * with tolbarAnim, while canAnimaos blocks sliding during a search.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ColorAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.IdNameData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RegisterListBean;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooserProvinceActivity extends BaseActionBarActivity {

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

	private LoadingDialog mDialog;
	private ColorAdapter mColorAdapter;

	/**
	 * 缓存的关键字列表
	 */
	private List<ColorData> mCacheDatas = new ArrayList<>();

	/**
	 * 缓存的关键字列表,排重用
	 */
	private Set<ColorData> mTempDatas = new HashSet<>();

	/**
	 * 省份列表
	 */
	private List<ColorData> mAllColorDatas = new ArrayList<>();

	/**
	 * 搜索结果列表
	 */
	private List<ColorData> mSearchColorDatas = new ArrayList<>();
	/**
	 * Minimum upward drag, in MotionEvent y pixels, before a gesture counts as upward.
	 */
	private int mTouchShop = 10;
	/**
	 * 1 after an upward drag, 0 after a downward drag taller than the tag container; it keeps its
	 * last value between events (initially 0).
	 */
	protected int direction;
	/**
	 * True while the header is shown; it is flipped only when a tolbarAnim slide ends.
	 */
	protected boolean mShow = true;
	protected float mFirstY;
	protected float mCurrentY;
	private Animator mAnimator;
	/**
	 * Guards the one-time enlargement of the header height on the first upward hide.
	 */
	private boolean oneAdd = true;
	/**
	 * False while the search box has text; tolbarAnim then returns without animating.
	 */
	private boolean canAnimaos = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooser_color);
		ButterKnife.inject(this);
		mDialog = new LoadingDialog(this);
		// A null result means no recents are stored, so the tag row is hidden.
		List<ColorData> data = SPUtils.getList(this, "provinceData");
		if (data != null) {
			mCacheDatas.clear();
			mTempDatas.clear();
			mCacheDatas.addAll(data);
			// Set copy of the recents, used by putSPList for membership checks.
			mTempDatas.addAll(mCacheDatas);
			mFlKeyword.setVisibility(View.VISIBLE);
			// Tag taps return the same extras as list taps but skip putSPList, so the order of the
			// recents is unchanged.
			mFlKeyword.setFlowLayout(mCacheDatas, new FlowLayout.OnItemClickListener() {
				@Override
				public void onItemClick(ColorData label) {
					Intent intent = new Intent();
					Bundle bd = new Bundle();
					bd.putString("id", label.getId());
					bd.putString("name", label.getLabel());
					intent.putExtras(bd);
					setResult(RESULT_OK, intent);
					finish();
				}
			});
		} else {
			mFlKeyword.setVisibility(View.GONE);
		}
		// initView must run before getProvince, so that the adapter exists when the response
		// arrives.
		initView();
		getProvince();
	}

	/**
	 * 获取省份
	 */
	private void getProvince() {
		// The dialog is shown only if it is not already visible and the activity is not finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils mHttpUtils = new MyHttpUtils();
		RequestParams mRequestParams = HttpUtilsHelp.initRequestParams();
		mRequestParams.addBodyParameter("typeclass", "selectArea ");
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				"https://mobile.backend.example/admin/app/ws/register/index", mRequestParams,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null)
							mDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String s = arg0.result;
						Gson gson = new Gson();
						RegisterListBean<IdNameData> gradesModel = null;
						try {
							gradesModel = gson.fromJson(s,
									new TypeToken<RegisterListBean<IdNameData>>() {
									}.getType());
						} catch (Exception e) {
							e.printStackTrace();
							if (mDialog != null)
								mDialog.dismiss();
							ToastUtil.showToast("服务请求失败");
						}
						// If the JSON cannot be parsed, the dialog is dismissed and a failure
						// message is shown.
						if (gradesModel != null) {
							if (mDialog != null)
								mDialog.dismiss();
							// A successful response replaces the whole list; a null or empty obj
							// leaves it empty. A failed response leaves the old list and shows the
							// server message.
							if (gradesModel.isSuccess()) {
								mAllColorDatas.clear();
								if (gradesModel.getObj() != null && gradesModel.getObj().size() > 0) {
									for (int i = 0; i < gradesModel.getObj().size(); i++) {
										IdNameData data = gradesModel.getObj().get(i);
										mAllColorDatas.add(
												new ColorData(data.getId(), data.getName()));
									}
								}
								if (mColorAdapter != null)
									mColorAdapter.refreshData(mAllColorDatas);
							} else {
								ShowMsg(gradesModel.getMsg());
							}
						}

					}
				});
	}

	private void initView() {
		mColorAdapter = new ColorAdapter(this) {

			@Override
			protected void setTitleView(TextView mTvTitle, ColorData item) {
				if (item.getLabel() != null
						&& (item.getLabel().contains(mEtInput.getText().toString())
								|| item.getLabel().toLowerCase()
										.contains(mEtInput.getText().toString().toLowerCase()))) {
					mTvTitle.setText(TextTools.matcherSearchTitle(item.getLabel(),
							mEtInput.getText().toString()));
				} else {
					mTvTitle.setText(item.getLabel());
				}
			}
		};
		mColorAdapter.refreshData(mAllColorDatas);
		mLvResult.setAdapter(mColorAdapter);
		mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes whatever the adapter currently holds, either the full list
				// or the search results.
				ColorData item = mColorAdapter.getItem(position);
				putSPList(item);
				Intent intent = new Intent();
				Bundle bd = new Bundle();
				bd.putString("id", item.getId());
				bd.putString("name", item.getLabel());
				intent.putExtras(bd);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		mLvResult.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Both heights are re-measured on every event. mHasHeight is the tag container;
				// headerHeight is the whole header.
				int mHasHeight = mLlContainer.getMeasuredHeight();
				int headerHeight = mLlFatherContainer.getMeasuredHeight();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mFirstY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					mCurrentY = event.getY();
					// Example with a 200 px tag container: dragging down from y=100 to 350 (250 >
					// 200) sets direction 0, and dragging up from 300 to 285 (15 > 10) sets 1.
					// Smaller moves leave direction as it was.
					if (mCurrentY - mFirstY > mHasHeight) {
						direction = 0;
					} else if (mFirstY - mCurrentY > mTouchShop) {
						direction = 1;
					}
					if (direction == 1) { // 向上
						if (mShow) {
							if (oneAdd) {
								// The first hide grows the header by the tag container's height,
								// the same distance tolbarAnim moves it up. The cast assumes the
								// header's parent is a FrameLayout.
								FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLlFatherContainer.getLayoutParams();
								params.height = mHasHeight + headerHeight;
								mLlFatherContainer.setLayoutParams(params);
								oneAdd = false;
							}
							tolbarAnim(1, 500);
						}
					} else if (direction == 0) {
						// The header slides back only when the list is scrolled to its first row.
						if (mLvResult.getFirstVisiblePosition() == 0) {
							if (!mShow) {
								tolbarAnim(0, 500);
							}
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					break;
				}
				// Returning false lets the ListView still scroll and handle item clicks.
				return false;
			}
		});
		mEtInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Clearing the query restores the tags and the full list and allows sliding again.
				if (TextUtils.isEmpty(editable)) {
					canAnimaos = true;
					mLlContainer.setVisibility(View.VISIBLE);
					mLlAllLines.setVisibility(View.VISIBLE);
					mDelete.setVisibility(View.GONE);
					if (mColorAdapter != null) {
						mColorAdapter.refreshData(mAllColorDatas);
					}
				} else {
					// A hidden header is brought back in 1 ms before canAnimaos turns false; in
					// the opposite order tolbarAnim would return immediately.
					if (!mShow) {
						tolbarAnim(0, 1);
					}
					canAnimaos = false;
					mLlContainer.setVisibility(View.GONE);
					mLlAllLines.setVisibility(View.GONE);
					mDelete.setVisibility(View.VISIBLE);
					mSearchColorDatas.clear();
					// The filter is a case-sensitive substring match. The inner loop removes any
					// earlier result with the same id before adding, so each id appears once. For
					// example, (1,"A") and (1,"AB") with query "A" keep only (1,"AB").
					for (int i = 0; i < mAllColorDatas.size(); i++) {
						if (mAllColorDatas.get(i).getLabel().contains(editable.toString())) {
							ColorData data = mAllColorDatas.get(i);
							for (int j = mSearchColorDatas.size() - 1; j >= 0; j--) {
								if (mSearchColorDatas.get(j).getId().equals(data.getId())) {
									mSearchColorDatas.remove(j);
								}
							}
							mSearchColorDatas.add(data);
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
	 * 更新关键字标签
	 */
	private void putSPList(ColorData data) {
		// The cache is full above 15 entries. The non-full branch can grow it from 15 to 16, and
		// the full branch keeps it at 16, replacing the last entry when a new one arrives.
		if (mCacheDatas != null && mCacheDatas.size() > 15) { // 缓存已满
			if (mTempDatas.contains(data)) { // 存在则位置变更
				// A known entry is moved to the front by removing its first match by id, scanning
				// from the end. Membership does not change, so mTempDatas is not rebuilt.
				for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
					if (data.getId().equals(mCacheDatas.get(i).getId())) {
						mCacheDatas.remove(i);
						break;
					}
				}
				mCacheDatas.add(0, data);
				SPUtils.putList(this, "provinceData", mCacheDatas);
				return;
			} else {
				mCacheDatas.remove(mCacheDatas.size() - 1);
				mCacheDatas.add(0, data);
				mTempDatas.clear();
				mTempDatas.addAll(mCacheDatas);
				SPUtils.putList(this, "provinceData", mCacheDatas);
			}
		} else {
			// mTempDatas is not updated here; the next call rebuilds it from mCacheDatas in the
			// branch below.
			if (mCacheDatas.size() == 0) {
				mCacheDatas.add(0, data);
				SPUtils.putList(this, "provinceData", mCacheDatas);
			} else {
				mTempDatas.clear();
				mTempDatas.addAll(mCacheDatas);
				// Below the cap, an entry that is already present keeps its place instead of
				// moving to the front, though the list is still saved.
				if (!mTempDatas.contains(data)) {
					mCacheDatas.add(0, data);
					mTempDatas.add(data);
				}
				SPUtils.putList(this, "provinceData", mCacheDatas);
			}
		}
	}

	/**
	 * 标签隐藏/显示
	 */
	private void tolbarAnim(int show, long duration) {
		// Skipping while a slide is running means mShow flips once per animation.
		if (!canAnimaos || (mAnimator != null && mAnimator.isRunning()))
			return;
		// Example with a 200 px tag container: show 0 moves translationY from -200 to 0, back into
		// view; any other value moves it from 0 to -200.
		if (show == 0) {
			mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer,
					"translationY", -mLlContainer.getHeight(), 0);
		} else {
			mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer,
					"translationY", 0, -mLlContainer.getHeight());
		}
		mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		mAnimator.setDuration(duration);
		mAnimator.start();
		// mShow changes only on end, not at start, so during a slide it still describes the
		// previous state; the isRunning guard covers that window.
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
