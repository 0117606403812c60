package com.evvofen.market.data;

import java.io.Serializable;

/**
 * Answer with the newest app version; kept whole in Hawk under "version".
 */
public class Update implements Serializable {

    private static final long serialVersionUID = -3119242087226527232L;

    private String state;
    private String msg;
    private UpdateData data;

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

    public UpdateData getData() {
        return data;
    }

    public void setData(UpdateData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Update{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
