package com.evvofen.market.data;

/**
 * Answer whose data, if any, is a plain string.
 */
public class BaseD {

    private String state;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isOK() {
        return "ok".equals(state);
    }

    @Override
    public String toString() {
        return "BaseD{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
