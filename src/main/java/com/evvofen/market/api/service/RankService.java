/*
 * One Retrofit call that POSTs a form-encoded data field to the relative path qqs7 and parses the
 * reply as Rank.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.page_rank.Rank;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RankService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<Rank> getRankData(@Field("data") String data);
}
