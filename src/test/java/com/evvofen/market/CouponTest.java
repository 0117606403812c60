/*
 * Tests first-charge coupons across the game detail and the coupon list. claim(...) taps the claim
 * button on a detail opened through GameDetailTest.open and waits for the success toast.
 * myCoupons(...) opens the list the detail starts and waits until it has rows or shows its empty
 * view. exchange(...) fills in and confirms one row's exchange dialog. The server keeps claims per
 * user, so each test logs in or registers first, and later lists reflect the earlier claims and
 * exchanges.
 */
package com.evvofen.market;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.ShouChongQuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First-charge coupons: claimed from the game detail, listed in 首充券, exchanged for a game account. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends TestServer {

    private static void claim(String game, String title) {
        GameDetailActivity detail = GameDetailTest.open(game, title, null);
        // Resetting the toast stops a success toast from an earlier claim from satisfying the
        // wait.
        ShadowToast.reset();
        detail.findViewById(R.id.tv_scq).performClick();
        until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list as the detail's 我的首充券 opens it, once userCoupon has answered. */
    private static RecyclerView myCoupons(String game, String title) {
        GameDetailActivity detail = GameDetailTest.open(game, title, null);
        detail.findViewById(R.id.tv_my_scq).performClick();
        Intent toList = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShouChongQuanActivity.class.getName(), toList.getComponent().getClassName());
        ShouChongQuanActivity list = Robolectric.buildActivity(ShouChongQuanActivity.class, toList).setup().get();
        RecyclerView coupons = list.findViewById(R.id.rlv);
        // Either outcome ends the wait: rows for a user with coupons, or the empty view for a user
        // without.
        until(() -> coupons.getAdapter().getItemCount() > 0
                || list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        idle();
        return coupons;
    }

    private static Dialog exchange(RecyclerView coupons, int row, String account) {
        coupons.getChildAt(row).findViewById(R.id.btn_exchange).performClick();
        // The exchange button opens a dialog, which is the latest one shown; the account is typed
        // into it before its confirm button is pressed.
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.et_gameaccount)).setText(account);
        entry.findViewById(R.id.btn).performClick();
        return entry;
    }

    @Test
    public void claimedCouponsAreListedAndExchangedForAGameAccount() {
        logIn("player01", "123456");
        claim("101", "傲剑江湖");
        claim("102", "百战三国");
        RecyclerView coupons = myCoupons("102", "百战三国");
        // Two claims in two games give two rows, and row 0 is the coupon for 101, which was
        // claimed first.
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("￥10元傲剑江湖首充券", text(coupons.getChildAt(0), R.id.tv));
        assertEquals("有效期:15天", text(coupons.getChildAt(1), R.id.tv_data));

        // The account is given with spaces around it, and the result dialog checked below shows it
        // without them.
        Dialog entry = exchange(coupons, 0, " gameacc9 ");
        // Once the server accepts, a result dialog replaces the entry dialog, so the wait is for a
        // different latest dialog.
        until(() -> ShadowDialog.getLatestDialog() != entry);
        assertFalse(entry.isShowing());
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("gameacc9", text(ok.findViewById(android.R.id.content), R.id.tv_gameaccount));

        coupons = myCoupons("101", "傲剑江湖");
        // After reopening, row 0 shows it was exchanged and its button is disabled, while row 1
        // can still be exchanged.
        assertEquals("已兑换", text(coupons.getChildAt(0), R.id.btn_exchange));
        assertFalse(coupons.getChildAt(0).findViewById(R.id.btn_exchange).isEnabled());
        assertEquals("兑换", text(coupons.getChildAt(1), R.id.btn_exchange));
    }

    @Test
    public void loginEmptyListEmptyAccountAndASecondExchangeAreRefused() {
        GameDetailActivity detail = GameDetailTest.open("102", "百战三国", null);
        detail.findViewById(R.id.tv_scq).performClick();
        assertEquals(DialogLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您还没有登录,请登录后再来领取吧!", ShadowToast.getTextOfLatestToast());

        // A freshly registered user has no coupons, so the empty view shows beside the list.
        GiftTest.register("player66");
        RecyclerView none = myCoupons("102", "百战三国");
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) none.getParent()).findViewById(R.id.tv_empty).getVisibility());

        claim("102", "百战三国");
        RecyclerView coupons = myCoupons("102", "百战三国");
        // A blank account is refused on the spot with a toast, and the dialog stays open.
        Dialog entry = exchange(coupons, 0, "  ");
        assertEquals("请输入您的游戏账号.", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isShowing());
        ((EditText) entry.findViewById(R.id.et_gameaccount)).setText("gameacc6");
        entry.findViewById(R.id.btn).performClick();
        until(() -> !entry.isShowing());

        // the list still offers the exchange: the server refuses it, the entry stays open
        Dialog again = exchange(coupons, 0, "other");
        until(() -> "该券已兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
    }
}
