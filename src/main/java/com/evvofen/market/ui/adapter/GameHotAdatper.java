/*
 * Lists hot search games as plain text rows, each bound only to the game's platform name, with no
 * click handling here.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.newgame.GameBean;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class GameHotAdatper extends BaseRecycleViewAdapter<GameBean> {
    public GameHotAdatper(Context context, List<GameBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, GameBean gameBean) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setText(R.id.tv, gameBean.getPlat_gamename());

    }


    @Override
    protected int getItemLayoutId() {
        // Uses the hot-search row layout, whose tv view holds the name.
        return R.layout.item_rlv_hot_search;
    }

}
