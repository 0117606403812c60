package com.evvofen.market.data.page_rank;

/**
 * Answer with the download and hot rankings.
 */
public class Rank {

    private String state;
    private String msg;
    private RankData data;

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

    public RankData getData() {
        return data;
    }

    public void setData(RankData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Rank{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
