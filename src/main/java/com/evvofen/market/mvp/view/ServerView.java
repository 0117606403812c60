/*
 * Callbacks that deliver server data, the data section of an H5 server list, and the whole H5
 * server list object.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.h5.H5ServerList;
import com.evvofen.market.data.page_server.ServerData;
import com.zqhy.mvplib.ui.view.IBaseView;

public interface ServerView extends IBaseView {
    void onServerData(ServerData data);

    void onH5ServerOk(H5ServerList.DataBean data);

    void onH5Data(H5ServerList data);
}
