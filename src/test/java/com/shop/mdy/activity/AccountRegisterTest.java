/*
 * Holds the sign-up tests and the helpers other account tests share: typing into fields, fetching
 * SMS codes over HTTP, posting to the sign-up service, creating an account and signing in. One
 * test walks the whole sign-up screen to the unpaid fee order and then signs in; the other shows a
 * phone already registered gets no code. Helpers act on whatever activity AppHost reports on top,
 * so callers must settle first.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-up from the login screen: area, picture and SMS codes, the fee order (unpaid), then the new manager signs in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    /**
     * Sets text directly, with no key events; the view must be a TextView.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps "get code" and reads the code the stand-in SMS gateway sent to the phone. */
    static String smsCode(Activity a, String phone) throws Exception {
        // Snapshot of the phone's messages, so the loop below can tell when a new one arrives.
        String before = sms(phone);
        // The picture code is read from the saved "verification_code" preference, so the get-code
        // tap passes its check.
        type(a, R.id.et_verification_code, SPUtils.getString(a, "verification_code"));
        a.findViewById(R.id.message_verification_code).performClick();
        // Polls up to 100 times, each idling the main looper and sleeping 100 ms of real time,
        // about 10 s in all; it stops early once the reply changes.
        for (int i = 0; i < 100 && sms(phone).equals(before); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend countdown
        // Takes the first run of six digits anywhere in the reply; an empty reply fails the
        // assertion.
        Matcher m = Pattern.compile("\\d{6}").matcher(sms(phone));
        assertTrue("no SMS for " + phone, m.find());
        return m.group();
    }

    /** The message of the app's latest dialog (ShowMsg / CustomerDialog). */
    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    static String sms(String phone) {
        // Any failure, such as no connection or an error status, gives an empty string, which
        // smsCode treats as no message yet.
        try (InputStream in = new URL("http://sms.example/sms/" + phone).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static String post(String form) throws Exception {
        // The form must already be URL-encoded by the caller, as newAccount does for the company
        // data.
        return AppHost.post("http://mobile.vendor.example/admin/app/ws/register/index", form);
    }

    /** Signs up a company through the sign-up service (as the register screen does); returns the manager's phone. */
    static String newAccount(String password) throws Exception {
        // Always eleven digits: 10000000 plus 0 to 89999998 gives 10000000 to 99999998 after 139.
        String phone = "139" + (10000000 + new java.util.Random().nextInt(89999999));
        post("typeclass=sendValidateCode&billType=register&phone=" + phone);
        // If no code arrives, find() is false and group() throws IllegalStateException, failing
        // the caller.
        Matcher m = Pattern.compile("\\d{6}").matcher(sms(phone));
        m.find();
        post("typeclass=checkVerifCode&billType=register&phone=" + phone + "&billCode=" + m.group());
        // Putting the phone in the company name keeps each run's company distinct; the JSON is
        // encoded as one form value.
        String company = java.net.URLEncoder.encode("{\"name\":\"测试店" + phone + "\",\"phone\":\"" + phone
                + "\",\"master\":\"张三\",\"newPassword\":\"" + password + "\"}", "UTF-8");
        assertTrue(post("typeclass=registerCompany&postDate=" + company).contains("\"success\":true"));
        return phone;
    }

    static Activity login(String user, String pwd) throws Exception {
        // Expects the login screen on top; the privacy box must be checked, or the login button
        // does not sign in.
        Activity login = AppHost.top();
        type(login, R.id.userName, user);
        type(login, R.id.userPwd, pwd);
        ((CompoundButton) login.findViewById(R.id.check_privacy_protocol)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        // Returns whatever is on top afterwards: MainTabActivity on success, LoginActivity when
        // refused.
        return AppHost.settle();
    }

    @Test
    public void registerACompanyThenSignIn() throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        Activity login = AppHost.start();
        login.findViewById(R.id.tv_register).performClick();
        Activity reg = AppHost.settle();
        assertEquals(RegisterUseActivity.class, reg.getClass());

        reg.findViewById(R.id.enter).performClick();
        // With the form empty, the company name is the first field checked.
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());

        Activity areas = AppHost.tap(reg, "请选择所在区域");
        // Typing filters the area list; settling lets the list refresh before the province is
        // tapped.
        type(areas, R.id.et_input, "湖南");
        AppHost.settle();
        AppHost.tap(areas, "湖南省");
        assertEquals("湖南省", ((TextView) reg.findViewById(R.id.choose_province)).getText().toString());
        type(reg, R.id.company_name, "星河手机店");
        type(reg, R.id.phone_num, "13911112222");
        String code = smsCode(reg, "13911112222");
        type(reg, R.id.et_message_verification_code, code);
        type(reg, R.id.customer_name, "李明");
        type(reg, R.id.password1, "xh2024");
        type(reg, R.id.password2, "xh2024");
        Activity pay = AppHost.tap(reg, "立即注册");
        assertEquals(RegisterPayActivity.class, pay.getClass());
        assertTrue(AppHost.texts(pay).toString(), AppHost.texts(pay).contains("￥29.9"));

        Activity wx = AppHost.tap(pay, "去支付");
        assertEquals(WeChatPayActivity.class, wx.getClass());
        // Querying the result leaves the status unpaid.
        AppHost.tap(wx, "我已完成支付，查询结果");
        // the billing stand-in never reports the fee paid
        assertEquals("未支付", ((TextView) wx.findViewById(R.id.tv_pay_status)).getText().toString());

        wx.findViewById(R.id.back).performClick();
        AppHost.settle().findViewById(R.id.back).performClick();
        assertEquals(LoginActivity.class, AppHost.settle().getClass());
        // Sign-in succeeds though the fee was never paid, and the new company and manager name are
        // then shown.
        assertEquals(MainTabActivity.class, login("13911112222", "xh2024").getClass());
        Activity me = AppHost.tab(R.id.maintab5);
        assertTrue(AppHost.texts(me).toString(), AppHost.texts(me).contains("李明"));
        Activity company = AppHost.tap(AppHost.tab(R.id.maintab3), "我的公司");
        assertEquals(MdyMyGsActivity.class, company.getClass());
        assertTrue(AppHost.texts(company).toString(), AppHost.texts(company).contains("星河手机店"));
    }

    @Test
    public void aPhoneRegisteredBeforeGetsNoCode() throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        AppHost.start().findViewById(R.id.tv_register).performClick();
        Activity reg = AppHost.settle();
        // This number is expected to be registered already on the service.
        type(reg, R.id.phone_num, "13800000000");
        // A wrong picture code is refused with a toast before any code is requested.
        type(reg, R.id.et_verification_code, "xx");
        reg.findViewById(R.id.message_verification_code).performClick();
        assertEquals("请输入正确图形验证码", ShadowToast.getTextOfLatestToast());
        // With the right picture code the request goes out, and the already-registered answer
        // comes as a dialog after settling.
        type(reg, R.id.et_verification_code, SPUtils.getString(reg, "verification_code"));
        reg.findViewById(R.id.message_verification_code).performClick();
        AppHost.settle();
        assertEquals("该手机号码已注册，请直接登录", dialogText());
    }
}
