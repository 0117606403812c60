// Stand-in for the maker's mvplib MVP fragment: the presenter from initPresenter() is attached
// in onCreate, fetData() runs after initView(), detached in onDestroy.

package com.zqhy.mvplib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.ui.view.IBaseView;

public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fetData();
        return view;
    }

    protected abstract P initPresenter();

    protected abstract void fetData();

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
