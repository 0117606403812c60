/*
 * Runs two password flows against the test server. Its codes map records the SMS code sent to each
 * phone number, so the tests can type the right one. The forgotten-password test covers an unknown
 * number, the code request and its 60-second countdown, a wrong code, mismatched entries, and a
 * successful reset checked by logging in. The change test covers the local length and same-as-old
 * checks, a wrong old password, and a successful change that logs the user out to LoginActivity.
 */
package com.evvofen.market;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.ui.activity.ChangePwdActivity;
import com.evvofen.market.ui.activity.ForgetPwdActivity;
import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password reset by an SMS code, and a password changed while logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends TestServer {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        TextView getCode = forget.findViewById(R.id.tv_get_code);
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13900000009");
        getCode.performClick();
        // A number with no bound account only produces a toast.
        until(() -> "该手机号未绑定账号".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000002");
        getCode.performClick();
        // Waits until the code is recorded and the button shows its countdown text.
        until(() -> server.codes.containsKey("13800000002") && getCode.getText().toString().endsWith("秒"));
        // 61 s runs past the countdown's end, so the button shows its request text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        reset(forget, "0", "newpwd2", "newpwd2");
        // A wrong code needs the server's reply, so the test polls for it.
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        reset(forget, server.codes.get("13800000002"), "newpwd2", "newpwd3");
        // Mismatched passwords are rejected before any request, so the test asserts without
        // waiting.
        assertEquals("您两次输入的密码不一致!请重新输入.", ShadowToast.getTextOfLatestToast());
        reset(forget, server.codes.get("13800000002"), "newpwd2", "newpwd2");
        until(forget::isFinishing);
        assertEquals("已找回密码,请重新登录!", ShadowToast.getTextOfLatestToast());
        // The reset is checked by logging in with the new password.
        logIn("player02", "newpwd2");
    }

    @Test
    public void changedPasswordLogsOutToTheLoginScreen() {
        logIn("player01", "123456");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        changeTo(change, "123456", "abc", "abc");
        // "abc" is under six characters and is rejected locally at once.
        assertEquals("请输入6-16位的密码.", ShadowToast.getTextOfLatestToast());
        changeTo(change, "123456", "123456", "123456");
        assertEquals("新密码不能与旧密码一致.", ShadowToast.getTextOfLatestToast());
        // Only the server knows the old password is wrong, so this check is polled, and the screen
        // stays open.
        changeTo(change, "1234567", "abcdef", "abcdef");
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        changeTo(change, "123456", "abcdef", "abcdef");
        until(change::isFinishing);
        // A successful change opens LoginActivity and clears the login state.
        started(change, LoginActivity.class);
        assertFalse(UserUtil.isLogin());
        logIn("player01", "abcdef");
    }

    /**
     * Fills all three fields and commits; the caller decides whether to wait for the reply.
     */
    private static void reset(ForgetPwdActivity forget, String code, String pwd, String pwd2) {
        ((EditText) forget.findViewById(R.id.et_code)).setText(code);
        ((EditText) forget.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) forget.findViewById(R.id.et_pwd2)).setText(pwd2);
        forget.findViewById(R.id.btn_commit).performClick();
    }

    private static void changeTo(ChangePwdActivity change, String old, String pwd, String pwd2) {
        ((EditText) change.findViewById(R.id.et_pwd_old)).setText(old);
        ((EditText) change.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.et_pwd2)).setText(pwd2);
        change.findViewById(R.id.btn_commit).performClick();
    }
}
