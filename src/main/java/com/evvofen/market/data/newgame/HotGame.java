package com.evvofen.market.data.newgame;

import java.util.List;

/**
 * Answer with the hot-games ranking.
 */
public class HotGame {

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
        return "HotGame{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private List<GameBean> ranking;

        public List<GameBean> getRanking() {
            return ranking;
        }

        public void setRanking(List<GameBean> ranking) {
            this.ranking = ranking;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ranking=" + ranking +
                    '}';
        }
    }
}
