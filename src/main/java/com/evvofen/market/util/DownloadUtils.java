/*
 * Starts APK downloads through the okserver DownloadManager, keyed by URL, and stores an ApkBean
 * in Hawk under "download_" plus that URL so other screens can show the name, icon and package.
 * The five-argument startDown also updates the app's download count and opens
 * GameDownloadActivity. The overload with a listener and startDownBtGame only queue the task and
 * record it. downloadByBrowser hands a URL to whatever app handles ACTION_VIEW.
 */
package com.evvofen.market.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;
import com.orhanobut.hawk.Hawk;
import com.evvofen.market.bean.ApkBean;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.zqhy.mvplib.app.MyApplication;
import com.zqhy.mvplib.net.NetManager;

public class DownloadUtils {


    public static void downloadByBrowser(Context context,String url){

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The given URL goes through NetManager.url before parsing, so callers pass the form that
        // NetManager expects.
        Uri content_url = Uri.parse(NetManager.url(url));
        intent.setData(content_url);
        context.startActivity(intent);

    }



    public static void startDown(Context context, String gameid, String gamename, String icon, String packageName) {
        String url = getDownloadUrl(gameid);

        DownloadManager dm = DownloadService.getDownloadManager();

        DownloadInfo info = dm.getDownloadInfo(url);
        if (info != null) {
            String url1 = info.getUrl();
            if (url1 != null && !url1.isEmpty()) {
                int state = info.getState();
                if (state == DownloadManager.NONE) {
                }

            }
        }

        // The file is named from the game name and id, so name "Foo" and id "12" give "Foo12.apk".
        dm.addTask(gamename+gameid+".apk", url, OkGo.get(url), null);
        // The count is taken after the task is added, so it includes the new task unless it is
        // already finished.
        int taskCount = DownloadTaskNum.getTaskCount();
        MyApplication.getInstance().setDownloadCount(taskCount);


        // An existing record is kept as stored and not refreshed from the arguments; only a new
        // record is filled in, with state 2, before being written back.
        ApkBean apkBean = Hawk.get("download_" + url);
        if (apkBean == null) {
            apkBean = new ApkBean();
            apkBean.setGameid(gameid);
            apkBean.setGameName(gamename);
            apkBean.setIcon(icon);
            apkBean.setPackageName(packageName);
            apkBean.setUrl(url);
            apkBean.setState(2);
        }

        Hawk.put("download_" + url, apkBean);

        // Navigation happens after the Hawk record is written, so the download screen can already
        // read it.
        turn(context);
    }

    private static void turn(Context context) {
        Intent intent = new Intent(context, GameDownloadActivity.class);
        context.startActivity(intent);
    }

    /**
     * The URL contains UserUtil.getTgid(), so the same game gives a different URL, and so a
     * different task and Hawk key, whenever the tgid changes, for example after login or logout.
     */
    public static String getDownloadUrl(String gameid){
        return "https://downloads.example/index.php/index/download/gameid/" + gameid + "/tgid/" + UserUtil.getTgid();
    }

    /**
     * Does the same as the other startDown, but passes the listener to the task and neither
     * updates the download count nor opens the download screen.
     */
    public static void startDown(Context context, String gameid, String gamename, String icon, String packageName, DownloadListener downloadListener) {
        String url = getDownloadUrl(gameid);
        Log.e("DownloadUtils",url);

        DownloadManager dm = DownloadService.getDownloadManager();

        DownloadInfo info = dm.getDownloadInfo(url);
        if (info != null) {
            String url1 = info.getUrl();
            if (url1 != null && !url1.isEmpty()) {
                int state = info.getState();
                if (state == DownloadManager.NONE) {
                }

            }
        }

        dm.addTask(gamename+gameid+".apk", url, OkGo.get(url), downloadListener);

        ApkBean apkBean = Hawk.get("download_" + url);
        if (apkBean == null) {
            apkBean = new ApkBean();
            apkBean.setGameid(gameid);
            apkBean.setGameName(gamename);
            apkBean.setIcon(icon);
            apkBean.setPackageName(packageName);
            apkBean.setUrl(url);
            apkBean.setState(2);
        }

        Hawk.put("download_" + url, apkBean);

    }


    public static void startDownBtGame(Context context, String gameid,String game_download, String gamename, String gameicon, String packagename, DownloadListener downloadListener) {
        // The caller's base URL gets "/tgid/" and the tgid appended, and the file is named only
        // from the game name plus "(BT).apk", so two BT games with the same name share a file
        // name.
        String url = game_download+ "/tgid/" + UserUtil.getTgid();
        Log.e("DownloadUtils",url);

        DownloadManager dm = DownloadService.getDownloadManager();

        DownloadInfo info = dm.getDownloadInfo(url);
        if (info != null) {
            String url1 = info.getUrl();
            if (url1 != null && !url1.isEmpty()) {
                int state = info.getState();
                if (state == DownloadManager.NONE) {
                }

            }
        }

        dm.addTask(gamename+"(BT).apk", url, OkGo.get(url), downloadListener);

        ApkBean apkBean = Hawk.get("download_" + url);
        if (apkBean == null) {
            apkBean = new ApkBean();
            apkBean.setGameid(gameid);
            apkBean.setGameName(gamename);
            apkBean.setIcon(gameicon);
            apkBean.setPackageName(packagename);
            apkBean.setUrl(url);
            apkBean.setState(2);
        }

        Hawk.put("download_" + url, apkBean);


    }
}
