// Stand-in for LRecyclerView (com.github.jdsjlzx): a list that refreshes when pulled down at its
// top (or on forceToRefresh()), asks for more when scrolled to its end, and can swap in an empty view.

package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * This stub draws no refresh header or load-more footer, unlike the library. A pull counts only
 * when the finger is lifted after moving down more than a fifth of the view's height at the top.
 */
public class LRecyclerView extends RecyclerView {

    private LRecyclerViewAdapter mWrapAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mEmptyView;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mDownY;

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mWrapAdapter = adapter;
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(mEmptyObserver);
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Empty in this stub, so the style is ignored; the library passes it to the pull-to-refresh
     * header's progress view.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Also ignored here; the library sets the load-more footer's progress style with it.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingData = false;
    }

    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingData = false;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /** Starts a refresh as a pull at the top does. */
    public void forceToRefresh() {
        if (mPullRefreshEnabled && mRefreshListener != null && !mRefreshing) {
            mRefreshing = true;
            mRefreshListener.onRefresh();
        }
    }

    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getY() - mDownY > getHeight() / 5f && !canScrollVertically(-1)) {
            forceToRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1) && mLoadMoreEnabled && mLoadMoreListener != null
                && !mNoMore && !mLoadingData && !mRefreshing) {
            mLoadingData = true;
            mLoadMoreListener.onLoadMore();
        }
    }
}
