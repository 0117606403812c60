package com.evvofen.market.data.h5;

import java.util.List;

/**
 * Answer with the H5 games of the home page.
 */
public class H5Index {

    private String state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "H5Index{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A blank one stands for the "more" cell.
     */
    public static class DataBean {

        private String gameid;
        private String gamename;
        private String gameicon;
        private String discount;

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "gameid='" + gameid + '\'' +
                    ", gamename='" + gamename + '\'' +
                    ", gameicon='" + gameicon + '\'' +
                    ", discount='" + discount + '\'' +
                    '}';
        }
    }
}
