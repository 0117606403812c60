/*
 * One Retrofit call that POSTs a form-encoded data field to qqs7 under the user API base and
 * parses a Simple reply.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.reg_login.Simple;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterService {
    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<Simple> getRegData(@Field("data") String data);

}
