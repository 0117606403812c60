/*
 * Lists activity entries in compact form, showing only the title from
 * ArticleVIPUtils.getArticleTitle in the tv view of item_rlv_active_else; unlike ActiveAdapter it
 * sets no click listener, so rows do not navigate anywhere.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.ArticleVIPUtils;
import com.evvofen.market.data.h5.ActiveList;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class ActiveElseAdapter extends BaseRecycleViewAdapter<ActiveList.DataBean> {

    public ActiveElseAdapter(Context context, List<ActiveList.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, ActiveList.DataBean dataBean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setText(R.id.tv, ArticleVIPUtils.getArticleTitle(dataBean.getTitle()));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_active_else;
    }
}
