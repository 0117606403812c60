/*
 * Shows per-day reward totals, with a day label from DataStringUtils.int2str and an amount
 * prefixed with a yen sign, and reports taps back to the hosting BtRequestFuliActivity.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtRecordTimes;
import com.evvofen.market.ui.activity.BtRequestFuliActivity;
import com.evvofen.market.util.DataStringUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class BtRewardTimesAdapter extends BaseRecycleViewAdapter<BtRecordTimes.DataBean.DaysBean> {

    public BtRewardTimesAdapter(Context context, List<BtRecordTimes.DataBean.DaysBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, BtRecordTimes.DataBean.DaysBean dataBean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String day = DataStringUtils.int2str(dataBean.getDay());
        holder.setText(R.id.tv_data, day);
        // For example a total of 50 shows as "¥50".
        holder.setText(R.id.tv_jine, "¥" + dataBean.getTotal());
        // Taps cast mContext to BtRequestFuliActivity, so this adapter must be built with that
        // activity as its context, or a click throws ClassCastException.
        holder.itemView.setOnClickListener(v -> {

            ((BtRequestFuliActivity) mContext).onRewardTimeClick(dataBean);
        });
    }

    @Override
    protected int getItemLayoutId() {

        return R.layout.item_rlv_bt_reward_times;
    }
}
