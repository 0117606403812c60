/*
 * Drives both registration screens as a user does: fill the fields, click, then read the latest
 * toast or the login state. Checks made on the form are asserted right after the click. Results
 * that depend on the server's answer are awaited with until, which idles the main looper between
 * polls.
 */
package com.evvofen.market;

import android.view.View;
import android.widget.EditText;

import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.RegisterActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering on RegisterActivity and in DialogLoginActivity's register mode. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends TestServer {

    @Test
    public void registerScreenChecksThenLogsTheNewUserIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each invalid form is tried in turn: short account, short password, short confirmation,
        // then two passwords that differ; each must raise its own toast.
        fill(register, "abc", "abcdef", "abcdef");
        assertEquals("您输入至少6位字符的账号!", ShadowToast.getTextOfLatestToast());
        fill(register, "newuser1", "abc", "abcdef");
        assertEquals("您输入6-30位字符的密码!", ShadowToast.getTextOfLatestToast());
        fill(register, "newuser1", "abcdef", "abc");
        assertEquals("您输入6-30位字符的确认密码!", ShadowToast.getTextOfLatestToast());
        fill(register, "newuser1", "abcdef", "abcdeg");
        assertEquals("您两次输入的密码不一致!请重新输入.", ShadowToast.getTextOfLatestToast());

        // A name the served data already knows must fail on the server's answer and leave nobody
        // logged in.
        fill(register, "player01", "abcdef", "abcdef");
        until(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.isLogin());

        // A fresh name registers, logs in and closes the screen. The stored user info then has an
        // empty mobile rather than null.
        fill(register, "newuser1", "abcdef", "abcdef");
        until(() -> register.isFinishing() && UserUtil.getUserInfo() != null);
        assertEquals("newuser1", UserUtil.getUser().getUserName());
        assertEquals("newuser1", UserUtil.getUserInfo().getUsername());
        assertEquals("", UserUtil.getUserInfo().getMobile());
    }

    @Test
    public void dialogRegisterModeChecksThenLogsTheNewUserIn() {
        DialogLoginActivity dialog = Robolectric.buildActivity(DialogLoginActivity.class).setup().get();
        // The confirmation field is hidden in login mode and appears only once the register radio
        // button is picked.
        assertEquals(View.GONE, dialog.findViewById(R.id.et_pwd2).getVisibility());
        dialog.findViewById(R.id.rb_register).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_pwd2).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_pwd2)).setText("qwerty");
        LoginTest.type(dialog, "short", "qwerty");
        // A five-character account is refused with the dialog's length toast.
        assertEquals("账号和密码至少需要6位字符!", ShadowToast.getTextOfLatestToast());
        LoginTest.type(dialog, "newuser2", "qwerty");
        until(() -> dialog.isFinishing() && UserUtil.getUserInfo() != null);
        assertEquals("newuser2", UserUtil.getUserInfo().getUsername());
        // A successful register in the dialog also adds the name to the saved accounts.
        assertTrue(UserUtil.getAccounts().contains("newuser2"));
    }

    /**
     * Argument order is account, password, confirmation, and the click comes only after all three
     * fields are set.
     */
    private static void fill(RegisterActivity register, String account, String pwd, String pwd2) {
        ((EditText) register.findViewById(R.id.et_account)).setText(account);
        ((EditText) register.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) register.findViewById(R.id.et_pwd2)).setText(pwd2);
        register.findViewById(R.id.btn_register).performClick();
    }
}
