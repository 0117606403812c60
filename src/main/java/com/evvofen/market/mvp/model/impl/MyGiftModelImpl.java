/*
 * Fetches the user's saved gift list and BT gift list from GiftGetService. Each call obtains the
 * service from NetManager and returns its Observable.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.GiftGetService;
import com.evvofen.market.data.bt.BtGift;
import com.evvofen.market.data.my_gfit.GiftSave;
import com.evvofen.market.mvp.model.IMyGiftModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class MyGiftModelImpl implements IMyGiftModel {
    @Override
    public Observable<GiftSave> getGiftList(String data) {
        GiftGetService giftService = NetManager.getInstance().create(GiftGetService.class);
        return giftService.getGiftList(data);
    }

    @Override
    public Observable<BtGift> getBtGiftList(String data) {
        GiftGetService giftService = NetManager.getInstance().create(GiftGetService.class);
        return giftService.getBtGiftList(data);
    }
}
