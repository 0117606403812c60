/*
 * Supplies game detail data by creating a GameInfoService through the shared NetManager and
 * returning that service's Observable.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.GameInfoService;
import com.evvofen.market.data.page_game_detail.GameInfo;
import com.evvofen.market.mvp.model.IGameDetailModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class GameDetailModelImpl implements IGameDetailModel {

    @Override
    public Observable<GameInfo> getGameInfo(String data) {
        GameInfoService gameService = NetManager.getInstance().create(GameInfoService.class);
        return gameService.getGameInfo(data);
    }
}
