// Stand-in for HTextView (com.hanks.htextview): animateText(..) types the new text in one
// character at a time (the TYPER animation).

package com.hanks.htextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {

    private static final long CHAR_DELAY = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mTarget = "";
    private int mShown;

    private final Runnable mTypeTask = new Runnable() {
        @Override
        public void run() {
            mShown++;
            setText(mTarget.subSequence(0, mShown));
            if (mShown < mTarget.length()) {
                mHandler.postDelayed(this, CHAR_DELAY);
            }
        }
    };

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignored in this stub, which always types the text in; the library switches to the animation
     * that the type names.
     */
    public void setAnimateType(HTextViewType type) {
    }

    public void animateText(CharSequence text) {
        mHandler.removeCallbacks(mTypeTask);
        mTarget = text;
        mShown = 0;
        setText("");
        if (text.length() > 0) {
            mHandler.postDelayed(mTypeTask, CHAR_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTypeTask);
        super.onDetachedFromWindow();
    }
}
