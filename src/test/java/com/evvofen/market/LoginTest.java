/*
 * Drives the login flows through Robolectric against the shared test server, using fixture
 * accounts such as player01. The first test walks the Me tab through its logged-out guards, the
 * login dialog with a wrong and then a right password, the remembered-account picker, and logout
 * after a pause and resume. The second covers LoginActivity's empty-field and wrong-password
 * checks, then a splash start that logs the kept account in again. Every step that depends on a
 * server reply is polled through until before anything is asserted.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Logging in on both login screens, the Me tab before and after, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestServer {

    @Test
    public void meTabLogsInThroughTheDialogAndOut() {
        // setup() runs create, start and resume, so the bottom tabs exist before the first click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Drops intents queued while MainActivity started, so the null check below and the started
        // lookup see only what the taps launch.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rb_me).performClick();
        // Idling lets the Me tab's fragment attach; without it user_name would not be found.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.user_name);
        assertEquals("未登录", name.getText().toString());
        // While logged out, the gift entry only shows a toast and queues no activity.
        main.findViewById(R.id.tv_gift).performClick();
        assertEquals("您还没有登录,请登录后重试...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.iv_user).performClick();
        // The dialog is built from the intent MainActivity queued, so any extras it set reach the
        // dialog.
        Intent toLogin = started(main, DialogLoginActivity.class);
        DialogLoginActivity dialog = Robolectric.buildActivity(DialogLoginActivity.class, toLogin).setup().get();
        type(dialog, "player01", "654321");
        // The test waits for the commit button to be enabled again as its sign that the failed
        // reply was handled, and only then reads the toast.
        until(() -> dialog.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
        type(dialog, "player01", "123456");
        // A good login both finishes the dialog and stores the user info; waiting on both keeps
        // getUserInfo from being null on the next line.
        until(() -> dialog.isFinishing() && UserUtil.getUserInfo() != null);
        assertEquals("13800000001", UserUtil.getUserInfo().getMobile());
        // the next dialog lists the account; a tap fills the field
        DialogLoginActivity again = Robolectric.buildActivity(DialogLoginActivity.class).setup().get();
        RecyclerView accounts = again.findViewById(R.id.rlv_accounts);
        // Opening the list and idling lets the RecyclerView lay out its rows; otherwise
        // getChildAt(0) returns null.
        again.findViewById(R.id.tv_accounts).performClick();
        idle();
        accounts.getChildAt(0).performClick();
        assertEquals("player01", ((EditText) again.findViewById(R.id.et_account)).getText().toString());

        // The login happened in another activity, and the pause and resume cycle is what lets the
        // Me tab show it before the name is checked.
        controller.pause().resume();
        assertEquals("player01", name.getText().toString());
        // Logging out resets the label and also hides the logout button itself.
        main.findViewById(R.id.btn_login_logout).performClick();
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_login_logout).getVisibility());
    }

    @Test
    public void loginScreenKeepsTheAccountForTheNextStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the screen rejects the tap without waiting on any reply, so the
        // toast can be asserted right away.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号和密码!", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("player01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("000000");
        login.findViewById(R.id.btn_login).performClick();
        until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password only produces the toast; the screen stays open.
        assertFalse(login.isFinishing());

        // logIn leaves player01 as the last login, which the next splash start reads.
        logIn("player01", "123456");
        assertEquals("player01", UserUtil.getLastLoginUser().getUserName());
        // the next start logs the kept account in again and fetches its user info
        String token = UserUtil.getToken();
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> UserUtil.isLogin() && !token.equals(UserUtil.getToken()) && UserUtil.getUserInfo() != null);
    }

    /**
     * Fills both fields and commits. The click only starts the login, so callers poll for the
     * outcome.
     */
    static void type(DialogLoginActivity dialog, String account, String pwd) {
        ((EditText) dialog.findViewById(R.id.et_account)).setText(account);
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(pwd);
        dialog.findViewById(R.id.btn_commit).performClick();
    }
}
