package com.evvofen.market.data.userinfo;

/**
 * Answer with the user's profile.
 */
public class UserInfo {

    private String state;
    private String msg;
    private UserInfoData data;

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

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
