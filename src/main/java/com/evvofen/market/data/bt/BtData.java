package com.evvofen.market.data.bt;

/**
 * Answer with a page of BT games.
 */
public class BtData {

    private String state;
    private String msg;
    private BtGameData data;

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

    public BtGameData getData() {
        return data;
    }

    public void setData(BtGameData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BtData{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
