package com.zqhy.mvplib.presenter;

import com.zqhy.mvplib.ui.view.IBaseView;

// Stand-in for the maker's mvplib presenter base: holds the view that BaseMvpActivity /
// BaseMvpFragment attach before fetching and detach in onDestroy (null otherwise).
public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
