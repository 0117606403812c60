/*
 * Acts as the app's launch screen. onCreate deletes the two files at Constant.APPPATH and
 * Constant.APPPATH1, then starts several presenter calls: a version call, fetching active data,
 * auto logout, auto login with the last saved user, the active list, and a splash ad request. It
 * then reads the SplashAd stored in Hawk under "splash_ad" and decides whether to show it. If the
 * ad is shown, SplashView's callbacks decide the next screen. Otherwise turn() moves on to the
 * guide or main screen after a delay. isAdClick links the ad click handler, the dismiss callback
 * and onResume, so only one of them opens MainActivity.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.R;
import com.evvofen.market.constant.Constant;
import com.evvofen.market.data.User;
import com.evvofen.market.data.splash.SplashAd;
import com.evvofen.market.mvp.presenter.HawkPresenter;
import com.evvofen.market.mvp.presenter.LoginPresenter;
import com.evvofen.market.mvp.presenter.MainPresenter;
import com.evvofen.market.mvp.presenter.RegisterPresenter;
import com.evvofen.market.ui.widget.SplashView;
import com.evvofen.market.util.UserUtil;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set when an ad click has launched its target. While it is true, onSplashViewDismiss does
     * nothing, and onResume opens MainActivity when the user comes back.
     */
    private boolean isAdClick = false;

    /**
     * Created while the activity is built, so it is bound to that thread's Looper. turn() posts
     * its delayed navigation through it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Both files are removed if present before any other startup work; the result of delete()
        // is ignored.
        File targetFile1 = new File(Constant.APPPATH);
        File targetFile2 = new File(Constant.APPPATH1);
        if (targetFile1.exists()) {
            targetFile1.delete();
        }
        if (targetFile2.exists()) {
            targetFile2.delete();
        }

        version();

        MainPresenter mainPresenter = new MainPresenter();
        mainPresenter.getActive();

        UserUtil.autoLogOut();

        User lastLoginUser = UserUtil.getLastLoginUser();
        if (lastLoginUser != null) {
            new LoginPresenter().autoLogin(lastLoginUser.getUserName(), lastLoginUser.getPwd());
        }

        HawkPresenter.getActiveLsit();

        requestSplashAd();

        // The ad read here is whatever Hawk already holds when this line runs. A null value means
        // no ad, and the app goes straight to turn().
        SplashAd ad = Hawk.get("splash_ad");
        if (ad == null) {
            turn();
        } else {
            String title = ad.getTitle();
            // A missing or empty title sets no time window, so the ad is always eligible.
            if (title == null || title.isEmpty()) {
                showSplashAd(ad);
            } else {
                // A non-empty title is read as "start#end" in epoch milliseconds. The ad shows
                // only while start <= now < end: "1000#5000" shows at now=4999 but not at 5000.
                // Any other title gives no window, and the ad is skipped.
                String[] s = title.split("#");
                long startTime;
                long endTime;
                try {
                    startTime = Long.parseLong(s[0]);
                    endTime = Long.parseLong(s[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    turn();
                    return;
                }
                long now = System.currentTimeMillis();
                if (now >= startTime && now < endTime) {
                    showSplashAd(ad);
                } else {
                    turn();
                }
            }
        }
    }

    /**
     * Both conditions must hold: pic must be non-empty and splash_img.jpg must exist in the app's
     * files directory. The image path does not depend on pic, only the emptiness check does.
     */
    private void showSplashAd(SplashAd ad) {
        String pic = ad.getPic();
        if (pic == null || pic.isEmpty()) {
            turn();
        } else {
            final String IMG_PATH = getFilesDir().getAbsolutePath() + "/" + "splash_img.jpg";
            if (SplashView.isFileExist(IMG_PATH)) {
                SplashView.showSplashView(this, 4, R.mipmap.splash, new SplashView.OnSplashViewActionListener() {
                    @Override
                    public void onSplashImageClick(String actionUrl) {
                        // actionUrl has the form "className#key=value|key=value". For example,
                        // "a.B#id=5|tab=2" opens a.B with string extras id=5 and tab=2. A single
                        // pair takes the else branch.
                        if (actionUrl != null && !actionUrl.isEmpty()) {
                            try {
                                // Set before startActivity, so the dismiss callback does not also
                                // open MainActivity.
                                isAdClick = true;
                                String[] jumpData = actionUrl.split("#");
                                String androidClassName = jumpData[0];
                                String extras = jumpData[1];

                                //根据参数跳转
                                Intent intent = new Intent();
                                if (extras != null && !extras.isEmpty()) {
                                    intent.setClassName(SplashActivity.this, androidClassName);
                                    if (extras.split("\\|").length > 1) {
                                        for (String s : extras.split("\\|")) {
                                            intent.putExtra(s.split("=")[0], s.split("=")[1]);
                                        }
                                    } else {
                                        intent.putExtra(extras.split("=")[0], extras.split("=")[1]);
                                    }
                                }
                                // This activity is not finished here, so onResume runs when the
                                // user returns from the ad target.
                                startActivity(intent);
                            } catch (Exception e) {
                                isAdClick = false;
                                //拼接跳转信息异常，设置点击无效
                                finish();
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }
                        } else {
                            finish();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                    }

                    @Override
                    public void onSplashViewDismiss(boolean initiativeDismiss) {
                        // Navigates only when no ad click has already taken over navigation.
                        if (!isAdClick) {
                            finish();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                    }
                });
            } else {
                turn();
            }
        }
    }


    @Override
    protected void onResume() {
        // isAdClick is false on the first resume, so this only acts after returning from an ad
        // target.
        super.onResume();
        if (isAdClick) {
            finish();
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
    }

    private void requestSplashAd() {
        new MainPresenter().getSplashAds(this);
    }


    private void version() {
        RegisterPresenter presenter = new RegisterPresenter();
        presenter.updata();
    }


    private void turn() {
        // The "guide" flag defaults to false and is read once, when turn() is called, not when the
        // Runnable runs.
        final boolean guide = Hawk.get("guide", false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // false opens GuideActivity with extra activity=splash. Otherwise the app goes to
                // MainActivity. The splash is finished in both cases after the 1500 ms delay.
                if (guide == false) {
                    //第一次启动APP，引导页
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    intent.putExtra("activity", "splash");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }
        }, 1500);
    }
}
