/*
 * Detail payload for one game: a BtGameInfo plus lists of news, servers and cards, each a plain
 * field with a getter and setter. Any part stays null until it is set, and the setters keep the
 * given list reference instead of copying it.
 */
package com.evvofen.market.data.bt;

import java.util.List;

public class BtDetailBean {

    private BtGameInfo gameinfo;
    private List<BtNewsInfo> newslist;
    private List<BtServerInfo> serverlist;
    private List<BTCardInfo> cardlist;

    public List<BTCardInfo> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<BTCardInfo> cardlist) {
        this.cardlist = cardlist;
    }

    public BtGameInfo getGameinfo() {
        return gameinfo;
    }

    public void setGameinfo(BtGameInfo gameinfo) {
        this.gameinfo = gameinfo;
    }

    public List<BtNewsInfo> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<BtNewsInfo> newslist) {
        this.newslist = newslist;
    }

    public List<BtServerInfo> getServerlist() {
        return serverlist;
    }

    public void setServerlist(List<BtServerInfo> serverlist) {
        this.serverlist = serverlist;
    }

    /**
     * Nested objects and lists print through their own toString, and missing parts print as null.
     */
    @Override
    public String toString() {
        return "BtDetailBean{" +
                "gameinfo=" + gameinfo +
                ", newslist=" + newslist +
                ", serverlist=" + serverlist +
                ", cardlist=" + cardlist +
                '}';
    }
}
