package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

    /** A saved sign-in starts on the main tabs, showing their first tab: the conversation list. */
    @Test
    public void savedSessionShowsTheMainTabs() throws Exception {
        assertEquals(MainTabActivity.class, AppHost.signIn().getClass());
        Activity start = AppHost.start();
        assertEquals(MainTabActivity.class, start.getClass());
        Activity first = ((MainTabActivity) start).getLocalActivityManager().getActivity(MainTabActivity.TAB1);
        assertTrue(first.findViewById(R.id.lv_conversation).isShown());
    }
}
