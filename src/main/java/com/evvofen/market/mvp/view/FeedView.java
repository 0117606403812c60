/*
 * One no-argument callback, ok, that notifies the implementing screen.
 */
package com.evvofen.market.mvp.view;

import com.zqhy.mvplib.ui.view.IBaseView;

public interface FeedView extends IBaseView {
    void ok();
}
