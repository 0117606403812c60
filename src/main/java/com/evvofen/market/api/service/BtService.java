/*
 * Retrofit declarations for three lookups that each POST a single form field, data, to the same
 * path; only the payload string and the bean each response is parsed into tell them apart.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.bt.BtData;
import com.evvofen.market.data.bt.BtDetailData;
import com.evvofen.market.data.bt.BtNewsBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BtService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtData> getBtGameList(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtDetailData> getBtGameInfo(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtNewsBean> getBtNews(@Field("data") String data);
}
