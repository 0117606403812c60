/*
 * Callbacks through which the implementing screen receives game lists, genre lists, new-game data,
 * a generic DataBean list, and the data section of an H5 game list.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.DataBean;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.newgame.GameData;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.data.page_game.GameInterest_list;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface GameView extends IBaseView{
    /**
     * onNewGames and onGameList take the same parameter type, so only the callback that is invoked
     * tells the two lists apart.
     */
    void onNewGames(ArrayList<GameDataGame_list> data);

    void onGameList(ArrayList<GameDataGame_list> data);

    void onGenreList(ArrayList<GameInterest_list> data);

    void onNewGame(GameData data);

    void onLoadOk(List<DataBean> list);

    void onH5GameList(H5GameList.DataBean data);
}
