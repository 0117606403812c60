/*
 * Renders MainDataGameranking items into item_rlv_mian rows on a plain BaseRecycleViewAdapter.
 * Each row shows title, title2 and jianjie text with a picture loaded from pic. Tapping a row
 * opens GameDetailActivity, passing the item's url under "game" and its title under "title".
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_main.MainDataGameranking;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class MainRlvAdapter extends BaseRecycleViewAdapter<MainDataGameranking> {


    public MainRlvAdapter(Context context, List<MainDataGameranking> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_mian;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, MainDataGameranking s) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Set on each bind, so the tap follows whatever item the recycled holder currently
        // displays.
        holder.itemView.setOnClickListener(v -> detail(s));
        viewHolder.setText(R.id.game_name,s.getTitle());
        viewHolder.setText(R.id.game_online,s.getTitle2());
        viewHolder.setImgWithUrl(R.id.iv,s.getPic());
        viewHolder.setText(R.id.rebate,s.getJianjie());
    }

    private void detail(MainDataGameranking s){
        Intent intent=new Intent(mContext,GameDetailActivity.class);
        // The url field fills the "game" extra, the key other adapters fill with a game id.
        intent.putExtra("game",s.getUrl());
        intent.putExtra("title",s.getTitle());
        mContext.startActivity(intent);
    }
}
