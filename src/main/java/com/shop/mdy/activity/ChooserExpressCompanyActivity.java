/*
 * Lets the user pick an express company and returns its id and name to the caller as the activity
 * result. The full list comes from a server request that fills mAllDatas. Up to 16 recently chosen
 * companies are kept newest first in shared preferences under "expressData" and shown as tags.
 * Typing filters the list by label. Dragging the list up slides the header area up by the search
 * container's height, and dragging down while at the top slides it back. mShow, canAnimaos and the
 * shared animator keep these slides from overlapping or running during a search.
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.ColorAdapter;
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.ExpressBean;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ChooserExpressCompanyActivity extends BaseActionBarActivity {
	@InjectView(R.id.ll_choose_store)
	LinearLayout mLlChooseStore;
	@InjectView(R.id.iv_icon)
	ImageView mIvIcon;
	@InjectView(R.id.tv_store_name)
	TextView mTvStoreName;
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
	/**
	 * Recently chosen companies, newest first, mirrored to shared preferences after each list
	 * pick.
	 */
	private List<ColorData> mCacheDatas = new ArrayList<>();
	 /**
	  * Mirror of mCacheDatas used only for contains() lookups. ColorData has no equality of its
	  * own, so membership follows the id.
	  */
	 private Set<ColorData> mTempDatas = new TreeSet<ColorData>(new Comparator<ColorData>() {
		 @Override
		 public int compare(ColorData a, ColorData b) {
			 // Ids are compared as strings, so the set holds at most one entry per id whatever the
			 // labels are.
			 return a.getId().compareTo(b.getId());
		 }
	 });
	private List<ColorData> mAllDatas = new ArrayList<ColorData>();
	private List<ColorData> mSearchColorDatas = new ArrayList<>();
	private ColorAdapter mColorAdapter;
	/**
	 * Upward drag threshold in pixels, since touch coordinates are pixels.
	 */
	private int mTouchShop = 10;// 滑动距离
	protected float mFirstY;
	protected float mCurrentY;
	/**
	 * True while the header is in place; it is flipped only when a slide animation ends.
	 */
	protected boolean mShow = true;// 是否显示
	protected int direction;// 当前滑动的方向
	/**
	 * The header height is enlarged once, on the first upward slide.
	 */
	private boolean oneAdd = true;
	private Animator mAnimator;
	/**
	 * False while the search box has text, which makes tolbarAnim do nothing.
	 */
	private boolean canAnimaos = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooser_color);
		ButterKnife.inject(this);
		mDialog = new LoadingDialog(this);
		List<ColorData> list = SPUtils.getList(this, "expressData");
		// A tag tap returns its company without calling putSPList, so the cache order does not
		// change.
		if (list != null) {
			mCacheDatas.clear();
			mTempDatas.clear();
			mCacheDatas.addAll(list);
			 mTempDatas.addAll(mCacheDatas);
			 mFlKeyword.setVisibility(View.VISIBLE);
			mFlKeyword.setFlowLayout(mCacheDatas,
					new FlowLayout.OnItemClickListener() {

						@Override
						public void onItemClick(ColorData colorData) {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("id", colorData.getId());
							bundle.putString("name", colorData.getLabel());
							intent.putExtras(bundle);
							setResult(RESULT_OK, intent);
							finish();
						}
					});
		} else {
			mFlKeyword.setVisibility(View.GONE);
		}
		mIvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// initView runs before the request, so the adapter already wraps mAllDatas when the
		// response arrives.
		initView();
		queryCourierList_v2();
	}

	private void initView() {
		mColorAdapter = new ColorAdapter(this) {
			@Override
			protected void setTitleView(TextView textView, ColorData titleText) {
				// With empty input every non-null label matches, because contains of an empty
				// string is true. The second test makes highlighting case-insensitive.
				if (titleText.getLabel() != null
						&& (titleText.getLabel().contains(
								mEtInput.getText().toString())
						|| titleText.getLabel()
								.toLowerCase()
								.contains(
										mEtInput.getText().toString()
												.toLowerCase()))) {
					textView.setText(TextTools.matcherSearchTitle(
							titleText.getLabel(), mEtInput.getText()
									.toString()));
				} else {
					textView.setText(titleText.getLabel());
				}
			}
		};
		mColorAdapter.refreshData(mAllDatas);
		mLvResult.setAdapter(mColorAdapter);
		mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ColorData data = mColorAdapter.getItem(position);
				// The pick is recorded in the recent list before the result is returned.
				putSPList(data);
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("id", data.getId());
				bundle.putString("name", data.getLabel());
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		mLvResult.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Heights are read on every event, so they follow layout changes.
				int searchLines = mLlContainer.getMeasuredHeight();
				int searchLines2 = mLlFatherContainer.getMeasuredHeight();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mFirstY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					mCurrentY = event.getY();
					// Downward needs a drag longer than the search container; upward needs only 10
					// px. With a 120 px container, an 80 px downward drag leaves direction at its
					// previous value.
					if (mCurrentY - mFirstY > searchLines) {
						direction = 0;// 向下
					} else if ((mFirstY - mCurrentY) > mTouchShop) {
						direction = 1;// 向上
					}
					if (direction == 1) {// 向上滑动

						if (mShow) {
							// 作上去的动画
							if (oneAdd) {
								// The header grows by the search container's height, so after
								// shifting up by that height its lower edge stays put. This
								// requires the header's layout params to be FrameLayout ones.
								FrameLayout.LayoutParams btnParams = (FrameLayout.LayoutParams) mLlFatherContainer
										.getLayoutParams();
								btnParams.height = searchLines + searchLines2;
								mLlFatherContainer.setLayoutParams(btnParams);
								oneAdd = false;
							}
							tolbarAnim(1, 500);

						}
					} else {
						// The header slides back only when the list is scrolled to its first row.
						if (mLvResult.getFirstVisiblePosition() == 0
								&& direction == 0 && !mShow) {
							tolbarAnim(0, 500);
						}
					}
					break;
				}
				// Returning false leaves scrolling and item clicks to the ListView.
				return false;
			}
		});
		mEtInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the text restores the header and the unfiltered list, and re-enables
				// slides.
				if (TextUtils.isEmpty(s)) {
					canAnimaos = true;
					mLlContainer.setVisibility(View.VISIBLE);
					mLlAllLines.setVisibility(View.VISIBLE);
					mDelete.setVisibility(View.GONE);
					if (mColorAdapter != null) {
						mColorAdapter.refreshData(mAllDatas);
					}
				} else {
					// This must run before canAnimaos becomes false, because tolbarAnim returns
					// early once it is false; the 1 ms slide snaps the header back.
					if (!mShow) {
						tolbarAnim(0, 1);
					}
					canAnimaos = false;
					mLlContainer.setVisibility(View.GONE);
					mLlAllLines.setVisibility(View.GONE);
					mDelete.setVisibility(View.VISIBLE);
					mSearchColorDatas.clear();
					// Matching here is case-sensitive, unlike the highlight. Earlier entries with
					// the same id are removed, so each id appears once, at the position of its
					// last match.
					for (int i = 0; i < mAllDatas.size(); i++) {
						if (mAllDatas.get(i).getLabel()
								.contains(s.toString())) {
							ColorData bankBin = mAllDatas.get(i);
							for (int j = mSearchColorDatas.size() - 1; j >= 0; j--) {
								if (mSearchColorDatas.get(j).getId()
										.equals(bankBin.getId())) {
									mSearchColorDatas.remove(j);
								}
							}
							mSearchColorDatas.add(bankBin);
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
	 * 网络请求快递公司
	 */
	private void queryCourierList_v2() {
		HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
		httpNetWorkUtils.initParams();
		httpNetWorkUtils.setParams("typeclass",
				"queryCourierList_v2");
		httpNetWorkUtils.post(httpNetWorkUtils.getParams(),
				new RequestListener() {

					@Override
					public void onFailure(String response) {
						ToastUtil.showToast("服务请求失败");

					}

					@Override
					public void onSuccess(String response) {
						Gson gson = new Gson();
						// Each key of the returned map becomes an id and its value a label; list
						// order follows the map's key iteration.
						ExpressBean bean = gson.fromJson(response, ExpressBean.class);
						Map<String, String>  map =bean.message.getData();
						mAllDatas.clear();
						for (String str : map.keySet()) {
							mAllDatas.add(new ColorData(str, map.get(str)));
						}
						if (mColorAdapter != null) {
							mColorAdapter.refreshData(mAllDatas);
						}

					}
				});
	}

	/**
	 * A duration of 0 slides the header down from minus the container height to 0; any other value
	 * slides it up. The call is ignored while the previous animation still runs.
	 */
	private void tolbarAnim(int duration, long time) {
		if (!canAnimaos)
			return;

		if (mAnimator == null || !mAnimator.isRunning()) {
			if (duration == 0) {
				mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer,
						"translationY",
						new float[] { -mLlContainer.getHeight(), 0 });
			} else {
				mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer,
						"translationY",
						new float[] { 0, -mLlContainer.getHeight() });
			}
			mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			mAnimator.setDuration(time);
			mAnimator.start();
			mAnimator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					mShow = !mShow;
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}
			});
		}

	}

	/**
	 * 保存最近点击过的快递公司列表
	 * 
	 * @param colorData
	 */
	private void putSPList(ColorData colorData) {
		// Trace for the capped case with 16 entries: a known id is moved to the front, while a new
		// id drops the last entry and goes first. Either way the list stays at 16.
		if (mCacheDatas != null && mCacheDatas.size() > 15) {
			 if (mTempDatas.contains(colorData)) {
					for (int i = mCacheDatas.size() - 1; i >= 0; i--) {
						if (colorData.getId().equals(mCacheDatas.get(i).getId())) {
							mCacheDatas.remove(i);
							break;
						}
					}
					mCacheDatas.add(0, colorData);
					SPUtils.putList(this, "expressData", mCacheDatas);
				} else {
					mCacheDatas.remove(mCacheDatas.size() - 1);
					mCacheDatas.add(0, colorData);
					mTempDatas.clear();
					mTempDatas.addAll(mCacheDatas);
					SPUtils.putList(this, "expressData", mCacheDatas);
				}
		} else if (mCacheDatas.size() ==0) {//空的时候
			mCacheDatas.add(0, colorData);
			SPUtils.putList(this, "expressData", mCacheDatas);
		} else {
			// The set is rebuilt before the check. With 1 to 15 entries a known id keeps its
			// position, and a new one goes first, so the list can reach 16.
			mTempDatas.clear();
			mTempDatas.addAll(mCacheDatas);
			if (!mTempDatas.contains(colorData)) {
				mCacheDatas.add(0, colorData);
			}
			SPUtils.putList(this, "expressData", mCacheDatas);
		}
	}

}
