/*
 * Binds an H5 game's open-server entries into a three-column block. The constructor reverses the
 * incoming list, pads a list of one or two items with empty ServerBeans up to three, and keeps
 * only the last three of a longer list. convert fills a cell only when its bean has a begintime.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5GameInfo;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.DateUtils;

import java.util.Collections;
import java.util.List;

/**
 * H5游戏详情的开服列表: three cells, like DetailServerAdapter. Reverses the caller's list in place.
 */
public class H5DetailServerAdapter extends BaseRecycleViewAdapter<H5GameInfo.DataBean.ServerBean> {

    public H5DetailServerAdapter(Context context, List<H5GameInfo.DataBean.ServerBean> datas) {
        super(context, datas);
        if (datas != null) {
            // The reversal happens before trimming, so it decides which three entries are kept.
            Collections.reverse(datas);
        }

        // 不足三条时补空项，超过三条时只保留最后三条
        if (mDatas.size() == 1) {
            mDatas.add(new H5GameInfo.DataBean.ServerBean());
            mDatas.add(new H5GameInfo.DataBean.ServerBean());
        } else if (mDatas.size() == 2) {
            mDatas.add(new H5GameInfo.DataBean.ServerBean());
        } else if (mDatas.size() > 3) {
            // subList is a view onto mDatas, not a copy; it becomes mDatas in the next step.
            datas = mDatas.subList(mDatas.size() - 3, mDatas.size());
        }
        mDatas = datas;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, H5GameInfo.DataBean.ServerBean server) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvServer = viewHolder.getView(R.id.tv_name);
        TextView tvDate = viewHolder.getView(R.id.tv_data);

        // Padding items have no begintime and stay blank. begintime is in seconds.
        if (server.getBegintime() != null) {
            // For example, "1500000000" seconds becomes 1500000000000 ms for DateUtils.
            long begin = Long.parseLong(server.getBegintime()) * 1000;
            tvDate.setText(DateUtils.getKfbDateStr(begin));
            tvServer.setText(server.getServername());
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_server_detail;
    }
}
