/*
 * Claims gift codes from the game and BT detail screens, both before and after logging in, and
 * checks the clipboard, the toasts and the My gifts list. Users are created through the login
 * dialog by register, which other tests can reuse. The gift centre test pages its list, runs
 * searches, and uses an ActivityController so it can pause and resume the screen afterwards. The
 * codes are read from the system clipboard each time and compared whole, so the expected values
 * come from the server's answers rather than being written into the test.
 */
package com.evvofen.market;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evvofen.market.ui.activity.BTGameDetailActivity;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.GiftActivity;
import com.evvofen.market.ui.activity.MyGiftActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gift codes claimed from the game detail and kept in My gifts; the gift centre's pages and search. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends TestServer {

    /**
     * Returns "" when nothing has been copied, so startsWith checks inside until stay false
     * instead of throwing.
     */
    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.hasPrimaryClip() ? clip.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    @Test
    public void codeClaimedAfterLoginIsCopiedAndListedInMyGifts() {
        // Game 102's first gift row is the one claimed.
        GameDetailActivity detail = GameDetailTest.open("102", "百战三国", null);
        RecyclerView gifts = detail.findViewById(R.id.rlv_gift);
        // With no user logged in, the claim button opens the login dialog instead of claiming.
        gifts.getChildAt(0).findViewById(R.id.rpb).performClick();
        Intent toLogin = shadowOf(detail).getNextStartedActivity();
        assertEquals(DialogLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        DialogLoginActivity login = Robolectric.buildActivity(DialogLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("player01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_commit).performClick();
        // The dialog finishes itself once the login succeeds; the detail screen stays open under
        // it.
        until(login::isFinishing);

        // The same row is tapped again, now logged in, so this tap claims the code.
        gifts.getChildAt(0).findViewById(R.id.rpb).performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));
        // The claimed code is taken from the clipboard, and the toast and My gifts list are
        // compared against it.
        String code = clipboard();
        assertTrue(code.startsWith("57-"));
        assertEquals("领取成功,激活码 " + code + " 已复制", ShadowToast.getTextOfLatestToast());

        // a BT game's gift too, through the BT detail
        Intent bt = new Intent(RuntimeEnvironment.getApplication(), BTGameDetailActivity.class).putExtra("gameid", "301");
        BTGameDetailActivity btDetail = Robolectric.buildActivity(BTGameDetailActivity.class, bt).setup().get();
        RecyclerView btGifts = btDetail.findViewById(R.id.rlv_gift);
        // The BT gift list fills after its own request, so the test holds until it has an adapter
        // and a laid-out row.
        until(() -> btGifts.getAdapter() != null && btGifts.getChildCount() > 0);
        btGifts.getChildAt(0).findViewById(R.id.rpb).performClick();
        until(() -> clipboard().startsWith("88-"));

        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rlv);
        // Both claims, one from each detail screen, appear in My gifts.
        until(() -> rows.getAdapter().getItemCount() == 2);
        idle();
        // The order of the two rows is not fixed, so the test finds which row is game 102's gift
        // and uses the other index for the BT gift.
        int first = text(rows.getChildAt(0), R.id.tv_gamename).equals("百战三国新手礼包") ? 0 : 1;
        assertEquals("礼包有效期 : 2027-06-30", text(rows.getChildAt(first), R.id.tv_data));
        assertEquals("兑换码 : " + code, text(rows.getChildAt(first), R.id.tv_cdkey));
        assertEquals("龙城霸业BTBT礼包", text(rows.getChildAt(1 - first), R.id.tv_gamename));
        // The copy button puts the stored code back on the clipboard; it equals the code copied
        // when the gift was claimed.
        rows.getChildAt(first).findViewById(R.id.btn_copy).performClick();
        assertEquals(code, clipboard());
        assertEquals("兑换码:" + code + "已复制到粘贴板.", ShadowToast.getTextOfLatestToast());
    }

    /** Registers a new user through the login dialog, which closes once the user is logged in. */
    static void register(String name) {
        // Logging out first makes the dialog start with no user, so the new account becomes the
        // logged-in one.
        UserUtil.logOut();
        DialogLoginActivity register = Robolectric.buildActivity(DialogLoginActivity.class).setup().get();
        // The register tab is chosen before filling the fields, because the second password field
        // is only used there.
        register.findViewById(R.id.rb_register).performClick();
        ((EditText) register.findViewById(R.id.et_account)).setText(name);
        ((EditText) register.findViewById(R.id.et_pwd)).setText("abcdef");
        ((EditText) register.findViewById(R.id.et_pwd2)).setText("abcdef");
        register.findViewById(R.id.btn_commit).performClick();
        // The dialog finishes after registering, which also logs the new user in.
        until(register::isFinishing);
    }

    @Test
    public void aGiftClaimedOutShowsTheServersMessage() {
        // The VIP gift of 101 has one code left: the first new user takes it, the second is refused.
        register("player77");
        GameDetailActivity detail = GameDetailTest.open("101", "傲剑江湖", null);
        RecyclerView gifts = detail.findViewById(R.id.rlv_gift);
        // Row 1 is 101's VIP gift with one code left.
        gifts.getChildAt(1).findViewById(R.id.rpb).performClick();
        until(() -> clipboard().startsWith("56-"));

        // The new user is logged in while the same detail screen stays open, so the next tap
        // claims as that user.
        register("player78");
        gifts.getChildAt(1).findViewById(R.id.rpb).performClick();
        until(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giftCentreLoadsMorePagesAndSearchesByWord() {
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<GiftActivity> controller = Robolectric.buildActivity(GiftActivity.class).setup();
        GiftActivity centre = controller.get();
        RecyclerView games = centre.findViewById(R.id.rlv);
        until(() -> games.getAdapter() != null);
        idle();
        // The first page holds 10 games.
        assertEquals(10, games.getAdapter().getItemCount());
        assertEquals("礼包数量 : 2款", text(games.getChildAt(0), R.id.card_count));

        // Scrolling far past the bottom loads the second page, which adds one game.
        games.scrollBy(0, 5000);
        until(() -> games.getAdapter().getItemCount() == 11);
        // the third page is empty: paging ends
        idle();
        // A small scroll up and another down makes a fresh scroll to the end, which asks for the
        // third page.
        games.scrollBy(0, -100);
        games.scrollBy(0, 5000);
        until(() -> "没有更多数据了.".equals(ShadowToast.getTextOfLatestToast()));
        // The empty third page leaves the count at 11.
        assertEquals(11, games.getAdapter().getItemCount());

        EditText word = centre.findViewById(R.id.et_search);
        // A blank word is refused with a toast before any search runs.
        word.setText(" ");
        centre.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入游戏名称!", ShadowToast.getTextOfLatestToast());
        word.setText("三国");
        centre.findViewById(R.id.tv_search).performClick();
        until(() -> games.getAdapter().getItemCount() == 1);
        word.setText("没有这个游戏");
        centre.findViewById(R.id.tv_search).performClick();
        // A search with no match shows a toast and leaves the previous result in the list, as the
        // next lines check.
        until(() -> "对不起，没有找到您想要的礼包。".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("百战三国", text(games.getChildAt(0), R.id.game_name));

        games.getChildAt(0).performClick();
        Intent toDetail = shadowOf(centre).getNextStartedActivity();
        assertEquals("102", toDetail.getStringExtra("game"));
        // The gift centre opens the detail with the "gift" extra, which the detail uses to know
        // where it was opened from.
        assertEquals("gift", toDetail.getStringExtra("gift"));

        // back from the game, the first page stands in place of the results
        controller.pause().resume();
        until(() -> games.getAdapter().getItemCount() == 10);
    }
}
