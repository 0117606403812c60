// Stand-in for the maker's row click callback (com.zqhy.mvplib).

package com.zqhy.mvplib.ui.adapter;

public interface OnItemClickListener<T> {

    void onCommonItemClick(ViewHolder holder, T t, int position);

    void onLoadItemClick();
}
