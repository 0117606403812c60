package com.evvofen.market.data.scq;

/**
 * Answer to a coupon exchange; it carries no data.
 */
public class ScqBind {

    private String state;
    private String msg;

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

    @Override
    public String toString() {
        return "ScqBind{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
