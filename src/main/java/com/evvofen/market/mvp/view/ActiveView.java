/*
 * Declares the callbacks an implementing screen receives for an activity list, a single activity
 * entry, and game info data.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.h5.ActiveBean;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface ActiveView extends IBaseView{
    void onActiveOk(ActiveList activeList);

    void onActiveBeanOK(ActiveBean list);

    void onGameInfo(GameInfoData data);
}
