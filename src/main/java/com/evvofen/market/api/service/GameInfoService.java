/*
 * Declares one Retrofit call that POSTs a form field named data and parses the reply as GameInfo.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.page_game_detail.GameInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GameInfoService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<GameInfo> getGameInfo(@Field("data") String data);
}
