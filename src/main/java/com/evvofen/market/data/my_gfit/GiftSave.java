package com.evvofen.market.data.my_gfit;

import java.util.ArrayList;

/**
 * Answer with the gift codes the user has claimed.
 */
public class GiftSave {

    private String state;
    private String msg;
    private ArrayList<GiftSaveData> data;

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

    public ArrayList<GiftSaveData> getData() {
        return data;
    }

    public void setData(ArrayList<GiftSaveData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GiftSave{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
