/*
 * Feeds the preview picture URLs of a game's detail page into image-only rows, one URL per row.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 游戏详情里面的预览图的适配器
 */

public class GameDetailAdapter extends BaseRecycleViewAdapter<String> {
    public GameDetailAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, String url) {


        ViewHolder viewHolder = (ViewHolder) holder;
        // The row has no text: the URL string is the whole item and goes straight into iv.
        viewHolder.setImgWithUrl(R.id.iv,url,3);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_game_detail_pic;
    }

}
