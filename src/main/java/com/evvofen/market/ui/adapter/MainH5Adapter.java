/*
 * Binds H5Index.DataBean items to item_rlv_main_h5_list rows in one of two modes, chosen per item.
 * An item with a null gamename becomes a fixed "more" tile with a local icon; tapping it calls
 * MainActivity.toH5Page(). Any other item shows its icon URL, its name and an optional discount
 * label, and tapping it opens H5GameInfoActivity with the item's gameid.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.util.RebateUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class MainH5Adapter extends BaseRecycleViewAdapter<H5Index.DataBean>  {


    public MainH5Adapter(Context context, List<H5Index.DataBean> datas) {
        super(context, datas);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_main_h5_list;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, H5Index.DataBean s) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Only null selects the tile mode; an empty gamename falls to the normal branch and
        // renders as a game row with blank text.
        if (s.getGamename()==null){
            viewHolder.setImgWithResId(R.id.iv,R.mipmap.h5_more_icon);
            viewHolder.setText(R.id.tv,"更多精彩");
            // Hidden explicitly because a recycled holder may still show a discount label from an
            // earlier game row.
            viewHolder.setVisibility(R.id.tv_zk, View.GONE);
            // The cast requires the adapter to be built with a MainActivity context; any other
            // context throws a ClassCastException on tap.
            viewHolder.itemView.setOnClickListener(v -> ( (MainActivity)mContext).toH5Page());
        }else {
            viewHolder.setImgWithUrl(R.id.iv,s.getGameicon());
            viewHolder.setText(R.id.tv,s.getGamename());
            String zhekou= RebateUtils.getDiscountString(s.getDiscount());
            // An empty string from getDiscountString hides tv_zk; any other string is shown
            // exactly as returned.
            if (zhekou.isEmpty()){
                viewHolder.setVisibility(R.id.tv_zk, View.GONE);
            }else {
                viewHolder.setVisibility(R.id.tv_zk, View.VISIBLE);
                viewHolder.setText(R.id.tv_zk,zhekou);
            }

            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent=new Intent(mContext, H5GameInfoActivity.class);
                // The extra key here is "gameid", not the "game" key used when opening
                // GameDetailActivity.
                intent.putExtra("gameid",s.getGameid());
                mContext.startActivity(intent);
            });
        }

    }
}
