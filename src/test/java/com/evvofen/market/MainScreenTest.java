/*
 * Exercises MainActivity and its home tab against the test server's JSON data. Most tests begin
 * with startApp, which runs SplashActivity as a returning user, starts MainActivity from the
 * intent the splash queues, and waits until the cached keys and home lists are loaded. Tests then
 * tap entries and read the intents queued on the activity's shadow. Where the server's data is
 * changed in place, it is restored in finally so later tests see the original fixture. The helpers
 * home and assertGamesList move between the bottom tabs and check which list the games tab has
 * checked.
 */
package com.evvofen.market;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.ui.activity.ActiveActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.evvofen.market.ui.activity.GiftActivity;
import com.evvofen.market.ui.activity.GuideActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.RankActivity;
import com.evvofen.market.ui.activity.SearchActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.fragment.GameFragment;
import com.evvofen.market.ui.widget.OverScrollView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the promo pop-up, the home tab's entries and jumps, and the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestServer {

    @Test
    public void promoShowsTheFirstEntryAndOpensItsGameUntilTheServerHasNone() {
        // The server's data is changed in place: the promo array "7" becomes its own first entry
        // followed by the first entry of array "6", so the pop-up has to pick the first of two.
        JsonObject plus = server.data().getAsJsonObject("plus");
        JsonArray original = plus.getAsJsonArray("7");
        JsonArray promos = new JsonArray();
        promos.add(original.get(0));
        promos.add(server.data().getAsJsonObject("plus").getAsJsonArray("6").get(0));
        plus.add("7", promos);
        // The finally block puts the original array back even when an assertion fails, since the
        // fixture is shared.
        try {
            MainActivity main = startApp();
            Dialog promo = shownDialogWith(R.id.iv_close);
            promo.findViewById(R.id.iv).performClick();
            Intent game = shadowOf(main).getNextStartedActivity();
            assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
            // The game id must be the one from the first promo entry.
            assertEquals("102", game.getStringExtra("game"));
            // Tapping the image also dismisses the pop-up.
            assertFalse(promo.isShowing());

            // With an empty promo list, a new splash run removes the cached main_ad_active key, so
            // the next MainActivity has no pop-up to show.
            plus.add("7", new JsonArray());
            Robolectric.buildActivity(SplashActivity.class).setup();
            until(() -> !Hawk.contains("main_ad_active"));
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(shownDialogWith(R.id.iv_close));
        } finally {
            plus.add("7", original);
        }
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = startApp();
        // The home load caches ten hotgamekey entries.
        assertEquals(10, Hawk.<List<?>>get("hotgamekey").size());
        // These are parallel arrays: entries[i] must open screens[i]. getNextStartedActivity
        // removes each intent, so every check sees only its own tap.
        int[] entries = {R.id.et_search, R.id.tv_gift1, R.id.tv_rank, R.id.tv_mygame, R.id.adtv};
        Class<?>[] screens = {SearchActivity.class, GiftActivity.class, RankActivity.class, GameDownloadActivity.class,
                ActiveActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        ((ViewPager) main.findViewById(R.id.vp)).getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("101", banner.getStringExtra("game"));
        ((ViewPager) main.findViewById(R.id.asvp_h5)).getChildAt(0).performClick();
        assertEquals("2003", shadowOf(main).getNextStartedActivity().getStringExtra("gameid"));
        ((RecyclerView) main.findViewById(R.id.rlv_h5)).getChildAt(0).performClick();
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(H5GameInfoActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("2001", h5.getStringExtra("gameid"));

        // the discount entry shows the guide's pages, whose last only closes them
        main.findViewById(R.id.tv_zhekou).performClick();
        Intent toGuide = shadowOf(main).getNextStartedActivity();
        // There is no "activity" extra, and with none the guide's last page only closes, as the
        // asserts below check.
        assertNull(toGuide.getStringExtra("activity"));
        GuideActivity guide = tapTheGuidesLastPage(toGuide);
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void homeJumpsIntoTheGamesTabLists() {
        MainActivity main = startApp();
        ViewPager banners = main.findViewById(R.id.vp);
        // setCurrentItem without smooth scrolling and a looper idle put page 2 in place at once.
        banners.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banners.getChildCount(); i++) {
            // ViewPager children are not kept in page order, so page 2 is found by its left edge:
            // with a width of 480, it starts at 2 × 480 = 960.
            if (banners.getChildAt(i).getLeft() == 2 * banners.getWidth()) {
                banners.getChildAt(i).performClick();
            }
        }
        // The third banner jumps to the games tab with its bt list checked.
        assertGamesList(main, "bt");
        // Each jump leaves the app on the games tab, so home() returns to the home tab before the
        // next entry is tapped.
        home(main).findViewById(R.id.tv_server).performClick();
        assertGamesList(main, "h5");
        home(main).findViewById(R.id.tv_more_games).performClick();
        assertGamesList(main, "mobile");
        RecyclerView h5 = home(main).findViewById(R.id.rlv_h5);
        // The last child of the H5 list jumps to the games tab's h5 list instead of opening a
        // game.
        h5.getChildAt(h5.getChildCount() - 1).performClick();
        assertGamesList(main, "h5");

        // a jump right after the games tab's first tap, before the tab is laid out
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No idle runs between the tab tap and toH5Page. assertGamesList idles first, so the h5
        // choice must survive the fragment's pending creation.
        main.rbGame.performClick();
        main.toH5Page();
        assertGamesList(main, "h5");
    }

    @Test
    public void headerFadesWithTheScrollAndTheTickerSkipsVipTitles() throws InterruptedException {
        MainActivity main = startApp();
        OverScrollView scroll = main.findViewById(R.id.osv);
        View header = main.findViewById(R.id.ll_appheader);
        // Offsets are paired with the header background's alpha: clear at 1000, 127 of 255 at
        // 1683, and fully opaque at 1900.
        int[] offsets = {1000, 1683, 1900};
        int[] alphas = {0, 127, 255};
        for (int i = 0; i < offsets.length; i++) {
            scroll.scrollTo(0, offsets[i]);
            assertEquals(alphas[i], ((ColorDrawable) header.getBackground()).getAlpha());
        }

        // Only these three titles may appear. The next one follows in list order with wraparound:
        // if the first shown is at index 2, the second must be at (2 + 1) % 3 = 0.
        List<String> titles = Arrays.asList("傲剑江湖开服活动", "百战三国充值返利", "周末双倍经验");
        TextView ticker = main.findViewById(R.id.adtv);
        List<String> shown = new ArrayList<>();
        shown.add(ticker.getText().toString());
        // Records each change of text and stops once a second, different title has shown.
        until(() -> {
            String text = ticker.getText().toString();
            if (!text.equals(shown.get(shown.size() - 1))) {
                shown.add(text);
            }
            return shown.size() > 1;
        });
        int first = titles.indexOf(shown.get(0));
        assertTrue(first >= 0);
        assertEquals(titles.get((first + 1) % titles.size()), shown.get(1));

        // leaving the screen stops its ticker
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        TextView left = again.get().findViewById(R.id.adtv);
        // The ticker is read only after its first title appears, so last is a real title.
        until(() -> left.getText().length() > 0);
        String last = left.getText().toString();
        again.pause().stop().destroy();
        // A real sleep followed by an idle gives any tick still scheduled the chance to run; the
        // text must stay unchanged.
        Thread.sleep(2600);
        idle();
        assertEquals(last, left.getText().toString());
    }

    @Test
    public void tabsAreMadeOnceAndASecondBackWithinTwoSecondsLeaves() {
        // No startApp here, because the tabs are checked without the splash's cached data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabs = (View) main.findViewById(R.id.rb_main).getParent();
        int[] ids = {R.id.rb_game, R.id.rb_bt, R.id.rb_server, R.id.rb_me, R.id.rb_main};
        List<Fragment> made = new ArrayList<>();
        // Round 0 records each fragment on its first tap; round 1 asserts the same instances come
        // back.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < ids.length; i++) {
                tabs.findViewById(ids[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                List<Fragment> tabFragments = Arrays.asList(main.gameFragment, main.btFragment, main.serverFragment,
                        main.meFragment, main.mainFragment);
                if (round == 0) {
                    made.add(tabFragments.get(i));
                }
                assertSame(made.get(i), tabFragments.get(i));
                // In round 0 only fragments already made (j ≤ i) are checked, because later ones
                // are still null; in round 1 all five are. For example, in round 0 with i = 2, j
                // runs 0 to 2 and only j = 2 may be visible.
                for (int j = 0; j <= i || round == 1 && j < ids.length; j++) {
                    assertEquals(i == j, tabFragments.get(j).isVisible());
                }
            }
        }

        main.onBackPressed();
        // The first back press only shows the tip.
        assertEquals(main.getString(R.string.back_pressed_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2.1 s is past the two-second window, so the next back press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1.9 s after the previous press is inside the window, so this press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Launches the app as a returning user and waits for the home tab's answers. */
    private static MainActivity startApp() {
        // The flag is set before the splash is built, so it is in place when the splash creates.
        Hawk.put("guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> Hawk.contains("active_data") && Hawk.contains("main_ad_active") && Hawk.contains("version"));
        // Advancing the looper 1.6 s lets the splash queue the intent that then starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        RecyclerView hot = main.findViewById(R.id.rlv_hot);
        RecyclerView h5 = main.findViewById(R.id.rlv_h5);
        ViewPager banners = main.findViewById(R.id.vp);
        ViewPager h5Banners = main.findViewById(R.id.asvp_h5);
        // The home tab is ready only when the hot list holds five games, all three other adapters
        // are set, and hotgamekey is cached.
        until(() -> hot.getAdapter().getItemCount() == 5 && h5.getAdapter() != null
                && banners.getAdapter() != null && h5Banners.getAdapter() != null && Hawk.contains("hotgamekey"));
        idle();
        shadowOf(main).clearNextStartedActivities(); // the storage permission requests
        return main;
    }

    /** Back on the home tab through its bottom button. */
    private static View home(MainActivity main) {
        // Returns the home fragment's root so callers look up its views there and not in the whole
        // activity.
        main.findViewById(R.id.rb_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.mainFragment.getView();
    }

    /**
     * Idles first so pending tab and fragment changes apply. At most one of the three list buttons
     * is checked, the one named by list; any other string expects none.
     */
    private static void assertGamesList(MainActivity main, String list) {
        shadowOf(Looper.getMainLooper()).idle();
        GameFragment games = (GameFragment) main.gameFragment;
        assertTrue(main.rbGame.isChecked());
        assertTrue(games.isVisible());
        assertEquals(list.equals("mobile"), games.rb_mobile.isChecked());
        assertEquals(list.equals("h5"), games.rb_h5.isChecked());
        assertEquals(list.equals("bt"), games.rb_bt.isChecked());
    }
}
