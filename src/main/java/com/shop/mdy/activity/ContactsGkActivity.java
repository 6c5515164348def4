/*
 * Shows the user's contacts as letter-sorted lists beside a list of chat groups, and sends taps on
 * either to chat or customer screens. getFriendList reads MdyContext's friend list, turns each
 * entry into a Friend, orders them with sortFriends and binds the result to an adapter per list
 * view; updateDate repeats the reload into the existing adapters when a broadcast or activity
 * result arrives. A RadioGroup and a Workspace pager keep each other on the same index, and that
 * index is stored in selectType, which decides what a contact tap opens. The "fx" launch extra is
 * passed on to every chat screen opened from here.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.cs.framework.utils.StrUtil;
import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ContactsAdapter;
import com.shop.mdy.adapter.ContactsMultiChoiceAdapter;
import com.shop.mdy.adapter.FriendListAdapter;
import com.shop.mdy.jmessage.ChatActivity;
import com.shop.mdy.jmessage.data.Group;
import com.shop.mdy.model.Friend;
import com.shop.mdy.ui.widget.PinnedHeaderListView;
import com.shop.mdy.ui.widget.SwitchGroup;
import com.shop.mdy.ui.widget.SwitchItemView;
import com.shop.mdy.ui.widget.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for contact row taps and for letter taps from the side index; its
 * text-watcher and filter callbacks are left empty.
 */
@SuppressLint("ClickableViewAccessibility")
public class ContactsGkActivity extends BaseActionBarActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, FriendListAdapter.OnFilterFinished, SwitchGroup.ItemHander {

	/**
	 * Holds the launch extra "fx" as a string; getlt forwards it to ChatActivity only when it
	 * equals "fx".
	 */
	private String fxTxt;
    private PinnedHeaderListView[] mListViews;
    /**
     * Indexed like mListViews; getFriendList creates it, and updateDate, fillData, onClick and
     * onDestroy read it, so it must exist before any of them run.
     */
    protected ContactsMultiChoiceAdapter[] mAdapter;
    private EditText mEtSearch;
    private ReceiveMessageBroadcastReciver mBroadcastReciver;

    /**
     * Full sorted contact list; mFriendsList1 and mFriendsList2 hold its friends of class "1" and
     * class "2" and are rebuilt from it on each reload.
     */
    protected List<Friend> mFriendsList;
    private List<Friend> mFriendsList1;
    private List<Friend> mFriendsList2;
    private SwitchGroup[] mSwitchGroups;
	private TextView textView;
	private ImageView addFriend;
	private ListView listView;
	private RadioGroup groupType;
	private Workspace work;
	
	private TextView[] tx_type;
	private TextView shhk_num;
	private TextView ygjgk_num;
	private TextView ydgk_num;
	private TextView gkzx_num;
	private TextView qb_num;
	/**
	 * Each id here gets a list view, a switch group from mSwitchGroup at the same index, and an
	 * adapter, so both arrays must stay at least as long as this one. With one id, the per-list
	 * loops only reach index 0.
	 */
	private int[] mListView = { 
			R.id.ph_list_view
			};
	private int[] mSwitchGroup = { R.id.sg_first_find};
	/**
	 * Parallel to type_value: position i pairs a view id with the type code at the same position.
	 */
	private int[] type = { R.id.qb,R.id.gkzx,R.id.ydgk,
			R.id.ygjgk,R.id.shhk};
	/**
	 * Codes "11" to "14" are each passed to getFriendListNum in fs_type_num; any other entry falls
	 * to that method's final branch, which shows a total.
	 */
	private String[] type_value = {"","11","12","13","14"};
    /**
     * Radio child index checked in onCreate, which sets the pager's starting screen and
     * selectType.
     */
    private int index = 0;
    private int selectType = 0; //0:全部,1:一般顾客,2:已购顾客
	
    private String TAG = ContactsGkActivity.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gk_de_ac_address_fragment);
        // Needs the launching intent to carry extras; getExtras() returning null would throw here.
        // nullToStr makes a missing "fx" value safe for the later equals check.
        fxTxt = StrUtil.nullToStr(getIntent().getExtras().get("fx"));
        shhk_num = (TextView)findViewById(R.id.shhk_num);
        ygjgk_num = (TextView)findViewById(R.id.ygjgk_num);
        ydgk_num = (TextView)findViewById(R.id.ydgk_num);
        gkzx_num = (TextView)findViewById(R.id.gkzx_num);
        qb_num = (TextView)findViewById(R.id.qb_num);
        work = (Workspace)findViewById(R.id.work);
        // Moving the pager checks the radio button at the same index, which fires the checked
        // listener below and updates selectType. groupType is read only when the callback runs,
        // after it is assigned below.
        work.setOnScroll(new Workspace.OnScroll() {
			
			@Override
			public void scroll(int screen) {
				((RadioButton)groupType.getChildAt(screen)).setChecked(true);
			}
		});
        groupType = (RadioGroup)findViewById(R.id.groupType);
        groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Turns the checked id into the child's position, so the same index drives both
				// the pager screen and selectType; ids not found change nothing.
				for(int i = 0;i<group.getChildCount();i++){
					if(group.getChildAt(i).getId() == checkedId){
						work.snapToScreen(i);
						selectType = i;
						break;
					}
				}
			}
		});
        ((RadioButton)groupType.getChildAt(index)).setChecked(true);
        // Both arrays use mListView's length, so mSwitchGroup is indexed with the same i and must
        // be no shorter.
        mListViews = new PinnedHeaderListView[mListView.length];
        mSwitchGroups = new SwitchGroup[mListView.length];
        for (int i = 0; i < mListView.length; i++) {
	        mListViews[i] = (PinnedHeaderListView) findViewById(mListView[i]);
	        mSwitchGroups[i] = (SwitchGroup) findViewById(mSwitchGroup[i]);
	        mListViews[i].setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.de_item_friend_index,
	        		mListViews[i], false));
	        // Keeps the pinned header view of the last list built; with one list that is the only
	        // header.
	        textView = (TextView) mListViews[i].getPinnedHeaderView();
	        mListViews[i].setFastScrollEnabled(false);
	        mListViews[i].setOnItemClickListener(this);
	        mListViews[i].setHeaderDividersEnabled(false);
	        mListViews[i].setFooterDividersEnabled(false);
	        mSwitchGroups[i].setItemHander(this);
        }
        // Builds one row per group in MdyContext's group map, in HashMap iteration order, so
        // groups are not sorted. Without a context or map the list stays empty.
        List<Map<String, Object>> firmList = new ArrayList<Map<String, Object>>();
		if (MdyContext.getInstance() != null) {
			HashMap<String, Group> groupMap = MdyContext.getInstance().getGroupMap();
			if (groupMap != null) {
                Iterator<String> iterator = groupMap.keySet().iterator();
                while (iterator.hasNext()) {
                	Group group = groupMap.get(iterator.next());
                    Map<String, Object> firm = new HashMap<String, Object>();
                    firm.put("groupName", group.getName());
                    firm.put("groupId", group.getId());
                    firmList.add(firm);
                }
            }
		}
        listView = (ListView) findViewById(R.id.de_ui_friend_list4);
        // The "groupImag" key is mapped to headIcon, but rows are never given that key; only the
        // name and id are bound from each row.
        SimpleAdapter adapter = new SimpleAdapter(ContactsGkActivity.this, firmList,   
                R.layout.de_item_addresslist, new String[] {"groupImag", "groupName","groupId" },   
                new int[] {R.id.headIcon, R.id.de_ui_friend_name, R.id.de_unread_num  });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A group tap passes null as isSingle, which makes getlt open a group chat keyed
				// by groupId.
				String groupId = firmList.get(position).get("groupId").toString();
				String groupName = firmList.get(position).get("groupName").toString();
				getlt(groupId, groupName, null);
			}
		});
        
        addFriend = (ImageView) findViewById(R.id.addfriend);
        addFriend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ContactsGkActivity.this, AddFriendActivity.class);
				startActivityForResult(intent, 19);
            }
        });

        mEtSearch = (EditText) findViewById(R.id.et1);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Returns early for key-up events so a hardware Enter acts once, on key-down; a
				// null event means the action came from the soft keyboard.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return handled;
				}
				// Any search trigger (IME search action, null event, or Enter) starts the search
				// screen through searchInfo, and the event is consumed either way.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					// searchInfo reports whether the box held text; the keyboard is hidden only in
					// that case.
					if(!searchInfo()){
						handled = true;
					}else{
						InputMethodManager imm = (InputMethodManager)getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						handled = true;
					}
				}
				return handled;
			}
		});

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_demo_agree_request");
        if (mBroadcastReciver == null) {
            mBroadcastReciver = new ReceiveMessageBroadcastReciver();
        }
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(mBroadcastReciver, intentFilter);
        // Must run after the list views are set up above, because it attaches new adapters to
        // them.
        getFriendList();
    }

    @Override
    public void onDestroy() {
        if (mBroadcastReciver != null){
            unregisterReceiver(mBroadcastReciver);
        }
        // Destroys and clears each adapter created by getFriendList; this assumes getFriendList
        // ran in onCreate, so mAdapter is not null.
        for (int i = 0; i < mListView.length; i++) {
	        if (mAdapter[i] != null) {
	            mAdapter[i].destroy();
	            mAdapter[i] = null;
	        }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.e(TAG, "--dev--------onActivityResult-resultCode---" );
    	// Branches on resultCode only; requestCode is ignored. 1007 and 19 reload the lists, 19
    	// also refreshes the per-type counters, and 10 empties the search box.
    	if (resultCode == 1007) {
			updateDate();
		}else if (resultCode == 19) {
			updateDate();
			fs_type_num();
		}else if (resultCode == 10) {
			mEtSearch.setText("");
		}
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always starts SearchFriendActivity with the current text under "etValue", using request code
     * 10, even when the text is empty; the returned flag is true only for non-empty text.
     */
    private boolean searchInfo() {
    	boolean bl = !"".equals(mEtSearch.getText().toString());
			Intent intent = new Intent(ContactsGkActivity.this, SearchFriendActivity.class);
			Bundle bundle=new Bundle();
			bundle.putString("etValue", mEtSearch.getText().toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 10);
		return bl;
	}
    
	/**
	 * Rebinds each adapter by index: 0 gets the full list, 1 the class "1" list, 2 the class "2"
	 * list, then redraws it.
	 */
	private void fillData() {
        for (int i = 0; i < mListView.length; i++) {
        	if (i == 1) {
        		mAdapter[i].setAdapterData(mFriendsList1);
			}else if (i == 2) {
				mAdapter[i].setAdapterData(mFriendsList2);
			}else if (i == 0) {
				mAdapter[i].setAdapterData(mFriendsList);
			}
            mAdapter[i].notifyDataSetChanged();
        }
    }

    private class ReceiveMessageBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the lists when the "action_demo_agree_request" broadcast arrives, the only
            // action registered in onCreate.
            if (intent.getAction().equals("action_demo_agree_request")) {
                updateDate();
            }
        }
    }

    /**
     * Rebuilds the lists from MdyContext like getFriendList but reuses the adapters that method
     * created, so it must not run before getFriendList. A missing context or friend list gives
     * empty lists.
     */
    private void updateDate() {
		ArrayList<UserInfos> friends = null;
        if (MdyContext.getInstance() != null) {
        	friends = MdyContext.getInstance().getFriendList();
        }
        mFriendsList = new ArrayList<Friend>();
        if (friends != null) {
            for (UserInfos fs : friends) {
                Friend friend = new Friend();
                friend.setNickname(fs.getUsername());
                // Concatenating with "" turns the portrait into a string; a null portrait becomes
                // the text "null".
                friend.setPortrait("" + fs.getPortrait());
                friend.setUserId(fs.getUserid());
                friend.setStatus(fs.getStatus());
                friend.setFriendClass(fs.getFriendClass());
                mFriendsList.add(friend);
            }
        }
        // sortFriends returns a new list, so the sorted copy replaces the unsorted one.
        mFriendsList = sortFriends(mFriendsList);
        for (int i = 0; i < mListView.length; i++) {
        	// Index 1 receives class "1" friends and index 2 receives class "2" friends, matching
        	// fillData. Any other index, including 0, gets the full list.
        	if (i == 1) {
        		mFriendsList1 = new ArrayList<Friend>();
        		for (Friend friend : mFriendsList) {
    				if ("1".equals(friend.getFriendClass())) {//普通
						mFriendsList1.add(friend);
    				}
				}
        		mAdapter[i].setAdapterData(mFriendsList1);
			}else if (i == 2) {
				mFriendsList2 = new ArrayList<Friend>();
				for (Friend friend : mFriendsList) {
					if ("2".equals(friend.getFriendClass())) {//已购
						mFriendsList2.add(friend);
					}
				}
				mAdapter[i].setAdapterData(mFriendsList2);
			}else {
				mAdapter[i].setAdapterData(mFriendsList);
			}
            mAdapter[i].notifyDataSetChanged();
        }
	}

	/**
	 * Loads the friend list, sorts it and creates a fresh adapter per list view, splitting by
	 * friend class the same way as updateDate.
	 */
	private void getFriendList() {
		ArrayList<UserInfos> friends = null;
        if (MdyContext.getInstance() != null) {
        	friends = MdyContext.getInstance().getFriendList();
        }
        mFriendsList = new ArrayList<Friend>();
        if (friends != null) {
            for (UserInfos fs : friends) {
                Friend friend = new Friend();
                friend.setNickname(fs.getUsername());
                friend.setPortrait("" + fs.getPortrait());
                friend.setUserId(fs.getUserid());
                friend.setStatus(fs.getStatus());
                friend.setFriendClass(fs.getFriendClass());
                mFriendsList.add(friend);
            }
        }
        mFriendsList = sortFriends(mFriendsList);
        // A new array is made on every call, replacing any adapters held before.
        mAdapter = new ContactsMultiChoiceAdapter[mListView.length];
        for (int i = 0; i < mListView.length; i++) {
        	if (i == 1) {
        		mFriendsList1 = new ArrayList<Friend>();
        		for (Friend friend : mFriendsList) {
					if ("1".equals(friend.getFriendClass())) {//普通
						mFriendsList1.add(friend);
					}
				}
        		mAdapter[i] = new ContactsMultiChoiceAdapter(ContactsGkActivity.this, mFriendsList1);
			}else if (i == 2) {
				mFriendsList2 = new ArrayList<Friend>();
				for (Friend friend : mFriendsList) {
					if ("2".equals(friend.getFriendClass())) {//已购
						mFriendsList2.add(friend);
					}
				}
				mAdapter[i] = new ContactsMultiChoiceAdapter(ContactsGkActivity.this, mFriendsList2);
			}else if (i == 0) {
				mAdapter[i] = new ContactsMultiChoiceAdapter(ContactsGkActivity.this, mFriendsList);
			}
            mListViews[i].setAdapter(mAdapter[i]);
        }

        //sync fill data
        fillData();
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs tc_back(1); returning false without calling super leaves the key event
		// unconsumed by this method.
		if(KeyEvent.KEYCODE_BACK == event.getKeyCode()){
			tc_back(1);
		}
		return false;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Only rows whose tag is a ContactsAdapter.ViewHolder react; other taps, such as on
    	// headers, do nothing.
    	Object tag = view.getTag();
    	 if (tag != null && tag instanceof ContactsAdapter.ViewHolder) {
    		 ContactsAdapter.ViewHolder holder = (ContactsAdapter.ViewHolder) tag;
    		 // Opens the options menu only for class "2" friends while the "2" tab is selected
    		 // (selectType + "" equals "2" when selectType is 2); every other friend opens a
    		 // one-to-one chat.
    		 if ("2".equals(holder.friend.getFriendClass()) && "2".equals(selectType+"")) {
    			 getViewList(holder.friend.getUserId(), holder.friend.getNickname());
			}else {
				getlt(holder.friend.getUserId(), holder.friend.getNickname(), "isSingle");
			}
         }
    }
    
    /**
     * Any non-null, non-empty isSingle opens a one-to-one chat with targetId uId. With null or "",
     * uId becomes groupId and targetId is set empty. Example: a group tap passes null and gets the
     * group path.
     */
    private void getlt(String uId, String nk, String isSingle) {
    	Intent intent = new Intent(ContactsGkActivity.this, ChatActivity.class);
		if (!"".equals(isSingle) && isSingle != null) {
			intent.putExtra("targetId", uId);
		}else {
			intent.putExtra("groupId", uId);
			intent.putExtra("targetId", "");
		}
    	// The share marker goes to the chat screen only when this activity was started with "fx"
    	// set to "fx".
    	if ("fx".equals(fxTxt)) {
    		intent.putExtra("fx", fxTxt);
		}
        intent.putExtra("conv_title", nk);
        startActivity(intent);
	}
    
    /**
     * Menu positions 0 to 3 call getlt for a one-to-one chat, getXhjl, getHf and getShfw, in that
     * order. The cancel button only closes the dialog.
     */
    private void getViewList(String uId, String nk) {
    	new AlertDialog.Builder(this).setTitle("")
				.setItems(new String[]{ "聊天", "消费记录", "进入回访", "售后服务" },
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								if (which == 0) {
									getlt(uId, nk, "isSingle");
								}else if (1 == which) {
									getXhjl(uId, nk);
								}else if (2 == which) {
									getHf(uId, nk);
								}else if (3 == which) {
									getShfw(uId, nk);
								}
							}
						}).setNegativeButton("取消", null).show();
	}
    
    private void getXhjl(String uId, String nk) {
    	Intent intent = new Intent(ContactsGkActivity.this, MdyXhjlActivity.class);
		// MdyXhjlActivity reads the id under "customerid", while getShfw passes it to
		// AfterServiceActivity as "customerId"; each key must match what its target screen reads.
		intent.putExtra("customerid", uId);
        startActivity(intent);
	}
    
    private void getHf(String uId, String nk) {
    	
	}
    
    private void getShfw(String uId, String nk) {
    	Intent intent = new Intent(ContactsGkActivity.this, AfterServiceActivity.class);
		intent.putExtra("customerId", uId);
        startActivity(intent);
	}

	private void textBackground(String str) {
		for (int i = 0; i < type_value.length; i++) {
    		if (str.equals(type_value[i])) {
    			tx_type[i].findViewById(type[i]).setBackgroundResource(R.color.actionbar_bgcolor);
    			((TextView)tx_type[i].findViewById(type[i])).setTextColor(getResources().getColor(R.color.white));
			}else {
				tx_type[i].findViewById(type[i]).setBackgroundResource(R.color.white);
				((TextView)tx_type[i].findViewById(type[i])).setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
			}
		}
	}
	
    /**
     * Walks type_value and sets the counter badge for each code: a count above zero is shown as
     * text, zero or less hides the badge. Example: getFriendListNum("12") returning 3 shows "3" on
     * ydgk_num. This calls MdyContext.getInstance() without a null check.
     */
    private void fs_type_num() {
    	for (int i = 0; i < type_value.length; i++) {
			if ("11".equals(type_value[i])) {
				long long1 = MdyContext.getInstance().getFriendListNum("11");
				if (long1 > 0) {
					gkzx_num.setText(long1+"");
					gkzx_num.setVisibility(View.VISIBLE);
				}else {
					gkzx_num.setVisibility(View.GONE);
				}
			}else if ("12".equals(type_value[i])) {
				long long1 = MdyContext.getInstance().getFriendListNum("12");
				if (long1 > 0) {
					ydgk_num.setText(long1+"");
					ydgk_num.setVisibility(View.VISIBLE);
				}else {
					ydgk_num.setVisibility(View.GONE);
				}
			}else if ("13".equals(type_value[i])) {
				long long1 = MdyContext.getInstance().getFriendListNum("13");
				if (long1 > 0) {
					ygjgk_num.setText(long1+"");
					ygjgk_num.setVisibility(View.VISIBLE);
				}else {
					ygjgk_num.setVisibility(View.GONE);
				}
			}else if ("14".equals(type_value[i])) {
				long long1 = MdyContext.getInstance().getFriendListNum("14");
				if (long1 > 0) {
					shhk_num.setText(long1+"");
					shhk_num.setVisibility(View.VISIBLE);
				}else {
					shhk_num.setVisibility(View.GONE);
				}
			}else {
				// Reached for the type_value entry that is not "11" to "14"; the badge on qb_num
				// shows getFriendListAllNum("2").
				long long1 = MdyContext.getInstance().getFriendListAllNum("2");
				if (long1 > 0) {
					qb_num.setText(long1+"");
					qb_num.setVisibility(View.VISIBLE);
				}else {
					qb_num.setVisibility(View.GONE);
				}
			}
		}
	}
    
    private void fs_type(String str) {
    	if (mFriendsList2 != null) {
    		List<Friend> friends = new ArrayList<Friend>();
    		if (!"".equals(str)) {
	        	for (Friend friend : mFriendsList2) {
					if (str.equals(friend.getStatus())) {
						friends.add(friend);
					}
				}
				mAdapter[2].setAdapterData(friends);
			}else {
				mAdapter[2].setAdapterData(mFriendsList2);
			}
			mAdapter[2].notifyDataSetChanged();
		}
	}

    /**
     * 为好友列表进行排序
     */
    private ArrayList<Friend> sortFriends(List<Friend> data) {
        // The letter array sets the output order: friends are grouped by the first character of
        // their search key, and the groups are joined in the order the letters appear here.
        String letters[] = getResources().getStringArray(R.array.de_search_letters);
        HashMap<String, ArrayList<Friend>> itemMap = new HashMap<String, ArrayList<Friend>>();

        ArrayList<Friend> list = new ArrayList<Friend>();

        // Friends keep their input order within a letter group. Example: keys B, A, B with letters
        // {"A","B"} give A, B(first), B(second).
        for (Friend f : data) {
            String key = new String(new char[]{f.getSearchKey()});
            if (itemMap.containsKey(key)) {
                itemMap.get(key).add(f);
            } else {
                ArrayList<Friend> sitem = new ArrayList<Friend>();
                sitem.add(f);
                itemMap.put(key, sitem);
            }
        }

        // A friend whose key is not in the letter array is left out of the result, and a letter
        // listed twice would add its group twice.
        for (int i=0; i<letters.length; i++) {
            ArrayList<Friend> item = itemMap.get(letters[i]);
            if (item != null) {
                list.addAll(item);
            }
        }
		return list;
    }

    @Override
    public void onFilterFinished() {
    }

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	/**
	 * 根据类型获取好友信息并进行分组、排序展示
	 *
	 */
    private void getDate(String str) {
    	ArrayList<UserInfos> friends = null;
        if (MdyContext.getInstance() != null) {
        	friends = MdyContext.getInstance().searchFriendList(str,selectType+"");
        }
        if (selectType == 0) {
        	mFriendsList.clear();
		}else if (selectType == 1) {
			mFriendsList1.clear();
		}else if (selectType == 2) {
			mFriendsList2.clear();
		}else if (selectType == 3) {

		}
        if (friends != null) {
            for (UserInfos fs : friends) {
                Friend friend = new Friend();
                friend.setNickname(fs.getUsername());
                friend.setPortrait("" + fs.getPortrait());
                friend.setUserId(fs.getUserid());
                friend.setStatus(fs.getStatus());
                friend.setFriendClass(fs.getFriendClass());
                if (selectType == 0) {
                	mFriendsList.add(friend);
				}else if (selectType == 1) {
					mFriendsList1.add(friend);
				}else if (selectType == 2) {
					mFriendsList2.add(friend);
				}else if (selectType == 3) {

				}
            }
        }
        if (selectType == 0) {
        	mFriendsList = sortFriends(mFriendsList);
		}else if (selectType == 1) {
			mFriendsList1 = sortFriends(mFriendsList1);
		}else if (selectType == 2) {
			mFriendsList2 = sortFriends(mFriendsList2);
		}else if (selectType == 3) {

		}
        fillData();
	}

	@Override
	public void onClick(View v) {
		// Only taps on SwitchItemView letters are handled. Each list with a section indexer
		// scrolls to the first section equal to the tapped text.
		if (v instanceof SwitchItemView) {
		    SwitchItemView itemView = (SwitchItemView) v;
		    CharSequence str = itemView.getText();
		    for (int i = 0; i < mListView.length; i++) {
		    	// Guards against letter taps that come before getFriendList has created the
		    	// adapters.
		    	if (mAdapter != null) {
		    		if (mAdapter[i].getSectionIndexer() != null) {
		    			Object[] sections = mAdapter[i].getSectionIndexer().getSections();
					    int length = sections.length;
					    for (int index = 0; index < length; index++) {
					        if (str.equals(sections[index])) {
					            int position = mAdapter[i].getPositionForSection(index);
					            // setSelection counts header views, so they are added to the
					            // adapter position. Example: section start 12 with one header
					            // selects row 13.
					            mListViews[i].setSelection(position + mListViews[i].getHeaderViewsCount());
					            break;
					        }
					    }
		    		}
		    	}
			}
		}
	}
	
	private void sendTxt(String targetId){//分享类型
		if ("fx".equals(fxTxt)) {
			ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			String txt = cmb.getText().toString();
			Conversation singleConversation = JMessageClient.getSingleConversation(targetId);
			Message message = singleConversation.createSendMessage(new TextContent(txt));
		}
	}
}
