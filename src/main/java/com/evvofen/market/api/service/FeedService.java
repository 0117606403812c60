/*
 * Retrofit form POST calls for feedback, sendMobile and changePwd, all sending one data field to
 * the same path.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.BaseD;
import com.evvofen.market.data.reg_login.Simple;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedService {

    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BaseD> sendFeedback(@Field("data") String data);
    /**
     * Has the same signature, path, base URL and response type as sendMobile in ForgetService, so
     * the two build identical requests.
     */
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BaseD> sendMobile(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<Simple> changePwd(@Field("data") String data);
}
