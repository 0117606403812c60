/*
 * Retrofit form POST calls for H5 index, server list, game info, game list and active data, all
 * sent as one data field to the same path on a separate h5api host.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.h5.ActiveBean;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.h5.H5GameInfo;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.h5.H5ServerList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface H5GameService {

    /**
     * Because qqs7 is relative, a Retrofit instance created with any other base URL would send
     * these calls to that host instead.
     */
    String BASE_URL = "http://h5api.example/index.php/zkapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<H5Index> getH5Index(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<H5ServerList> getH5ServerList(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<H5GameInfo> getH5Info(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<H5GameList> getH5List(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<ActiveList> getActiveLsit(@Field("data") String data);
    @FormUrlEncoded
    @POST("qqs7")
    Observable<ActiveBean> getActiveBean(@Field("data") String data);
}
