/*
 * Follows a game download from the detail or the games tab to the downloads screen, and on to
 * install, launch and uninstall. When the screen refreshes each second, it moves finished tasks
 * from its task list into its done list; untilRefreshed moves that clock on by idling the main
 * looper. Each download's state lives in its DownBean row, which the package receiver updates when
 * broadcast() sends a package added or removed. The market.server property sets where downloads
 * go, and the second test changes it so a download fails and then succeeds on retry.
 */
package com.evvofen.market;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvofen.market.data.DownBean;
import com.evvofen.market.data.DownState;
import com.evvofen.market.receiver.GetBroadCast;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.lzy.okserver.download.DownloadService;
import com.zqhy.mvplib.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game's download from its button to "my games": progress and state, install, open, package broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends TestServer {

    /** The download manager outlives a test, Hawk and the database do not: each test starts without tasks. */
    @Before
    @After
    public void forgetTasks() {
        // Clearing the task list before and after each test keeps a task from one test out of
        // another's counts and positions.
        DownloadService.getDownloadManager().getAllTask().clear();
    }

    /** Waits while the download screen refreshes its tasks each second. */
    private static void untilRefreshed(java.util.function.BooleanSupplier done) {
        until(() -> {
            // Each poll moves the clock on one second, so the screen's periodic refresh runs once
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    /**
     * Sends a package broadcast to the manifest's receiver. Robolectric keeps only the actions of a
     * manifest receiver's filter, not its package scheme, so the broadcast names the receiver.
     */
    private static void broadcast(String action, String packageName) {
        // The package: URI carries the package name the receiver reads, and the explicit class
        // name makes Robolectric deliver it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + packageName))
                .setClassName(RuntimeEnvironment.getApplication(), GetBroadCast.class.getName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DownBean row() {
        // Each test downloads a single game, so there must be exactly one row.
        List<DownBean> rows = MyApplication.liteOrm.query(DownBean.class);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void finishedDownloadInstallsAndOpens() {
        GameDetailActivity detail = GameDetailTest.open("101", "傲剑江湖", null);
        detail.findViewById(R.id.tv_download).performClick();
        // The task's URL comes from the game's data, not from the market address.
        assertTrue(DownloadService.getDownloadManager().getAllTask().get(0).getUrl().startsWith("https://downloads.example/"));
        Intent toGames = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDownloadActivity.class.getName(), toGames.getComponent().getClassName());
        ActivityController<GameDownloadActivity> games = Robolectric.buildActivity(GameDownloadActivity.class, toGames).setup();
        RecyclerView tasks = games.get().findViewById(R.id.rlv_task);
        RecyclerView done = games.get().findViewById(R.id.rlv_down);
        // Both the adapter count and the laid-out child count are checked, because the row must be
        // on screen for getChildAt below.
        untilRefreshed(() -> done.getAdapter().getItemCount() == 1 && done.getChildCount() == 1);
        assertEquals(0, tasks.getAdapter().getItemCount());
        View game = done.getChildAt(0);
        assertEquals("傲剑江湖", text(game, R.id.tv_name));
        assertEquals("已下载", text(game, R.id.tv_state));
        File apk = new File(row().getFilePath());
        // A non-empty file shows the bytes were written; the package name stored in the row is
        // what the later broadcasts are matched against.
        assertTrue(apk.length() > 0);
        assertEquals("com.example.game101", row().getPackageName());

        game.findViewById(R.id.btn_download).performClick();
        // The install Intent is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game101";
        // The package manager must know the package and a launcher activity with MAIN and LAUNCHER
        // before the open button has something to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ComponentName launcher = new ComponentName("com.example.game101", "com.example.game101.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game101");
        assertEquals(DownState.INSTALL, row().getState());

        // The list reads the states again on resume, so pausing and resuming makes the installed
        // state show.
        games.pause().resume();
        idle();
        game = done.getChildAt(0);
        assertEquals("已安装", text(game, R.id.tv_state));
        game.findViewById(R.id.btn_download).performClick();
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.game101");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game101");
        // Removing the package puts the row back to the not-downloaded state.
        assertEquals(DownState.NODOWN, row().getState());
    }

    private static View downloadButton(View view) {
        // Searches the view tree depth first for the first shown download button, because the
        // tab's game list has no fixed position for it; returns null when none is shown.
        if (view.getId() == R.id.tv_download && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = downloadButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void gamesTabDotCountsTasksAndAFailedDownloadIsRetried() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dot = main.findViewById(R.id.view_dot);
        assertEquals(View.GONE, dot.getVisibility());
        // The games tab fills its list through a request, so the search repeats until a button
        // appears.
        until(() -> downloadButton(main.getWindow().getDecorView()) != null);

        // Nothing listens at the market's address: the download fails.
        System.setProperty("market.server", "http://127.0.0.1:9");
        downloadButton(main.getWindow().getDecorView()).performClick();
        // The dot appears as soon as the task is added, before the download fails.
        assertEquals(View.VISIBLE, dot.getVisibility());
        idle();
        // the dot stands beside 我的游戏, on the screen, and the search box keeps its width
        int[] at = new int[2];
        dot.getLocationInWindow(at);
        int width = main.getWindow().getDecorView().getWidth();
        assertTrue(dot.getWidth() > 0 && at[0] + dot.getWidth() <= width);
        // Checks the layout: the dot lies within the window width, and the search box still takes
        // more than half of it.
        assertTrue(main.findViewById(R.id.rl_search).getWidth() > width / 2);
        Intent toGames = shadowOf(main).getNextStartedActivity();
        GameDownloadActivity games = Robolectric.buildActivity(GameDownloadActivity.class, toGames).setup().get();
        RecyclerView tasks = games.findViewById(R.id.rlv_task);
        untilRefreshed(() -> tasks.getChildCount() == 1 && "错误".equals(text(tasks.getChildAt(0), R.id.tv_state)));
        String name = text(tasks.getChildAt(0), R.id.tv_name);
        assertEquals("重试", text(tasks.getChildAt(0), R.id.btn_download));

        // With the address restored, the retry goes to the test server, where it completes.
        System.setProperty("market.server", server.address());
        tasks.getChildAt(0).findViewById(R.id.btn_download).performClick();
        RecyclerView done = games.findViewById(R.id.rlv_down);
        untilRefreshed(() -> tasks.getAdapter().getItemCount() == 0 && done.getChildCount() == 1);
        assertEquals(name, text(done.getChildAt(0), R.id.tv_name));
        controller.pause().resume();
        // After the retry no task is left unfinished, so resuming hides the dot again.
        assertEquals(View.GONE, dot.getVisibility());
    }
}
