// Stand-in for the maker's mvplib presenter base: holds the view that BaseMvpActivity /
// BaseMvpFragment attach before fetching and detach in onDestroy (null otherwise).

package com.zqhy.mvplib.presenter;

import com.zqhy.mvplib.ui.view.IBaseView;

public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
