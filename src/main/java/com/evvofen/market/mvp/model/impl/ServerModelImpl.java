/*
 * Loads server listing data by creating a ServerService through NetManager and returning its
 * Observable for the given data string.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.ServerService;
import com.evvofen.market.data.page_server.Server;
import com.evvofen.market.mvp.model.IServerModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class ServerModelImpl implements IServerModel {

    @Override
    public Observable<Server> getServerData(String data) {
        ServerService serverService = NetManager.getInstance().create(ServerService.class);
        return serverService.getServerData(data);
    }
}
