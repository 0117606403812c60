// Stand-in for the maker's linear layout manager (com.zqhy.mvplib), with the constructors the app uses.

package com.zqhy.mvplib.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
