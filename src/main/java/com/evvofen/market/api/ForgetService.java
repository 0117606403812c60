/*
 * Retrofit form POST declarations for sendMobile and findPwd; both send one data field to the same
 * relative path and differ only in response type.
 */
package com.evvofen.market.api;

import com.evvofen.market.bean.ForgetBean;
import com.evvofen.market.data.BaseD;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ForgetService {
    /**
     * Ends with a slash, so the relative path qqs7 is appended after the last segment.
     */
    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";
    @FormUrlEncoded
    @POST("qqs7")
    Observable<BaseD> sendMobile(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<ForgetBean> findPwd(@Field("data") String data);

}
