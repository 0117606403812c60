/*
 * Two no-argument callbacks notify the implementer: a general one and one tied to a code.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface ForgetView extends IBaseView {
    void ok();

    void codeok();
}
