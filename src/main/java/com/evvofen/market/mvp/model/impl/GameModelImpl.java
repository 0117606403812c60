/*
 * Routes the game list, search and new-game queries to GameService. Each method asks the
 * NetManager singleton for a service instance and hands back the request's Observable without
 * transforming it.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.GameService;
import com.evvofen.market.data.SearchData;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_game.Game;
import com.evvofen.market.mvp.model.IGameModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class GameModelImpl implements IGameModel {

    @Override
    public Observable<Game> getGameData(String data) {
        GameService gameService = NetManager.getInstance().create(GameService.class);
        return gameService.getGameData(data);
    }

    @Override
    public Observable<SearchData> getSearchData(String data) {
        GameService gameService = NetManager.getInstance().create(GameService.class);
        return gameService.getSearchData(data);
    }

    @Override
    public Observable<NewGame> getNewGame(String data) {
        GameService gameService = NetManager.getInstance().create(GameService.class);
        return gameService.getNewGame(data);
    }
}
