/*
 * Single callback that delivers a list of game entries to the implementing screen.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.bt.BtGameBean;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.List;

public interface BtGameView extends IBaseView{
    void gamelistok(List<BtGameBean> list);

}
