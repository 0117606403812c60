package com.evvofen.market.data.reg_login;

/**
 * Answer to login, registration and password change.
 */
public class Simple {

    private String state;
    private String msg;
    private SimpleData data;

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

    public SimpleData getData() {
        return data;
    }

    public void setData(SimpleData data) {
        this.data = data;
    }

    public boolean isOK() {
        return "ok".equals(state);
    }

    @Override
    public String toString() {
        return "Simple{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
