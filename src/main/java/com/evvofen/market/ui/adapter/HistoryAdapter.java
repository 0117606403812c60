/*
 * Shows each search-history word without its first character and passes the full word, prefix
 * included, to SearchActivity.onHistoryClick on tap.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.ui.activity.SearchActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Search history. Each word carries its mode prefix ("*" H5, "#" mobile), which the row hides; a
 * tap hands the whole word back to SearchActivity. The caller's list is kept, so its own changes
 * show after notifyDataSetChanged.
 */
public class HistoryAdapter extends BaseRecycleViewAdapter<String> {

    public HistoryAdapter(Context context, List<String> words) {
        super(context, words);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, String word) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // substring(1) drops the one-character prefix, so "*abc" shows as "abc". Every stored word
        // needs at least that prefix character, because an empty string throws here.
        viewHolder.setText(R.id.tv, word.substring(1));
        // The cast requires the adapter's context to be a SearchActivity.
        holder.itemView.setOnClickListener(v -> ((SearchActivity) mContext).onHistoryClick(word));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_hot_search;
    }
}
