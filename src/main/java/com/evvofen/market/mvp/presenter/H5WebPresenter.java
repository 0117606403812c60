package com.evvofen.market.mvp.presenter;

import com.evvofen.market.mvp.view.H5WebView;
import com.zqhy.mvplib.presenter.BasePresenter;

public class H5WebPresenter extends BasePresenter<H5WebView> {

    public void getH5Url(String id) {
    }
}
