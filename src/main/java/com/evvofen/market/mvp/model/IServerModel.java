package com.evvofen.market.mvp.model;

import com.evvofen.market.data.page_server.Server;

import rx.Observable;

/**
 * Emits server data for the given request data.
 */
public interface IServerModel {
    Observable<Server> getServerData(String data);
}
