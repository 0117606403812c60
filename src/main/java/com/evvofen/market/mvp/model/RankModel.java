package com.evvofen.market.mvp.model;

import com.evvofen.market.data.page_rank.Rank;

import rx.Observable;

/**
 * Emits rank data for the given request data.
 */
public interface RankModel {
    Observable<Rank> getRankData(String data);
}
