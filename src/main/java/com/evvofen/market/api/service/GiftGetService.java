/*
 * Retrofit form POST calls for a gift key, a saved gift list and a Bt gift list, each sending one
 * data string to one shared path.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.bt.BtGift;
import com.evvofen.market.data.gift_cdkey.GiftGet;
import com.evvofen.market.data.my_gfit.GiftSave;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GiftGetService {
    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";

    /**
     * A null data argument makes Retrofit leave the field out of the form body.
     */
    @FormUrlEncoded
    @POST("qqs7")
    Observable<GiftGet> getGiftKey(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<GiftSave> getGiftList(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtGift> getBtGiftList(@Field("data") String data);
}
