/*
 * Starts the app through SplashActivity the way a returning user does, then builds MainActivity
 * from the intent the splash started and checks that the home tab's hot and new rankings, H5 grid
 * and banner pager filled from the server. Afterwards it walks the decor view to print every
 * visible text, and draws the whole screen into a bitmap saved as target/home.png.
 */
package com.evvofen.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started as its users start it, against the market API stand-in: splash, then the home
 * tab filled through MainPresenter. Prints the screen's texts and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends TestServer {

    @Test
    public void homeTabShowsTheServersGames() throws IOException {
        // The guide flag sends the splash straight to MainActivity; without it the splash opens
        // GuideActivity, as LaunchTest shows.
        Hawk.put("guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1600 ms passes the splash's 1.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        RecyclerView hot = main.findViewById(R.id.rlv_hot);
        RecyclerView fresh = main.findViewById(R.id.rlv);
        RecyclerView h5 = main.findViewById(R.id.rlv_h5);
        ViewPager banners = main.findViewById(R.id.vp);
        // The test holds until all four parts have data, because they fill from separate answers.
        until(() -> hot.getAdapter().getItemCount() == 5 && fresh.getAdapter().getItemCount() == 5
                && h5.getAdapter() != null && banners.getAdapter() != null);
        idle();
        // hot and new rankings by the data file's counts; the H5 grid ends with its "more" cell
        assertEquals("冰雪传奇", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The grid shows every H5 game plus one extra "more" cell.
        assertEquals(server.data().getAsJsonArray("h5_games").size() + 1, h5.getAdapter().getItemCount());
        assertEquals(4, banners.getAdapter().getCount());

        View screen = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("Home tab shows:" + texts);
        // The bitmap takes the decor view's laid-out size, so the picture shows the whole window.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or opening the file fails with an IOException.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth-first and adds the text of each shown, non-empty TextView on its
     * own indented line, in tree order.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
