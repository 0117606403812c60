/*
 * Retrofit form POST calls for game, H5Lunbo, search, new game and splash ad data; every one
 * targets the same relative path with a single data field, so requests differ only in payload.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.BaseData;
import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.SearchData;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_game.Game;
import com.evvofen.market.data.splash.SplashAd;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GameService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<Game> getGameData(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<H5Lunbo> getH5Lunbo(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<SearchData> getSearchData(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<NewGame> getNewGame(@Field("data") String data);
    /**
     * The nested generic return type stays in the method signature at runtime, so the converter
     * can build a BaseData holding an ArrayList of SplashAd.
     */
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BaseData<ArrayList<SplashAd>>> getSplashAd(@Field("data") String data);
}
