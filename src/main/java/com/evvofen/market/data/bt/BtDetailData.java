package com.evvofen.market.data.bt;

/**
 * Answer with a BT game's detail.
 */
public class BtDetailData {

    private String state;
    private String msg;
    private BtDetailBean data;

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

    public BtDetailBean getData() {
        return data;
    }

    public void setData(BtDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BtDetailData{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
