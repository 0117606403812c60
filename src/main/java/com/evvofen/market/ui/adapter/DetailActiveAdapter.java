/*
 * Lists a game's activities on its detail screen, with an icon chosen by VIP status and the title
 * from getArticleTitle, and opens ActiveDetailActivity for the tapped entry. The icon choice and
 * the displayed title both come from the same raw title string.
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

public class DetailActiveAdapter extends BaseRecycleViewAdapter<ActiveList.DataBean> {

    public DetailActiveAdapter(Context context, List<ActiveList.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, ActiveList.DataBean dataBean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String title = dataBean.getTitle();
        // isVip is checked on the raw title, before getArticleTitle converts it, so the check sees
        // the full unconverted string.
        if (ArticleVIPUtils.isVip(title)) {
            holder.setImgWithResId(R.id.iv,R.mipmap.detail_vip);
        } else {
            holder.setImgWithResId(R.id.iv,R.mipmap.detail_active);
        }

        holder.setText(R.id.tv, ArticleVIPUtils.getArticleTitle(title));
        holder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            // Uses the same "id" extra key that ActiveAdapter uses to open this activity.
            intent.putExtra("id",dataBean.getId());
            mContext.startActivity(intent);
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_detail_actives;
    }
}
