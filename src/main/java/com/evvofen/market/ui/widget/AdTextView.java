/*
 * Rotates a TextView through a list of strings: a Timer fires every 2500 ms and posts to a Handler
 * on the main thread, which shows the next string and starts a 1000 ms fade 1500 ms later. A
 * string is shown at time t, begins fading at t+1.5 s and has faded out at t+2.5 s, just when the
 * next string appears. Call setAds first and then startRun; detaching from the window cancels the
 * timer.
 */
package com.evvofen.market.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AdTextView extends AppCompatTextView {

    private ArrayList<String> adlist = new ArrayList<>();
    /**
     * Index of the next string to show; it is changed only inside runnables posted to the
     * main-thread Handler.
     */
    private int position = 0;
    Handler handler = new Handler();
    /**
     * Fill-after is never set, so the text becomes fully opaque again when each fade ends.
     */
    private AlphaAnimation animation = new AlphaAnimation(1, 0);
    private Timer timer;

    public AdTextView(Context context) {
        this(context, null);
    }

    public AdTextView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AdTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animation.setDuration(1000);
    }
    
    /**
     * The list is stored as given and the timer is not restarted, so startRun must be called again
     * after new ads are set.
     */
    public void setAds(ArrayList<String> ads){
        adlist = ads;
        position = 0;
    }

    public void startRun(){
        // With zero or one entries nothing rotates, and this method never sets the text.
        if(adlist.size()<2){
            return;
        }
        // Cancelling the previous timer keeps repeated startRun calls from stacking two rotations.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps around; with three strings the shown indexes are 0, 1, 2, 0, and
                        // so on.
                        if (position == adlist.size()) {
                            position = 0;
                        }
                        setText(adlist.get(position));
                        position++;
                    }
                });

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation(animation);
                    }
                }, 1500);
            }
        };
        // Zero delay shows the first string straight away.
        timer.schedule(task, 0, 2500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

}
