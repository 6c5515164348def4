/*
 * Shows the return_address layout as a screen; the base activity does the rest of the setup in its
 * onCreate.
 */
package com.shop.mdy.activity;

import android.os.Bundle;

import com.shop.mdy.R;

public class ReturnAddressActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_address);
    }
}
