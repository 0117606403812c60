package com.evvofen.market.data.page_gfit;

import java.util.ArrayList;

/**
 * Answer with a list of gifts.
 */
public class Gift {

    private String state;
    private String msg;
    private ArrayList<GiftData> data;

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

    public ArrayList<GiftData> getData() {
        return data;
    }

    public void setData(ArrayList<GiftData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Gift{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
