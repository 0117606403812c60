package com.evvofen.market.mvp.model;

import com.evvofen.market.data.gift_new.NewGift;
import com.evvofen.market.data.page_gfit.Gift;

import rx.Observable;

/**
 * Source for the gift list and the new-gift list keyed by prestart_time.
 */
public interface IGiftModel {
    Observable<Gift> getGiftData(String p);

    Observable<NewGift> getNewGiftData(String prestart_time);
}
