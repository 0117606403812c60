/*
 * Two no-argument callbacks notify the implementing screen: ok in general and codeok for a code
 * step.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface MobileView extends IBaseView {
    void ok();

    void codeok();
}
