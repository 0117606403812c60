package com.evvofen.market;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.GuideActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.LoginActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.MoneyBagActivity;
import com.evvofen.market.ui.activity.PhotoActivity;
import com.evvofen.market.ui.activity.QqGroupActivity;
import com.evvofen.market.ui.activity.RegisterActivity;
import com.evvofen.market.ui.activity.ServiceTermActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.activity.TestActivity;
import com.evvofen.market.ui.activity.ZheKouActivity;
import com.evvofen.market.ui.widget.SplashView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens a splash ad's url opens, and those other screens open: guide, terms, photos, test. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends TestServer {

    @Test
    public void splashAdOpensTheMoneyBagWhichTypesInItsFont() {
        Intent toMoneyBag = started(adClick(MoneyBagActivity.class.getName() + "#from=ad"), MoneyBagActivity.class);
        assertEquals("ad", toMoneyBag.getStringExtra("from"));

        MoneyBagActivity moneyBag = Robolectric.buildActivity(MoneyBagActivity.class, toMoneyBag).setup().get();
        TextView text = moneyBag.findViewById(R.id.text);
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        // the timer types one sentence, then the other, a character each 100 ms
        until(() -> typed(text).length() > 0);
        assertTrue(text.length() < 7 && "敬请期待...".startsWith(text.getText().toString()));
        until(() -> typed(text).equals("敬请期待..."));
        until(() -> typed(text).equals("暂未开放!"));
    }

    private static String typed(TextView text) {
        idle();
        return text.getText().toString();
    }

    @Test
    public void splashAdUrlGivesEachPairAsAnExtraAndABadUrlGoesHome() {
        Intent toQqGroup = started(adClick(QqGroupActivity.class.getName() + "#group=7|from=ad"), QqGroupActivity.class);
        assertEquals("7", toQqGroup.getStringExtra("group"));
        assertEquals("ad", toQqGroup.getStringExtra("from"));
        Robolectric.buildActivity(QqGroupActivity.class, toQqGroup).setup();
        Robolectric.buildActivity(ZheKouActivity.class, started(adClick(ZheKouActivity.class.getName() + "#from=ad"), ZheKouActivity.class)).setup();

        started(adClick(QqGroupActivity.class.getName()), MainActivity.class);
    }

    @Test
    public void homeDiscountGuideClosesOnItsLastPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_zhekou).performClick();
        Intent toGuide = started(main, GuideActivity.class);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void screenshotsPageWithTheIndicator() {
        Intent intent = new Intent().putExtra("gameid", "2002");
        H5GameInfoActivity detail = Robolectric.buildActivity(H5GameInfoActivity.class, intent).setup().get();
        RecyclerView shots = detail.findViewById(R.id.rlv_detail);
        until(() -> shots.getAdapter() != null && shots.getAdapter().getItemCount() == 3);
        idle();
        shots.getChildAt(1).performClick();
        Intent toPhotos = started(detail, PhotoActivity.class);
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, toPhotos).setup().get();
        ViewPager pager = photos.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        ((CirclePageIndicator) photos.findViewById(R.id.civ)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void termsShowTheAssetPageAndTestScreenOpensTheAccountForms() throws IOException {
        DialogLoginActivity dialog = Robolectric.buildActivity(DialogLoginActivity.class).setup().get();
        dialog.findViewById(R.id.tv_service).performClick();
        Intent toTerms = started(dialog, ServiceTermActivity.class);
        ServiceTermActivity terms = Robolectric.buildActivity(ServiceTermActivity.class, toTerms).setup().get();
        assertEquals("file:///android_asset/services.html",
                shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadedUrl());
        terms.getAssets().open("services.html").close();
        assertEquals(View.GONE, terms.findViewById(R.id.header_download).getVisibility());

        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.test_register).performClick();
        started(test, RegisterActivity.class);
        test.findViewById(R.id.test_login).performClick();
        started(test, LoginActivity.class);
    }

    /**
     * Serves a splash ad with this url; one start caches it, the next shows it and the user taps
     * it. Returns that splash screen.
     */
    private static SplashActivity adClick(String url) {
        JsonObject ad = server.data().getAsJsonObject("plus").getAsJsonArray("9").get(0).getAsJsonObject();
        ad.addProperty("url", url);
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> url.equals(Hawk.get("splash_action_url", "")));
        SplashActivity splash = launchOffline().get();
        ViewGroup decor = (ViewGroup) splash.getWindow().getDecorView();
        ((SplashView) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0).performClick();
        return splash;
    }
}
