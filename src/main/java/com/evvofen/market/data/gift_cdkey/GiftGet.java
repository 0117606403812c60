package com.evvofen.market.data.gift_cdkey;

/**
 * Answer to a gift claim.
 */
public class GiftGet {

    private String state;
    private String msg;
    private GiftGetData data;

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

    public GiftGetData getData() {
        return data;
    }

    public void setData(GiftGetData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GiftGet{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
