/*
 * Binds a list of DataBean items to a RecyclerView, one row per item inflated from
 * item_rlv_hot_search. Each row shows only the item's plat_gamename in the tv view.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.DataBean;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class HotSearchAdapter extends BaseRecycleViewAdapter<DataBean> {


    public HotSearchAdapter(Context context, List<DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, DataBean dataBean) {
        // The cast assumes the base adapter creates holders of the library's own ViewHolder type;
        // with any other holder type it throws a ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setText(R.id.tv, dataBean.getPlat_gamename());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_hot_search;
    }

    private void detail(String gameid,String plat_gamename){
        Intent intent=new Intent(mContext, GameDetailActivity.class);
        intent.putExtra("game",gameid);
        intent.putExtra("title",plat_gamename);
        mContext.startActivity(intent);
    }

}
