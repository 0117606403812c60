package com.evvofen.market.mvp.model;

import com.evvofen.market.data.SearchData;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_game.Game;

import rx.Observable;

/**
 * Source for paged game lists, new games, and search results.
 */
public interface IGameModel {
    Observable<Game> getGameData(String data);

    Observable<NewGame> getNewGame(String data);

    Observable<SearchData> getSearchData(String data);
}
