/*
 * Two no-argument callbacks: one for registration and one for when a request ends.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface RegisterView extends IBaseView {
    void registOK();

    void requestOver();
}
