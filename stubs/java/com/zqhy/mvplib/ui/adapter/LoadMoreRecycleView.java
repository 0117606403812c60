// Stand-in for the maker's load-more list (com.zqhy.mvplib): asks its listener for more once the
// user scrolls down to the end, and waits for loadFinish(..) before asking again.

package com.zqhy.mvplib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecycleView extends RecyclerView {

    private LoadMoreListener mLoadMoreListener;
    private boolean mLoading;

    public LoadMoreRecycleView(Context context) {
        super(context);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void loadFinish(Object o) {
        mLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1) && !mLoading && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.loadMore();
        }
    }
}
