/*
 * Binds each game of the game-center list to a row showing its icon, one tag picture, a
 * first-release label, a discount, name, genre and size, and description. A row click opens the
 * game's detail screen, and the download button hands the game's id, name, icon and package to
 * DownloadUtils. The same row layout is used by GameListAdapter.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.util.DownloadUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 列表界限的适配器
 */

public class GameCenterAdapter extends BaseRecycleViewAdapter<GameDataGame_list> {


    public GameCenterAdapter(Context context, List<GameDataGame_list> datas) {
        super(context, datas);

    }


    @Override
    protected void convert(RecyclerView.ViewHolder holder, final GameDataGame_list game) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //logo
        viewHolder.setImgWithUrl(R.id.iv, game.getPlat_gameicon());
        //标签的
        // A recycled row may still show the tag of its earlier game, so it is cleared first.
        viewHolder.setImgWithResId(R.id.iv_tag, 0);
        // The flags are checked in turn and each match overwrites the tag, so the last match wins:
        // a game with is_first and is_bt both "1" shows the bt picture.
        if (game.getIs_first().equals("1")) {
            viewHolder.setImgWithResId(R.id.iv_tag, R.mipmap.pic_logo_first);
        }
        if (game.getIs_speed().equals("1")) {
            viewHolder.setImgWithResId(R.id.iv_tag, R.mipmap.pic_logo_speed);
        }
        if (game.getIs_recommend().equals("1")) {
            viewHolder.setImgWithResId(R.id.iv_tag, R.mipmap.pic_logo_tuijian);
        }
        if (game.getIs_bt().equals("1")) {
            viewHolder.setImgWithResId(R.id.iv_tag, R.mipmap.pic_logo_bt);
        }

        String desciption2 = game.getDesciption2();
        // An empty or null second description hides the label with INVISIBLE, which keeps its
        // space in the row.
        if (desciption2 != null && desciption2.length() > 0) {
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_shoufa, desciption2);
        } else {
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.INVISIBLE);
        }

        // The rate is compared as exact text: "10.00" hides the discount, while any other text,
        // say "3.50", shows "3.50折".
        if (game.getRebate_rate().equals("10.00")) {
            viewHolder.setVisibility(R.id.tv_zhekou, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_zhekou, View.VISIBLE);
            viewHolder.setText(R.id.tv_zhekou, game.getRebate_rate() + "折");
        }
        //大小，类型
        viewHolder.setText(R.id.tv_name, game.getPlat_gamename());
        // Joins the name and size with a bar, e.g. name "RPG" and size "120" give "RPG | 120MB".
        viewHolder.setText(R.id.tv_type, game.getName() + " | " + game.getF_size() + "MB");
        // Only shown when there is a description; a null description hides it.
        if (game.getDescription() != null) {
            String description = game.getDescription();
            TextView tv = viewHolder.getView(R.id.tv_des);
            tv.setVisibility(View.VISIBLE);
            tv.setText(description);
        } else {
            viewHolder.setVisibility(R.id.tv_des, View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the game id under "game" and the game name under
                // "title".
                Intent intent = new Intent(mContext, GameDetailActivity.class);
                intent.putExtra("game", game.getGameid());
                intent.putExtra("title", game.getPlat_gamename());
                mContext.startActivity(intent);

            }
        });
        viewHolder.setBtnLisener(R.id.tv_download, new View.OnClickListener() {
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
        // The layout is shared with GameListAdapter, so a change to it affects both lists.
        return R.layout.item_rlv_game_center;
    }
}
