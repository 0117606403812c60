/*
 * Binds the H5 open-server list, where header rows add a day tag above the usual game, genre, time
 * and server cells. Tapping a row opens H5GameInfoActivity for the game. The play button either
 * opens the login dialog, or records the game in the H5 play history and starts H5WebActivity with
 * "gameid" and "name".
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5ServerBean;
import com.evvofen.market.db.DBH5History;
import com.evvofen.market.db.H5HistoryBean;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.H5WebActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.adapter.BaseTypeRecyclerAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @描述: H5开服类型, the H5 twin of ServerTypeAdapter
 */
public class H5ServerTypeAdapter extends BaseTypeRecyclerAdapter<H5ServerBean> {
    public H5ServerTypeAdapter(Context context, List<H5ServerBean> datas) {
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
    protected void convert(RecyclerView.ViewHolder recyclerHolder, final H5ServerBean bean) {
        ViewHolder holder = (ViewHolder) recyclerHolder;
        // Header rows are a normal row plus the day tag.
        if (holder.getItemViewType() == TYPE_HEADER) {
            // Only header rows set tv_data; the shared cells below are bound the same way for both
            // row types.
            holder.setText(R.id.tv_data, bean.getTag());
        }
        holder.setText(R.id.tv_game, bean.getGamename());
        holder.setText(R.id.tv_detail, bean.getGenre_name() + " | 手机页游");

        // begintime is Unix seconds.
        long timesamp = Long.parseLong(bean.getBegintime()) * 1000;
        // "H :mm" has no leading zero on the hour and a space before the colon, so 9:05 shows as
        // "9 :05". Both formats use the device's default time zone.
        String hour = new SimpleDateFormat("H :mm", Locale.CHINA).format(new Date(timesamp));
        String date = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(timesamp));
        // Only the hour is wrapped in the red font tag; the date and server name keep the default
        // colour.
        holder.setTextWithHtml(R.id.tv_time, date + "  <font color=\"#fb0000\">" + hour + "</font>" + "  " + bean.getServername());
        holder.setImgWithUrl(R.id.iv, bean.getGameicon());
        recyclerHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, H5GameInfoActivity.class);
            intent.putExtra("gameid", bean.getGameid());
            mContext.startActivity(intent);
        });

        // Playing needs a login; without one only the login dialog opens.
        holder.setBtnLisener(R.id.tv_download, v -> {
            if (!UserUtil.isLogin()) {
                mContext.startActivity(new Intent(mContext, DialogLoginActivity.class));
            } else {
                // The history is written before the game screen opens, so the game appears in the
                // H5 history even if its page never loads.
                DBH5History.saveH5History(new H5HistoryBean(bean.getGameid(), bean.getGameicon(), bean.getGamename(), bean.getGame_des()));
                Intent intent = new Intent(mContext, H5WebActivity.class);
                intent.putExtra("gameid", bean.getGameid());
                intent.putExtra("name", bean.getGamename());
                mContext.startActivity(intent);
            }
        });
    }
}
