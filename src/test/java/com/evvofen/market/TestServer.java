package com.evvofen.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.util.UserUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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

    static MarketApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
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
        until(() -> UserUtil.isLogin() && UserUtil.getUserInfo() != null);
    }

    /**
     * Starts SplashActivity with the server out of reach: it shows what the launches before it kept,
     * and its own startup requests fail at once instead of answering late into the next step.
     */
    static ActivityController<SplashActivity> launchOffline() {
        System.setProperty("market.server", "http://127.0.0.1:9");
        try {
            return Robolectric.buildActivity(SplashActivity.class).setup();
        } finally {
            System.setProperty("market.server", server.address());
        }
    }

    static void until(BooleanSupplier done) {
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs what is due on the main thread within 100 ms, such as a layout pass. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
