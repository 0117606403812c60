/*
 * Shows hot games on a detail screen as icon and name pairs taken from the plat_ fields of
 * GameBean, using the detail_nogift_games layout; no click handling is set on these rows.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.newgame.GameBean;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class DetailGameHotAdatper extends BaseRecycleViewAdapter<GameBean> {
    public DetailGameHotAdatper(Context context, List<GameBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, GameBean gameBean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setImgWithUrl(R.id.iv, gameBean.getPlat_gameicon());
        holder.setText(R.id.tv, gameBean.getPlat_gamename());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.detail_nogift_games;
    }
}
