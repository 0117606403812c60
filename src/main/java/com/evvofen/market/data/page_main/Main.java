package com.evvofen.market.data.page_main;

/**
 * Answer with the home page data.
 */
public class Main {

    private String state;
    private String msg;
    private MainData data;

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

    public MainData getData() {
        return data;
    }

    public void setData(MainData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Main{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
