/*
 * Starts SplashActivity with Hawk and the files set up in advance, and checks what it does at
 * launch. This covers removing old download files, the automatic login, storing the update, home
 * banner, activities and splash ad answers in Hawk, and which screen it opens. The first test
 * steps the main looper to just before and just after 1.5 s to pin down the delay before
 * MainActivity opens. The second stores a wrong saved password and leaves the guide flag unset,
 * and checks the login error toast, the logged-out state and the move to GuideActivity.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;

import com.evvofen.market.constant.Constant;
import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.Update;
import com.evvofen.market.data.User;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.splash.SplashAd;
import com.evvofen.market.ui.activity.GuideActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.util.UserUtil;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launch: SplashActivity's startup requests and where it goes after 1.5 s. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestServer {

    @Test
    public void launchKeepsTheStartupAnswersAndOpensTheMainScreen() throws IOException {
        // The guide flag makes the splash open MainActivity, and last_login_key gives it an
        // account to log in with automatically.
        Hawk.put("guide", true);
        Hawk.put("last_login_key", new User("player01", "123456"));
        // Files are created at both APPPATH and APPPATH1 so the test can check that the splash
        // deletes them.
        File oldApk = new File(Constant.APPPATH);
        File oldTemp = new File(Constant.APPPATH1);
        oldApk.getParentFile().mkdirs();
        oldApk.createNewFile();
        oldTemp.createNewFile();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both files are already gone when setup() returns, so the deletion happens while the
        // activity is being set up.
        assertFalse(oldApk.exists());
        assertFalse(oldTemp.exists());
        // The test holds until all five startup answers have been stored, because they come back
        // from separate requests.
        until(() -> UserUtil.getUserInfo() != null && Hawk.contains("version")
                && Hawk.contains("main_ad_active") && Hawk.contains("active_data") && Hawk.contains("splash_ad"));
        assertEquals("player01", UserUtil.getUser().getUserName());
        assertEquals("13800000001", UserUtil.getUserInfo().getMobile());
        assertEquals(1, Hawk.<Update>get("version").getData().getVersion());
        assertEquals("102", Hawk.<List<H5Lunbo.DataBean>>get("main_ad_active").get(0).getTitle());
        // All 12 activities in the answer are stored.
        assertEquals(12, Hawk.<List<ActiveList.DataBean>>get("active_data").size());
        assertEquals(server.address() + "/img/splash.jpg", Hawk.<SplashAd>get("splash_ad").getPic());

        // At 1.4 s nothing has started; another 0.2 s crosses the 1.5 s mark and MainActivity
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedAutoLoginIsToastedAndAFirstRunGoesToTheGuide() {
        // A user is already stored as logged in, so the test can check that a refused login leaves
        // no user logged in.
        Hawk.put("user_login_key", new User("player01", "123456", "1001", "old", ""));
        Hawk.put("last_login_key", new User("player01", "wrong"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The refused login leaves no user logged in, even though one was stored before the
        // launch.
        assertFalse(UserUtil.isLogin());

        // With the guide flag unset, the splash opens GuideActivity and passes "splash" as the
        // "activity" extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("activity"));
    }
}
