/*
 * Shows H5HistoryBean entries in item_rlv_myh5game rows with icon, name and description. The start
 * button checks login state at tap time. A logged-out user gets DialogLoginActivity, and a
 * logged-in user opens H5WebActivity with the entry's game id and name.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.db.H5HistoryBean;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.H5WebActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class MyH5GameAdapter extends BaseRecycleViewAdapter<H5HistoryBean>  {


    public MyH5GameAdapter(Context context, List<H5HistoryBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_myh5game;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, H5HistoryBean s) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.setBtnLisener(R.id.btn_start,v -> {
            // Login is checked when the button is pressed, not when the row binds, so logging in
            // later takes effect without rebinding. The logged-out path does not resume the game
            // afterwards.
            if (!UserUtil.isLogin()) {
                mContext.startActivity(new Intent(mContext, DialogLoginActivity.class));
            }else {
                Intent intent=new Intent(mContext, H5WebActivity.class);
                // H5WebActivity receives the id under "gameid" and the display name under "name".
                intent.putExtra("gameid",s.getGameId());
                intent.putExtra("name",s.getName());
                mContext.startActivity(intent);
            }
        });

        viewHolder.setImgWithUrl(R.id.iv,s.getIcon());
        viewHolder.setText(R.id.tv_name,s.getName());
        viewHolder.setText(R.id.tv_des,s.getDes());
    }
}
