package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes by the stored preferences: guide on first use, else login or the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstUseShowsTheGuide() throws Exception {
        assertEquals(GuideActivity.class, AppHost.start().getClass());
    }

    @Test
    public void signedOutShowsLogin() throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        assertEquals(LoginActivity.class, AppHost.start().getClass());
    }

    @Test
    public void savedSessionShowsTheMainTabs() throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        Activity login = AppHost.start();
        ((EditText) login.findViewById(R.id.userName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.userPwd)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.check_privacy_protocol)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(MainTabActivity.class, AppHost.settle().getClass());
        assertEquals(MainTabActivity.class, AppHost.start().getClass());
    }
}
