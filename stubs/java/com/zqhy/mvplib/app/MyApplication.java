// Stand-in for the maker's mvplib application: sets up Hawk, Logger, OkGo and LiteOrm, and
// offers the app/package helpers and the download-count channel the screens use.

package com.zqhy.mvplib.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.litesuits.orm.LiteOrm;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;

import rx.Subscriber;

public class MyApplication extends Application {

    public static LiteOrm liteOrm;

    private static MyApplication instance;

    private Subscriber<Integer> downloadSubscriber;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.init(this);
        liteOrm = LiteOrm.newSingleInstance(this, "market.db");
    }

    public boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void startApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** The one subscriber told of the download count; null clears it. */
    public void setSubscriber(Subscriber<Integer> subscriber) {
        downloadSubscriber = subscriber;
    }

    public void setDownloadCount(int count) {
        if (downloadSubscriber != null) {
            downloadSubscriber.onNext(count);
        }
    }

    /** Asks for storage; 200 is the request code whose answer MainActivity handles. */
    public void initPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }
    }
}
