package com.evvofen.market.data.bt;

import java.util.List;

/**
 * Answer with the game accounts the user applied with before.
 */
public class BtHistoryAccounts {

    private String state;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BtHistoryAccounts{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
