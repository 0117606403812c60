/*
 * Shows one row per new-gift entry with the game name, icon, a single tag image and a gift count,
 * and opens the game detail screen when a row is tapped. The base adapter calls convert for each
 * row; convert fills the views and attaches a listener that hands the bound item to click, which
 * builds the Intent.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.gift_new.NewGiftData;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class NewGiftAdapter extends BaseRecycleViewAdapter<NewGiftData> {
    public NewGiftAdapter(Context context, List<NewGiftData> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_gift_new;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder recyclerHolder, final NewGiftData s) {
        ViewHolder holder=(ViewHolder)recyclerHolder;
        holder.setText(R.id.game_name,s.getPlat_gamename());//游戏名
        holder.setImgWithUrl(R.id.iv,s.getPlat_gameicon());//游戏logo


        // All four flag checks write the same iv_tag view, so when several flags are "1" the last
        // match wins, in the order bt, then recommend, then speed, then first. When no flag is
        // "1", this method leaves iv_tag untouched.
        if(s.getIs_first().equals("1")){
            holder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_first);
        }
        if(s.getIs_speed().equals("1")){
            holder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_speed);
        }
        if(s.getIs_recommend().equals("1")){
            holder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_tuijian);
        }
        if(s.getIs_bt().equals("1")){
            holder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_bt);
        }
        // The count is rendered as HTML, so only the number between the font tags shows in orange.
        holder.setTextWithHtml(R.id.card_count,
                "礼包数量 : <font color = \"#ffa81b\">" +
                        s.getCardcount()+
                        "</font>款");

        // The lambda captures this bind's item, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(view -> click(s));
    }

    private void click(NewGiftData s) {
        Intent intent=new Intent(mContext, GameDetailActivity.class);
        // "game" carries the game id, and "gift" is a fixed marker string.
        intent.putExtra("game",s.getGameid());
        intent.putExtra("gift","gift");
        mContext.startActivity(intent);
    }


}
