/*
 * Binds H5 game entries to rows showing icon, name, genre, description and any discount. Tapping
 * the row opens the game's info screen. The play button first checks login: for a signed-in user
 * it records the game in the local H5 history and then opens it in the web screen, otherwise it
 * only opens the login dialog.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.db.DBH5History;
import com.evvofen.market.db.H5HistoryBean;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.H5WebActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

/**
 * h5游戏列表界限的适配器
 */

public class GameCenterH5LsitAdapter extends BaseRecycleViewAdapter<H5GameList.DataBean.H5GamelistBean> {

    public GameCenterH5LsitAdapter(Context context, List<H5GameList.DataBean.H5GamelistBean> datas) {
        super(context, datas);

    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final H5GameList.DataBean.H5GamelistBean game) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setImgWithUrl(R.id.iv, game.getGameicon());
        viewHolder.setText(R.id.tv_name, game.getGamename());
        // Only the genre and a trailing bar are shown; nothing follows the separator.
        viewHolder.setText(R.id.tv_type, game.getGenre_name() + " | ");
        viewHolder.setText(R.id.tv_des, game.getGame_des());
        TextView zkTv = viewHolder.getView(R.id.tv_zhekou);
        // A null discount or exactly "10.00" hides the label; any other value, e.g. "5.00", shows
        // "5.00折".
        if ((game.getDiscount() != null) && (!game.getDiscount().equals("10.00"))) {
            zkTv.setText(game.getDiscount() + "折");
            zkTv.setVisibility(View.VISIBLE);
        } else {
            zkTv.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, H5GameInfoActivity.class);
                intent.putExtra("gameid", game.getGameid());
                mContext.startActivity(intent);
            }
        });
        viewHolder.setBtnLisener(R.id.tv_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in nothing is saved and the game is not opened; after logging in
                // the user has to tap again.
                if (!UserUtil.isLogin()) {
                    mContext.startActivity(new Intent(mContext, DialogLoginActivity.class));
                } else {

                    // The history entry holds id, icon, name and description, and it is saved
                    // before the web screen is started.
                    H5HistoryBean historyBean = new H5HistoryBean(game.getGameid(),game.getGameicon(),game.getGamename(),game.getGame_des());
                    DBH5History.saveH5History(historyBean);
                    Intent intent = new Intent(mContext, H5WebActivity.class);
                    // The web screen gets the game id as "gameid" and the name as "name"; the info
                    // screen above gets only "gameid".
                    intent.putExtra("gameid", game.getGameid());
                    intent.putExtra("name", game.getGamename());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_game_center_h5;
    }


}
