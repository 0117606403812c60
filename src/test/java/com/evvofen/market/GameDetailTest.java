/*
 * Drives GameDetailActivity under Robolectric with intents shaped like the ones the app's lists
 * send, and checks what it shows for games 101, 102 and 112 against the server's data. The static
 * open helper builds and sets up the activity. It holds the test until the game name is filled,
 * then advances the main looper 300 ms so work posted in that window has run before views are
 * read; GiftTest reuses it. The first test follows the detail into PhotoActivity,
 * ActiveDetailActivity and the share dialog by taking the next started intent from the shadow
 * activity. The second checks what is hidden or padded when data is missing.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evvofen.market.ui.activity.ActiveDetailActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The game detail as the lists open it: gameinfo, screenshots, gifts, servers, the game's activities, share. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends TestServer {

    /** Starts the detail with the extras a starter gives (null leaves one out) and waits for gameinfo and newslist. */
    static GameDetailActivity open(String game, String title, String gift) {
        // The application context is used because no activity exists yet, and the extras are the
        // only input the detail receives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("game", game);
        // A null argument leaves the key absent rather than storing a null value, which is the
        // case the fallback test relies on.
        if (title != null) intent.putExtra("title", title);
        if (gift != null) intent.putExtra("gift", gift);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // detail's loading begins before this returns.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // The name field stays empty until the game's answer has been bound, so a non-empty name
        // is the condition to hold on.
        until(() -> text(detail, R.id.tv_name).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return detail;
    }

    @Test
    public void detailShowsTheGameAndOpensItsPicturesActivitiesAndShare() {
        // The header title checked next is the title extra passed here; without it the header
        // falls back, as the second test shows.
        GameDetailActivity detail = open("101", "傲剑江湖", null);
        assertEquals("傲剑江湖", text(detail, R.id.header_title));
        assertEquals("角色扮演 | 120MB", text(detail, R.id.tv_type));
        // The discount is shown with two decimals and a suffix; for game 112, which has none, the
        // view is hidden instead.
        assertEquals("6.50折", text(detail, R.id.tv_zhekou));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_scq).getVisibility());
        RecyclerView gifts = detail.findViewById(R.id.rlv_gift);
        // Game 101 has two gifts, and the second has one code left, which GiftTest's claimed-out
        // test consumes.
        assertEquals(2, gifts.getAdapter().getItemCount());
        assertEquals("礼包剩余 : 1个", text(gifts.getChildAt(1), R.id.tv_num));
        // the game's three servers, in the reverse of the server's order
        RecyclerView servers = detail.findViewById(R.id.rlv_server);
        assertEquals(3, servers.getAdapter().getItemCount());
        // Position 0 holds the last server the data lists for this game.
        assertEquals("11服", text(servers.getChildAt(0), R.id.tv_name));

        RecyclerView pics = detail.findViewById(R.id.rlv_pic);
        // Tapping the second screenshot still hands PhotoActivity all three pictures, not only the
        // tapped one.
        pics.getChildAt(1).performClick();
        Intent toPhoto = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), toPhoto.getComponent().getClassName());
        // Robolectric records the intent but does not start the activity, so the photo screen is
        // built from the captured intent.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, toPhoto).setup().get();
        assertEquals(3, ((ViewPager) photo.findViewById(R.id.vp)).getAdapter().getCount());

        RecyclerView actives = detail.findViewById(R.id.rlv_active);
        // The activities list gets its adapter later than the rest of the screen, and idle() lets
        // its rows lay out before getChildAt is used.
        until(() -> actives.getAdapter() != null);
        idle();
        assertEquals(1, actives.getAdapter().getItemCount());
        assertEquals("傲剑江湖开服活动", text(actives.getChildAt(0), R.id.tv));
        actives.getChildAt(0).performClick();
        Intent toActive = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), toActive.getComponent().getClassName());
        // The activity's id goes to ActiveDetailActivity as the "id" extra.
        assertEquals("15", toActive.getStringExtra("id"));

        detail.findViewById(R.id.header_download).performClick();
        // The share text is read from the most recent dialog, so this must run before any other
        // dialog is shown.
        MaterialDialog share = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The share content combines the title, the discount in brackets and, after a line break,
        // the game's description.
        assertEquals("傲剑江湖(充值6.50折)\n傲剑江湖：简介。", share.getContentView().getText().toString());
    }

    @Test
    public void missingTitleGiftsServersAndActivitiesFallBack() {
        // Opened from a gift without a title; the game has no gift, coupon, server or activity.
        GameDetailActivity bare = open("112", null, "gift");
        // With no title extra, the header shows a fixed default title.
        assertEquals("游戏详情", text(bare, R.id.header_title));
        assertEquals(View.GONE, bare.findViewById(R.id.tv_zhekou).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ll_scq).getVisibility());
        // With no gifts, the gift header switches to a prompt instead of the list.
        assertEquals("暂无礼包,看看热门游戏吧", text(bare, R.id.tv_gift_title));
        assertEquals(View.GONE, bare.findViewById(R.id.ll_server).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ll_active).getVisibility());

        // One server is padded to three cells.
        GameDetailActivity fromGift = open("102", "百战三国", null);
        RecyclerView servers = fromGift.findViewById(R.id.rlv_server);
        assertEquals(3, servers.getAdapter().getItemCount());
        // The single real server fills the first cell.
        assertEquals("30服", text(servers.getChildAt(0), R.id.tv_name));
        // The padding cells exist in the adapter but show an empty name.
        assertEquals("", text(servers.getChildAt(2), R.id.tv_name));
    }
}
