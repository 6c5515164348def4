package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;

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
        assertEquals(MainTabActivity.class, AppHost.signIn().getClass());
        assertEquals(MainTabActivity.class, AppHost.start().getClass());
    }
}
