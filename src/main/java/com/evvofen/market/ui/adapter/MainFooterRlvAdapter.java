/*
 * Renders MainDataGameranking items into item_rlv_mian rows and opens GameDetailActivity when a
 * row is tapped. Each row shows title, title2 and jianjie as text, plus a picture loaded from the
 * pic URL. The tap sends the item's url and title as extras. The binding matches MainRlvAdapter
 * line for line; only the FooterRefreshAdapter base class differs.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_main.MainDataGameranking;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.zqhy.mvplib.ui.adapter.FooterRefreshAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class MainFooterRlvAdapter extends FooterRefreshAdapter<MainDataGameranking>  {


    public MainFooterRlvAdapter(Context context, List<MainDataGameranking> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_mian;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, MainDataGameranking s) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(v -> detail(s));
        viewHolder.setText(R.id.game_name,s.getTitle());
        viewHolder.setText(R.id.game_online,s.getTitle2());
        viewHolder.setImgWithUrl(R.id.iv,s.getPic());
        viewHolder.setText(R.id.rebate,s.getJianjie());
    }

    private void detail(MainDataGameranking s){
        Intent intent=new Intent(mContext,GameDetailActivity.class);
        // The item's url value travels under the "game" key, the same key other adapters fill with
        // a game id.
        intent.putExtra("game",s.getUrl());
        intent.putExtra("title",s.getTitle());
        mContext.startActivity(intent);
    }
}
