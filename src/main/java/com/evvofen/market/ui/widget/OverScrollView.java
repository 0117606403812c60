/*
 * ScrollView with a single optional listener. onScrollChanged forwards the new top offset after
 * ScrollView's own handling. smoothScrollToTop animates to (0, 0), and the animation's steps are
 * reported like any other scroll, ending at 0.
 */
package com.evvofen.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset (px) on every scroll change, and can glide
 * back to the top.
 */
public class OverScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int y);
    }

    /**
     * One listener at a time: setting a new one replaces the old, and null stops the reports.
     */
    private OnScrollListener listener;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void smoothScrollToTop() {
        smoothScrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the vertical offset t is passed on; horizontal movement is dropped.
            listener.onScroll(t);
        }
    }
}
