/*
 * Covers the screens a cached splash ad can open, plus the terms page and TestActivity. adClick
 * launches the splash with an ad whose url is the target class name with a "#from=ad" suffix, taps
 * the ad, and returns the splash so started can fetch the queued intent. The MoneyBag test follows
 * its text timer through both sentences and after teardown. The QQ group and discount screens are
 * checked for their placeholder note, the terms screen for its bundled page, and TestActivity for
 * the screens its buttons open.
 */
package com.evvofen.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.ui.activity.MoneyBagActivity;
import com.evvofen.market.ui.activity.QqGroupActivity;
import com.evvofen.market.ui.activity.RegisterActivity;
import com.evvofen.market.ui.activity.ServiceTermActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.activity.TestActivity;
import com.evvofen.market.ui.activity.ZheKouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens a splash ad's url opens, and the terms and test screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends TestServer {

    @Test
    public void splashAdOpensTheMoneyBagWhichShowsItsTwoSentencesInTurn() throws InterruptedException {
        // The intent the ad queued starts MoneyBag, so any extras the ad set reach it.
        Intent toMoneyBag = started(adClick(MoneyBagActivity.class), MoneyBagActivity.class);
        ActivityController<MoneyBagActivity> moneyBag = Robolectric.buildActivity(MoneyBagActivity.class, toMoneyBag).setup();
        TextView text = moneyBag.get().findViewById(R.id.text);
        // the first tick shows the second sentence, then the other
        until(() -> typed(text).length() > 0);
        // The first non-empty text may be only part of the sentence, so it is matched as a prefix.
        assertTrue("敬请期待...".startsWith(text.getText().toString()));
        until(() -> typed(text).equals("敬请期待..."));
        until(() -> typed(text).equals("暂未开放!"));

        // leaving the screen stops its timer
        moneyBag.pause().stop().destroy();
        // After teardown, a real sleep lets any tick still scheduled come due; typed idles, so it
        // would apply, and the text must not change.
        Thread.sleep(1600);
        assertEquals("暂未开放!", typed(text));
    }

    /**
     * Idles before reading, so posted text updates apply on each poll from until.
     */
    private static String typed(TextView text) {
        idle();
        return text.getText().toString();
    }

    @Test
    public void splashAdOpensTheQqGroupAndDiscountScreensWhichShowTheNotOpenNote() {
        for (Class<? extends Activity> screen : Arrays.asList(QqGroupActivity.class, ZheKouActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen, started(adClick(screen), screen)).setup().get();
            // The content view's first child is the inflated layout, and that layout's first child
            // holds the note.
            ViewGroup layout = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("暂未开放，敬请期待", ((TextView) layout.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void termsShowTheAssetPageAndTestScreenOpensTheAccountForms() {
        DialogLoginActivity dialog = Robolectric.buildActivity(DialogLoginActivity.class).setup().get();
        dialog.findViewById(R.id.tv_service).performClick();
        Intent toTerms = started(dialog, ServiceTermActivity.class);
        ServiceTermActivity terms = Robolectric.buildActivity(ServiceTermActivity.class, toTerms).setup().get();
        // The terms load a page bundled in the app's assets, not a remote one.
        assertEquals("file:///android_asset/services.html",
                shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(View.GONE, terms.findViewById(R.id.header_download).getVisibility());

        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // started checks that each test button opens its form.
        test.findViewById(R.id.test_register).performClick();
        started(test, RegisterActivity.class);
        test.findViewById(R.id.test_login).performClick();
        started(test, LoginActivity.class);
    }

    /** Launches with a splash ad whose url opens this screen and taps it; returns that splash screen. */
    private static SplashActivity adClick(Class<?> screen) {
        SplashActivity splash = launchWithCachedAd(screen.getName() + "#from=ad", "").get();
        // The first child of the ad view is the tapped ad image.
        adView(splash).getChildAt(0).performClick();
        return splash;
    }
}
