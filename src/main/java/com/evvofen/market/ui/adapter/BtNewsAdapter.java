/*
 * Lists BT news items by title; tapping a row opens BtActiveActivity for that item.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtNewsInfo;
import com.evvofen.market.ui.activity.BtActiveActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class BtNewsAdapter extends BaseRecycleViewAdapter<BtNewsInfo> {
    public BtNewsAdapter(Context context, List<BtNewsInfo> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, BtNewsInfo btNewsInfo) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setText(R.id.tv, btNewsInfo.getTitle());

        // The listener is rebuilt on every bind so it always refers to the news item currently
        // bound to this recycled row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BtActiveActivity.class);
            // Both the id and the title are passed, under "newsid" and "newsTitle", so the opened
            // screen gets the title without it being looked up again here.
            intent.putExtra("newsid", btNewsInfo.getId());
            intent.putExtra("newsTitle", btNewsInfo.getTitle());
            mContext.startActivity(intent);
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_bt_news;
    }
}
