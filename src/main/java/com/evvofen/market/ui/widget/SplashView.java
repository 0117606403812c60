/*
 * Splash overlay on the activity's decor view. showSplashView builds it and starts countDown,
 * which relabels the skip button once a second and dismisses the view at 0. The skip button
 * dismisses it at once with true, and the timer's end dismisses it with false. Tapping the image
 * stops the countdown and hands the cached action URL to the listener, leaving removal to that
 * listener. updateSplashData rewrites the cached image on OkHttp's background thread, so a new ad
 * appears on a later launch, not the current one.
 */
package com.evvofen.market.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.utils.DispayUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Splash ad laid over the whole window: the cached ad image (or the default picture) with a
 * "跳过" countdown. updateSplashData caches the next ad's image and its action URL.
 */
public class SplashView extends FrameLayout {

    /**
     * File name inside getFilesDir; getImgPath joins the two for both the reader and the
     * downloader.
     */
    private static final String IMG_NAME = "splash_img.jpg";
    /**
     * Hawk key for the current ad's action URL.
     */
    private static final String ACTION_URL_KEY = "splash_action_url";

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    /**
     * Bound to the looper of the thread that builds the view, so every countDown tick runs on that
     * thread.
     */
    private final Handler handler = new Handler();
    private final TextView tvSkip;
    private final OnSplashViewActionListener listener;
    /**
     * Seconds left; the view dismisses itself when it reaches 0.
     */
    private int duration;

    /**
     * Trace for duration 3: the label shows 跳过 3, then 2, then 1 a second apart, and the next tick
     * dismisses. A duration of 0 dismisses on the first tick.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (duration <= 0) {
                dismiss(false);
            } else {
                tvSkip.setText("跳过 " + duration);
                duration--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    private SplashView(Activity activity, int durationTime, int defaultBitmapRes, OnSplashViewActionListener listener) {
        super(activity);
        this.duration = durationTime;
        this.listener = listener;

        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // decodeFile gives null when the file is missing or not an image, and then the default
        // resource is used.
        Bitmap bitmap = BitmapFactory.decodeFile(getImgPath(activity));
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            iv.setImageResource(defaultBitmapRes);
        }
        // The countdown stops, so the screen behind is not opened a second time by the dismiss callback.
        iv.setOnClickListener(v -> {
            handler.removeCallbacks(countDown);
            // If no action URL was ever stored, the listener gets an empty string.
            listener.onSplashImageClick(Hawk.get(ACTION_URL_KEY, ""));
        });
        addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvSkip = new TextView(activity);
        tvSkip.setTextColor(Color.WHITE);
        tvSkip.setBackgroundColor(0x66000000);
        // pad is 8dp, so the label gets 16dp side padding and 8dp top and bottom padding.
        int pad = DispayUtils.dip2px(activity, 8);
        tvSkip.setPadding(pad * 2, pad, pad * 2, pad);
        tvSkip.setOnClickListener(v -> dismiss(true));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // The margins place the label 32dp below the top and 16dp in from the end.
        lp.setMargins(0, pad * 4, pad * 2, 0);
        addView(tvSkip, lp);
    }

    private void dismiss(boolean initiativeDismiss) {
        // Removing the pending tick first means a tick already queued cannot call dismiss again.
        handler.removeCallbacks(countDown);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // The listener is called even if the view had already left its parent.
        listener.onSplashViewDismiss(initiativeDismiss);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A closed launch screen stops the countdown with it.
        handler.removeCallbacks(countDown);
        super.onDetachedFromWindow();
    }

    private static String getImgPath(Activity activity) {
        return activity.getFilesDir().getAbsolutePath() + "/" + IMG_NAME;
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * Lays the splash over the activity's window for durationTime seconds.
     */
    public static void showSplashView(Activity activity, int durationTime, int defaultBitmapRes, OnSplashViewActionListener listener) {
        SplashView view = new SplashView(activity, durationTime, defaultBitmapRes, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // post runs the first tick on the next pass of the loop, so the full count is shown at
        // once instead of after a second.
        view.handler.post(view.countDown);
    }

    /**
     * Downloads imgUrl in the background to the file showSplashView reads. The action URL is
     * stored once the image is in place, so the two always belong to the same ad.
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actionUrl) {
        File file = new File(getImgPath(activity));
        Request request = new Request.Builder().url(NetManager.url(imgUrl)).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the cached image and action URL stay as they were.
                Log.e("SplashView", "splash image download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        // Returning here also skips the Hawk.put below, so the old action URL
                        // stays with the old image.
                        return;
                    }
                    // Writes straight over the file the constructor reads; an IOException here
                    // also skips the Hawk.put.
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                } finally {
                    response.close();
                }
                // Reached only after a full write; a null action URL is stored as an empty string.
                Hawk.put(ACTION_URL_KEY, actionUrl == null ? "" : actionUrl);
            }
        });
    }
}
