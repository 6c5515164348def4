/*
 * Drives both password paths through the app's screens under Robolectric: the forgot-password flow
 * (phone, then SMS code and new password) and the change-password screen under settings. The tests
 * that need an account create one through the sign-up service with AccountRegisterTest.newAccount,
 * clear the isFirstUse preference, start the app, and move between screens with AppHost tap, tab
 * and settle, each of which hands back the activity on top. Each flow ends by showing the old
 * password refused or the new one accepted into MainTabActivity.
 */
package com.shop.mdy.activity;

import static com.shop.mdy.activity.AccountRegisterTest.dialogText;
import static com.shop.mdy.activity.AccountRegisterTest.login;
import static com.shop.mdy.activity.AccountRegisterTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is reset by SMS code, a known one changed in the settings; the next sign-in needs the new one. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String phone = AccountRegisterTest.newAccount("first1");
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        // With isFirstUse cleared just before, AppHost.start() returns the login screen, whose
        // forget-password link is clicked here.
        AppHost.start().findViewById(R.id.tv_forget_password).performClick();
        Activity forget = AppHost.settle();
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        // Tapping next with the phone field still empty checks that this validation comes before
        // any request.
        AppHost.tap(forget, "下一步");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.phone_num, phone);
        Activity reset = AppHost.tap(forget, "下一步");
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        // A placeholder SMS code and a wrong picture code with no new password: the toast shows
        // that the empty new-password check is the one reported for these inputs.
        type(reset, R.id.et_message_verification_code, "000000");
        type(reset, R.id.et_verification_code, "x");
        AppHost.tap(reset, "确定");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // smsCode fills in the correct picture code itself, taps get code and waits for the real
        // code, which replaces the placeholder.
        type(reset, R.id.et_message_verification_code, AccountRegisterTest.smsCode(reset, phone));
        type(reset, R.id.new_password, "second2");
        AppHost.tap(reset, "确定");
        assertEquals("密码已重置，请使用新密码登录", dialogText());
        // Confirming the dialog and pressing back on the screen it returns to brings the login
        // screen back on top for login().
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle().findViewById(R.id.back).performClick();
        AppHost.settle();

        // The old password must now fail: login() then leaves LoginActivity on top.
        login(phone, "first1");
        assertEquals(LoginActivity.class, AppHost.top().getClass());
        assertEquals(MainTabActivity.class, login(phone, "second2").getClass());
    }

    @Test
    public void forgottenPasswordWithAShortNameAsksForThePhone() throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        Activity login = AppHost.start();
        // A three-digit name is not a full phone number, yet the link must still open the
        // forget-password screen.
        type(login, R.id.userName, "138");
        login.findViewById(R.id.tv_forget_password).performClick();
        assertEquals(ForgetPasswordActivity.class, AppHost.settle().getClass());
    }

    @Test
    public void passwordIsChangedInTheSettings() throws Exception {
        String phone = AccountRegisterTest.newAccount("first1");
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        AppHost.start();
        login(phone, "first1");
        Activity pwd = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab5), "设置"), "修改密码");
        assertEquals(MdyPwdActivity.class, pwd.getClass());
        // The new and confirm fields differ, so the mismatch toast comes before the old password
        // is judged; its text is read from the toast view's message TextView.
        type(pwd, R.id.old_pwd, "wrong0");
        type(pwd, R.id.new_pwd, "third3");
        type(pwd, R.id.qr_pwd, "third4");
        pwd.findViewById(R.id.save).performClick();
        assertEquals("新密码不一致，请重新输入", ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        type(pwd, R.id.qr_pwd, "third3");
        pwd.findViewById(R.id.save).performClick();
        // The wrong-old-password toast is read only after AppHost.settle(), unlike the mismatch
        // toast above.
        AppHost.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.old_pwd, "first1");
        pwd.findViewById(R.id.save).performClick();
        AppHost.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        pwd.findViewById(R.id.back).performClick();
        AppHost.settle().findViewById(R.id.back).performClick();
        AppHost.settle();
        // Logging out needs the confirm button of the dialog it opens before LoginActivity
        // returns.
        AppHost.tap(AppHost.tab(R.id.maintab5), "退出登录");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        assertEquals(LoginActivity.class, AppHost.settle().getClass());
        assertEquals(MainTabActivity.class, login(phone, "third3").getClass());
    }
}
