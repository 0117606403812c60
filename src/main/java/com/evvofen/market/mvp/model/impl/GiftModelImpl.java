/*
 * Routes gift list and new-gift requests to GiftService. Each call obtains the service from the
 * NetManager singleton and returns its Observable untouched.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.GiftService;
import com.evvofen.market.data.gift_new.NewGift;
import com.evvofen.market.data.page_gfit.Gift;
import com.evvofen.market.mvp.model.IGiftModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class GiftModelImpl implements IGiftModel {

    @Override
    public Observable<Gift> getGiftData(String data) {
        GiftService giftService = NetManager.getInstance().create(GiftService.class);
        return giftService.getGiftData(data);
    }

    @Override
    public Observable<NewGift> getNewGiftData(String data) {
        GiftService giftService = NetManager.getInstance().create(GiftService.class);
        return giftService.getNewGiftData(data);
    }
}
