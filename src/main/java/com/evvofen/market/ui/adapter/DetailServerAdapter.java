/*
 * Shows a game's opened servers as a list of at most three rows. The constructor reverses the
 * incoming list, pads short lists with empty entries and keeps only the last three of long ones.
 * Each bind formats a server's start time and shows its name.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_game_detail.DetailServerData;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.DateUtils;

import java.util.Collections;
import java.util.List;

/**
 * 已开服界面的适配器
 */

public class DetailServerAdapter extends BaseRecycleViewAdapter<DetailServerData> {

    public DetailServerAdapter(Context context, List<DetailServerData> datas) {
        super(context, datas);
        // The list is reversed in place, so the caller's list order changes too; a null list skips
        // this step.
        if (datas != null) {
            Collections.reverse(datas);
        }

        // 不足三条时补空项，超过三条时只保留最后三条
        if (mDatas.size() == 1) {
            mDatas.add(new DetailServerData());
            mDatas.add(new DetailServerData());
        }else if(mDatas.size()==2){
            mDatas.add(new DetailServerData());
        }else if(mDatas.size()>3){
            // With more than three entries only the last three are kept; e.g. five entries give
            // subList(2, 5), which is indices 2 to 4.
            datas = mDatas.subList(mDatas.size() - 3, mDatas.size());
        }
        mDatas = datas;

    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, DetailServerData server) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvServer = viewHolder.getView(R.id.tv_name);
        TextView tvDate = viewHolder.getView(R.id.tv_data);
        ImageView view = (ImageView) viewHolder.getView(R.id.iv);
        viewHolder.getView(R.id.rl_data);


        if (server.getBegintime()!=null){
            String begintime = server.getBegintime();
            // The begin time is a count of seconds held as text, e.g. "60" becomes 60000 ms before
            // DateUtils formats it; padding entries have no begin time and stay blank.
            long begin = Long.parseLong(begintime)*1000;
            String kfbDateStr = DateUtils.getKfbDateStr(begin);
            tvDate.setText(kfbDateStr);
            tvServer.setText(server.getServername());
        }
    }



    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_server_detail;
    }

}
