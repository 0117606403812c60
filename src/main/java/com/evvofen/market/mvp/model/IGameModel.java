package com.evvofen.market.mvp.model;

import com.evvofen.market.data.SearchData;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_game.Game;

import rx.Observable;

/**
 * Source for paged game lists, new games by date, and search results.
 */
public interface IGameModel {
    Observable<Game> getGameData(String p);

    Observable<NewGame> getNewGame(String date);

    Observable<SearchData> getSearchData(String search);
}
