package com.evvofen.market.data.page_game_detail;

/**
 * Answer with a game's detail.
 */
public class GameInfo {

    private String state;
    private String msg;
    private GameInfoData data;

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

    public GameInfoData getData() {
        return data;
    }

    public void setData(GameInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GameInfo{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
