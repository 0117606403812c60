package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evvofen.market.data.splash.SplashAd;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.widget.SplashView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad: kept by one launch (getSplashAds, SplashView.updateSplashData), shown by the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's start command runs
public class SplashAdTest extends TestServer {

    private static final String DETAIL = GameDetailActivity.class.getName();
    @After
    public void plainAdAgain() {
        setAd("", "");
    }

    @Test
    public void tappedAdOpensWhatItsUrlNamesAndTheReturnOpensMain() {
        long now = System.currentTimeMillis();
        setAd(DETAIL + "#game=101|title=傲剑江湖", (now - 60000) + "#" + (now + 600000));
        ActivityController<SplashActivity> second = launchWithCachedAd();
        SplashActivity splash = second.get();

        adView(splash).getChildAt(0).performClick();
        Intent target = shadowOf(splash).getNextStartedActivity();
        assertEquals(DETAIL, target.getComponent().getClassName());
        assertEquals("101", target.getStringExtra("game"));
        assertEquals("傲剑江湖", target.getStringExtra("title"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        second.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adWithoutActionOpensMainOnItsEndOrATap() {
        SplashActivity splash = launchWithCachedAd().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash = launchOffline().get();
        adView(splash).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adOutsideItsWindowIsSkippedAndActionsAreReadAsWritten() {
        long now = System.currentTimeMillis();
        setAd(DETAIL + "#game=102", (now - 60000) + "#" + (now - 1));
        SplashActivity splash = launchWithCachedAd().get();
        assertNull(adView(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // one key=value pair, and inside the window
        setAd(DETAIL + "#game=102", (now - 60000) + "#" + (now + 600000));
        splash = launchWithCachedAd().get();
        adView(splash).getChildAt(0).performClick();
        assertEquals("102", shadowOf(splash).getNextStartedActivity().getStringExtra("game"));

        // a pair without '=' is a broken action: straight to the main screen
        setAd(DETAIL + "#game", "");
        splash = launchWithCachedAd().get();
        adView(splash).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void setAd(String url, String title) {
        JsonObject ad = server.data().getAsJsonObject("plus").getAsJsonArray("9").get(0).getAsJsonObject();
        ad.addProperty("url", url);
        ad.addProperty("title", title);
    }

    /** A launch that fetches the server's ad and its image, then the next launch, which may show it. */
    private static ActivityController<SplashActivity> launchWithCachedAd() {
        Hawk.put("guide", true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        JsonObject ad = server.data().getAsJsonObject("plus").getAsJsonArray("9").get(0).getAsJsonObject();
        File image = new File(first.getFilesDir(), "splash_img.jpg");
        until(() -> image.exists() && ad.get("url").getAsString().equals(Hawk.get("splash_action_url"))
                && Hawk.contains("splash_ad") && ad.get("title").getAsString().equals(Hawk.<SplashAd>get("splash_ad").getTitle()));
        // this launch may show the ad cached before: let it end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        while (shadowOf(first).getNextStartedActivity() != null) {
        }
        return launchOffline();
    }

    private static SplashView adView(SplashActivity splash) {
        ViewGroup window = (ViewGroup) splash.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            View child = window.getChildAt(i);
            if (child instanceof SplashView) {
                return (SplashView) child;
            }
        }
        return null;
    }
}
