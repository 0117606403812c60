/*
 * Shows BT game entries with icon, name, genre and size, description and an optional marker, and
 * opens BTGameDetailActivity for the tapped game.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtGameBean;
import com.evvofen.market.ui.activity.BTGameDetailActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class BtGameAdapter extends BaseRecycleViewAdapter<BtGameBean> {


    public BtGameAdapter(Context context, List<BtGameBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, BtGameBean item) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setImgWithUrl(R.id.iv, item.getGameicon());

        holder.setText(R.id.tv_name, item.getGamename());
        // Builds a line such as "RPG | 120MB" from genre name and apksize; apksize is shown as
        // given, with no unit conversion.
        holder.setText(R.id.tv_type, item.getGenre_name() + " | " + item.getApksize() + "MB");
        holder.setText(R.id.tv_des, item.getGamedes());

        // tv_shoufa is visible only when is_index is exactly "1"; is_index must be non-null
        // because equals is called on it.
        holder.setVisibility(R.id.tv_shoufa,item.getIs_index().equals("1")?View.VISIBLE:View.GONE);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BTGameDetailActivity.class);
            // The detail screen receives the game id under the extra key "gameid".
            intent.putExtra("gameid",item.getGameid());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_bt_game_center;
    }
}
