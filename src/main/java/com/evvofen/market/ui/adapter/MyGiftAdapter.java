/*
 * Lists saved gift codes in item_rlv_mygift rows. Each row shows the game icon, the game and card
 * name, the expiry date and the code in colored HTML. A copy button puts the code on the clipboard
 * and confirms with a toast.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.my_gfit.GiftSaveData;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.CopyUtil;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.List;

public class MyGiftAdapter extends BaseRecycleViewAdapter<GiftSaveData> {

    public MyGiftAdapter(Context context, List<GiftSaveData> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_mygift;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, GiftSaveData s) {
        ViewHolder viewHolder= (ViewHolder) holder;

        viewHolder.setImgWithUrl(R.id.iv,s.getPlat_gameicon());
        // The two names are joined with no separator, so "GameA" and "Pack1" display as
        // "GameAPack1".
        viewHolder.setText(R.id.tv_gamename,s.getPlat_gamename()+s.getPlat_cardname());
        viewHolder.setText(R.id.tv_data, "礼包有效期 : "+s.getExpiry());

        // The code sits inside a font tag, so setTextWithHtml renders it in the given color after
        // the plain prefix.
        viewHolder.setTextWithHtml(R.id.tv_cdkey, "兑换码 : <font color=\"#f2af2b\">"+s.getCardstr()+"</font>");
        viewHolder.setBtnLisener(R.id.btn_copy, v -> copy(s.getCardstr()));
    }

    private void copy(String cardstr){
        // Copies first, then toasts the same string, so the message shows exactly what went to the
        // clipboard.
        CopyUtil.copy(mContext,cardstr);
        UIHelper.showToast("兑换码:"+cardstr+"已复制到粘贴板.");
    }
}
