/*
 * Robolectric tests of the in-app update, run against the static test server that the TestServer
 * base class provides. A cached Update with a higher version than the app's makes MainActivity
 * show a dialog holding btn_update, and its notes text is split on '@' and '#'. Clicking the
 * button downloads the package and starts an install intent only when the archive's package name
 * and signature both match the installed app's. The tests share the server's "update" JSON and
 * Hawk's "version" entry, so the first test puts the JSON back in its finally block.
 */
package com.evvofen.market;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvofen.market.constant.Constant;
import com.evvofen.market.data.Update;
import com.evvofen.market.data.UpdateData;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app update: MainActivity offers a newer cached version in dlg_update and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends TestServer {

    @Test
    public void newerServerVersionIsOfferedAndAnUnsignedDownloadIsNotInstalled() {
        // The server data is shared by every test of the class, so it is changed in place here and
        // reset in the finally block below.
        JsonObject update = server.data().getAsJsonObject("update");
        update.addProperty("version", 2);
        update.addProperty("des", "2.0@修复登录问题#新增礼包中心");
        try {
            Hawk.put("guide", true);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits until the splash run has fetched the changed update and stored it under
            // "version", which MainActivity later reads.
            until(() -> Hawk.contains("version"));
            // Advances the paused main looper so the splash gets to start its next activity, whose
            // intent then launches MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                    .setup().get();
            shadowOf(main).clearNextStartedActivities(); // the storage permission request
            Dialog dialog = shownDialogWith(R.id.btn_update);
            // The des "2.0@修复登录问题#新增礼包中心" gives the label "2.0" plus "版本更新"; the rest is split on
            // '#', and each note ends with '\n'.
            assertEquals("2.0版本更新", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
            assertEquals("修复登录问题\n新增礼包中心\n", ((TextView) dialog.findViewById(R.id.info)).getText().toString());

            Button button = dialog.findViewById(R.id.btn_update);
            ProgressBar progress = dialog.findViewById(R.id.pb);
            button.performClick();
            // The button stays disabled while the download runs, and this is what the until(...)
            // calls below wait on.
            assertFalse(button.isEnabled());
            // the server's package is no APK signed like the app: the button comes back, nothing installs
            until(button::isEnabled);
            // A full progress bar shows that the download itself finished and that only the
            // package check stopped the install.
            assertEquals(100, progress.getProgress());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // Restores the values that the other tests and the server's default data expect.
            update.addProperty("version", 1);
            update.addProperty("des", "1.0@首个版本#游戏、礼包、开服一站齐全");
        }
    }

    @Test
    public void onlyAPackageSignedLikeTheAppIsInstalled() {
        // Stores the update straight in Hawk, skipping the splash fetch; version 3 is above the
        // app's own version, so it is offered.
        cacheVersion(3, "修复#优化");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Gives the installed app a known signature so that each downloaded archive below can be
        // compared with it.
        packages.getInternalMutablePackageInfo("com.evvofen.market").signatures = new Signature[]{new Signature("0a0b")};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities(); // the storage permission request
        Dialog dialog = shownDialogWith(R.id.btn_update);
        // notes without '@' are label and notes both
        assertEquals("修复#优化版本更新", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("修复\n优化\n", ((TextView) dialog.findViewById(R.id.info)).getText().toString());
        Button button = dialog.findViewById(R.id.btn_update);

        // a download that fails gives the button back too
        offline(() -> {
            button.performClick();
            until(button::isEnabled);
        });

        // Same package but a different signature, so the install is refused.
        packages.setPackageArchiveInfo(Constant.APPPATH, archive("com.evvofen.market", "0c0d"));
        button.performClick();
        until(button::isEnabled);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Same signature but another package name, so the install is refused as well.
        packages.setPackageArchiveInfo(Constant.APPPATH, archive("com.example.other", "0a0b"));
        button.performClick();
        until(button::isEnabled);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Package name and signature both match the app's, so the only install intent of the test
        // is expected.
        packages.setPackageArchiveInfo(Constant.APPPATH, archive("com.evvofen.market", "0a0b"));
        button.performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Constant.APPPATH, install.getData().getPath());
        // Once the install starts, the button is not enabled again.
        assertFalse(button.isEnabled());
    }

    @Test
    public void theAppsOwnVersionIsNotOffered() {
        // Version 1 equals the app's own version, so shownDialogWith finds no update dialog and
        // gives null.
        cacheVersion(1, "1.0@首个版本");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shownDialogWith(R.id.btn_update));
    }

    /**
     * Builds an "ok" Update whose download url points at the test server's /app/market, and caches
     * it in Hawk as the splash would.
     */
    private static void cacheVersion(int version, String des) {
        UpdateData data = new UpdateData();
        data.setVersion(version);
        data.setDes(des);
        data.setUrl(server.address() + "/app/market");
        Update update = new Update();
        update.setState("ok");
        update.setData(data);
        Hawk.put("version", update);
    }

    /**
     * The shadow package manager hands this back for Constant.APPPATH, as if it had been read from
     * the downloaded file.
     */
    private static PackageInfo archive(String packageName, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(signature)};
        return info;
    }
}
