/*
 * Pairs two lists of ServerDataToday_server records under the names today_server and
 * tommorow_server, serializable as one object with plain accessors.
 */
package com.evvofen.market.data.page_server;

import java.io.Serializable;
import java.util.ArrayList;

public class ServerData implements Serializable {

    private static final long serialVersionUID = -1103416483744077096L;
    private ArrayList<ServerDataToday_server> today_server;
    /**
     * This list also uses ServerDataToday_server as its element type rather than
     * ServerDataTommorow_server, so code reading either list handles one record class.
     */
    private ArrayList<ServerDataToday_server> tommorow_server;

    public ArrayList<ServerDataToday_server> getToday_server() {
        return today_server;
    }

    public void setToday_server(ArrayList<ServerDataToday_server> today_server) {
        this.today_server = today_server;
    }

    public ArrayList<ServerDataToday_server> getTommorow_server() {
        return tommorow_server;
    }

    public void setTommorow_server(ArrayList<ServerDataToday_server> tommorow_server) {
        this.tommorow_server = tommorow_server;
    }

    @Override
    public String toString() {
        return "ServerData{" +
                "today_server=" + today_server +
                ", tommorow_server=" + tommorow_server +
                '}';
    }
}
