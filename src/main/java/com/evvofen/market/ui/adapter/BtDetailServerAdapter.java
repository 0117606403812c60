/*
 * Prepares a short list of game servers and shows each server's name and formatted opening time.
 * The constructor reorders the data once and pads or trims it around three entries; convert then
 * fills a row only when that server carries a begin time.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtServerInfo;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.DateUtils;

import java.util.Collections;
import java.util.List;

public class BtDetailServerAdapter extends BaseRecycleViewAdapter<BtServerInfo> {
    public BtDetailServerAdapter(Context context, List<BtServerInfo> list) {
        super(context, list);
        // Collections.reverse works in place, so the caller's list object is reordered too.
        if (list != null) {
            Collections.reverse(list);
        }

        // Pad to three entries, or keep only the last three
        if (mDatas.size() == 1) {
            mDatas.add(new BtServerInfo());
            mDatas.add(new BtServerInfo());
        } else if (mDatas.size() == 2) {
            mDatas.add(new BtServerInfo());
        } else if (mDatas.size() > 3) {

            // subList returns a view backed by mDatas, not a copy, so the last three entries stay
            // tied to the original list.
            list = mDatas.subList(mDatas.size() - 3, mDatas.size());
        }
        mDatas = list;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, BtServerInfo server) {
        ViewHolder holder = (ViewHolder) viewHolder;
        TextView tvServer = (TextView) holder.getView(R.id.tv_name);
        TextView tvDate= (TextView) holder.getView(R.id.tv_data);

        ImageView ivNew = (ImageView) holder.getView(R.id.iv);
        holder.getView(R.id.rl_data);
        // Name and date are set only when a begin time exists; otherwise this row's views are left
        // untouched.
        if (server.getBegintime() != null){
            String begintime = server.getBegintime();
            // begin time is given in seconds
            long begin = Long.parseLong(begintime) * 1000;
            // For example "1600000000" seconds becomes 1600000000000 ms before
            // DateUtils.getKfbDateStr formats it.
            String kfbDate = DateUtils.getKfbDateStr(begin);
            tvDate.setText(kfbDate);
            tvServer.setText(server.getServername());
        }



    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_server_detail;
    }
}
