/*
 * Binds ranked games from fourth place down. Each row shows its rank number, name, genre and size,
 * any discount, the icon, and a download button that passes id, name, icon and package to
 * DownloadUtils.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvofen.market.R;
import com.evvofen.market.data.page_rank.RankDataDownload_ranking;
import com.evvofen.market.util.DownloadUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 排行从第4名开始的列表适配器
 */

public class GameRankAdapter extends BaseRecycleViewAdapter<RankDataDownload_ranking> {

    public GameRankAdapter(Context context, List<RankDataDownload_ranking> datas) {
        super(context, datas);

    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final RankDataDownload_ranking game) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The rank is the row's layout position plus 4, so position 0 shows 4 and position 6 shows
        // 10; it is read at bind time, so it follows the row's current place.
        viewHolder.setText(R.id.tv_rank_num, "" + (holder.getLayoutPosition() + 4));
        viewHolder.setText(R.id.tv_game, game.getPlat_gamename());

        viewHolder.setText(R.id.tv_all, game.getName() + " | " + game.getF_size() + "MB");

        // Exact text "10.00" hides the discount in tv_today; other rates show with 折 added.
        if (game.getRebate_rate().equals("10.00")) {
            viewHolder.setVisibility(R.id.tv_today, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_today, View.VISIBLE);
            viewHolder.setText(R.id.tv_today, game.getRebate_rate() + "折");
        }

        // The button label is set to fixed text on each bind.
        viewHolder.setText(R.id.btn_get, "下载游戏");

        viewHolder.setImgWithUrl(R.id.icon, game.getPlat_gameicon());


        viewHolder.setBtnLisener(R.id.btn_get, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadUtils.startDown(mContext, game.getGameid(),
                        game.getPlat_gamename(),
                        game.getPlat_gameicon(),
                        game.getPlat_packagename());
            }
        });

    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_rank_game;
    }
}
