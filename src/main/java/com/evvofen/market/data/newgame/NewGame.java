package com.evvofen.market.data.newgame;

/**
 * Answer with the hot and new rankings.
 */
public class NewGame {

    private String state;
    private String msg;
    private GameData data;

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

    public GameData getData() {
        return data;
    }

    public void setData(GameData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NewGame{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
