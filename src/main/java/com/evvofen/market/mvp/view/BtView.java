/*
 * Single callback that hands the implementing screen a list of game entries as an ArrayList.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.page_game.GameDataGame_list;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.ArrayList;

public interface BtView extends IBaseView{
    void onBtOk(ArrayList<GameDataGame_list> list);
}
