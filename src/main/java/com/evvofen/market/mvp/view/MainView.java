/*
 * Callbacks through which the implementing screen receives main-page data, H5 index entries, H5
 * lunbo entries, and new-game data, each through its own method.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.newgame.GameData;
import com.evvofen.market.data.page_main.MainData;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.List;

public interface MainView extends IBaseView {

    void onSucceed(MainData data);

    void onH5Index(List<H5Index.DataBean> data);

    void onH5lunbo(List<H5Lunbo.DataBean> data);

    void onNewGame(GameData data);
}
