/*
 * Two no-argument callbacks: one for login and one for when a request ends.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface LoginView extends IBaseView {
    void loginOK();

    void requestOver();
}
