/*
 * Retrofit form POST calls for record, account history, card and Fuli requests, each sending one
 * data field to the same path; a call runs only when its returned Observable is subscribed.
 */
package com.evvofen.market.api.service;

import com.evvofen.market.data.bt.BtCardStrBean;
import com.evvofen.market.data.bt.BtHistoryAccounts;
import com.evvofen.market.data.bt.BtRecord;
import com.evvofen.market.data.bt.BtRecordTimes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BtUserService {

    String BASE_URL = "https://userapi.example/index.php/zkuserapi/index/";

    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtRecord> getRecordList(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtHistoryAccounts> getHistoryAccount(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<String> requireFuli(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtRecordTimes> requireFuliTimes(@Field("data") String data);

    @FormUrlEncoded
    @POST("qqs7")
    Observable<BtCardStrBean> getCard(@Field("data") String data);

}
