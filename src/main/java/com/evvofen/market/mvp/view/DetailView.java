/*
 * Callbacks that deliver an activity list and game info data to the implementing screen, each
 * through its own method.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface DetailView extends IBaseView{
    void onActiveList(ActiveList activeList);

    void onData(GameInfoData data);
}
