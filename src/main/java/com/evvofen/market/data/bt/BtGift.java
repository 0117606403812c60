package com.evvofen.market.data.bt;

import java.util.List;

/**
 * Answer with the BT gift codes the user has claimed.
 */
public class BtGift {

    private String state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BtGift{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String gamename;
        private String gameicon;
        private String card;
        private String cardname;

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "gamename='" + gamename + '\'' +
                    ", gameicon='" + gameicon + '\'' +
                    ", card='" + card + '\'' +
                    ", cardname='" + cardname + '\'' +
                    '}';
        }
    }
}
