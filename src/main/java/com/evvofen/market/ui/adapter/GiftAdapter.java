/*
 * Binds gift packs to rows showing the game and pack name, how many remain, the content and the
 * game icon. The claim button asks the fragment given through setCallback to fetch the card.
 * Without a login it opens the login dialog and shows a toast instead.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvofen.market.R;
import com.evvofen.market.data.page_gfit.GiftData;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.fragment.GameDetailFragment;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.List;

/**
 * 礼包的适配器
 */

public class GiftAdapter extends BaseRecycleViewAdapter<GiftData> {

    public GiftAdapter(Context context, List<GiftData> datas) {
        super(context, datas);
    }

    /**
     * Stays null until setCallback is called; while it is null, a logged-in claim tap does
     * nothing.
     */
    private GameDetailFragment callback = null;

    public void setCallback(GameDetailFragment callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final GiftData gift) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The game name and pack name are joined with no space between them.
        viewHolder.setText(R.id.tv_name, gift.getPlat_gamename() + gift.getCardname());
        // Missing counts default to a total of 1 and none taken, so a gift with neither count
        // shows 1 left.
        int all = 1;
        int get = 0;
        if (gift.getCardcountall() != null) {
            all = Integer.parseInt(gift.getCardcountall());
        }
        if (gift.getCardcountget() != null) {
            get = Integer.parseInt(gift.getCardcountget());
        }

        // Remaining is total minus taken, e.g. total "50" and taken "12" show 38 in the highlight
        // color.
        viewHolder.setTextWithHtml(R.id.tv_num, "礼包剩余 : <font color = \"#ffa81b\">" +
                (all - get) + "</font>个");

        viewHolder.setText(R.id.tv_detail, gift.getCardcontent());
        viewHolder.setImgWithUrl(R.id.iv, gift.getPlat_gameicon());

        viewHolder.setBtnLisener(R.id.rpb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserUtil.isLogin()) {
                    if (callback != null) {
                        callback.getCard(gift.getCardid());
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


}
