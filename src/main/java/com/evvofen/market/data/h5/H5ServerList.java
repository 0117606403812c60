/*
 * Holds the reply listing new H5 servers, split into those opening today and those opening
 * tomorrow. BaseData supplies the common envelope, and DataBean is its payload: two lists of
 * H5ServerBean filled through the setters and read back through the getters.
 */
package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with today's and tomorrow's new H5 servers.
 */
public class H5ServerList extends BaseData<H5ServerList.DataBean> {

    public static class DataBean {

        private List<H5ServerBean> today_server;
        /**
         * Either list stays null until its setter runs, so a caller reading a reply without it
         * gets null, not an empty list.
         */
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
