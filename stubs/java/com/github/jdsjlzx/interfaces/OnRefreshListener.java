package com.github.jdsjlzx.interfaces;

// Stand-in for LRecyclerView's (com.github.jdsjlzx) refresh callback.

public interface OnRefreshListener {

    void onRefresh();
}
