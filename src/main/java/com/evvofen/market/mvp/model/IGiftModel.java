package com.evvofen.market.mvp.model;

import com.evvofen.market.data.gift_new.NewGift;
import com.evvofen.market.data.page_gfit.Gift;

import rx.Observable;

/**
 * Source for the gift list and the new-gift list.
 */
public interface IGiftModel {
    Observable<Gift> getGiftData(String data);

    Observable<NewGift> getNewGiftData(String data);
}
