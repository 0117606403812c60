package com.evvofen.market.bean;

/**
 * Answer to the password reset; it carries no data.
 */
public class ForgetBean {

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
        return "ForgetBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
