/*
 * Renders gift-card rows for a game detail screen, showing each card's name, content and remaining
 * count, and lets the user claim a card. A claim tap checks login state: for a logged-in user the
 * card id goes to the BTGameDetailActivity given through setCallBack, while a guest is sent to
 * DialogLoginActivity with a toast. setCallBack has to run before taps for claims to reach
 * anything.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BTCardInfo;
import com.evvofen.market.ui.activity.BTGameDetailActivity;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.List;

public class BTCardAdapter extends BaseRecycleViewAdapter<BTCardInfo> {

    /**
     * Null until setCallBack is called; while it is null, claim taps by logged-in users do
     * nothing.
     */
    private BTGameDetailActivity callback = null;

    public BTCardAdapter(Context context, List<BTCardInfo> list) {
        super(context, list);

    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final BTCardInfo item) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setText(R.id.tv_name, item.getCardname());
        // Defaults of total 1 and claimed 0 mean a card with no counts shows 1 remaining; any
        // count that is present must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        int cardnumAll = 1;
        int cardnumGet = 0;
        if (item.getCardcountall() != null) {
            cardnumAll = Integer.parseInt(item.getCardcountall());
        }
        if (item.getCardcountget() != null) {
            cardnumGet = Integer.parseInt(item.getCardcountget());
        }
        // Remaining is total minus claimed, e.g. cardcountall "10" and cardcountget "3" give 7,
        // wrapped in a colored font tag and rendered as HTML.
        holder.setTextWithHtml(R.id.tv_num, "礼包剩余 : <font color = \"#ffa81b\">" + (cardnumAll - cardnumGet) + "</font>个");
        holder.setText(R.id.tv_detail, item.getCardcontent());
        // The iv image is hidden on every card row.
        holder.setVisibility(R.id.iv, View.GONE);
        // The listener is rebuilt on each bind so it captures the card currently bound to this
        // recycled row.
        holder.setBtnLisener(R.id.rpb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin()) {
                    if (callback != null) {
                        callback.getCard(item.getCardid());
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, DialogLoginActivity.class));
                    UIHelper.showToast("您还没有登录,请登录后再来领取吧!");
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_gift;
    }

    public void setCallBack(BTGameDetailActivity btGameDetailActivity) {

        callback = btGameDetailActivity;
    }
}
