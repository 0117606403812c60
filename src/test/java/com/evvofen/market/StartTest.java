/*
 * Follows a first launch with no reachable server: the splash hands off to the guide, the guide's
 * last page to the main screen, and the main screen shows its home fragment. The class does not
 * extend TestServer, so no server runs. The BeforeClass setting makes every startup request fail
 * at once. The guide step reuses TestServer.tapTheGuidesLastPage.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;

import com.evvofen.market.ui.activity.GuideActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.fragment.MainFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as a user meets it: splash, the first-run guide, then the main screen's home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void noServer() {
        // Nothing listens there: the startup requests fail at once instead of going out.
        System.setProperty("market.server", "http://127.0.0.1:9");
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheHomeTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored ad, 1.6 seconds is enough for the splash to move on, as in the ad tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = TestServer.tapTheGuidesLastPage(toGuide);
        // The guide flag is stored once the last page is tapped.
        assertTrue(Hawk.get("guide", false));
        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Runs the pending fragment work so the home fragment is attached and visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mainFragment instanceof MainFragment);
        assertTrue(main.mainFragment.isVisible());
    }
}
