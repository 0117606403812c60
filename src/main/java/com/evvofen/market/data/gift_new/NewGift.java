package com.evvofen.market.data.gift_new;

import java.util.List;

/**
 * Answer with a page of games that have gifts.
 */
public class NewGift {

    private String state;
    private String msg;
    private List<NewGiftData> data;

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

    public List<NewGiftData> getData() {
        return data;
    }

    public void setData(List<NewGiftData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NewGift{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
