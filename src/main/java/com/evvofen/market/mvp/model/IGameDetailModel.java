package com.evvofen.market.mvp.model;

import com.evvofen.market.data.page_game_detail.GameInfo;

import rx.Observable;

/**
 * Emits the game info for the given request data as an RxJava Observable.
 */
public interface IGameDetailModel {
    Observable<GameInfo> getGameInfo(String data);
}
