/*
 * Retrofit form POST calls for the Scq list, getScq and scqBind, each sending one data string to
 * the same path.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.BaseD;
import com.evvofen.market.data.page_scq.ScqData;
import com.evvofen.market.data.scq.ScqBind;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ScqService {
    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";
    @FormUrlEncoded
    @POST("qqs7")
    Observable<ScqData> getScqList(@Field("data") String data);
    /**
     * The reply maps only to BaseD, unlike the list and bind calls, which map to their own beans.
     */
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BaseD> getScq(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<ScqBind> scqBind(@Field("data") String data);
}
