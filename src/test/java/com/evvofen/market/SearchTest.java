/*
 * Exercises SearchActivity end to end: opening it from the games tab, the hot list, mobile and H5
 * searches, opening a result, and the stored history. The activity field holds the screen under
 * test so that search can type into it. Each test assigns it before use, and some tests relaunch
 * to read what the last launch stored. search picks the result list from the checked radio button.
 * texts reads each laid-out child after an idle, so only rows on screen are counted.
 */
package com.evvofen.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvofen.market.constant.SearchHawk;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SearchActivity: hot searches, mobile and H5 searches and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TestServer {

    /**
     * Read by search, so it must hold the current launch; it is reassigned on every relaunch.
     */
    private SearchActivity activity;

    @Test
    public void searchesMobileAndH5GamesFromTheGamesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_game).performClick();
        idle();
        // The search bar in the games tab starts SearchActivity, and the started intent is
        // replayed below so the screen opens as that tap would open it.
        main.gameFragment.getView().findViewById(R.id.rl_search).performClick();
        activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView hot = activity.findViewById(R.id.rlv_hot);
        until(() -> hot.getAdapter() != null);
        // The three hot names are read from the laid-out rows in display order.
        assertEquals(Arrays.asList("百战三国", "超神联盟", "火影忍战"), texts(hot, R.id.tv));

        RecyclerView mobile = search("三国");
        until(() -> mobile.getAdapter() != null);
        assertEquals(Arrays.asList("百战三国"), texts(mobile, R.id.tv_name));
        // Tapping a mobile result opens its detail screen with the game id in the game extra.
        mobile.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("game"));

        activity.findViewById(R.id.rb_h5).performClick();
        RecyclerView h5 = search("传奇");
        until(() -> h5.getAdapter() != null);
        assertEquals(Arrays.asList("蓝月传奇H5"), texts(h5, R.id.tv_name));
        h5.getChildAt(0).performClick();
        assertEquals(H5GameInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // back to the first page: the history shows the newest search first
        activity.findViewById(R.id.header_back).performClick();
        assertEquals(Arrays.asList("传奇", "三国"), texts(activity.findViewById(R.id.rlv_history), R.id.tv));
    }

    @Test
    public void historyIsKeptNewestFirstSearchesAgainAndIsCleared() {
        // Six older words are stored first. The two searches below go ahead of them, so only the
        // first three entries are checked.
        for (String word : new String[]{"一", "二", "三", "四", "五", "六"}) {
            SearchHawk.saveSearch(word, false);
        }
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.rb_h5).performClick();
        search("神仙");
        activity.findViewById(R.id.rb_mobile).performClick();
        search("三国");
        // Runs pending main-thread work so the last search is stored before the screen is launched
        // again.
        idle();

        // A fresh launch reads the stored history: the two new searches, newest first, then the
        // saved words, so the last saved word comes third.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = activity.findViewById(R.id.rlv_history);
        assertEquals(Arrays.asList("三国", "神仙", "六"), texts(history, R.id.tv).subList(0, 3));
        // a long history leaves the hot searches below it, whole
        RecyclerView hot = activity.findViewById(R.id.rlv_hot);
        until(() -> hot.getChildCount() == 3);
        // Window positions compare the two lists: the hot list must have a height, and its top
        // must be at or below the history's bottom.
        int[] historyAt = new int[2], hotAt = new int[2];
        history.getLocationInWindow(historyAt);
        hot.getLocationInWindow(hotAt);
        assertTrue(hot.getHeight() > 0 && hotAt[1] >= historyAt[1] + history.getHeight());
        // the H5 entry searches H5 games again
        history.getChildAt(1).performClick();
        RecyclerView h5 = activity.findViewById(R.id.rlv_h5);
        until(() -> h5.getAdapter() != null);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_h5)).isChecked());
        assertEquals("神仙", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        assertEquals(Arrays.asList("神仙道H5"), texts(h5, R.id.tv_name));

        // Back on the first page, clearing hides the history block and empties the store, and a
        // later launch finds no entries.
        activity.findViewById(R.id.header_back).performClick();
        activity.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history).getVisibility());
        assertTrue(SearchHawk.getSearchWords().isEmpty());
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rlv_history)).getAdapter().getItemCount());
    }

    @Test
    public void emptyQueryIsRefusedAndNoMatchIsToldAndAHotGameIsKept() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Whitespace-only input counts as empty: a toast appears, no history block is shown and
        // nothing is stored.
        search("  ");
        assertEquals("请输入您想查询的关键字再点击查询.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history).getVisibility());
        assertTrue(SearchHawk.getSearchWords().isEmpty());

        // An unknown word gets a different toast for each kind, mobile first and then H5. Both
        // searches are still stored, as the final history check shows.
        search("无此游戏");
        until(() -> "没有找到该手机游戏!".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.rb_h5).performClick();
        search("无此游戏");
        until(() -> "没有搜索到该手机页游哦!".equals(ShadowToast.getTextOfLatestToast()));

        // a hot game opens its page and goes into the history as a mobile search
        activity.findViewById(R.id.header_back).performClick();
        RecyclerView hot = activity.findViewById(R.id.rlv_hot);
        until(() -> hot.getAdapter() != null);
        idle();
        // Child 2 is the third hot game; tapping it opens its detail screen and records it as a
        // mobile search at the top of the history.
        hot.getChildAt(2).performClick();
        assertEquals("109", shadowOf(activity).getNextStartedActivity().getStringExtra("game"));
        // Stored words keep a kind prefix, newest first: '#' for the mobile searches, including
        // the hot game, and '*' for the H5 one.
        assertEquals(Arrays.asList("#火影忍战", "*无此游戏", "#无此游戏"), SearchHawk.getSearchWords());
    }

    private RecyclerView search(String word) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        activity.findViewById(R.id.btn_search).performClick();
        // The list returned follows the radio button checked at the time of the call, so switch
        // kinds before searching.
        return activity.findViewById(((RadioButton) activity.findViewById(R.id.rb_h5)).isChecked() ? R.id.rlv_h5 : R.id.rlv_mobile);
    }

    private static List<String> texts(RecyclerView rlv, int id) {
        // Idles first so rows bound by the last answer are laid out; only children on screen are
        // read, not every adapter item.
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            texts.add(((TextView) rlv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
