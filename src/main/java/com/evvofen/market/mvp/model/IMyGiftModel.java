package com.evvofen.market.mvp.model;

import com.evvofen.market.data.bt.BtGift;
import com.evvofen.market.data.my_gfit.GiftSave;

import rx.Observable;

/**
 * Both gift lists are emitted as RxJava Observables.
 */
public interface IMyGiftModel {
    Observable<GiftSave> getGiftList(String data);

    Observable<BtGift> getBtGiftList(String data);
}
