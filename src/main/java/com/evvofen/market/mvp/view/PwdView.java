/*
 * Single no-argument callback, ok, that notifies the implementing screen.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface PwdView extends IBaseView {
    void ok();
}
