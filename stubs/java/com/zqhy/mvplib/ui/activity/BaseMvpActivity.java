// Stand-in for the maker's mvplib MVP activity: the presenter from initPresenter() is attached
// before the layout is built, fetchData() runs after initView(), detached in onDestroy.

package com.zqhy.mvplib.ui.activity;

import android.os.Bundle;

import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.ui.view.IBaseView;

public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
        fetchData();
    }

    protected abstract P initPresenter();

    protected abstract void fetchData();

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
