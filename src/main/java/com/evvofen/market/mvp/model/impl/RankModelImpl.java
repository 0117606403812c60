/*
 * Provides ranking data by creating a RankService through NetManager and returning its Observable,
 * with the data string passed through unchanged.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.RankService;
import com.evvofen.market.data.page_rank.Rank;
import com.evvofen.market.mvp.model.RankModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class RankModelImpl implements RankModel {

    @Override
    public Observable<Rank> getRankData(String data) {
        RankService service = NetManager.getInstance().create(RankService.class);
        return service.getRankData(data);
    }
}
