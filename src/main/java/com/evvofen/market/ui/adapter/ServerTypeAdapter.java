/*
 * Lists game server openings as header rows and normal rows, using the header and item layouts
 * that BaseTypeRecyclerAdapter picks by view type. convert fills the shared fields for both row
 * types, and header rows also show their tag. Tapping a row opens the game detail screen with the
 * game id and name. The download button opens a download URL in the browser.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.page_server.ServerDataToday_server;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.util.DownloadUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.adapter.BaseTypeRecyclerAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @描述: 开服类型
 */

public class ServerTypeAdapter extends BaseTypeRecyclerAdapter<ServerDataToday_server> {
    public ServerTypeAdapter(Context context, List<ServerDataToday_server> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_server;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.item_rlv_server_header;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder recyclerHolder, final ServerDataToday_server bean) {
        ViewHolder holder=(ViewHolder)recyclerHolder;
        // Only header rows get the tag text; every field after this check is set whatever the row
        // type.
        if(holder.getItemViewType()==TYPE_HEADER){
            holder.setText(R.id.tv_data,bean.getTag());
        }
        holder.setText(R.id.tv_game,bean.getPlat_gamename());
        holder.setText(R.id.tv_detail,bean.getGenre_name()+" | "+bean.getF_size()+"MB");

        // begintime is parsed as int epoch seconds and cast to long before multiplying, because
        // 1,500,000,000 × 1000 would overflow int.
        int time =Integer.parseInt(bean.getBegintime());

        long timesamp = (long)time * 1000;
        //把时间戳转换成时间
        SimpleDateFormat sd = new SimpleDateFormat("H :mm", Locale.CHINA);
        // The "H :mm" pattern gives the hour without a leading zero and a space before the colon,
        // e.g. "9 :05".
        String hour = sd.format(new Date(timesamp));
        SimpleDateFormat sd1 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        String date = sd1.format(new Date(timesamp));
        // The result reads like date, then the hour in red, then the server id followed by "服".
        holder.setTextWithHtml(R.id.tv_time,date + "  <font color=\"#fb0000\">" + hour + "</font>" + "  " + bean.getServerid() + "服");
        holder.setImgWithUrl(R.id.iv,bean.getPlat_gameicon());
        recyclerHolder.itemView.setOnClickListener(view -> detail(bean));


        // The URL is built from the game id and the tgid from UserUtil and is handed to the
        // browser rather than downloaded in the app.
        holder.setBtnLisener(R.id.tv_download,v -> {
            //下载
            DownloadUtils.downloadByBrowser(mContext,"https://download.example/index.php/index/download/gameid/"+bean.getGameid()+"/tgid/"+UserUtil.getTgid());
        });

    }

    private void detail(ServerDataToday_server bean) {
        Intent intent=new Intent(mContext,GameDetailActivity.class);
        intent.putExtra("game",bean.getGameid());
        intent.putExtra("title",bean.getPlat_gamename());
        mContext.startActivity(intent);
    }


}
