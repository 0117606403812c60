/*
 * Single callback that delivers one news data object to the implementing screen.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.bt.BtNewsBean;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface BtNewsView extends IBaseView{
    void onActiveOk(BtNewsBean.DataBean data);
}
