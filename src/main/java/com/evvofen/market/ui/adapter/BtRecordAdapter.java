/*
 * Lists BT reward records with game name, pay day and a plus-prefixed total, and opens
 * BtRequestFuliRecordDetailActivity from each row's detail button.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtRecord;
import com.evvofen.market.ui.activity.BtRequestFuliRecordDetailActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class BtRecordAdapter extends BaseRecycleViewAdapter<BtRecord.DataBean> {
    public BtRecordAdapter(Context context, List<BtRecord.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, BtRecord.DataBean bean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setText(R.id.tv_name, bean.getGamename());
        holder.setText(R.id.tv_time, bean.getPayday());
        // The total is prefixed with a plus sign, e.g. a total of 30 shows as "+30".
        holder.setText(R.id.tv_total, "+" + bean.getTotal());
        holder.setBtnLisener(R.id.tv_detail, v -> {
            // The bean goes into Hawk storage under "btrecoardbeankey" instead of an Intent extra;
            // the started activity gets no extras, so the record is reachable only through that
            // key, and each tap overwrites the record stored before.
            Hawk.put("btrecoardbeankey", bean);
            mContext.startActivity(new Intent(mContext, BtRequestFuliRecordDetailActivity.class));
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_bt_record_list;
    }
}
