package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

/**
 * Adds no callbacks; only the base view methods are available.
 */
public interface H5WebView  extends IBaseView{
}
