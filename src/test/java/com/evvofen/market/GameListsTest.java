/*
 * Opens MainActivity and switches to the games tab before each test, then exercises the list
 * screens inside it. These are the mobile games fragment with paging, letter and genre filters and
 * rankings, the BT and H5 fragments with pull-to-refresh and end of data, and the bottom bar's BT
 * tab with its search. Rows are read from the RecyclerView's laid-out children after idling, so
 * anything past the visible window must be scrolled into place first. Tests that change
 * server.data() restore the original array in a finally block so later tests in the class see the
 * full data.
 */
package com.evvofen.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.ui.activity.BTGameDetailActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.fragment.BtGameFragment;
import com.evvofen.market.ui.fragment.GameFragment;
import com.evvofen.market.ui.fragment.H5GameFragment;
import com.evvofen.market.ui.fragment.MobileGameFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The games tab's mobile, BT and H5 lists and the bottom BT tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest extends TestServer {

    /**
     * A fresh MainActivity is built before every test, so no tab or list state carries over
     * between tests.
     */
    private MainActivity main;

    @Before
    public void openGamesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts from the games tab; the fragments looked up by child(...) exist only
        // after this click.
        main.findViewById(R.id.rb_game).performClick();
        idle();
    }

    @Test
    public void mobileGamesListPagesOnAndOpensAGame() {
        // The mobile games fragment is the games tab's default child; the BT and H5 tests click
        // their sub-tab first.
        View mobile = child(MobileGameFragment.class).getView();
        RecyclerView rlv = mobile.findViewById(R.id.rlv);
        // The first page holds 10 games and the next page 2, so the count moves 10 to 12.
        until(() -> rlv.getAdapter().getItemCount() == 10);
        scrollToEnd(rlv);
        until(() -> rlv.getAdapter().getItemCount() == 12);
        scrollToEnd(rlv);
        // A third scroll finds no more games, shows the toast and leaves the count at 12.
        until(() -> "没有更多游戏了!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rlv.getAdapter().getItemCount());

        // getChildAt only reaches laid-out rows, so the list is scrolled back to the top before
        // the second row is clicked.
        rlv.scrollToPosition(0);
        idle();
        // The row at position 1 is game 102, and its name goes along as the title extra.
        rlv.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("game"));
        assertEquals("百战三国", detail.getStringExtra("title"));
    }

    @Test
    public void mobileGamesFilterByLetterAndGenreAndShowTheRankings() {
        View mobile = child(MobileGameFragment.class).getView();
        RecyclerView rlv = mobile.findViewById(R.id.rlv);
        RecyclerView letters = mobile.findViewById(R.id.rlv_zm);
        RecyclerView genres = mobile.findViewById(R.id.rlv_genre);
        until(() -> rlv.getAdapter().getItemCount() == 10);
        // The genre list is only filled after this sub-tab is chosen, so the test holds until its
        // adapter exists.
        mobile.findViewById(R.id.rb_type).performClick();
        until(() -> genres.getAdapter() != null);
        idle();
        // There is one genre cell per entry of the data's interest_list.
        assertEquals(server.data().getAsJsonArray("interest_list").size(), genres.getAdapter().getItemCount());

        // Letter cell 2 limits the list to the two games filed under B.
        letters.getChildAt(2).performClick(); // B
        until(() -> rlv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("百战三国", "冰雪传奇"), names(rlv, R.id.tv_name));
        // The genre choice replaces the letter filter instead of narrowing it: neither result is
        // among the B games.
        genres.getChildAt(3).performClick(); // 休闲
        until(() -> names(rlv, R.id.tv_name).equals(Arrays.asList("开心消消", "水果大作战")));
        // a letter no game starts with empties the list
        letters.getChildAt(5).performClick(); // E
        // An empty result clears the list rather than keeping the previous rows, and shows the
        // same toast as the end of paging.
        until(() -> rlv.getAdapter().getItemCount() == 0);
        assertEquals("没有更多游戏了!", ShadowToast.getTextOfLatestToast());

        mobile.findViewById(R.id.rb_rank).performClick();
        // the checked sub-tab shows apart from the others
        assertNotEquals(((TextView) mobile.findViewById(R.id.rb_new)).getCurrentTextColor(),
                ((TextView) mobile.findViewById(R.id.rb_rank)).getCurrentTextColor());
        // Both rankings load at the same time; the test holds until each shows five games.
        RecyclerView hot = mobile.findViewById(R.id.rlv_hot);
        RecyclerView fresh = mobile.findViewById(R.id.rlv_new);
        until(() -> hot.getAdapter().getItemCount() == 5 && fresh.getAdapter().getItemCount() == 5);
        idle();
        assertEquals("冰雪传奇", names(hot, R.id.tv_name).get(0));
        assertEquals("猎魔战记", names(fresh, R.id.tv_name).get(0));
    }

    @Test
    public void btGamesTabListsTheBtGamesAndStopsAtTheEnd() {
        ((GameFragment) main.gameFragment).rb_bt.performClick();
        idle();
        LRecyclerView rlv = child(BtGameFragment.class).getView().findViewById(R.id.rlv);
        // Four items means the tips banner plus three BT games.
        until(() -> rlv.getAdapter().getItemCount() == 4);
        idle();
        // the tips banner heads the list
        assertEquals(Arrays.asList(null, "冰雪传奇", "大话仙侠"), names(rlv, R.id.tv_name).subList(0, 3));

        // a refresh answered with no games ends, so the next one runs
        JsonArray games = server.data().getAsJsonArray("games");
        // A copy of the list without game 103 is built so the second refresh gives a count that
        // differs from the first load.
        JsonArray without103 = new JsonArray();
        games.forEach(game -> {
            if (!game.getAsJsonObject().get("gameid").getAsString().equals("103")) without103.add(game);
        });
        try {
            // The first refresh gets an empty list; its single toast shows that the refresh came
            // to an end.
            server.data().add("games", new JsonArray());
            rlv.forceToRefresh();
            until(() -> ShadowToast.shownToastCount() == 1);
            server.data().add("games", without103);
            rlv.forceToRefresh();
            // Three items means the banner plus two games, so the second refresh ran after the
            // empty one.
            until(() -> rlv.getAdapter().getItemCount() == 3);
        } finally {
            // The full list is restored even if a wait fails, because the following steps and
            // other tests expect all games.
            server.data().add("games", games);
        }

        // Paging past the end shows the second toast, with this tab's end-of-data text.
        scrollToEnd(rlv);
        until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("没有更多数据了!", ShadowToast.getTextOfLatestToast());
        rlv.forceToRefresh();
        // A refresh against the restored data shows all four items again without a further toast.
        until(() -> ShadowToast.shownToastCount() == 2 && rlv.getAdapter().getItemCount() == 4);
        rlv.scrollToPosition(3);
        idle();
        // After scrolling to position 3, the last laid-out child is game 111.
        rlv.getChildAt(rlv.getChildCount() - 1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("111", detail.getStringExtra("game"));
    }

    @Test
    public void bottomBtTabListsAndSearchesBtGames() {
        ((View) main.findViewById(R.id.rb_game).getParent()).findViewById(R.id.rb_bt).performClick();
        idle();
        View bt = main.btFragment.getView();
        RecyclerView rlv = bt.findViewById(R.id.rlv);
        EditText search = bt.findViewById(R.id.et_search);
        until(() -> rlv.getAdapter().getItemCount() == 4);
        search.setText("仙剑");
        bt.findViewById(R.id.btn_search).performClick();
        // The search returns the single BT game whose name contains the word.
        until(() -> names(rlv, R.id.tv_name).equals(Arrays.asList("仙剑情缘BT")));
        rlv.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BTGameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // BT rows open BTGameDetailActivity with a "gameid" extra, unlike the mobile list's "game"
        // extra.
        assertEquals("302", detail.getStringExtra("gameid"));

        search.setText("无此游戏");
        bt.findViewById(R.id.btn_search).performClick();
        until(() -> rlv.getAdapter().getItemCount() == 0);
        assertEquals("没有更多游戏了!", ShadowToast.getTextOfLatestToast());
        // an empty box lists every BT game again
        search.setText("");
        bt.findViewById(R.id.btn_search).performClick();
        until(() -> rlv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void h5GamesListStopsAtTheEndAndOpensAGame() {
        ((GameFragment) main.gameFragment).rb_h5.performClick();
        idle();
        LRecyclerView rlv = child(H5GameFragment.class).getView().findViewById(R.id.rlv);
        // The expected count is taken from the data file, so the test follows however many H5
        // games it holds.
        int all = server.data().getAsJsonArray("h5_games").size();
        until(() -> rlv.getAdapter().getItemCount() == all);

        // a refresh that fails ends too, so a later one runs
        offline(rlv::forceToRefresh);
        JsonArray h5 = server.data().getAsJsonArray("h5_games");
        // Removing the last game lets a successful refresh be told apart from the stale list by a
        // count of all - 1.
        JsonElement last = h5.remove(all - 1);
        try {
            // The refresh is issued again on every check until one succeeds, so the test does not
            // depend on when the failed one ends.
            until(() -> {
                if (rlv.getAdapter().getItemCount() == all - 1) {
                    return true;
                }
                rlv.forceToRefresh();
                return false;
            });
        } finally {
            // The removed game is put back at the end so the list order matches the data again.
            h5.add(last);
        }

        scrollToEnd(rlv);
        // This tab's end-of-list toast uses a full-width exclamation mark, unlike the mobile
        // list's.
        until(() -> "没有更多游戏了！".equals(ShadowToast.getTextOfLatestToast()));
        rlv.forceToRefresh();
        // A toast count of 1 together with the full count shows that the refresh brought the list
        // back without another toast.
        until(() -> ShadowToast.shownToastCount() == 1 && rlv.getAdapter().getItemCount() == all);

        rlv.scrollToPosition(0);
        idle();
        rlv.getChildAt(0).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(H5GameInfoActivity.class.getName(), info.getComponent().getClassName());
        // H5 rows open H5GameInfoActivity with the game's id as "gameid"; the first row is game
        // 2001.
        assertEquals("2001", info.getStringExtra("gameid"));
    }

    /**
     * Searches the games tab's child fragments for the first one of the given type and fails the
     * test with an AssertionError when none is attached.
     */
    private android.support.v4.app.Fragment child(Class<?> type) {
        for (android.support.v4.app.Fragment f : main.gameFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Calls idle() first so the children reflect the adapter's latest data, then reads one entry
     * per laid-out child, in screen order, with null where the row lacks the view.
     */
    private static List<String> names(RecyclerView rlv, int id) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            TextView name = rlv.getChildAt(i).findViewById(id);
            names.add(name == null ? null : name.getText().toString());
        }
        return names;
    }
}
