/*
 * Checks the splash ad over two launches: one fetches the ad and its image and stores them, and
 * the next launch shows what was stored. launchWithCachedAd writes the url and title into the
 * served ad and returns that second, offline launch. The url is a class name, a '#', then
 * '|'-separated key=value pairs passed as extras. The title is empty or a 'start#end' window in
 * milliseconds. A tap opens the url's screen, or the main screen when there is no usable action;
 * the idle timings check when the main screen follows on its own.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;

import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad: kept by one launch (getSplashAds, SplashView.updateSplashData), shown by the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's start command runs
public class SplashAdTest extends TestServer {

    /**
     * The ad urls name this class, so the started intent can be matched by its class name.
     */
    private static final String DETAIL = GameDetailActivity.class.getName();

    @Test
    public void tappedAdOpensWhatItsUrlNamesAndTheReturnOpensMain() {
        long now = System.currentTimeMillis();
        // The window runs from a minute ago to ten minutes ahead, so the ad is shown; the two
        // pairs split on '|' become two string extras.
        ActivityController<SplashActivity> second =
                launchWithCachedAd(DETAIL + "#game=101|title=傲剑江湖", (now - 60000) + "#" + (now + 600000));
        SplashActivity splash = second.get();

        adView(splash).getChildAt(0).performClick();
        Intent target = shadowOf(splash).getNextStartedActivity();
        assertEquals(DETAIL, target.getComponent().getClassName());
        assertEquals("101", target.getStringExtra("game"));
        assertEquals("傲剑江湖", target.getStringExtra("title"));
        // Once the ad has opened its target, five seconds pass with nothing else started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Coming back to the splash from the ad's screen opens the main screen and finishes the
        // splash.
        second.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adWithoutActionOpensMainOnItsEndOrATap() {
        // With empty url and title the ad is shown with no window and no action. The main screen
        // follows between 3.9 and 4.1 seconds after launch.
        SplashActivity splash = launchWithCachedAd("", "").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A further offline launch shows the same stored ad; a tap goes to the main screen at
        // once, and nothing more starts afterwards.
        splash = launchOffline().get();
        adView(splash).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adOutsideItsWindowIsSkippedAndActionsAreReadAsWritten() {
        long now = System.currentTimeMillis();
        // The window ended a millisecond ago, so no SplashView is added and the plain splash
        // reaches the main screen within 1.6 seconds.
        SplashActivity splash = launchWithCachedAd(DETAIL + "#game=102", (now - 60000) + "#" + (now - 1)).get();
        assertNull(adView(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // a title that is no "start#end" window is skipped as well
        splash = launchWithCachedAd(DETAIL + "#game=102", "明天").get();
        assertNull(adView(splash));

        // one key=value pair, and inside the window
        splash = launchWithCachedAd(DETAIL + "#game=102", (now - 60000) + "#" + (now + 600000)).get();
        adView(splash).getChildAt(0).performClick();
        // The pair's value reaches the detail screen under its key.
        assertEquals("102", shadowOf(splash).getNextStartedActivity().getStringExtra("game"));

        // a pair without '=' is a broken action: straight to the main screen
        splash = launchWithCachedAd(DETAIL + "#game", "").get();
        adView(splash).getChildAt(0).performClick();
        // The tap also finishes the splash as it opens the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
