/*
 * Checks the server tab of MainActivity: the mobile and H5 lists of today's and tomorrow's
 * servers, their day headers, and where each row and its button lead. The tall-screen qualifier
 * keeps every row laid out, so a child index equals the adapter position that text reads by.
 * openServerTab must run first in each test; it fills the main, mobile and h5 fields the tests
 * use.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.db.DBH5History;
import com.evvofen.market.db.H5HistoryBean;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.H5WebActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server tab (ServerFragment): today's and tomorrow's mobile and H5 servers, on a screen tall enough for all rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ServerListTest extends TestServer {

    /**
     * Null until openServerTab runs; the two list fields below are set there too.
     */
    private MainActivity main;
    private RecyclerView mobile;
    private RecyclerView h5;

    /** Opens the server tab from the bottom bar and waits for both lists. */
    private void openServerTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_server).performClick();
        // Runs the tab switch so the fragment's view exists before its lists are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.serverFragment.getView();
        mobile = tab.findViewById(R.id.rlv_mobile);
        h5 = tab.findViewById(R.id.rlv_h5);
        // Waits until both adapters hold rows, then idles once more so the rows are laid out as
        // children.
        until(() -> mobile.getAdapter() != null && mobile.getAdapter().getItemCount() > 0
                && h5.getAdapter() != null && h5.getAdapter().getItemCount() > 0);
        idle();
    }

    /**
     * Reads a text view from the child at this index; correct only while every row is on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void serverTabListsTodayAndTomorrowAndSwitchesToH5() {
        openServerTab();
        // today 101 and 104, tomorrow 102 and 101; each day's first row carries the day's header
        assertEquals(4, mobile.getAdapter().getItemCount());
        assertEquals("今天", text(mobile, 0, R.id.tv_data));
        assertEquals("傲剑江湖", text(mobile, 0, R.id.tv_game));
        assertTrue(text(mobile, 0, R.id.tv_time).endsWith("12服"));
        // Only a day's first row carries the date view; a later row of the same day has no tv_data
        // at all, so the lookup returns null.
        assertEquals(null, mobile.getChildAt(1).findViewById(R.id.tv_data));
        assertEquals("明天", text(mobile, 2, R.id.tv_data));
        assertEquals("百战三国", text(mobile, 2, R.id.tv_game));

        // A mobile row's download button opens a VIEW intent on the server's download path, built
        // from the game id and the current tgid.
        mobile.getChildAt(0).findViewById(R.id.tv_download).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.address() + "/index.php/index/download/gameid/101/tgid/" + UserUtil.getTgid(), download.getDataString());
        // A tap on the row itself opens the detail screen instead, here for tomorrow's first game.
        mobile.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("game"));

        // The H5 radio button hides the mobile list and shows the H5 list in its place.
        main.findViewById(R.id.rb_h5).performClick();
        idle();
        assertEquals(View.GONE, mobile.getVisibility());
        assertEquals(View.VISIBLE, h5.getVisibility());
        // Three H5 rows: rows 0 and 1 for today, and tomorrow's header on row 2.
        assertEquals(3, h5.getAdapter().getItemCount());
        assertEquals("今天", text(h5, 0, R.id.tv_data));
        assertEquals("蓝月传奇H5", text(h5, 0, R.id.tv_game));
        assertEquals("明天", text(h5, 2, R.id.tv_data));
        assertEquals("口袋妖怪H5", text(h5, 2, R.id.tv_game));
        h5.getChildAt(2).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(H5GameInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2002", info.getStringExtra("gameid"));
    }

    @Test
    public void anH5RowPlaysAfterALoginAndKeepsTheGameInTheHistory() {
        // Removes any earlier history entry for this game, so the description read at the end
        // comes from this play.
        DBH5History.deleteH5History(new H5HistoryBean(null, null, "神仙道H5", null));
        openServerTab();
        main.findViewById(R.id.rb_h5).performClick();
        idle();
        // With no login, the H5 row's button leads to the login dialog instead of the game.
        h5.getChildAt(1).findViewById(R.id.tv_download).performClick();
        assertEquals(DialogLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After a login, the same button starts the web player with the game's id and name, and
        // stores the game in the H5 history.
        logIn("player01", "123456");
        h5.getChildAt(1).findViewById(R.id.tv_download).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2003", play.getStringExtra("gameid"));
        assertEquals("神仙道H5", play.getStringExtra("name"));
        String des = null;
        // Keeps the description of the last matching entry; it stays null if the game was never
        // stored.
        for (H5HistoryBean played : DBH5History.getH5HistoryList()) {
            des = played.getName().equals("神仙道H5") ? played.getDes() : des;
        }
        assertEquals("神仙道H5：点开即玩。", des);
    }
}
