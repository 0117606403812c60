package com.zqhy.mvplib.ui.view;

// Stand-in for the maker's mvplib view interface that every screen's view extends.
public interface IBaseView {

    void onError();
}
