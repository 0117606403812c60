// Stand-in for the maker's staggered grid layout manager (com.zqhy.mvplib), with the constructor the app uses.

package com.zqhy.mvplib.manager;

import android.support.v7.widget.StaggeredGridLayoutManager;

public class SyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public SyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
