/*
 * Two Retrofit form POST calls that fetch Gift and NewGift data through the same path, passing the
 * request as one data field.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.gift_new.NewGift;
import com.evvofen.market.data.page_gfit.Gift;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GiftService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<Gift> getGiftData(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<NewGift> getNewGiftData(@Field("data") String data);
}
