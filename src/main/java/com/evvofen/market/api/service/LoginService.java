/*
 * Retrofit form POST calls for login and user info, both posting one data field to the same path
 * and parsing into Simple or UserInfo.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.reg_login.Simple;
import com.evvofen.market.data.userinfo.UserInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {
    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<Simple> getLoginData(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<UserInfo> getUserInfo(@Field("data") String data);


}
