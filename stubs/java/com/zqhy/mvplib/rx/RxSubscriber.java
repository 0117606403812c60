// Stand-in for the maker's mvplib subscriber: maps the Rx events onto the four hooks, which
// always run (the constructor's flag does not gate them).

package com.zqhy.mvplib.rx;

import android.util.Log;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    public RxSubscriber(boolean showDialog) {
    }

    @Override
    public void onStart() {
        _showProgressDlg();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        _cancelProgressDlg();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxSubscriber", "request failed", e);
        _cancelProgressDlg();
        _onError();
    }

    protected abstract void _showProgressDlg();

    protected abstract void _cancelProgressDlg();

    protected abstract void _onNext(T t);

    protected abstract void _onError();
}
