// Stand-in for the maker's grid layout manager (com.zqhy.mvplib), with the constructor the app uses.

package com.zqhy.mvplib.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class SyGridLayoutManager extends GridLayoutManager {

    public SyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
