/*
 * Placeholder screen that repeatedly types out two short messages in turn with an HTextView
 * typewriter animation, driven by a Timer whose ticks are posted to the UI thread and stopped when
 * the screen is destroyed.
 */
package com.evvofen.market.ui.activity;

import com.hanks.htextview.HTextView;
import com.hanks.htextview.HTextViewType;
import com.evvofen.market.R;
import com.zqhy.mvplib.ui.activity.BaseActivity;
import com.zqhy.mvplib.utils.text.FontManager;

import java.util.Timer;
import java.util.TimerTask;

public class MoneyBagActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_moneybag;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);

        findViewById(R.id.header_back).setOnClickListener(v -> finish());

        hTextView = (HTextView) findViewById(R.id.text);
        hTextView.setTypeface(FontManager.getInstance(getAssets()).getFont("assets/fonts/AmaticaSC-Regular.ttf"));
        hTextView.setAnimateType(HTextViewType.TYPER);
        count = 0;
        // Fires immediately and then every 1500 ms until the screen is destroyed. Text updates are
        // posted to the UI thread.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // count is raised before the test, so the first tick (count 1) shows the
                        // second message, then the two alternate.
                        count++;
                        if (count % 2 == 0) {
                            hTextView.animateText(sentens[0]);
                        } else {
                            hTextView.animateText(sentens[1]);
                        }
                    }
                });
            }
        };
        timer.schedule(task,0,1500);
    }

    private HTextView hTextView;
    private Timer timer;
    /**
     * The two messages that the timer alternates between.
     */
    String[] sentens = {"暂未开放!", "敬请期待..."};
    private int count;

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks so no more text updates are posted to a destroyed view.
        timer.cancel();
        super.onDestroy();
    }
}
