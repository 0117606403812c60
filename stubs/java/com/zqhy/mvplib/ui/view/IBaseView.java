// Stand-in for the maker's mvplib view interface that every screen's view extends.

package com.zqhy.mvplib.ui.view;

public interface IBaseView {

    void onError();
}
