/*
 * A single registration request emitting a Simple result as an Observable.
 */
package com.evvofen.market.mvp.model;

import com.evvofen.market.data.reg_login.Simple;

import rx.Observable;

public interface IRegisterModel {
    Observable<Simple> getRegData(String data);
}
