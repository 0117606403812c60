// Stand-in for the maker's footer adapter (com.zqhy.mvplib); its only subclass in the app is
// never built, so it adds nothing to the plain adapter base.

package com.zqhy.mvplib.ui.adapter;

import android.content.Context;

import java.util.List;

public abstract class FooterRefreshAdapter<T> extends BaseRecycleViewAdapter<T> {

    public FooterRefreshAdapter(Context context, List<T> datas) {
        super(context, datas);
    }
}
