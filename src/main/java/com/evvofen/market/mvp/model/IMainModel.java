/*
 * Each method takes a request string and returns an RxJava Observable; getH5Lunbo leaves the
 * emitted type T to the caller, so the compiler cannot check it against what an implementation
 * actually emits.
 */
package com.evvofen.market.mvp.model;

import com.evvofen.market.data.BaseData;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_main.Main;
import com.evvofen.market.data.splash.SplashAd;

import java.util.ArrayList;

import rx.Observable;

public interface IMainModel {

    Observable<Main> getMainData(String data);
    Observable<NewGame> getNewGame(String data);

    Observable<BaseData<ArrayList<SplashAd>>> getSplashAd(String data);

    Observable<H5Index> getH5Index(String data);

    <T> Observable<T> getH5Lunbo(String data);
}
