package com.evvofen.market.data.page_server;

import com.evvofen.market.data.BaseData;

/**
 * Answer with today's and tomorrow's new servers.
 */
public class Server extends BaseData<ServerData> {

}
