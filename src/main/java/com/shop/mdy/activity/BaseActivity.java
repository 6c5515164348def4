package com.shop.mdy.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's screens, giving them the support action bar and fragment manager.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
