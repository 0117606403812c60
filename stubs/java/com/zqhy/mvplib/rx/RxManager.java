// Stand-in for the maker's mvplib Rx helper: runs the request on an io thread and delivers
// the answer on the main thread.

package com.zqhy.mvplib.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxManager {

    private static final RxManager INSTANCE = new RxManager();

    public static RxManager getInstance() {
        return INSTANCE;
    }

    public <T> void doSubscribe(Observable<T> observable, RxSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
