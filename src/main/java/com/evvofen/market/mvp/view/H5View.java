/*
 * Single callback that delivers the data section of an H5 game list.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.h5.H5GameList;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface H5View  extends IBaseView{
    void onH5GameList(H5GameList.DataBean data);
}
