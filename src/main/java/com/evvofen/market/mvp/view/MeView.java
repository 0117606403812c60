/*
 * Three no-argument callbacks, for registration, for login, and for when a request ends.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface MeView extends IBaseView {
    void registOK();

    void loginOK();

    void requestOver();
}
