/*
 * Callbacks that hand the implementing screen a game's detail data and the data returned for a
 * gift.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.bt.BtCardStrBean;
import com.evvofen.market.data.bt.BtDetailBean;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface BtDetailView  extends IBaseView{
    void gameInfoOk(BtDetailBean data);

    void getGiftOk(BtCardStrBean.DataBean data);
}
