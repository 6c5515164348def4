/*
 * Robolectric tests that sign in through AppHost and walk from the me tab (maintab5) and the desk
 * tab (maintab3) into settings screens. Each step checks the opened screen's class and one visible
 * effect: a text, a toast, a dialog message, a view's visibility, a loaded web page or clipboard
 * content. Navigation goes through AppHost.tap and AppHost.tab and the helper back, so each step
 * depends on the screen the previous one left on top. page fetches a URL's body so that the
 * privacy page and the copied share link can be checked against their h1 headings.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.activity.menu.CompanySystemActivity;
import com.shop.mdy.activity.menu.CustomerAccumulativePointsActivity;
import com.shop.mdy.activity.menu.MessageSettingActivity;
import com.shop.mdy.activity.menu.PrintSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab's and the desk drawer's settings screens open and do their one action. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /** The page at a link, as a browser would load it. */
    static String page(String url) throws Exception {
        // Opens the link with java.net.URL, so the test needs that URL to be reachable;
        // try-with-resources closes the stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8, so Chinese headings such as 隐私政策
            // compare equal to the test's literals.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Returns what AppHost.settle() reports after the back click, so calls can chain:
     * back(back(x)) leaves two screens, and AppHost.tap(back(reminder), ...) taps on the screen
     * underneath.
     */
    static Activity back(Activity a) throws Exception {
        a.findViewById(R.id.back).performClick();
        return AppHost.settle();
    }

    @Test
    public void settingsScreensOpenFromTheMeTabAndTheDesk() throws Exception {
        AppHost.signIn();
        Activity me = AppHost.tab(R.id.maintab5);
        Activity about = AppHost.tap(me, "关于我们");
        assertEquals(AboutUsActivity.class, about.getClass());
        assertTrue(AppHost.texts(about).toString(), AppHost.texts(about).toString().contains("版本号"));
        back(about);
        me.findViewById(R.id.ewm).performClick();
        Activity ewm = AppHost.settle();
        assertEquals(MdyEwmActivity.class, ewm.getClass());
        assertNotNull(((ImageView) ewm.findViewById(R.id.ewm_image)).getDrawable()); // the user's QR code
        back(ewm);

        // 设置 opens an intermediate screen, and 新消息提醒 is tapped on that screen, not on the me tab.
        Activity reminder = AppHost.tap(AppHost.tap(me, "设置"), "新消息提醒");
        assertEquals(NewMessageReminderActicity.class, reminder.getClass());
        // Switching the reminder off should both show the 关闭提醒 toast and hide sy_lay.
        reminder.findViewById(R.id.tb_new_message).performClick();
        assertEquals("关闭提醒", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reminder.findViewById(R.id.sy_lay).getVisibility());
        // Backing out and tapping again creates a new activity instance, so the unchecked toggle
        // and the hidden zd_lay show that the setting is kept.
        reminder = AppHost.tap(back(reminder), "新消息提醒"); // kept when reopened
        assertEquals(false, ((android.widget.CompoundButton) reminder.findViewById(R.id.tb_new_message)).isChecked());
        assertEquals(View.GONE, reminder.findViewById(R.id.zd_lay).getVisibility());
        // Two backs: from the reminder screen to settings, then from settings to the me tab.
        back(back(reminder));
        Activity privacy = AppHost.tap(me, "隐私政策");
        assertEquals(AgreementActivity.class, privacy.getClass());
        assertTrue(AppHost.texts(privacy).contains("隐私政策"));
        // The WebView's last loaded URL is fetched separately, so the assertion checks the page
        // the server returns, not what the WebView rendered.
        assertTrue(page(shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<h1>隐私政策</h1>"));
        back(privacy);

        Activity desk = AppHost.tab(R.id.maintab3);
        Activity more = AppHost.tap(desk, "更多设置");
        assertEquals(SettingMoreActivity.class, more.getClass());
        assertEquals(PrintSetActivity.class, AppHost.tap(more, "打印配置").getClass());
        // AppHost.top() is the print screen opened just above; two backs pass SettingMoreActivity
        // and return to the desk.
        back(back(AppHost.top()));
        Activity recharge = AppHost.tap(desk, "门店充值");
        recharge.findViewById(R.id.tv_save).performClick();
        // The save click only raises the confirmation dialog; it is dismissed without confirming,
        // so no order is submitted.
        assertEquals("确定提交该订单？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        back(recharge);
        Activity company = AppHost.tap(desk, "我的公司");
        assertTrue(AppHost.texts(company).toString(), AppHost.texts(company).contains("示例小店"));
        back(company);

        desk.findViewById(R.id.check_fx).performClick();
        Activity share = AppHost.tap(AppHost.settle(), "复制连接");
        assertEquals(SelectPicPopupWindow.class, share.getClass());
        assertEquals(" 复制内容已成功", ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The clipboard text can carry words before the link, so it is cut at the first http
        // before the page is fetched.
        assertTrue(page(link.substring(link.indexOf("http"))).contains("<h1>应用下载</h1>"));
    }

    @Test
    public void companySettingsMenusOpenFromTheDesk() throws Exception {
        AppHost.signIn();
        Activity desk = AppHost.tab(R.id.maintab3);
        Activity print = AppHost.tap(desk, "打印设置");
        assertEquals(PrintSetActivity.class, print.getClass());
        back(print);
        Activity system = AppHost.tap(desk, "公司设置");
        assertEquals(CompanySystemActivity.class, system.getClass());
        assertTrue(AppHost.texts(system).toString(), AppHost.texts(system).contains("公司制度"));
        back(system);
        Activity more = AppHost.tap(desk, "更多设置");
        Activity sms = AppHost.tap(more, "短信配置");
        assertEquals(MessageSettingActivity.class, sms.getClass());
        assertTrue(AppHost.texts(sms).contains("短信配置"));
        back(sms);
        Activity points = AppHost.tap(more, "客户积分配置");
        assertEquals(CustomerAccumulativePointsActivity.class, points.getClass());
        // back returning SettingMoreActivity shows that the points screen was opened above it.
        assertEquals(SettingMoreActivity.class, back(points).getClass());
        assertEquals(CompanySystemActivity.class, AppHost.tap(more, "公司制度").getClass());
    }
}
