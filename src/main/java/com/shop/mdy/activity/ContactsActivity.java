/*
 * Shows the user's contacts and groups as swipeable pages: three letter-indexed friend lists
 * (everyone, class "1" and class "2"), a group list, and category tabs with count badges. Friend
 * data goes from the server through getAlllist into the store held by MdyContext, and updateDate
 * then reads it back, sorts it by letter and splits it among the three adapters. Group data goes
 * through getQz into the context's group map and from there into the SimpleAdapter's row list.
 * onCreate first fills every list from what the store and context already hold, so cached data
 * shows until the network replies. Taps open ChatActivity, or, for a class "2" friend on the third
 * page, a menu of customer actions.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

import com.cs.framework.utils.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ContactsAdapter;
import com.shop.mdy.adapter.ContactsMultiChoiceAdapter;
import com.shop.mdy.adapter.FriendListAdapter;
import com.shop.mdy.jmessage.ChatActivity;
import com.shop.mdy.jmessage.data.Group;
import com.shop.mdy.model.Friend;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetFriend;
import com.shop.mdy.model.RetFriendList;
import com.shop.mdy.model.RetGroup;
import com.shop.mdy.model.RetGroupList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.PinnedHeaderListView;
import com.shop.mdy.ui.widget.SwitchGroup;
import com.shop.mdy.ui.widget.SwitchItemView;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人页面
 */
@SuppressLint("ClickableViewAccessibility")
public class ContactsActivity extends BaseActionBarActivity implements
		TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
		FriendListAdapter.OnFilterFinished, SwitchGroup.ItemHander {

	private String TAG = ContactsActivity.class.getSimpleName();
	/**
	 * Every friend in letter order; this is the source for adapter 0 and for both class sub-lists.
	 */
	protected List<Friend> mFriendsList;
	/**
	 * Subsets of mFriendsList whose friend class is "1" and "2", rebuilt each time it is rebuilt;
	 * mFriendsList2 is also the base list that fs_type filters.
	 */
	private List<Friend> mFriendsList1, mFriendsList2;
	/**
	 * One adapter per entry of mListView, at the same index; onDestroy nulls the entries, which is
	 * why later calls check each slot for null.
	 */
	protected ContactsMultiChoiceAdapter[] mAdapter;
	private PinnedHeaderListView[] mListViews;
	/**
	 * Layout ids of the three friend lists: index 0 shows everyone, 1 class "1" and 2 class "2".
	 * This length also sizes mListViews, mSwitchGroups and mAdapter.
	 */
	private int mListView[] = { R.id.ph_list_view, R.id.de_ui_friend_list2,
			R.id.de_ui_friend_list3 };
	private SwitchGroup[] mSwitchGroups;
	/**
	 * Letter index bars, paired by index with mListView; each bar reports its taps to this
	 * activity as item handler.
	 */
	private int mSwitchGroup[] = { R.id.sg_first_find,
			R.id.de_ui_friend_message2, R.id.de_ui_friend_message3 };
	private TextView textView;
	private String token;
	private String sysToken;
	private EditText mEtSearch;
	private ImageView addFriend;
	private PullToRefreshScrollView mPullRefreshScrollView;
	private TextView[] tx_type;
	private TextView shhk_num, ygjgk_num, ydgk_num, gkzx_num, qb_num;
	/**
	 * Category tab ids, paired by index with type_value and tx_type; the first tab's tag "" means
	 * no filter.
	 */
	private int type[] = { R.id.qb, R.id.gkzx, R.id.ydgk, R.id.ygjgk,
			R.id.shhk, };
	private String type_value[] = { "", "11", "12", "13", "14" };
	/**
	 * Radio child that is checked at startup, so the first page shows when the screen opens.
	 */
	private int index = 0;
	private Workspace work;
	private RadioGroup groupType;
	/**
	 * Index of the checked radio child, kept in step by the check listener; onItemClick compares
	 * it with 2 to tell that the class "2" page is showing.
	 */
	private int selectType = 0;
	/**
	 * Tag of the last tapped category tab; updateDate applies it again, so a reload keeps the
	 * current filter.
	 */
	private String tt = "";
	/**
	 * Last raw friend list from the server; updateDate falls back to it when the store returns
	 * null.
	 */
	private List<RetFriend> mFriends;
	/**
	 * Null on a new instance; onCreate checks it to run the first fetches.
	 */
	private String isFirst;
	private String userId;
	/**
	 * Backing rows of the group list; updataQz clears and refills this same object, so the adapter
	 * keeps seeing it.
	 */
	private List<Map<String, Object>> list;
	private ListView listView;
	private SimpleAdapter adapter;
	/**
	 * 反馈标志
	 */
	private String fxTxt;
	/**
	 * 加载中
	 */
	private LoadingDialog mDialog;
	/**
	 * 注册广播监听
	 */
	private ReceiveMessageBroadcastReciver mBroadcastReciver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.de_ac_address_fragment);
		// Credentials are read before the fetches below, which send them as body parameters; a
		// missing key gives "default".
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// isFirst is still null on a fresh instance, so both fetches start here each time the
		// activity is created. Their callbacks use views such as mPullRefreshScrollView, which are
		// assigned further down.
		if ("".equals(isFirst) || isFirst == null) {
			getAlllist();
			getQz();
			isFirst = "no";
		}
		mDialog = new LoadingDialog(this);
		// Keeps the "fx" extra as text; only when it equals "fx" do getlt and sendTxt act on it.
		fxTxt = StrUtil.nullToStr(getIntent().getExtras().get("fx"));
		mPullRefreshScrollView = (PullToRefreshScrollView) this
				.findViewById(R.id.pull_refresh_scrollview);
		// A pull reruns both fetches. The friend fetch ends the refresh animation on network
		// failure, on a parse failure, on status 0 and after storing data.
		mPullRefreshScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						getAlllist();
						getQz();
					}
				});
		shhk_num = (TextView) this.findViewById(R.id.shhk_num);
		ygjgk_num = (TextView) this.findViewById(R.id.ygjgk_num);
		ydgk_num = (TextView) this.findViewById(R.id.ydgk_num);
		gkzx_num = (TextView) this.findViewById(R.id.gkzx_num);
		qb_num = (TextView) this.findViewById(R.id.qb_num);

		work = (Workspace) this.findViewById(R.id.work);
		// Keeps the tab row in step with swipes: a swipe to page pos checks radio child pos.
		work.setOnScroll(new Workspace.OnScroll() {
			@Override
			public void scroll(int pos) {
				((RadioButton) groupType.getChildAt(pos)).setChecked(true);
			}
		});

		groupType = (RadioGroup) this.findViewById(R.id.groupType);
		groupType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Finds the index of the checked button, snaps the workspace to that page
						// and records it in selectType. This only works while the child order of
						// groupType matches the workspace page order.
						for (int i = 0; i < group.getChildCount(); i++) {
							if (group.getChildAt(i).getId() == checkedId) {
								work.snapToScreen(i);
								selectType = i;
								break;
							}
						}
					}
				});
		((RadioButton) groupType.getChildAt(index)).setChecked(true);

		mListViews = new PinnedHeaderListView[mListView.length];
		mSwitchGroups = new SwitchGroup[mListView.length];
		// Sets up each friend list with its pinned letter header and its letter bar; all three
		// lists share this activity's item click handler.
		for (int i = 0; i < mListView.length; i++) {
			mListViews[i] = (PinnedHeaderListView) this
					.findViewById(mListView[i]);
			mSwitchGroups[i] = (SwitchGroup) this.findViewById(mSwitchGroup[i]);
			mListViews[i].setPinnedHeaderView(LayoutInflater.from(this)
					.inflate(R.layout.de_item_friend_index, mListViews[i],
							false));
			textView = (TextView) mListViews[i].getPinnedHeaderView();
			mListViews[i].setFastScrollEnabled(false);
			mListViews[i].setOnItemClickListener(this);
			mListViews[i].setHeaderDividersEnabled(false);
			mListViews[i].setFooterDividersEnabled(false);
			mSwitchGroups[i].setItemHander(this);
			mListViews[i].setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The parent may intercept touches only while the list sits at its top edge. A
					// pull then reaches the pull-to-refresh view, and otherwise the list scrolls
					// itself. Returning false leaves the list's own touch handling in place.
					if (isListViewReachTopEdge((PinnedHeaderListView) v)) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					} else {
						v.getParent().requestDisallowInterceptTouchEvent(true);
					}
					return false;
				}
			});
		}

		list = new ArrayList<Map<String, Object>>();

		// Fills group rows from the context's cached map so that groups show before getQz replies;
		// the row order follows the map's key order.
		if (MdyContext.getInstance() != null) {
			HashMap<String, Group> groupM = MdyContext.getInstance()
					.getGroupMap();
			if (groupM != null) {
				for (String key : groupM.keySet()) {
					Group model = groupM.get(key);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("groupName", model.getName());
					map.put("groupId", model.getId());
					map.put("groupImag", model.getUri());
					list.add(map);
				}
			}
		}
		listView = (ListView) this.findViewById(R.id.de_ui_friend_list4);
		// Columns bind to views by position: the uri to the icon, the name to the name view and
		// the group id text to de_unread_num.
		adapter = new SimpleAdapter(this, list, R.layout.de_item_addresslist,
				new String[] { "groupImag", "groupName", "groupId" },
				new int[] { R.id.headIcon, R.id.de_ui_friend_name,
						R.id.de_unread_num }) {
			@Override
			public void setViewImage(ImageView v, String value) {
				v.setImageDrawable(getResources().getDrawable(
						R.drawable.de_address_group));
			}

		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {
				// Group rows open a group chat, because getlt receives a null type.
				String id = list.get(position).get("groupId").toString();
				String title = list.get(position).get("groupName").toString();
				getlt(id, title, null);
			}
		});
		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same top-edge rule as the friend lists, so the group page can also start a pull
				// only from its top.
				if (isListViewReachTopEdge((ListView) v)) {
					v.getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		tx_type = new TextView[type.length];
		// Each tab gets its type_value as tag; a click highlights that tab and filters the class
		// "2" list by the tag. The first tab starts highlighted.
		for (int j = 0; j < type.length; j++) {
			tx_type[j] = (TextView) this.findViewById(type[j]);
			tx_type[0].setBackgroundResource(R.color.actionbar_bgcolor);
			tx_type[0].setTextColor((this.getResources().getColor(R.color.white)));
			tx_type[j].setTag(type_value[j]);
			tx_type[j].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tt = v.getTag().toString();
					textBackground(tt);
					fs_type(tt);
				}
			});
		}
		addFriend = (ImageView) this.findViewById(R.id.addfriend);
		addFriend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Opens the customer form with tag "新建" and id "-1".
				Intent intent = new Intent(ContactsActivity.this,
						AddCustomerActivity.class);
				intent.putExtra("tag", "新建");
				intent.putExtra("id", "-1");
				startActivity(intent);
			}
		});
		mEtSearch = (EditText) this.findViewById(R.id.et1);
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Calls without an event, or with a key-down event, go on; a key-up event returns
				// false and is not consumed.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				// The search action, the Enter key or a null event starts the search. The event is
				// consumed either way, and the keyboard is hidden only when the box held text.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| event == null
						|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					boolean isValidate = searchInfo();
					if (!isValidate) {
						return true;// 拦截这个事件
					} else {
						((InputMethodManager) getApplication()
								.getSystemService(Context.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(v.getWindowToken(), 0);
						return true;
					}
				}
				return false;
			}

		});
		// The agreement broadcast reloads the lists from the store; onDestroy unregisters the
		// receiver.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_demo_agree_request");
		if (mBroadcastReciver == null) {
			mBroadcastReciver = new ReceiveMessageBroadcastReciver();
		}
		this.registerReceiver(mBroadcastReciver, intentFilter);
		/**
		 * 好友列表显示
		 */
		getFriendList();
		// Sets the category badges from stored counts right away, just after getFriendList has
		// built the adapters from the store.
		fs_type_num();
	}

	/**
	 * 展示好友列表
	 */
	private void getFriendList() {
		// Builds all three adapters from the stored friends and binds them to the lists. It runs
		// once from onCreate; later reloads go through updateDate, which reuses these adapters.
		ArrayList<UserInfos> mUserInfos = null;
		if (MdyContext.getInstance() != null) {
			mUserInfos = MdyContext.getInstance().getFriendList();
		}
		// 根据拼音排序
		mFriendsList = new ArrayList<Friend>();
		if (mUserInfos != null) {
			for (UserInfos model : mUserInfos) {
				Friend friend = new Friend();
				friend.setNickname(model.getUsername());
				friend.setPortrait(model.getPortrait() + "");
				friend.setUserId(model.getUserid());
				friend.setStatus(model.getStatus());
				friend.setFriendClass(model.getFriendClass());
				mFriendsList.add(friend);
			}
		}
		// Sorting happens before the split, so both class subsets keep letter order.
		mFriendsList = sortFriends(mFriendsList);
		mAdapter = new ContactsMultiChoiceAdapter[mListView.length];
		for (int i = 0; i < mListView.length; i++) {
			if (i == 1) {
				mFriendsList1 = new ArrayList<Friend>();
				for (Friend friend : mFriendsList) {
					if ("1".equals(friend.getFriendClass())) {
						mFriendsList1.add(friend);
					}
				}
				mAdapter[i] = new ContactsMultiChoiceAdapter(this, mFriendsList1);
			} else if (i == 2) {
				mFriendsList2 = new ArrayList<Friend>();
				for (Friend friend : mFriendsList) {
					if ("2".equals(friend.getFriendClass())) {
						mFriendsList2.add(friend);
					}
				}
				mAdapter[i] = new ContactsMultiChoiceAdapter(this, mFriendsList2);
			} else if (i == 0) {
				mAdapter[i] = new ContactsMultiChoiceAdapter(this, mFriendsList);
			}
			mListViews[i].setAdapter(mAdapter[i]);
		}
		// fillData sets the same lists again and notifies every adapter.
		fillData();
	}

	/**
	 * Pushes the current lists into the adapters by index and notifies each one; mAdapter must
	 * already hold all three adapters.
	 */
	private final void fillData() {
		for (int i = 0; i < mListView.length; i++) {
			if (i == 1) {
				mAdapter[i].setAdapterData(mFriendsList1);
			} else if (i == 2) {
				mAdapter[i].setAdapterData(mFriendsList2);
			} else if (i == 0) {
				mAdapter[i].setAdapterData(mFriendsList);
			}
			mAdapter[i].notifyDataSetChanged();
		}
	}

	/**
	 * 客戶類別 查詢
	 * 
	 * @param tt_va
	 */
	private void fs_type(String tt_va) {
		// Filters only the class "2" page, by status. Example: tag "12" keeps the friends whose
		// status is "12", and tag "" restores all of mFriendsList2. Nothing happens before
		// mFriendsList2 exists.
		if (mFriendsList2 != null) {
			List<Friend> fds = new ArrayList<Friend>();
			if (!"".equals(tt_va)) {
				for (Friend fs : mFriendsList2) {
					if (tt_va.equals(fs.getStatus())) {
						fds.add(fs);
					}
				}
				if (mAdapter[2] != null) {
					mAdapter[2].setAdapterData(fds);
				}
			} else {
				if (mAdapter[2] != null) {
					mAdapter[2].setAdapterData(mFriendsList2);
				}
			}
			if (mAdapter[2] != null) {
				mAdapter[2].notifyDataSetChanged();
			}

		}

	}

	/**
	 * 客戶類別數量 查詢
	 */
	private void fs_type_num() {
		// Walks the five tags. Each of "11" to "14" sets its own badge to the stored count for
		// that status, and "" falls to the last branch, which shows the total for class "2". A
		// badge is hidden when its count is zero or less.
		for (int ii = 0; ii < type_value.length; ii++) {
			if ("11".equals(type_value[ii])) {
				long num1 = MdyContext.getInstance().getFriendListNum("11");
				if (num1 > 0) {
					gkzx_num.setText(num1 + "");
					gkzx_num.setVisibility(View.VISIBLE);
				} else {
					gkzx_num.setVisibility(View.GONE);
				}
			} else if ("12".equals(type_value[ii])) {
				long num2 = MdyContext.getInstance().getFriendListNum("12");
				if (num2 > 0) {
					ydgk_num.setText(num2 + "");
					ydgk_num.setVisibility(View.VISIBLE);
				} else {
					ydgk_num.setVisibility(View.GONE);
				}
			} else if ("13".equals(type_value[ii])) {
				long num3 = MdyContext.getInstance().getFriendListNum("13");
				if (num3 > 0) {
					ygjgk_num.setText(num3 + "");
					ygjgk_num.setVisibility(View.VISIBLE);
				} else {
					ygjgk_num.setVisibility(View.GONE);
				}
			} else if ("14".equals(type_value[ii])) {
				long num4 = MdyContext.getInstance().getFriendListNum("14");
				if (num4 > 0) {
					shhk_num.setText(num4 + "");
					shhk_num.setVisibility(View.VISIBLE);
				} else {
					shhk_num.setVisibility(View.GONE);
				}
			} else {
				long num5 = MdyContext.getInstance().getFriendListAllNum("2");
				if (num5 > 0) {
					qb_num.setText(num5 + "");
					qb_num.setVisibility(View.VISIBLE);
				} else {
					qb_num.setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * 获取全量群组
	 */
	private void getQz() {
		// Requests every group of the user and hands a successful reply to getMyGroupApiSuccess.
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "getgroupinfo");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// Asks for one page with a huge line count so that the whole list comes back in a single
		// reply.
		params.addBodyParameter("page", 1 + "");
		params.addBodyParameter("lines", 1000000000 + "");
		http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String data = responseInfo.result;
						RetMessageList<RetGroupList> retMessageList = null;
						Gson gson = new Gson();
						try {
							retMessageList = gson
									.fromJson(
											data,
											new TypeToken<RetMessageList<RetGroupList>>() {
											}.getType());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// A reply that can't be parsed ends here without any message.
						if (retMessageList == null)
							return;
						// For groups, status 0 does nothing, 2 and 40015 go to the shared session
						// handlers, and any other status is treated as success.
						if (retMessageList.getStatus() == 0) {
						} else if (retMessageList.getStatus() == 2) {// token失效
							ShowMsg("\u60a8\u7684\u5e10\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u6216\u8005\u8d26\u6237\u5bc6\u7801\u8fc7\u671f\u3002\u8bf7\u91cd\u65b0\u767b\u5f55!");
						} else if (retMessageList.getStatus() == 40015) {
							backSApp(retMessageList.getInfo());
						} else {
							RetGroupList retFriendList = retMessageList
									.getMessage();
							getMyGroupApiSuccess(retFriendList);
						}

					}

					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
					}

					@Override
					public void onCancelled() {
						super.onCancelled();
					}
				});
	}

	/**
	 * 获取所有群组handler
	 * 
	 * @param retGroupList
	 */
	private void getMyGroupApiSuccess(RetGroupList retGroupList) {
		// Turns each RetGroup into a Group, with a parsed uri only when the head image is
		// non-empty. It keys them by group id in a new map that replaces the context's map, then
		// updataQz rebuilds the rows. With null data the old map stays, and the rows are rebuilt
		// from it.
		List<RetGroup> groups = retGroupList.getData();
		List<Group> mGroups = new ArrayList<>();
		if (groups != null) {
			for (RetGroup group : groups) {
				String id = group.getJgGroupId();
				String name = group.getGroup_name();
				if (group.getHead_img() != null
						&& !"".equals(group.getHead_img())) {
					Uri portraitUri = Uri.parse(group.getHead_img());
					mGroups.add(new Group(id, name, portraitUri));
				} else {
					mGroups.add(new Group(id, name, null));
				}
			}

			HashMap<String, Group> map = new HashMap<String, Group>();
			// mGroups was filled in the same order as getData, so index i pairs each Group with
			// its own id; when an id repeats, the later group stays.
			for (int i = 0; i < mGroups.size(); i++) {
				map.put(retGroupList.getData().get(i).getJgGroupId(),
						mGroups.get(i));
			}
			if (MdyContext.getInstance() != null) {
				MdyContext.getInstance().setGroupMap(map);
			}
		}
		updataQz();
	}

	/**
	 * 获取好友列表
	 */
	private void getAlllist() {
		// Requests the full friend list; on success AlllistSucces replaces the stored friends and
		// reloads the lists.
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "alllist");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("page", 1 + "");
		params.addBodyParameter("lines", 1000000 + "");
		http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String data = responseInfo.result;
						RetMessageList<RetFriendList> retMessageList = null;
						Gson gson = new Gson();
						try {
							retMessageList = gson
									.fromJson(
											data,
											new TypeToken<RetMessageList<RetFriendList>>() {
											}.getType());
						} catch (Exception e) {
							// Ends the refresh animation on a parse failure; retMessageList stays
							// null, so the method returns next.
							mPullRefreshScrollView.onRefreshComplete();
							e.printStackTrace();
						}
						if (retMessageList == null)
							return;
						// Status 0 carries a server message, which is shown as a toast before the
						// refresh ends.
						if (retMessageList.getStatus() == 0) {
							WinToast.toast(ContactsActivity.this,
									retMessageList.getInfo());
							mPullRefreshScrollView.onRefreshComplete();
						} else if (retMessageList.getStatus() == 2) {// token失效
							ShowMsg("\u60a8\u7684\u5e10\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u6216\u8005\u8d26\u6237\u5bc6\u7801\u8fc7\u671f\u3002\u8bf7\u91cd\u65b0\u767b\u5f55!");
						} else if (retMessageList.getStatus() == 40015) {
							backSApp(retMessageList.getInfo());
						} else {
							RetFriendList retFriendList = retMessageList
									.getMessage();
							AlllistSucces(retFriendList);
						}

					}

					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullRefreshScrollView.onRefreshComplete();
					}
				});

	}

	/**
	 * 获取所有客户handler
	 * 
	 * @param retFriendList
	 */
	private void AlllistSucces(RetFriendList retFriendList) {
		// Clears the stored friends first, so entries the server no longer returns disappear. It
		// then stores the new list and reloads the views from the store.
		MdyContext.getInstance().deleteUserInfos();
		getFriendsApiSuccess(retFriendList);
		updateDate();
	}

	/**
	 * Stores the server friends plus two extra rows: a fixed "10000" entry for new-friend messages
	 * and the current user taken from preferences. The friend class is the nested f_status value
	 * as text, and the portrait stays unset when pic_path is null.
	 */
	private void getFriendsApiSuccess(Object obj) {
		List<UserInfos> mFriends1 = new ArrayList<UserInfos>();
		mFriends = ((RetFriendList) obj).getData();
		for (RetFriend bean : mFriends) {
			UserInfos friend = new UserInfos();
			friend.setUserid(bean.getUserid());
			friend.setUsername(bean.getName());
			friend.setStatus(bean.getStatus());
			if (bean.getPic_path() != null) {
				friend.setPortrait(bean.getPic_path());
			}
			friend.setFriendClass("" + bean.getF_status().getFriend_class());
			mFriends1.add(friend);
		}

		// 新好友消息条目，写入到数据库
		UserInfos info = new UserInfos();
		info.setUsername("新好友消息");
		info.setUserid("10000");
		info.setPortrait("test");
		info.setStatus("0");
		// Class "" keeps this entry out of both class lists, so it shows only on the everyone
		// page.
		info.setFriendClass("");
		mFriends1.add(info);

		// 当前用户
		UserInfos friend = new UserInfos();
		if (MdyContext.getInstance() != null) {
			String userId = MdyContext.getInstance().getSharedPreferences()
					.getString("DEMO_USERID", "default");
			String userNick = MdyContext.getInstance().getSharedPreferences()
					.getString("DEMO_USER_NAME", "default");
			String userPortrait = MdyContext.getInstance()
					.getSharedPreferences()
					.getString("DEMO_USER_PORTRAIT", "default");
			friend.setUsername(userNick);
			friend.setUserid(userId);
			friend.setPortrait(userPortrait);
			friend.setStatus("0");
			friend.setFriendClass("");
			mFriends1.add(friend);
		}
		// Copies each entry before saving it, turning a null or empty status into "".
		if (mFriends1 != null) {
			for (UserInfos fr : mFriends1) {
				UserInfos info1 = new UserInfos();
				info1.setUserid(fr.getUserid());
				info1.setUsername(fr.getUsername());
				info1.setPortrait(fr.getPortrait());
				if (!"".equals(fr.getStatus()) && fr.getStatus() != null) {
					info1.setStatus(fr.getStatus());
				} else {
					info1.setStatus("");
				}
				info1.setFriendClass(fr.getFriendClass());
				MdyContext.getInstance().insertOrReplaceUserInfos(info1);
			}
		}
		// Stops the pull animation once everything is written.
		mPullRefreshScrollView.onRefreshComplete();
	}

	/**
	 * Highlights the tab whose tag equals value and resets the others to white. Example: "13"
	 * matches index 3, so the fourth tab is colored and the rest are reset; "" highlights the
	 * first tab.
	 */
	private void textBackground(String value) {
		for (int i = 0; i < type_value.length; i++) {
			if (value.equals(type_value[i])) {
				tx_type[i].findViewById(type[i]).setBackgroundResource(
						R.color.actionbar_bgcolor);
				((TextView) tx_type[i].findViewById(type[i])).setTextColor(this
						.getResources().getColor(R.color.white));
			} else {
				tx_type[i].findViewById(type[i]).setBackgroundResource(
						R.color.white);
				((TextView) tx_type[i].findViewById(type[i])).setTextColor(this
						.getResources().getColor(R.color.actionbar_bgcolor));
			}
		}
	}

	/**
	 * 判断是否是ListView的顶部
	 */
	public boolean isListViewReachTopEdge(final ListView listView) {
		boolean result = false;
		if (listView.getFirstVisiblePosition() == 0) {
			final View topChildView = listView.getChildAt(0);
			result = topChildView == null || topChildView.getTop() == 0;
		}
		return result;
	}

	/**
	 * Groups friends by their getSearchKey character, then joins the groups in the order of the
	 * de_search_letters array. A friend whose key is not in that array is left out, and the order
	 * within one letter follows the input. Example: keys B, A, B with array A, B give A, B, B.
	 */
	private ArrayList<Friend> sortFriends(List<Friend> FriendList) {
		String[] liststring = getResources().getStringArray(
				R.array.de_search_letters);
		HashMap<String, ArrayList<Friend>> map = new HashMap<String, ArrayList<Friend>>();
		ArrayList<Friend> list2 = new ArrayList<Friend>();
		for (Friend friend : FriendList) {
			String first = new String(new char[] { friend.getSearchKey() });
			if (map.containsKey(first)) {
				map.get(first).add(friend);
			} else {
				ArrayList<Friend> list = new ArrayList<Friend>();
				list.add(friend);
				map.put(first, list);
			}
		}

		for (int i = 0; i < liststring.length; i++) {
			ArrayList<Friend> list = map.get(liststring[i]);
			if (list != null) {
				list2.addAll(list);
			}
		}
		return list2;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1007 reloads the lists, 19 also refreshes the badges, and 10 from the search
		// screen clears the search box; requestCode is not checked.
		if (resultCode == 1007) {
			updateDate();
		} else if (resultCode == 19) {
			updateDate();
			fs_type_num();
		} else if (resultCode == 10) {// 搜索结果
			mEtSearch.setText("");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver and releases each adapter, nulling its slot so that later null
		// checks skip it.
		if (mBroadcastReciver != null) {
			unregisterReceiver(mBroadcastReciver);
		}
		for (int i = 0; i < mListView.length; i++) {
			if (mAdapter[i] != null) {
				mAdapter[i].destroy();
				mAdapter[i] = null;
			}
		}
		super.onDestroy();
	}

	/**
	 * 监听返回键
	 * 
	 * @param keyCode
	 * @param event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the user to the home screen instead of finishing, so this activity stays
		// alive in its task.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 移动到相应拼音的位置
	 */
	@Override
	public void onClick(View view) {
		// For a letter tap, jumps each list whose adapter has a section indexer to the first row
		// of the matching section, offset by that list's header views.
		if (view instanceof SwitchItemView) {
			SwitchItemView itemView = (SwitchItemView) view;
			CharSequence text = itemView.getText();
			for (int i = 0; i < mListView.length; i++) {
				if (mAdapter != null && mAdapter[i].getSectionIndexer() != null) {
					Object[] sections = mAdapter[i].getSectionIndexer()
							.getSections();
					for (int j = 0, length = sections.length; j < length; j++) {
						if (text.equals(sections[j])) {
							int section = mAdapter[i].getPositionForSection(j);
							mListViews[i].setSelection(section
									+ mListViews[i].getHeaderViewsCount());
							break;
						}
					}
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Only rows tagged with a ContactsAdapter.ViewHolder react. A class "2" friend tapped
		// while the third page is selected gets the action menu; any other friend opens a single
		// chat titled with the shown name.
		Object object = view.getTag();
		if (object != null && object instanceof ContactsAdapter.ViewHolder) {
			ContactsAdapter.ViewHolder viewHolder = (ContactsAdapter.ViewHolder) object;
			if ("2".equals(viewHolder.friend.getFriendClass())
					&& ("2".equals(selectType + ""))) {
				getViewList(viewHolder.friend.getUserId(),
						viewHolder.friend.getNickname(),
						viewHolder.friend.getMobile(),
						viewHolder.friend.getStatus());
			} else {
				getlt(viewHolder.friend.getUserId(), viewHolder.name.getText()
						.toString(), "isSingle");
			}
		}
	}

	private void getViewList(final String id, final String name,
			final String phone, final String status) {
		// Menu position which maps to 0 chat, 1 consumption history, 2 return visit and 3
		// after-sales service; cancel just closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle(name)
				.setItems(new String[] { "聊天", "消费记录", "进入回访", "售后服务" },
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								if (which == 0) {
									getlt(id, name, "isSingle");
								} else if (1 == which) {
									toSeeConsumeHistory(id, name);
								} else if (2 == which) {
									getHf(id, name, phone, status);
								} else if (3 == which) {
									getShfw(id);
								}
							}

						}).setNegativeButton("取消", null)
				.show();
	}

	private void getHf(String customerid, String name, String phone,
			String status) {
		// Passes the customer's id, name, phone and status to the return-visit screen.
		Intent hfIntent = new Intent(this, ReturnVisitPlansRecord.class);
		hfIntent.putExtra("customerid", customerid);
		hfIntent.putExtra("name", name);
		hfIntent.putExtra("phone", phone);
		hfIntent.putExtra("status", status);
		startActivity(hfIntent);
	}

	private void getShfw(String customerid) {
		Intent shfwIntent = new Intent(this, AfterServiceActivity.class);
		shfwIntent.putExtra("customerId", customerid);
		startActivity(shfwIntent);
	}

	/**
	 * A null or empty type means a group chat: groupId gets the id and targetId stays empty. Any
	 * other type makes a single chat with targetId set. The fx flag is passed on only when it is
	 * set.
	 */
	private void getlt(final String id, final String title, String type) {
		Intent intent = new Intent(this, ChatActivity.class);
		if (type == null || "".equals(type)) {
			intent.putExtra("groupId", id);
			intent.putExtra("targetId", "");
		} else {
			intent.putExtra("targetId", id);
		}
		if ("fx".equals(fxTxt)) {
			intent.putExtra("fx", fxTxt);
		}
		intent.putExtra("conv_title", title);
		startActivity(intent);
	}

	// 刷新群组列表
	private void updataQz() {
		// Rebuilds the rows in place from the context's group map and notifies the adapter; it
		// runs after getQz has stored the map.
		list.clear();
		if (MdyContext.getInstance() != null) {
			HashMap<String, Group> groupM = MdyContext.getInstance()
					.getGroupMap();
			if (groupM != null) {
				for (String key : groupM.keySet()) {
					Group model = groupM.get(key);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("groupName", model.getName());
					map.put("groupId", model.getId());
					map.put("groupImag", model.getUri());
					list.add(map);
				}
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Required by FriendListAdapter.OnFilterFinished; does nothing here.
	 */
	@Override
	public void onFilterFinished() {

	}

	/**
	 * The three TextWatcher callbacks do nothing; search runs from the editor action instead.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Opens SearchFriendActivity with the box text under request code 10, even when the box is
	 * empty. It returns whether there was text, which the editor action uses to decide whether to
	 * hide the keyboard.
	 */
	private boolean searchInfo() {
		boolean hasText = true;
		if ("".equals(mEtSearch.getText().toString()))
			hasText = false;
		Intent sintent = new Intent(ContactsActivity.this,
				SearchFriendActivity.class);
		Bundle sbundle = new Bundle();
		sbundle.putString("etValue", mEtSearch.getText().toString());
		sintent.putExtras(sbundle);
		startActivityForResult(sintent, 10);
		return hasText;
	}

	/**
	 * Reloads friends from the store into the existing adapters and rebuilds both class subsets.
	 * It ends by applying the current tab tag again, so the class "2" page keeps its filter.
	 */
	private void updateDate() {
		ArrayList<UserInfos> mUserInfos = null;
		if (MdyContext.getInstance() != null) {
			mUserInfos = MdyContext.getInstance().getFriendList();
		}
		mFriendsList = new ArrayList<Friend>();
		if (mUserInfos != null) {
			for (UserInfos bean : mUserInfos) {
				Friend friend = new Friend();
				friend.setNickname(bean.getUsername());
				friend.setPortrait(bean.getPortrait() + "");
				friend.setUserId(bean.getUserid());
				friend.setStatus(bean.getStatus());
				friend.setFriendClass(bean.getFriendClass());
				mFriendsList.add(friend);
			}
		} else {
			// This fallback needs mFriends, which is set by an earlier successful friend fetch.
			for (RetFriend bean : mFriends) {
				Friend friend = new Friend();
				friend.setNickname(bean.getName());
				friend.setPortrait(bean.getPic_path() + "");
				friend.setUserId(bean.getUserid());
				friend.setStatus(bean.getStatus());
				friend.setFriendClass(bean.getF_status().getFriend_class() + "");
				mFriendsList.add(friend);
			}
		}

		mFriendsList = sortFriends(mFriendsList);

		for (int i = 0; i < mListView.length; i++) {
			if (i == 1) {
				mFriendsList1 = new ArrayList<Friend>();
				for (Friend friend : mFriendsList) {
					if ("1".equals(friend.getFriendClass())) {
						mFriendsList1.add(friend);
					}
				}
				if (mAdapter[i] != null) {
					mAdapter[i].setAdapterData(mFriendsList1);
				}
			} else if (i == 2) {
				mFriendsList2 = new ArrayList<Friend>();
				for (Friend friend : mFriendsList) {
					if ("2".equals(friend.getFriendClass())) {
						mFriendsList2.add(friend);
					}
				}
				if (mAdapter[i] != null) {
					mAdapter[i].setAdapterData(mFriendsList2);
				}
			} else if (i == 0) {
				if (mAdapter[i] != null) {
					mAdapter[i].setAdapterData(mFriendsList);
				}
			}
			if (mAdapter[i] != null) {
				mAdapter[i].notifyDataSetChanged();
			}
		}
		textBackground(tt);
		fs_type(tt);
	}

	private class ReceiveMessageBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only this action reloads the lists; it matches the filter registered in onCreate.
			if (intent.getAction().equals("action_demo_agree_request")) {
				updateDate();
			}
		}
	}

	/**
	 * 将剪贴板中的文本作为消息发送给指定用户
	 * 
	 * @param mTargetId
	 */
	private void sendTxt(String mTargetId) {
		// Acts only in fx mode: it reads the clipboard text and builds a text message for the
		// single conversation with mTargetId through JMessageClient.
		if ("fx".equals(fxTxt)) {
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			String content = cm.getText().toString();
			JMessageClient.getSingleConversation(mTargetId)
					.createSendMessage(new TextContent(content));
		}
	}

	/**
	 * 查看消费记录
	 * 
	 * @param id
	 */
	private void toSeeConsumeHistory(String id, String name) {
		// Opens the order screen for one customer, passing the tag "客户消费记录" with the customer's id
		// and name.
		Intent orderintent = new Intent(this, OrderActivity.class);
		orderintent.putExtra("tag", "客户消费记录");
		orderintent.putExtra("customerId", id);
		orderintent.putExtra("customerName", name);
		startActivity(orderintent);
	}
}
