/*
 * Shows activity entries as rows with a title, description and thumbnail, and opens
 * ActiveDetailActivity for the tapped entry. The base adapter calls convert for each bound row and
 * uses getItemLayoutId for the row layout.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.ArticleVIPUtils;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.ui.activity.ActiveDetailActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class ActiveAdapter extends BaseRecycleViewAdapter<ActiveList.DataBean> {


    public ActiveAdapter(Context context, List<ActiveList.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, ActiveList.DataBean item) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The title is passed through ArticleVIPUtils.getArticleTitle rather than shown raw, the
        // same treatment the other activity-list adapters give it.
        holder.setText(R.id.tv_name, ArticleVIPUtils.getArticleTitle(item.getTitle()));
        holder.setText(R.id.tv_content, item.getDes());
        holder.setImgWithUrl(R.id.iv, item.getThumb());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            // Only the entry id travels to the detail screen, under the extra key "id".
            intent.putExtra("id",item.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_active;
    }
}
