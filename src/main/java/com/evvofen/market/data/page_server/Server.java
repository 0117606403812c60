package com.evvofen.market.data.page_server;

/**
 * Answer with today's and tomorrow's new servers.
 */
public class Server {

    private String state;
    private String msg;
    private ServerData data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ServerData getData() {
        return data;
    }

    public void setData(ServerData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Server{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
