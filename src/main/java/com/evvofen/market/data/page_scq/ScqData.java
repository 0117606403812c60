package com.evvofen.market.data.page_scq;

import java.util.ArrayList;

/**
 * Answer with the user's first-recharge coupons.
 */
public class ScqData {

    private String state;
    private String msg;
    private ArrayList<ScqDataData> data;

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

    public ArrayList<ScqDataData> getData() {
        return data;
    }

    public void setData(ArrayList<ScqDataData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ScqData{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
