/*
 * Walks the phone binding from the Me tab of a logged-in player01, whose account starts bound to
 * 13800000001. The entry opens HasBindMobileActivity while a number is bound and
 * BindMobileActivity otherwise, so meEntry checks that the target switches with each state. Codes
 * are read from server.codes after each request, as in the other SMS flows. After unbinding, the
 * stored mobile is empty. Binding then covers an empty code, a number bound to another account,
 * the countdown lock, a wrong code, and success.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.ui.activity.BindMobileActivity;
import com.evvofen.market.ui.activity.HasBindMobileActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.UnBindMobileActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Unbinding and binding the phone from the Me tab, whose entry follows the bound state. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest extends TestServer {

    @Test
    public void phoneIsUnboundAndBoundFromTheMeTab() {
        logIn("player01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears intents queued at startup so meEntry's started sees only the entry's own tap.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rb_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // While a number is bound, the entry opens the screen that shows the number.
        HasBindMobileActivity has = Robolectric.buildActivity(HasBindMobileActivity.class, meEntry(main, HasBindMobileActivity.class)).setup().get();
        assertEquals("13800000001", ((TextView) has.findViewById(R.id.tv_phone)).getText().toString());
        has.findViewById(R.id.btn_commit).performClick();
        Intent toUnbind = started(has, UnBindMobileActivity.class);
        UnBindMobileActivity unbind = Robolectric.buildActivity(UnBindMobileActivity.class, toUnbind).setup().get();
        assertEquals("13800000001", ((TextView) unbind.findViewById(R.id.tv_phone)).getText().toString());
        unbind.findViewById(R.id.tv_get_code).performClick();
        // The unbind code goes to the bound number, which the unbind screen already knows.
        until(() -> server.codes.containsKey("13800000001"));
        ((EditText) unbind.findViewById(R.id.et_code)).setText(server.codes.get("13800000001"));
        unbind.findViewById(R.id.btn_commit).performClick();
        until(unbind::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, the stored user info keeps an empty string as its mobile, not null.
        assertEquals("", UserUtil.getUserInfo().getMobile());

        // With no number bound, the same entry now opens the bind screen.
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, meEntry(main, BindMobileActivity.class)).setup().get();
        TextView getCode = bind.findViewById(R.id.tv_get_code);
        // Committing with no code is rejected before any request.
        bind.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000002");
        getCode.performClick();
        // 13800000002 belongs to another account in the fixture, so the server refuses to send a
        // code.
        until(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000009");
        getCode.performClick();
        until(() -> server.codes.containsKey("13800000009") && getCode.getText().toString().endsWith("秒"));
        // While the countdown runs, the code button cannot be tapped again.
        assertFalse(getCode.isClickable());
        ((EditText) bind.findViewById(R.id.et_code)).setText("0");
        bind.findViewById(R.id.btn_commit).performClick();
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.codes.get("13800000009"));
        bind.findViewById(R.id.btn_commit).performClick();
        until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind opens the bound-number screen.
        started(bind, HasBindMobileActivity.class);
        assertEquals("13800000009", UserUtil.getUserInfo().getMobile());
        // The Me tab entry has switched back to the bound-number screen.
        meEntry(main, HasBindMobileActivity.class);
    }

    /**
     * Taps the Me tab's phone entry and returns the intent, asserting that it targets expected.
     */
    private static Intent meEntry(MainActivity main, Class<?> expected) {
        main.findViewById(R.id.tv_bindmobile).performClick();
        return started(main, expected);
    }
}
