/*
 * Binds GameDataGame_list search results to item_rlv_search_mobile rows. Each row shows an icon, a
 * flag badge, an optional subtitle, a discount label, the name, the type and size, and an optional
 * description. The row itself gets no tap action. Only tv_download responds, by handing the game's
 * id, name, icon and package name to DownloadUtils.startDown. The field handling matches
 * MainHotAdapter, but the item type differs.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.util.DownloadUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class MobileSearchAdapter extends BaseRecycleViewAdapter<GameDataGame_list> {

    public MobileSearchAdapter(Context context, List<GameDataGame_list> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_search_mobile;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, GameDataGame_list s) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.setImgWithUrl(R.id.iv,s.getPlat_gameicon());


        // Later matches overwrite iv_tag, so precedence is bt, then recommend, speed, first. With
        // none, the tag is cleared.
        viewHolder.setImgWithResId(R.id.iv_tag,0);
        if (s.getIs_first().equals("1")){
            //1:首发
            viewHolder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_first);
        }

        if (s.getIs_speed().equals("1")){
            //1:火爆
            viewHolder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_speed);
        }

        if (s.getIs_recommend().equals("1")){
            //1:推荐
            viewHolder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_tuijian);
        }

        if (s.getIs_bt().equals("1")){
            //1:变态
            viewHolder.setImgWithResId(R.id.iv_tag,R.mipmap.pic_logo_bt);
        }

        String desciption2=s.getDesciption2();
        // Null or empty hides tv_shoufa as INVISIBLE rather than GONE, so its space stays
        // reserved.
        if (desciption2!=null&&desciption2.length()>0){
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_shoufa,desciption2);
        }else {
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.INVISIBLE);
        }


        // Only the exact text "10.00" hides the badge; for example, "8.00" shows as "8.00折".
        if (s.getRebate_rate().equals("10.00")){
            viewHolder.setVisibility(R.id.tv_zhekou, View.GONE);
        }else {
            viewHolder.setVisibility(R.id.tv_zhekou, View.VISIBLE);
            viewHolder.setText(R.id.tv_zhekou,s.getRebate_rate()+"折");
        }
        viewHolder.setText(R.id.tv_name,s.getPlat_gamename());
        // For example, name "ARPG" with f_size "56" gives "ARPG | 56MB".
        viewHolder.setText(R.id.tv_type,s.getName()+" | "+s.getF_size()+"MB");
        // Only null hides tv_des; an empty description leaves the view visible but blank.
        if (s.getDescription()!=null){
            String des=s.getDescription();
            TextView textView= viewHolder.getView(R.id.tv_des);
            textView.setVisibility(View.VISIBLE);
            textView.setText(des);
        }else {
            viewHolder.setVisibility(R.id.tv_des, View.GONE);
        }
        viewHolder.setBtnLisener(R.id.tv_download,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The anonymous listener captures s and is replaced on every bind, so the download
                // targets the currently shown result.
                DownloadUtils.startDown(mContext,s.getGameid(),s.getPlat_gamename(),s.getPlat_gameicon(),s.getPlat_packagename());
            }
        });
    }
}
