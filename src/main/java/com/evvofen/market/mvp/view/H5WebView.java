package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

/**
 * Gets the address of the H5 game page to play.
 */
public interface H5WebView  extends IBaseView{
    void onH5Url(String url);
}
