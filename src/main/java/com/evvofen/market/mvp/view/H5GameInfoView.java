/*
 * Single callback that delivers the data section of an H5 game's info.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.h5.H5GameInfo;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface H5GameInfoView extends IBaseView {
    void onH5GameInfo(H5GameInfo.DataBean data);
}
