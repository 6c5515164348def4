/*
 * Exercises the login screen under Robolectric through AppHost and reads the results from the
 * front activity, the latest dialog or toast, and the SYSTOKEN entry in MdyContext's shared
 * preferences. One test signs in, opens the fifth tab and signs out through a confirm dialog. The
 * other two submit the form with a wrong or an empty password and check how each is refused.
 * Before every test, isFirstUse is written as false in the same preferences.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in against the stand-in server, its refusals, and sign-out from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void notFirstUse() {
        // commit() writes synchronously, so the flag is stored before the test starts the app.
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
    }

    /**
     * Fills both fields, ticks the privacy box and taps login. It returns what AppHost.settle()
     * yields afterwards, which the tests treat as the activity left in front.
     */
    private static Activity submit(String user, String password) throws Exception {
        Activity login = AppHost.start();
        ((TextView) login.findViewById(R.id.userName)).setText(user);
        ((TextView) login.findViewById(R.id.userPwd)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.check_privacy_protocol)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return AppHost.settle();
    }

    @Test
    public void signsInThenOutFromTheMeTab() throws Exception {
        assertEquals(MainTabActivity.class, AppHost.signIn().getClass());
        Activity me = AppHost.tab(R.id.maintab5);
        assertEquals(MySettingActivity.class, me.getClass());
        me.findViewById(R.id.tc_lay).performClick();
        // The sign-out row opens a dialog, and the sign-out only goes through once its confirm
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        assertEquals(LoginActivity.class, AppHost.settle().getClass());
        // The fallback here is "", so passing needs SYSTOKEN to actually hold "default" after
        // sign-out.
        assertEquals("default", MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", ""));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersReason() throws Exception {
        assertEquals(LoginActivity.class, submit("13800000000", "654321").getClass());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("密码错误", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        // With "default" as the fallback, this passes whether SYSTOKEN holds "default" or is
        // absent.
        assertEquals("default", MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default"));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        Activity login = submit("13800000000", "");
        // The toast text is read from its view through the platform's message id.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(login.getString(R.string.login_erro_is_null), message.getText().toString());
    }
}
