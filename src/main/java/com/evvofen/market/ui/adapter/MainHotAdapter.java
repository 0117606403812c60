/*
 * Binds GameBean items to item_rlv_main_list rows. Each row shows an icon, one flag badge, an
 * optional subtitle, a discount label, the name, a type-and-size line and an optional description.
 * Tapping the row opens GameDetailActivity with the game id. Tapping tv_download passes the id,
 * name, icon and package name to DownloadUtils.startDown. Each optional view gets its visibility
 * set in both branches, so a recycled row never keeps the previous item's state.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.newgame.GameBean;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.util.DownloadUtils;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class MainHotAdapter extends BaseRecycleViewAdapter<GameBean>  {


    public MainHotAdapter(Context context, List<GameBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_main_list;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, GameBean s) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.setImgWithUrl(R.id.iv,s.getPlat_gameicon());


        // Each matching flag overwrites iv_tag, so when several are "1" the last check wins.
        // Precedence runs bt, then recommend, speed, first. With none, the tag is cleared.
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
        // A subtitle must be non-null and non-empty to show. Otherwise tv_shoufa goes INVISIBLE,
        // which keeps its space so the row layout does not shift.
        if (desciption2!=null&&desciption2.length()>0){
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_shoufa,desciption2);
        }else {
            viewHolder.getView(R.id.tv_shoufa).setVisibility(View.INVISIBLE);
        }


        // This is an exact string match: "10.00" hides the badge, while "10" or "10.0" would still
        // show it. For example, "3.50" renders as "3.50折".
        if (s.getRebate_rate().equals("10.00")){
            viewHolder.setVisibility(R.id.tv_zhekou, View.GONE);
        }else {
            viewHolder.setVisibility(R.id.tv_zhekou, View.VISIBLE);
            viewHolder.setText(R.id.tv_zhekou,s.getRebate_rate()+"折");
        }
        viewHolder.setText(R.id.tv_name,s.getPlat_gamename());
        // The size is appended as given, with no formatting; name "RPG" and f_size "120" render as
        // "RPG | 120MB".
        viewHolder.setText(R.id.tv_type,s.getName()+" | "+s.getF_size()+"MB");
        // An empty but non-null description still shows tv_des, blank; only null removes the view
        // with GONE.
        if (s.getDescription()!=null){
            String des=s.getDescription();
            TextView textView= viewHolder.getView(R.id.tv_des);
            textView.setVisibility(View.VISIBLE);
            textView.setText(des);
        }else {
            viewHolder.setVisibility(R.id.tv_des, View.GONE);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent=new Intent(mContext, GameDetailActivity.class);
            intent.putExtra("game",s.getGameid());
            mContext.startActivity(intent);
        });


        viewHolder.setBtnLisener(R.id.tv_download,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener captures s and is reset on every bind, so the download always uses
                // the item the row currently shows.
                DownloadUtils.startDown(mContext,s.getGameid(),s.getPlat_gamename(),s.getPlat_gameicon(),s.getPlat_packagename());
            }
        });

    }

}
