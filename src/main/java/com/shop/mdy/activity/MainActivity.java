/*
 * Hosts a main screen with a single-page pager showing a conversation list, a search box and two
 * image buttons that open other activities. Pressing the search or Enter key sends the typed text
 * to a search activity with request code 10; a result code of 10 later clears the box. The stored
 * USER_TYPE preference decides whether the check_dk button is shown. The Back key goes to the
 * launcher home screen instead of closing this activity.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.fragment.ConversationListFragment;

public class MainActivity extends BaseActionBarActivity implements
		ViewPager.OnPageChangeListener, ActionBar.OnMenuVisibilityListener,
		View.OnClickListener {

	/**
	 * Tag for the log call in onActivityResult.
	 */
	private String TAG = MainActivity.class.getSimpleName();
	public static final String ACTION_DMEO_RECEIVE_MESSAGE = "action_demo_receive_message";
	public static final String ACTION_DMEO_AGREE_REQUEST = "action_demo_agree_request";
	private ViewPager mViewPager;
	private Menu mMenu;
	private EditText mEtSearch;
	private ImageView check_dk;
	private ImageView check_fx;
	private DemoFragmentPagerAdapter mDemoFragmentPagerAdapter;

	private boolean hasNewFriends = false;
	/**
	 * Created the first time position 0 is requested, then reused, so getItem always hands the
	 * pager the same instance.
	 */
	private Fragment mConversationFragment = null;

	private boolean mIsSingle = true;

	int indicatorWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.de_ac_main);
		mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
		mDemoFragmentPagerAdapter = new DemoFragmentPagerAdapter(
				getSupportFragmentManager());
		mViewPager.setAdapter(mDemoFragmentPagerAdapter);
		// The page-change callbacks below are all empty, so this registration has no visible
		// effect.
		mViewPager.setOnPageChangeListener(this);

		mEtSearch = (EditText) findViewById(R.id.et1);
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// A null event means a soft-keyboard action and passes. A hardware Enter sends a
				// down and then an up event, and only the down event passes, so the search starts
				// once per key press.
				if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
						&& (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event
								.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// Both branches consume the event. The keyboard is hidden only when searchInfo
					// reports non-empty text.
					if (!searchInfo()) {
						return true;
					} else {
						InputMethodManager imm = (InputMethodManager) getApplication()
								.getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						return true;
					}
				}
				return false;
			}
		});

		check_dk = (ImageView) findViewById(R.id.check_dk);
		check_dk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MainActivity.this,
						PaperCardTimingActivity.class));
			}
		});
		check_fx = (ImageView) findViewById(R.id.check_fx);
		check_fx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MainActivity.this,
						SelectPicPopupWindow.class));
			}
		});

		// A missing key yields "default", which the check below treats the same as type "2".
		String userType = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString("USER_TYPE", "default");

		if ("2".equals(userType) || "default".equals(userType)) {
			// INVISIBLE keeps the button's layout space, so the neighbouring views do not shift.
			check_dk.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onMenuVisibilityChanged(boolean arg0) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	private class DemoFragmentPagerAdapter extends FragmentPagerAdapter {

		public DemoFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Exactly one page, so getItem is only asked for position 0.
			return 1;

		}

		@Override
		public Fragment getItem(int arg0) {
			// Every position returns the one cached fragment.
			switch (arg0) {
			case 0:
				if (mConversationFragment == null) {
					mConversationFragment = new ConversationListFragment();
				}
				return mConversationFragment;
			default:
				return mConversationFragment;
			}
		}
	}

	/**
	 * 搜索用户名
	 */
	private boolean searchInfo() {
		// Returns true only for non-empty text, yet the search activity is started either way. For
		// example, an empty box still launches it with "etValue" set to "" and returns false.
		boolean f;
		if ("".equals(mEtSearch.getText().toString())) {
			f = false;
		} else {
			f = true;
		}

		android.content.Intent intent = new android.content.Intent().setClass(
				this, SearchFriendActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("etValue", mEtSearch.getText().toString());
		intent.putExtras(bundle);
		startActivityForResult(intent, 10);

		return f;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(TAG, "--bob--------onActivityResult-resultCode---");
		// Tests resultCode, not requestCode, so any launched activity that returns result code 10
		// clears the box.
		if (resultCode == 10) {
			mEtSearch.setText("");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starting the home intent and returning true leaves this activity in its task instead of
		// finishing it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
	}

}
