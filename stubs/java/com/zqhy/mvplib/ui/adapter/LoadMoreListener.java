// Stand-in for the maker's load-more callback (com.zqhy.mvplib).

package com.zqhy.mvplib.ui.adapter;

public interface LoadMoreListener {

    void loadMore();
}
