package com.zqhy.mvplib.ui.adapter;

// Stand-in for the maker's load-more callback (com.zqhy.mvplib).

public interface LoadMoreListener {

    void loadMore();
}
