// Stand-in for the maker's mvplib full-screen MVP activity: BaseMvpActivity without status bar.

package com.zqhy.mvplib.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.ui.view.IBaseView;

public abstract class FullScreenBaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
