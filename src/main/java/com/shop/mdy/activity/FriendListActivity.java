/*
 * Shows the de_ui_list_test layout and nothing more; it binds no views and loads no data.
 */
package com.shop.mdy.activity;

import android.os.Bundle;

import com.shop.mdy.R;

public class FriendListActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.de_ui_list_test);
    }
}
