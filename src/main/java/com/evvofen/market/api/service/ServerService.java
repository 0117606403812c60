/*
 * One Retrofit call that POSTs a form-encoded data field to qqs7 and parses the reply as Server
 * data.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.page_server.Server;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ServerService {
    String BASE_URL = "http://userapi.example/index.php/zkapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<Server> getServerData(@Field("data") String data);


}
