/*
 * Registration and login requests, each emitting a Simple result as an RxJava Observable.
 */
package com.evvofen.market.mvp.model;

import com.evvofen.market.data.reg_login.Simple;

import rx.Observable;

public interface ILoginModel {
    Observable<Simple> getRegData(String data);
    Observable<Simple> getLoginData(String data);
}
