package com.evvofen.market.data.page_game;

import java.io.Serializable;

/**
 * Answer with a page of games.
 */
public class Game implements Serializable {

    private static final long serialVersionUID = 3676905788988240134L;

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
        return "Game{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
