/*
 * Retrofit form POST calls for main page, hot game and update data, each posting one data field to
 * the same path.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.BaseData;
import com.evvofen.market.data.Update;
import com.evvofen.market.data.newgame.HotGame;
import com.evvofen.market.data.page_main.Main;
import com.evvofen.market.data.page_main.MainData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MainService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";

    /**
     * Parses into the generic BaseData wrapper around MainData, whereas getMainData1 parses the
     * same kind of request into Main.
     */
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BaseData<MainData>> getMainData(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<Main> getMainData1(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<HotGame> getHotData(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<Update> getupdataData(@Field("data") String data);
}
