/*
 * Base class for the Robolectric tests that need the market API. It starts one MarketApiServer per
 * test class, stops it afterwards, and offers helpers that act as a user does. Answers arrive on
 * other threads and post to the main looper, so until sleeps and idles the looper until its
 * condition holds. The market.server property sets where the app sends requests; offline points it
 * at a closed local port for one step and always restores the server's address. The splash helpers
 * depend on the Hawk keys and the cached image the app writes.
 */
package com.evvofen.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.data.splash.SplashAd;
import com.evvofen.market.ui.activity.GuideActivity;
import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.widget.SplashView;
import com.evvofen.market.util.UserUtil;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import marketapi.MarketApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test class against the market API stand-in and waits for its answers, running what they
 * post to the main thread.
 */
abstract class TestServer {

    /**
     * Shared by all tests of a class; tests read its address and edit its data to change what it
     * answers.
     */
    static MarketApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once per test class, before any test runs.
        server = MarketApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in through LoginActivity as a user does and waits for the user info. */
    static void logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(username);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Waits for both conditions because callers read the user info right after this returns.
        until(() -> UserUtil.isLogin() && UserUtil.getUserInfo() != null);
    }

    /**
     * Starts SplashActivity with the server out of reach: it shows what the launches before it kept,
     * and its own startup requests fail at once instead of answering late into the next step.
     */
    static ActivityController<SplashActivity> launchOffline() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // setup runs inside offline, so the requests sent while the activity is created find
        // nothing listening.
        offline(splash::setup);
        return splash;
    }

    /** Runs the step with nothing listening at the market's address, so its requests fail at once. */
    static void offline(Runnable step) {
        // Restored in finally even if the step throws, so later requests reach the server again.
        System.setProperty("market.server", "http://127.0.0.1:9");
        try {
            step.run();
        } finally {
            System.setProperty("market.server", server.address());
        }
    }

    /**
     * Serves a splash ad with this url and title (empty, or its "start#end" window): one launch
     * fetches it and its image, and the next launch, which may show it, is returned.
     */
    static ActivityController<SplashActivity> launchWithCachedAd(String url, String title) {
        // Edits the first ad entry of the served data in place, so the server's next answers carry
        // the new url and title.
        JsonObject ad = server.data().getAsJsonObject("plus").getAsJsonArray("9").get(0).getAsJsonObject();
        ad.addProperty("url", url);
        ad.addProperty("title", title);
        // Sets the guide flag so the launch below is not sent to the first-run guide.
        Hawk.put("guide", true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        File image = new File(first.getFilesDir(), "splash_img.jpg");
        // The cache counts as ready only when the image exists and both stored values match the
        // new url and title; a cache left by an earlier call fails that match.
        until(() -> image.exists() && url.equals(Hawk.get("splash_action_url"))
                && Hawk.contains("splash_ad") && title.equals(Hawk.<SplashAd>get("splash_ad").getTitle()));
        // this launch may show the ad cached before: let it end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        shadowOf(first).clearNextStartedActivities();
        // The returned launch runs offline, so it can only show what the first launch cached.
        return launchOffline();
    }

    /** The splash ad shown over the splash screen, or null. */
    static SplashView adView(SplashActivity splash) {
        // Only the decor view's direct children are searched, because the ad view is added there
        // rather than into the content layout.
        ViewGroup window = (ViewGroup) splash.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            View child = window.getChildAt(i);
            if (child instanceof SplashView) {
                return (SplashView) child;
            }
        }
        return null;
    }

    /** Opens the guide as this intent starts it, pages to its last page and taps it. */
    static GuideActivity tapTheGuidesLastPage(Intent toGuide) {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        // Jumps to the last page without animation, then idles so the pager lays that page out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager may hold several page views, so only those with a click listener are tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        return guide;
    }

    /** The showing dialog that holds this view, or null. */
    static Dialog shownDialogWith(int viewId) {
        // Dismissed dialogs can remain in the shown list, so each one is checked to be showing and
        // to hold the view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Scrolls down as a user's finger does until the list asks for its next page. */
    static void scrollToEnd(RecyclerView list) {
        idle();
        // At most 50 steps of 200 pixels, 10000 in all, while the list can still move down; it
        // idles after each step so scroll listeners run. The final step scrolls once more at the
        // end, as a finger pulling past the end does.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 200);
            idle();
        }
        list.scrollBy(0, 200);
    }

    static void until(BooleanSupplier done) {
        // 800 rounds of 25 ms give the 20 s in the message, and each round runs the main looper so
        // posted answers are handled. The condition is checked once more after the loop, so a pass
        // on the last round still counts.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no answer in 20 s");
        }
    }

    /** The screen the activity started last, checked to be one of the given class. */
    static Intent started(Activity from, Class<?> to) {
        // Takes the intent off the activity's started queue, so each call looks at the next one in
        // order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs what is due on the main thread within 100 ms, such as a layout pass. */
    static void idle() {
        // idleFor also moves the looper clock forward, so posts delayed by up to 100 ms run as
        // well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Looks up from the decor view, so a view anywhere in the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
