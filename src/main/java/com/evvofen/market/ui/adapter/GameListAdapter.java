/*
 * Binds search results to the same row layout as the game center list, showing icon, one tag
 * picture, first-release label, name, discount, genre and size, and description. Unlike the game
 * center list it sets no row click. Only the download button acts, handing id, name, icon and
 * package to DownloadUtils.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.newgame.GameBean;
import com.evvofen.market.util.DownloadUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

/**
 * search里面接口的适配器
 */

public class GameListAdapter extends BaseRecycleViewAdapter<GameBean> {


    public GameListAdapter(Context context, List<GameBean> datas) {
        super(context, datas);

    }


    @Override
    protected void convert(RecyclerView.ViewHolder holder, final GameBean game) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //logo
        viewHolder.setImgWithUrl(R.id.iv, game.getPlat_gameicon());
        //标签的
        // A recycled row may still show the tag of its earlier game, so it is cleared first.
        viewHolder.setImgWithResId(R.id.iv_tag, 0);
        // Each matching flag overwrites the tag, so the check order sets priority: bt beats
        // recommend, which beats speed, which beats first.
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
        // INVISIBLE rather than GONE keeps the label's space when the second description is null
        // or empty.
        if (desciption2 != null && desciption2.length() > 0) {
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_shoufa, desciption2);
        } else {
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.INVISIBLE);
        }
        //大小，类型
        viewHolder.setText(R.id.tv_name, game.getPlat_gamename());


        // Exact text "10.00" hides the discount; "8.00" would show "8.00折".
        if (game.getRebate_rate().equals("10.00")) {
            viewHolder.setVisibility(R.id.tv_zhekou, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_zhekou, View.VISIBLE);
            viewHolder.setText(R.id.tv_zhekou, game.getRebate_rate() + "折");
        }


        // e.g. name "RPG" and size "120" show "RPG | 120MB"; the size is printed as given, with MB
        // added.
        viewHolder.setText(R.id.tv_type, game.getName() + " | " + game.getF_size() + "MB");
        // A null description hides tv_des.
        if (game.getDescription() != null) {
            String description = game.getDescription();
            TextView tv = viewHolder.getView(R.id.tv_des);
            tv.setVisibility(View.VISIBLE);
            tv.setText(description);
        } else {
            viewHolder.setVisibility(R.id.tv_des, View.GONE);
        }

        viewHolder.setBtnLisener(R.id.tv_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts straight from the search list without going through the
                // detail screen.
                DownloadUtils.startDown(mContext, game.getGameid(),
                        game.getPlat_gamename(),
                        game.getPlat_gameicon(),
                        game.getPlat_packagename());
            }
        });


    }


    @Override
    protected int getItemLayoutId() {
        // Same layout as GameCenterAdapter.
        return R.layout.item_rlv_game_center;
    }


}
