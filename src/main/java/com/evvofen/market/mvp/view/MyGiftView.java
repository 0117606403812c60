/*
 * Callbacks that deliver saved gift data as an ArrayList and a separate list of gift entries, each
 * through its own method.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.bt.BtGift;
import com.evvofen.market.data.my_gfit.GiftSaveData;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface MyGiftView extends IBaseView{
    void ok(ArrayList<GiftSaveData> data);
    void btGiftok(List<BtGift.DataBean> data);
}
