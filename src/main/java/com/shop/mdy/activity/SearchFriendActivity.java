/*
 * Searches the locally held friend list for the typed text and opens a chat with the tapped
 * friend. searchInfo passes the text to getDate. getDate asks MdyContext.searchFriendList, turns
 * each UserInfos into a Friend and refills mFriendsList, the list instance the adapter was built
 * on. A caller-supplied "etValue" extra prefills the field and runs the search at once. Leaving by
 * the back button or the back key sets result code 10 with an empty intent.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cs.framework.utils.StrUtil;
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.SearchFriendAdapter;
import com.shop.mdy.jmessage.ChatActivity;
import com.shop.mdy.model.Friend;
import com.shop.mdy.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends BaseApiActivity {


	private LoadingDialog mDialog;
	private EditText mEtSearch;
	private ListView mListSearch;
	private SearchFriendAdapter adapter;
	private ImageView DeleteSearchIv;
	private String etValue;
	private ArrayList<UserInfos> userInfos = null;
	private ImageButton back;
	/**
	 * Filled in place by getDate and handed to the adapter, so it must stay the same instance.
	 */
	private List<Friend> mFriendsList = null;

	private TextWatcher findTextChange = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!("".equals(s.toString()))) {
				DeleteSearchIv.setVisibility(View.VISIBLE);
			} else {
				DeleteSearchIv.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.de_mdy_search);
		mEtSearch = (EditText) findViewById(R.id.et1);

		mListSearch = (ListView) findViewById(R.id.de_search_list);
		View footView = new View(this);
		mListSearch.addFooterView(footView);

		mDialog = new LoadingDialog(this);

		DeleteSearchIv = (ImageView) findViewById(R.id.delete);
		// Shown from the start because the prefill below is set before the text watcher is added,
		// so the watcher cannot reveal the icon for it.
		DeleteSearchIv.setVisibility(View.VISIBLE);
		DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEtSearch.setText("");
			}
		});
		mFriendsList = new ArrayList<Friend>();
		etValue = getIntent().getStringExtra("etValue");
		mEtSearch.setText(etValue);
		// Runs before the adapter exists. getDate skips the refresh while adapter is null, and the
		// list is already filled when the adapter is created on it below.
		if(!"".equals(StrUtil.nullToStr(etValue))){
			searchInfo();
		}
		CharSequence charSequence = mEtSearch.getText();
		if (charSequence instanceof Spannable) {
			Spannable spanText = (Spannable) charSequence;
			Selection.setSelection(spanText, charSequence.length());
		}
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId,
					KeyEvent event) {
				boolean result = false;
				if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN)) {
					return result;
				} else {

					// Key-up events are ignored, so one Enter press searches once; a null event or
					// the search action also goes on. The keyboard is hidden only when the
					// searched text was non-empty, and the event is consumed either way.
					if (actionId != EditorInfo.IME_ACTION_SEARCH
							&& (event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
						return result;
					} else {
						if (searchInfo()) {
							InputMethodManager imm = (InputMethodManager) getApplication()
									.getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
							result = true;
						} else {
							result = true;
						}
					}
				}
				return result;
			}
		});
		mEtSearch.addTextChangedListener(findTextChange);
		// List item
		adapter = new SearchFriendAdapter(mFriendsList, this);
		mListSearch.setAdapter(adapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				getlt(position);
			}
		});
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Result code 10 with an empty intent tells the caller the user left this screen;
				// the back key does the same.
				Intent it = new Intent();
				SearchFriendActivity.this.setResult(10, it);
				finish();
			}
		});

	}

	/**
	 * Replaces the contents of mFriendsList with the matches for nickme. When MdyContext has no
	 * instance, userInfos keeps the previous search's result. Each match copies its name, portrait
	 * as text, id, status and class into a new Friend.
	 */
	private void getDate(String nickme) {
		if(MdyContext.getInstance()!=null){
			userInfos = MdyContext.getInstance().searchFriendList(nickme);
		}
		mFriendsList.clear();
		if(userInfos != null && !userInfos.isEmpty()){
			for(UserInfos uif:userInfos){
				Friend friend = new Friend();
				friend.setNickname(uif.getUsername());
				friend.setPortrait(""+uif.getPortrait());
				friend.setUserId(uif.getUserid());
				friend.setStatus(uif.getStatus());
				friend.setFriendClass(uif.getFriendClass());
				mFriendsList.add(friend);
			}
		}
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Opens MdyXhjlActivity for the friend at position, passing its user id as "customerid".
	 */
	private void getXhjl(int position) {
		Intent intent = new Intent(SearchFriendActivity.this,MdyXhjlActivity.class);
		intent.putExtra("customerid",mFriendsList.get(position).getUserId().toString());
		startActivity(intent);
	}
	private void getHf(int position){


	}
	/**
	 * Opens ChatActivity with the friend's user id as "targetId" and its nickname as "conv_title";
	 * position indexes mFriendsList directly.
	 */
	private void getlt(int position) {
		String userId = mFriendsList.get(position).getUserId();
		String nickname = mFriendsList.get(position).getNickname();
		Intent intent = new Intent(SearchFriendActivity.this,ChatActivity.class);
		intent.putExtra("targetId",userId);
		intent.putExtra("conv_title", nickname);
		startActivity(intent);
	}

	/**
	 * Searches even when the text is empty. The return value only says whether the text was
	 * non-empty, which decides whether the keyboard is hidden.
	 */
	private boolean searchInfo() {
		boolean isSubmit = true;
		if ("".equals(mEtSearch.getText().toString())) {
            isSubmit = false;
        }
		getDate(mEtSearch.getText().toString());
		return isSubmit;
	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {

	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object obj) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Sends the same result code 10 as the back button before finishing; false is returned for
		// every key.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			setResult(10, new Intent());
			finish();
		}
		return false;
	}
}
