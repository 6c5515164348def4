/*
 * A picker screen for stores, companies or staff. The "tag" extra chooses which kind it is. It
 * loads a tree of StoreData from the server and lets the user drill down to a leaf or, for two
 * tags, tick several items. onCreate reads tokens and extras, then initView wires the listeners,
 * seeds mChooseDatas with a root entry and calls initStoreData. The POST response goes through
 * getSuccessOk into mAllDatas, and getShowData fills mShowDatas with one level's children for the
 * adapter. Typing filters leaves by name; a single pick is returned through setResult and saved as
 * a recent item, while multi-select returns comma-joined ids and names.
 */
package com.shop.mdy.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChooseSellerActivity extends BaseActionBarActivity {
	/**
	 * Only read here, for the page and lines parameters of the tree request.
	 */
	private  DataPage dataPage = new DataPage();
	/**
	 * Shown while the tree request runs. It is dismissed after a failure, a parse error, a
	 * status-0 reply or loaded data, and also in onStop.
	 */
	private LoadingDialog mDialog;
	/**
	 * These fields are filled by ChooseSellerActivity$$ViewInjector.inject during onCreate. They
	 * must stay non-private so that class can assign them.
	 */
	@InjectView(R.id.iv_icon) ImageView mIvIcon;
	@InjectView(R.id.ll_showTag) LinearLayout mLlShowTag;
	@InjectView(R.id.fl_keyword) FlowLayout mFlKeyword;
	@InjectView(R.id.ll_container) LinearLayout mLlContainer;
	@InjectView(R.id.tv_all) TextView mTvAll;
	@InjectView(R.id.ll_all_lines) LinearLayout mLlAllLines;
	@InjectView(R.id.add_new) Button mAddNew;
	@InjectView(R.id.lv_result) ListView mLvResult;
	@InjectView(R.id.no_kc) TextView mNoKc;
	@InjectView(R.id.ll_father_container) LinearLayout mLlFatherContainer;
	@InjectView(R.id.iv_back) ImageView mIvBack;
	@InjectView(R.id.et_input) EditText mEtInput;
	@InjectView(R.id.delete) ImageView mDelete;
	@InjectView(R.id.ll_input_line) LinearLayout mLlInputLine;
	@InjectView(R.id.tv_search) TextView mTvSearch;
	@InjectView(R.id.tv_total_num) TextView mTvTotalNum;
	@InjectView(R.id.ll_total_num) LinearLayout mLlTotalNum;
	@InjectView(R.id.ll_enter) LinearLayout mLlEnter;
	/**
	 * Shows whichever list is current: one tree level, the top level, or search hits.
	 */
	private SearchKXItemAdapter adapter;
	/** 门店 */
	private final String TAG1 = "选择门店";
	
	/** 权限门店 */  private final String TAG5 = "选择权限门店";
	/** 上级门店 */  private final String TAG6 = "选择上级";	
	/** 多选权限 */  private final String TAG7 = "多选权限门店";	
	/** 公司   */   private final String TAG8 = "选择公司";	
	
	
	/** 经手人 */
	private final String TAG2 = "选择经手人";
	/** 销售员  */
	private final String TAG3 = "选择销售员";
	/** 销售员2  */
	private final String TAG4 = "选择销售员2";
	/** 多选经手人 */  private final String TAG9 = "选择经手人多选";	
	
	
	/**
	 * Picks the request typeclass, the key for the recent list, employee mode and multi-select. It
	 * is compared against the literal values of the TAG constants.
	 */
	private String mTag;
	private String mType;
	/**
	 * Recently picked items, read from SPUtils in initView and rewritten by putSPList with the
	 * newest first. mTempDatas mirrors it as a set for membership tests.
	 */
	private List<StoreData> mCacheDatas = new ArrayList<StoreData>();
	private Set<StoreData> mTempDatas = new HashSet<StoreData>();
	/**
	 * Flat copy of the whole tree from the last response. The tree shape comes from each item's id
	 * and parentId, and top-level items have parentId -1.
	 */
	private List<StoreData> mAllDatas = new ArrayList<StoreData>();
	private List<StoreData> mShowDatas = new ArrayList<StoreData>();
	/**
	 * Top-level items, shown again when the search box empties or All is tapped. getSuccessOk
	 * clears it, then getShowData(null) refills it.
	 */
	private List<StoreData> mFatherDatas = new ArrayList<StoreData>();
	/**
	 * Breadcrumb path. Index 0 is the placeholder root that initView adds. Entries are removed at
	 * the same indexes as the TextViews in mLlAllLines, so the two lists must be changed together.
	 */
	private List<StoreData> mChooseDatas = new ArrayList<StoreData>();
	
	
	/**
	 * Last swipe direction on the list, 0 for down and 1 for up. It keeps its old value when a
	 * drag is too short to decide.
	 */
	protected int direction;
	private boolean isBack = false;
	private String type;
	/**
	 * Pixels an upward drag must exceed to count as a swipe up. A downward drag must instead
	 * exceed the height of mLlContainer.
	 */
	private int mTouchShop =10;
	/**
	 * Comma-separated ids from the chooseIds extra that start out ticked. The single value -1
	 * ticks every item.
	 */
	private String officeIdsTemp;
	private boolean isShow;
	private StoreData mchooseStoreData;
	/**
	 * Touch Y at the down event and at the latest move or up event, compared in the list's touch
	 * listener.
	 */
	protected float mFirstY;
	protected float mCurrentY;
	/**
	 * True while the header is in view. It flips only when a header animation ends, not when one
	 * starts.
	 */
	protected boolean mShow = true;
	private boolean oneAdd = true;
	private boolean canAnimaos = true;//是否可以实行动画
	
	/**
	 * Results that the confirm button builds in multi-select mode: the joined ids and names, and
	 * the lists they are joined from.
	 */
	private String officeId;
	private List<String> officeIds = new ArrayList<String>();
	private String officeName;
	private List<String> officeNames = new ArrayList<String>();
	/**
	 * Read from shared preferences in onCreate, falling back to "default", and sent with the tree
	 * request.
	 */
	private String token;
	private String sysToken;
	private String userId;
	/**
	 * Optional extras, added to the request only when they are non-empty.
	 */
	private String extId;
	private String delFlag;
	/**
	 * True for TAG2, TAG3, TAG4 and TAG9. In that mode getShowData marks every item of type 1 as a
	 * leaf.
	 */
	private boolean isEmloyee;
	
	private boolean needQuery;

	/**
	 * Filters the same way as the watcher registered in initView. The only difference is that this
	 * one also hides the breadcrumb row mLlAllLines while there is text and shows it again when
	 * the text is cleared.
	 */
	private TextWatcher findTextChange = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (TextUtils.isEmpty(s)) {
				canAnimaos = true;
				mLlContainer.setVisibility(View.VISIBLE);
				mLlAllLines.setVisibility(View.VISIBLE);
				mDelete.setVisibility(View.GONE);
				if (adapter != null) {
					adapter.refreshData(mFatherDatas);
				}
			} else {
				if (!mShow) {
					tolbarAnim(0, 1l);
				}
				canAnimaos  = false;
				mLlContainer.setVisibility(View.GONE);
				mLlAllLines.setVisibility(View.GONE);
				mDelete.setVisibility(View.VISIBLE);
				mShowDatas.clear();
				for (int i = 0; i < mAllDatas.size(); i++) {
					if ((mAllDatas.get(i).getName().contains(s.toString())||mAllDatas.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()))
							&& "T".equals(mAllDatas.get(i).getIsLeaf())) {
						StoreData mStoreData = mAllDatas.get(i);
						for (int j = mShowDatas.size() - 1; j >= 0; j--) {
							if (mShowDatas.get(j).getId().equals(mStoreData.getId())) {
								mShowDatas.remove(j);
							}
						}
						mShowDatas.add(mStoreData);
					}
				}
				if (adapter != null) {
					adapter.refreshData(mShowDatas);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooser_color);
		ButterKnife.inject(this);
		
		// Missing keys yield the string "default", which is then sent unchanged.
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without extras mTag stays null. initStoreData then takes its last branch, and neither
		// employee mode, multi-select nor preselection applies.
		if (extras != null) {
			mTag = extras.getString("tag");
			extId = extras.getString("extId");
			delFlag = extras.getString("delFlag");
			officeIdsTemp = extras.getString("chooseIds");
		}
		// Created before initView, because initView ends by calling initStoreData, which shows the
		// dialog.
		mDialog = new LoadingDialog(this);
		initView();
	}
	
	/**
	 * Steps one level up the breadcrumb. The last mChooseDatas entry is the current level, and
	 * size-2 is its parent. With only the root entry left the screen closes. This holds whether or
	 * not the list on screen is empty.
	 */
	private void getBack() {
		if (mShowDatas != null) {
			if (mChooseDatas != null && mChooseDatas.size() > 1) {
				// Example: with the path root, A, B the size is 3, so index 1 (A) is shown again.
				// Then every breadcrumb and mChooseDatas entry above index 1 is removed, leaving
				// root and A.
				int size = mChooseDatas.size() - 2;
				if (size >= 0) {
					StoreData storeData = mChooseDatas.get(size);
					getShowData(storeData);
					for (int i = mLlAllLines.getChildCount() - 1; i > size; i--) {
						TextView textView = (TextView) mLlAllLines
								.getChildAt(i);
						textView.setVisibility(View.GONE);
						mLlAllLines.removeView(textView);
						mChooseDatas.remove(i);
					}
				}
			} else {
				finish();
			}
		}
	}
	
	/**
	 * Builds the POST for the whole tree and hands the parsed list to getSuccessOk. The request
	 * carries the stored tokens, the app version and the page settings.
	 */
	private void initStoreData() {
		// Not shown when the dialog is already up or the activity is finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			   mDialog.show();
		}
	   HttpUtils utils = new MyHttpUtils();
	   RequestParams params = HttpUtilsHelp.initRequestParams();
		// typeclass is chosen from mTag. TAG1's value uses queryOfficeTreeAll_v2; TAG5, TAG6 and
		// TAG7 use queryOfficeTree_v2; TAG2 and TAG9 use queryUserTree_v2 with actionType all;
		// every other tag, null included, uses queryUserTree_v2 alone.
		if ("选择门店".equals(mTag)) {
			params.addBodyParameter("typeclass", "queryOfficeTreeAll_v2");
		} else if ("选择权限门店".equals(mTag)||"选择上级".equals(mTag)||"多选权限门店".equals(mTag)) {
			params.addBodyParameter("typeclass", "queryOfficeTree_v2");
		} else if ("选择经手人".equals(mTag)||"选择经手人多选".equals(mTag)) {
			params.addBodyParameter("typeclass", "queryUserTree_v2");
			params.addBodyParameter("actionType", "all");
		} else  {
			params.addBodyParameter("typeclass", "queryUserTree_v2");
		}
		if (!TextUtils.isEmpty(extId)) {
			params.addBodyParameter("extId", extId);
		}

		if(!"".equals(delFlag)&&delFlag!=null){
			params.addBodyParameter("delFlag", delFlag);
		}
		

		params.addBodyParameter("token",token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);

		// Nothing here asks for a further page, so the whole tree has to come back in this one
		// response.
		params.addBodyParameter("page", "" + dataPage.getPageIndex());
		params.addBodyParameter("lines", "" + dataPage.getPagesize());
		utils.send(HttpRequest.HttpMethod.POST,
			"https://mobile.example/admin/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}

					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {

						String result = info.result;
						Gson gson = new Gson();
						RetMessageList messageList =null;
				        try {
				        	// The TypeToken fixes the runtime type, so getMessage holds a
				        	// DatamodelListBeans of StoreData and the cast in the data branch
				        	// matches it.
				        	messageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>(){}.getType());
				        } catch (Exception e) {
				        	if (mDialog != null) {
								mDialog.dismiss();
							}
							ToastUtil.showToast("服务请求失败");
							e.printStackTrace();
						}
				        if(messageList != null) {
				        	// Status 0 shows the server's message, status 2 means the session is
				        	// no longer valid, and anything else carries the data. A body that
				        	// fails to parse closes the dialog and shows a failure message.
				        	if (messageList.getStatus() == 0) {
								ToastUtil.showToast(messageList.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}else if (messageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							}else {
								getSuccessOk(((DatamodelListBeans<StoreData>)messageList.getMessage()).getData());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
				        }
					}
				});
	}

	/**
	 * Replaces the whole tree with data, applies the preselection from officeIdsTemp, updates the
	 * counter in multi-select mode and shows the top level. A null list leaves the earlier state
	 * as it was.
	 */
	private void getSuccessOk(List<StoreData> data) {
		if (data != null) {
			mAllDatas.clear();
			mFatherDatas.clear();
			mShowDatas.clear();
			mAllDatas.addAll(data);
			// Example: chooseIds "3,7" ticks the items with ids 3 and 7 and marks each of their
			// ancestors as having a ticked child. "-1" ticks every item but marks no ancestors.
			if (officeIdsTemp != null) {
				String[] split = officeIdsTemp.split(",");
				for (int j = 0; j < split.length; j++) {
					for (int i = 0; i < mAllDatas.size(); i++) {
						if("-1".equals(officeIdsTemp)){
							mAllDatas.get(i).setChecked(true);
						}else
						if (split[j].equals(mAllDatas.get(i).getId())) {
							mAllDatas.get(i).setChecked(true);
							setFatherHasChildrenChecked(mAllDatas.get(i));
						}

					}
				}
			}
			if ("多选权限门店".equals(mTag)||"选择经手人多选".equals(mTag)) {
				List<StoreData> datas = getSelectedDatas();
				int size = datas.size();
				// The count includes every ticked item, inner nodes as well as leaves.
				mTvTotalNum.setText("已选（"+size+"）项");
			}
			// null selects the top level, which also refills mFatherDatas after the clear above.
			getShowData(null);
		}		
	}

	/**
	 * Walks up from an item, setting hasChildrenChecked on its parent, then on that parent's
	 * parent, and so on. It stops after marking a parent whose parentId is -1. If several items
	 * share the parent id, each one is marked and walked. The item's parentId must not be null.
	 */
	private void setFatherHasChildrenChecked(StoreData mStoreData) {
		for (int i = 0; i < mAllDatas.size(); i++) {
			if (mStoreData.getParentId().equals(mAllDatas.get(i).getId())) {
				mAllDatas.get(i).setHasChildrenChecked(true);
				if("-1".equals(mAllDatas.get(i).getParentId())){
					break;
				}
				setFatherHasChildrenChecked(mAllDatas.get(i));
			}
		}
	}

	/**
	 * Wires every listener, fills the recent-items flow, creates the adapter and sets employee and
	 * multi-select mode. Then it adds the root breadcrumb entry and starts the load. The root
	 * entry must exist before any level is opened, so getBack and the breadcrumbs always have
	 * index 0 to return to.
	 */
	private void initView() {
		mEtInput.setHint("请输入您要找的关键字");
		mIvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mLlShowTag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isShow) {
					isShow = false;
					mFlKeyword.setVisibility(View.GONE);
				} else {
					isShow = true;
					mFlKeyword.setVisibility(View.VISIBLE);
				}
			}
		});
		// The three single staff tags TAG2, TAG3 and TAG4 share one history key. Every other tag,
		// TAG9 included, uses the other key.
		List<StoreData> list = null;
		if ("选择经手人".equals(mTag)||"选择销售员".equals(mTag)||"选择销售员2".equals(mTag)) {
			list = (List<StoreData>) SPUtils.getList(ChooseSellerActivity.this, "searchSellerData");
		}else{
			list = (List<StoreData>) SPUtils.getList(ChooseSellerActivity.this, "searchStoreSellerData");
		}
		
		if (list != null) {
			mCacheDatas.clear();
			mTempDatas.clear();
			mCacheDatas.addAll(list);
			mTempDatas.addAll(mCacheDatas);
			mFlKeyword.setVisibility(View.VISIBLE);
			List<ColorData> lables = new ArrayList<ColorData>();
			// Each recent item becomes a label carrying its id, name and parent name. Tapping a
			// label returns that id and name at once, without waiting for the tree.
			for (int i = 0; i < mCacheDatas.size(); i++) {
				StoreData storeData = mCacheDatas.get(i);
				ColorData mColorData = new ColorData(storeData.getId(),storeData.getName(), storeData.getParentName(), 0,true);
				lables.add(mColorData);
			}
			mFlKeyword.setFlowLayout(lables, new FlowLayout.OnItemClickListener() {
				@Override
				public void onItemClick(ColorData mLabel) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
						bundle.putString("tag", mTag);
						bundle.putString("id", mLabel.getId());
						bundle.putString("name", mLabel.getLabel());
						intent.putExtras(bundle);
						setResult(Activity.RESULT_OK, intent);
						finish();
				}
			});
		} else {
			mFlKeyword.setVisibility(View.GONE);
		}
		// Clearing the text makes the watcher show the top level again. The field then takes
		// focus, and the soft keyboard is toggled.
		mDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mAddNew.setVisibility(View.GONE);
				mNoKc.setVisibility(View.GONE);
				mEtInput.setText("");
				mEtInput.setFocusable(true); 
				mEtInput.setFocusableInTouchMode(true); 
				mEtInput.requestFocus(); 
				mEtInput.requestFocusFromTouch(); 
				InputMethodManager inputMethodManager = (InputMethodManager) mEtInput.getContext().getSystemService(INPUT_METHOD_SERVICE); 
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
			}
		});
		// Puts the cursor at the end of any text already in the field.
		Editable etext = mEtInput.getText();
		 if (etext instanceof Spannable) {   
			 Spannable spanText = (Spannable) etext;   
			 Selection.setSelection(spanText, etext.length());   
		 }
		// When the query occurs in the item's name2Spec, either as typed or ignoring case,
		// TextTools.matcherSearchTitle highlights it. Otherwise name2Spec is shown plainly.
		adapter = new SearchKXItemAdapter(this) {
			@Override
			protected void setTitleView(TextView titleView, StoreData goodsListItem) {
				if(goodsListItem.getName2Spec()!=null&&(goodsListItem.getName2Spec().contains(mEtInput.getText().toString()) ||goodsListItem.getName2Spec().toLowerCase().contains(mEtInput.getText().toString().toLowerCase()))){
					CharSequence matcherSearchTitle = TextTools.matcherSearchTitle(goodsListItem.getName2Spec(), mEtInput.getText().toString());
					titleView.setText(matcherSearchTitle);
				}else{
					titleView.setText(goodsListItem.getName2Spec());
				}

			}
		};
		
		mLvResult.setAdapter(adapter);
		mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItem reads the adapter's own copy, so the position matches the rows on
				// screen, search hits included.
				mchooseStoreData = adapter.getItem(position);
				// A leaf goes through unCheckFather so its ancestors are updated. An inner node
				// goes through checkChildren, which sets its whole subtree first.
				if ("多选权限门店".equals(mTag)||"选择经手人多选".equals(mTag)) {
					if (mchooseStoreData.isChecked()) {
						mchooseStoreData.setChecked(false);
						if ("T".equals(mchooseStoreData.getIsLeaf())) {
							unCheckFather(mchooseStoreData,false);
						} else {
							checkChildren(mchooseStoreData, false);
						}
					} else {
						mchooseStoreData.setChecked(true);
						if ("T".equals(mchooseStoreData.getIsLeaf())) {
							unCheckFather(mchooseStoreData,true);
						} else {
							checkChildren(mchooseStoreData, true);
						}
					}
					List<StoreData> datas = getSelectedDatas();
					int size = datas.size();
					mTvTotalNum.setText("已选（"+size+"）项");
					// Redraws whichever list the adapter is showing.
					adapter.notifyDataSetChanged();
				} else {
					// A leaf is saved to the recent list and returned to the caller. An inner node
					// opens its level and adds a breadcrumb.
					if ("T".equals(mchooseStoreData.getIsLeaf())) {
						putSPList(mchooseStoreData);
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
							bundle.putString("tag", mTag);
							bundle.putString("id", mchooseStoreData.getId());
							bundle.putString("name", mchooseStoreData.getName());
							intent.putExtras(bundle);
							setResult(Activity.RESULT_OK, intent);
							finish();
					} else {
						getShowData(mchooseStoreData);
						addTextViewTag(mchooseStoreData);
					}
				}
			}
		
		});
		// Returns false, so the list still scrolls and still gets item clicks while this listener
		// slides the header. Example: with a 120 px header, a drag down of more than 120 px sets
		// direction 0, and a drag up of more than 10 px sets direction 1.
		mLvResult.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int measuredHeight = mLlContainer.getMeasuredHeight();
				int measuredHeight2 = mLlFatherContainer.getMeasuredHeight();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mFirstY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					mCurrentY = event.getY();
					if (mCurrentY - mFirstY > measuredHeight) {// 向下滑动
						direction = 0;
					} else if (mFirstY - mCurrentY > mTouchShop) {// 向上滑动
						direction = 1;
					}
					if (direction == 1) {// 向上滑动
						if (mShow) {
							if (oneAdd) {
								FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLlFatherContainer
										.getLayoutParams();
								// Grows the container once by the header's height, so it still
								// reaches the bottom after sliding up by that height.
								params.height = measuredHeight + measuredHeight2;
								mLlFatherContainer.setLayoutParams(params);
								oneAdd = false;
							}
							tolbarAnim(1, 500L);
						}
					} else if (mLvResult.getFirstVisiblePosition() == 0
							&& direction == 0 && !mShow) {
						tolbarAnim(0, 500L);
					}
					break;
				}
				return false;
			}
		});

		mEtInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty query shows the top level, not the level that was open before the
				// search. The breadcrumb row and mChooseDatas are left as they were.
				if (TextUtils.isEmpty(s)) {
					canAnimaos = true;
					mLlContainer.setVisibility(View.VISIBLE);
					mDelete.setVisibility(View.GONE);
					if (adapter != null) {
						adapter.refreshData(mFatherDatas);
					}
				} else {
					// This must run before canAnimaos is cleared, because tolbarAnim does nothing
					// once it is false. If the header is hidden, it snaps back into view in 1 ms
					// before typing blocks further animation.
					if (!mShow) {
						tolbarAnim(0, 1l);
					}
					canAnimaos  = false;
					mLlContainer.setVisibility(View.GONE);
					mDelete.setVisibility(View.VISIBLE);
					mShowDatas.clear();
					// Only leaves whose name contains the query match, either as typed or ignoring
					// case. An earlier match with the same id is removed so the later one is
					// kept, at the end.
					for (int i = 0; i < mAllDatas.size(); i++) {
						if ((mAllDatas.get(i).getName().contains(s.toString())||mAllDatas.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()))
								&& "T".equals(mAllDatas.get(i).getIsLeaf())) {
							StoreData mStoreData = mAllDatas.get(i);
							for (int j = mShowDatas.size() - 1; j >= 0; j--) {
								if (mShowDatas.get(j).getId().equals(mStoreData.getId())) {
									mShowDatas.remove(j);
								}
							}
							mShowDatas.add(mStoreData);
						}
					}
					if (adapter != null) {
						adapter.refreshData(mShowDatas);
					}
				}
			}
		});
		// Removes every breadcrumb after child 0, together with the matching mChooseDatas entries,
		// then shows the top level from mFatherDatas.
		mTvAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				for (int i = mLlAllLines.getChildCount()-1; i >0; i--) {
					TextView textView = (TextView) mLlAllLines.getChildAt(i);
					mLlAllLines.removeView(textView);
					mChooseDatas.remove(i);
				}
				mShowDatas.clear();
				mShowDatas.addAll(mFatherDatas);
				if (adapter!=null) {
					adapter.refreshData(mShowDatas);
				}
			}
		});
		// Employee mode is also passed to the adapter.
		if ("选择经手人".equals(mTag)||"选择销售员".equals(mTag)||"选择销售员2".equals(mTag)) {
			isEmloyee = true;
			adapter.setEmloyee(true);
		}else if("选择经手人多选".equals(mTag)){
			isEmloyee = true;
			adapter.setEmloyee(true);
		}else{
			isEmloyee = false;
			adapter.setEmloyee(false);
		}
		
		// Multi-select shows the confirm bar and the counter and hides mLlContainer.
		if ("多选权限门店".equals(mTag)||"选择经手人多选".equals(mTag)) {
			mLlEnter.setVisibility(View.VISIBLE);
			mLlTotalNum.setVisibility(View.VISIBLE);
			mLlContainer.setVisibility(View.GONE);
			mLlEnter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only ticked leaves are returned; ticked inner nodes are left out.
					List<StoreData> datas = getSelectedDatas();
					if (datas != null && datas.size() > 0) {
						for (int i = 0; i < datas.size(); i++) {
							if (datas.get(i).isChecked()) {
								if ("T".equals(datas.get(i).getIsLeaf())) {
									officeIds.add(datas.get(i).getId());
									officeNames.add(datas.get(i).getName());
								}
							}
						}
					}
					// 以逗号拼接所选的 ID 和名称
					boolean	bool = false;
					
					// Example: the ids 3 and 7 give officeId "3,7". Names are joined the same way,
					// in the same order.
					StringBuilder  sb = new StringBuilder();
					for (Iterator<String> iter = officeIds.iterator(); iter.hasNext();) {
			            String element = iter.next();
			            if (!bool) {
			                bool = true;
			            } else {
			                sb.append(",");
			            }
			            sb.append(element);
			        }
					officeId = sb.toString();
					
					
					boolean	bool2 = false;
					
					StringBuilder  sb2 = new StringBuilder();
					for (Iterator<String> iter = officeNames.iterator(); iter.hasNext();) {
			            String element = iter.next();
			            if (!bool2) {
			                bool2 = true;
			            } else {
			                sb2.append(",");
			            }
			            sb2.append(element);
			        }
					officeName = sb2.toString();
					
					
					
					
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("id", officeId);
					bundle.putString("name", officeName);
					bundle.putString("tag", mTag);
					intent.putExtras(bundle);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			});
		}
		// 默认添加一级
		mChooseDatas.add(new StoreData("-1"));
		initStoreData();
	}
	/**
	 * Slides mLlFatherContainer by the height of mLlContainer. State 0 moves it from minus that
	 * height to 0, back into view; any other state moves it from 0 to minus that height. Nothing
	 * happens while canAnimaos is false or an animation is running, and mShow flips only in
	 * onAnimationEnd, so a skipped call leaves mShow unchanged.
	 */
	private void tolbarAnim(int state, long time) {
		if(canAnimaos){
			if (mAnimator == null || !mAnimator.isRunning()) {
				if (state == 0) {
					mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY",-mLlContainer.getHeight(), 0);
				} else {
					mAnimator = ObjectAnimator.ofFloat(mLlFatherContainer, "translationY",0, -mLlContainer.getHeight());
				}
				mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				mAnimator.setDuration(time);
				mAnimator.start();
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
	 * Rebuilds mShowDatas as the children of mStoreData. For null it collects the top-level items,
	 * which are also appended to mFatherDatas. The adapter is refreshed inside the loop, once per
	 * item, and the last refresh carries the full list. With an empty mAllDatas no refresh happens
	 * and the adapter keeps its old rows.
	 */
	protected void getShowData(StoreData mStoreData) {
		mShowDatas.clear();
		for (int i = 0; i < mAllDatas.size(); i++) {
			StoreData storeData = mAllDatas.get(i);
			if(isEmloyee){
				// Type-1 items become leaves, so in employee mode they are picked instead of
				// opened.
				if("1".equals(storeData.getType())){
					storeData.setIsLeaf("T");
				}
			}
			if (mStoreData != null) {
				if (mStoreData.getId().equals(storeData.getParentId())) {
					mShowDatas.add(storeData);
				}
			} else {
				if ("-1".equals(storeData.getParentId())) {
					mShowDatas.add(storeData);
					mFatherDatas.add(storeData);
				}
			}
			if (adapter != null) {
				adapter.refreshData(mShowDatas);
			}
		}
	}

	/**
	 * Appends a breadcrumb TextView and its mChooseDatas entry together, which keeps their indexes
	 * aligned. Tapping the breadcrumb removes everything after it and shows its level.
	 */
	protected void addTextViewTag(StoreData mStoreData) {
		TextView tv = new TextView(this);
		tv.setText(" > " + mStoreData.getName());
		tv.setTextColor(Color.parseColor("#999999"));
		tv.setTextSize(12.775f);
		mLlAllLines.addView(tv);
		mChooseDatas.add(mStoreData);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The match is by displayed text, so with two breadcrumbs of the same name the
				// first one wins. index stays 0 when nothing matches.
				int index = 0;
				for (int i = 0; i < mLlAllLines.getChildCount(); i++) {
					TextView textView = (TextView) mLlAllLines.getChildAt(i);
					if (tv.getText().toString()
							.equals(textView.getText().toString())) {
						index = i;
						break;
					}
				}
				for (int i = mLlAllLines.getChildCount() - 1; i > index; i--) {
					TextView textView = (TextView) mLlAllLines.getChildAt(i);
					textView.setVisibility(View.GONE);
					mLlAllLines.removeView(textView);
					mChooseDatas.remove(i);
				}
				StoreData storeData = mChooseDatas.get(index);
				getShowData(storeData);
			}
		});
	}

	/**
	 * Sets b on the item and, recursively, on every descendant found by parentId, then runs
	 * unCheckFather to update the ancestors. Each descendant's recursive call also runs
	 * unCheckFather.
	 */
	public void checkChildren(StoreData mStoreData,boolean b) {
		mStoreData.setChecked(b);
		for (int i = 0; i < mAllDatas.size(); i++) {
			if (mStoreData.getId().equals(mAllDatas.get(i).getParentId())) {
				mAllDatas.get(i).setChecked(b);
				checkChildren(mAllDatas.get(i),b);
			}
		}
		unCheckFather(mStoreData,b);
		
	}

	/**
	 * Sets b on the item and adjusts its parent. Example: ticking the last unticked child of P
	 * leaves no unticked sibling, so P is ticked and its partial mark is cleared. A top-level item
	 * skips the sibling scan, and getParent("-1") returns null unless some item has id -1.
	 */
	public void unCheckFather(StoreData mStoreData,boolean b) {
		mStoreData.setChecked(b);
		// isAllCheck ends up true when any sibling of the item, the item itself included, is still
		// unchecked, despite the name. So on uncheck it is always true for a non-top-level item,
		// and a checked parent is then unchecked up the chain.
		boolean isAllCheck = false;
		if(!"-1".equals(mStoreData.getParentId())){
			if (b) {
				setFatherHasChildrenChecked(mStoreData);
			} else {
				mStoreData.setHasChildrenChecked(false);
			}
			for (int i = 0; i < mAllDatas.size(); i++) {
				if (mStoreData.getParentId().equals(mAllDatas.get(i).getParentId())
						&& !mAllDatas.get(i).isChecked()) {
					isAllCheck = true;
					break;
				}
			}
		}
		if (!isAllCheck) {
			StoreData parent = getParent(mStoreData.getParentId());
			if(parent!=null){
				parent.setChecked(b);
				parent.setHasChildrenChecked(false);
			}
		} else if (!b) {
			StoreData parent = getParent(mStoreData.getParentId());
			if (parent != null && parent.isChecked()) {
				unCheckFather(parent, false);
				for (int i = 0; i < mAllDatas.size(); i++) {
					if (mStoreData.getParentId().equals(mAllDatas.get(i).getParentId()) && mAllDatas.get(i).isChecked()) {
						setFatherHasChildrenChecked(mStoreData);
						break;
					}
				}
			}
		}
	}

	/**
	 * Linear search of mAllDatas by id, returning null when no item matches. id must not be null.
	 */
	private StoreData getParent(String id) {
		StoreData mStoreData =null;
		for (int i = 0; i < mAllDatas.size(); i++) {
			if (id.equals(mAllDatas.get(i).getId())) {
				mStoreData = mAllDatas.get(i);
				break;
			}	
		}
		return mStoreData;
	}

	/**
	 * getBack handles the back key and closes the screen only at the root. super is not called for
	 * that key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getBack();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	/**
	 * Every ticked item in mAllDatas, leaves and inner nodes alike, in list order.
	 */
	private List<StoreData> getSelectedDatas() {
		List<StoreData> mList = new ArrayList<StoreData>();
		for (int i = 0; i < mAllDatas.size(); i++) {
			if (mAllDatas.get(i).isChecked()) {
				StoreData storeData = mAllDatas.get(i);
				mList.add(storeData);
			}
		}
		return mList;
	}
	
	/**
	 * Abstract so that the activity supplies setTitleView. It keeps its own copy of the rows,
	 * which refreshData fills.
	 */
	abstract class SearchKXItemAdapter extends BaseAdapter {
		private Context mContext;
	
		private LayoutInflater mLayoutInflater;
	
		private List<StoreData> mResults = new ArrayList<StoreData>();
		private boolean isEmloyee;
	
		public SearchKXItemAdapter(Context context) {
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}
		
		@Override
		public int getCount() {
			return mResults.size();
		
		}
	
		@Override
		public StoreData getItem(int position) {
			return mResults.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			return 0;
		}
		
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final KXViewHolder mHolder;
			if (convertView == null) {
				mHolder = new KXViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.color_item,
						null, false);

				mHolder.mTvItem = (TextView) convertView
						.findViewById(R.id.tv_item);
				mHolder.mGoodsName = (TextView) convertView
						.findViewById(R.id.goods_name);
				mHolder.mTvNextLevel = (TextView) convertView
						.findViewById(R.id.tv_next_level);
				mHolder.mCheckBox = (CheckBox) convertView
						.findViewById(R.id.check_box);
				convertView.setTag(mHolder);
			} else {
				mHolder = (KXViewHolder) convertView.getTag();
			}
            final StoreData item = getItem(position);
			mHolder.mTvItem.setText(item.getName());
			if("T".equals(item.getIsLeaf())){
				mHolder.mGoodsName.setVisibility(View.GONE);
				mHolder.mTvNextLevel.setVisibility(View.GONE);
			}else{
				mHolder.mGoodsName.setVisibility(View.VISIBLE);
				mHolder.mTvNextLevel.setVisibility(View.VISIBLE);
			}
			if ("多选权限门店".equals(mTag)||"选择经手人多选".equals(mTag)) {
				mHolder.mGoodsName.setVisibility(View.GONE);
				mHolder.mCheckBox.setVisibility(View.VISIBLE);
				mHolder.mCheckBox.setChecked(item.isChecked());
				if (item.isHasChildrenChecked() && !item.isChecked()) {
					mHolder.mCheckBox.setBackgroundResource(R.drawable.sign_checked);
				} else {
					mHolder.mCheckBox.setBackgroundResource(R.drawable.check_box_selector);
				}
				mHolder.mTvNextLevel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getShowData(item);
						addTextViewTag(item);
					}
				});
			} else {
				mHolder.mCheckBox.setVisibility(View.GONE);
				
			}
			setTitleView(mHolder.mTvItem, item);
			return convertView;
		}
	
		/**
		 * Copies the elements of mList, which may be mShowDatas or mFatherDatas. Later changes to
		 * those lists therefore do not reach the screen until the next call.
		 */
		public void refreshData(List<StoreData> mList) {
			if (mResults.size() > 0) {
				mResults.clear();
			}
			mResults.addAll(mList);
			notifyDataSetChanged();
		}

		class KXViewHolder {
			TextView mTvItem ;
			TextView mGoodsName ;
			TextView mTvNextLevel ;
			CheckBox mCheckBox ;
		}
		
		protected abstract void setTitleView(final TextView titleView, StoreData mGoodsListItem);
		public boolean isEmloyee() {
			return isEmloyee;
		}

		public void setEmloyee(boolean isEmloyee) {
			this.isEmloyee = isEmloyee;
		}
	}
	/**
	 * The header animation that is running or last ran. tolbarAnim starts a new one only when this
	 * is null or not running.
	 */
	private Animator mAnimator; 
	
	
	/**
	 * Records a picked leaf as the newest recent item and saves the list under mTag's key. Above 8
	 * entries, a known item moves to the front and an unknown one replaces the last, so the size
	 * holds. At 8 or fewer, an unknown item is added to the front and a known one stays where it
	 * is. Example: with 9 entries a new pick drops the oldest and the list stays at 9; with 3
	 * entries it grows to 4.
	 */
	private void putSPList(StoreData mStoreData){
		if (mCacheDatas!=null&&mCacheDatas.size()>8) {
			// Membership uses StoreData's own equality, while the removal below matches by id.
			if (mTempDatas.contains(mStoreData)) {
				for (int j = mCacheDatas.size()-1; j >=0; j--) {
					 if (mStoreData.getId().equals(mCacheDatas.get(j).getId())) {
						 mCacheDatas.remove(j);
						 break;
					}
				}
				mCacheDatas.add(0, mStoreData);
				if ("选择经手人".equals(mTag)||"选择销售员".equals(mTag)||"选择销售员2".equals(mTag)) {
					SPUtils.putList(ChooseSellerActivity.this, "searchSellerData", mCacheDatas);
				}else{
					SPUtils.putList(ChooseSellerActivity.this, "searchStoreSellerData", mCacheDatas);
				}
				
			} else {
				mCacheDatas.remove(mCacheDatas.size()-1);
				mCacheDatas.add(0, mStoreData);
				mTempDatas.clear();
				mTempDatas.addAll(mCacheDatas);
				if ("选择经手人".equals(mTag)||"选择销售员".equals(mTag)||"选择销售员2".equals(mTag)) {
					SPUtils.putList(ChooseSellerActivity.this, "searchSellerData", mCacheDatas);
				}else{
					SPUtils.putList(ChooseSellerActivity.this, "searchStoreSellerData", mCacheDatas);
				}
			}
		}else {
			if (mCacheDatas.size()==0) {
				mCacheDatas.add(0, mStoreData);
				if ("选择经手人".equals(mTag)||"选择销售员".equals(mTag)||"选择销售员2".equals(mTag)) {
					SPUtils.putList(ChooseSellerActivity.this, "searchSellerData", mCacheDatas);
				}else{
					SPUtils.putList(ChooseSellerActivity.this, "searchStoreSellerData", mCacheDatas);
				}
				
			} else {
				mTempDatas.clear();
				mTempDatas.addAll(mCacheDatas);
				if (!mTempDatas.contains(mStoreData)) {
					mCacheDatas.add(0, mStoreData);
				}
				if ("选择经手人".equals(mTag)||"选择销售员".equals(mTag)||"选择销售员2".equals(mTag)) {
					SPUtils.putList(ChooseSellerActivity.this, "searchSellerData", mCacheDatas);
				}else{
					SPUtils.putList(ChooseSellerActivity.this, "searchStoreSellerData", mCacheDatas);
				}
			}
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// mDialog is created in onCreate, so it exists whenever the screen stops.
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
