package com.evvofen.market.data.h5;

import java.util.List;

/**
 * Answer with today's and tomorrow's new H5 servers.
 */
public class H5ServerList {

    private String state;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "H5ServerList{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private List<H5ServerBean> today_server;
        private List<H5ServerBean> tommorow_server;

        public List<H5ServerBean> getToday_server() {
            return today_server;
        }

        public void setToday_server(List<H5ServerBean> today_server) {
            this.today_server = today_server;
        }

        public List<H5ServerBean> getTommorow_server() {
            return tommorow_server;
        }

        public void setTommorow_server(List<H5ServerBean> tommorow_server) {
            this.tommorow_server = tommorow_server;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "today_server=" + today_server +
                    ", tommorow_server=" + tommorow_server +
                    '}';
        }
    }
}
