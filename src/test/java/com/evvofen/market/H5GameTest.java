/*
 * Opens H5GameInfoActivity for several games and checks the discount text, the server grid and the
 * screenshot viewer. It also checks the description fold, the unknown-game toast, and playing
 * through H5WebActivity. The info helper builds the screen and holds until the game name is
 * filled, so every test reads fully bound views. The play test logs in, opens games 2001, 2005 and
 * 2001 in turn, and then checks both the page address the web view loaded and that the play
 * history, read from DBH5History and from GameDownloadActivity's H5 list, holds one row per game.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvofen.market.db.DBH5History;
import com.evvofen.market.db.H5HistoryBean;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.H5WebActivity;
import com.evvofen.market.ui.activity.PhotoActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H5 game's info screen (gameview) and its play through H5WebActivity into the play history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5GameTest extends TestServer {

    /** Opens the info screen as the H5 lists do and waits for gameview's answer. */
    private static H5GameInfoActivity info(String gameid) {
        // The intent carries no component; buildActivity supplies the class.
        H5GameInfoActivity info = Robolectric.buildActivity(H5GameInfoActivity.class,
                new Intent().putExtra("gameid", gameid)).setup().get();
        // The game name stays empty until gameview's answer is bound; an unknown game never fills
        // it.
        until(() -> text(info, R.id.tv_game_name).length() > 0);
        idle();
        return info;
    }

    @Test
    public void infoShowsRebateServersAndScreenshotsAndPlayAsksForALogin() {
        H5GameInfoActivity info = info("2001");
        assertEquals("蓝月传奇H5", text(info, R.id.header_title));
        assertEquals("角色扮演 | 手机页游", text(info, R.id.tv_game_info));
        // The rate is shown alone, and the same rate is written into the sentence below.
        assertEquals("8.00", text(info, R.id.tv_zhekou));
        assertEquals("享受每笔自动充值8.00折折扣优惠!", text(info, R.id.tv_zhekous));
        // one server, padded to the three cells of the grid
        RecyclerView servers = info.findViewById(R.id.rlv_kfb);
        // The grid always shows three cells; only the first one holds a server here.
        assertEquals(3, servers.getAdapter().getItemCount());
        assertEquals("8服", ((TextView) servers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        RecyclerView shots = info.findViewById(R.id.rlv_detail);
        shots.getChildAt(1).performClick();
        Intent toPhoto = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), toPhoto.getComponent().getClassName());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, toPhoto).setup().get();
        ViewPager pages = photo.findViewById(R.id.vp);
        // The viewer gets all three screenshots whichever one was tapped.
        assertEquals(3, pages.getAdapter().getCount());
        // a tap on the picture closes it
        pages.getChildAt(0).performClick();
        assertTrue(photo.isFinishing());

        // Without a login, play opens the login dialog instead of the game.
        info.findViewById(R.id.btn_rl_play).performClick();
        assertEquals(DialogLoginActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noRebateNoServersLongTextFoldsAndAnUnknownGameIsToasted() {
        H5GameInfoActivity info = info("2004");
        assertEquals(View.GONE, info.findViewById(R.id.tv_zhekou).getVisibility());
        // With no rate, the sentence keeps its wording but drops the number.
        assertEquals("享受每笔自动充值折扣优惠!", text(info, R.id.tv_zhekous));
        // With no servers, the whole server section is hidden, not just emptied.
        assertEquals(View.GONE, info.findViewById(R.id.ll_kfb).getVisibility());

        // the long description is cut to 4 lines; the show-all box unfolds it and folds it again
        TextView des = info.findViewById(R.id.tv_jianjie);
        CheckBox showAll = info.findViewById(R.id.ibtn_show_all);
        // The description is longer than four lines, so it starts folded with the box checked.
        assertTrue(des.getLineCount() > 4);
        assertEquals(4, des.getMaxLines());
        assertTrue(showAll.isShown() && showAll.isChecked());
        // Work the click posts to the main looper is run before the line counts are read.
        showAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unfolded, the text may use exactly as many lines as it needs.
        assertEquals(des.getLineCount(), des.getMaxLines());
        assertFalse(showAll.isChecked());
        showAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, des.getMaxLines());

        H5GameInfoActivity unknown = Robolectric.buildActivity(H5GameInfoActivity.class,
                new Intent().putExtra("gameid", "9999")).setup().get();
        until(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown game shows the toast, and its name is never filled.
        assertEquals("", text(unknown, R.id.tv_game_name));
    }

    @Test
    public void playOpensTheGamesPageAndKeepsOneHistoryRowPerGame() {
        // Play needs a logged-in user; this user's name and token appear in the page address.
        logIn("player01", "123456");
        String url = null;
        // 2001 is played twice to check that a repeat play does not add a second history row.
        for (String gameid : new String[]{"2001", "2005", "2001"}) {
            H5GameInfoActivity info = info(gameid);
            info.findViewById(R.id.btn_rl_play).performClick();
            Intent toWeb = shadowOf(info).getNextStartedActivity();
            assertEquals(H5WebActivity.class.getName(), toWeb.getComponent().getClassName());
            H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, toWeb).setup().get();
            // The web screen's header shows the name of the game being played.
            assertEquals(text(info, R.id.tv_game_name), text(web, R.id.header_title));
            // Only the last address is kept, which is game 2001's since that game comes last in
            // the loop.
            url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        }
        // The address starts with the server's address and ends with the play path holding the
        // game id, the user name and the current token.
        assertTrue(url, url.startsWith(server.address() + "/")
                && url.endsWith("api/play/gameid/2001/username/player01/token/" + UserUtil.getUser().getToken()));

        int rows = 0;
        for (H5HistoryBean played : DBH5History.getH5HistoryList()) {
            rows += played.getName().equals("蓝月传奇H5") ? 1 : 0;
        }
        // Two plays of 2001 leave exactly one history row with its name.
        assertEquals(1, rows);
        GameDownloadActivity myGames = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        idle();
        RecyclerView h5 = myGames.findViewById(R.id.rlv_h5);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < h5.getChildCount(); i++) {
            names.append(((TextView) h5.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(';');
        }
        // The names are joined with ';' so each check matches a whole name, and both games played
        // appear in the H5 list.
        assertTrue(names.toString(), names.toString().contains("蓝月传奇H5;") && names.toString().contains("王者之剑H5;"));
    }
}
