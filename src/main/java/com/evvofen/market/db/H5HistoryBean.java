/*
 * A plain four-field record of a played H5 game, stored by greenDAO as one row. It has a
 * no-argument constructor and a full one.
 */
package com.evvofen.market.db;

/**
 * An H5 game the user played, a greenDAO entity. name is the key, so playing the same game again
 * updates its row instead of adding one.
 */
public class H5HistoryBean {

    private String gameId;
    private String icon;
    /**
     * Must be non-null when saved, because the table declares NAME as a NOT NULL primary key.
     */
    private String name;
    private String des;

    public H5HistoryBean() {
    }

    /**
     * The argument order matches the column indexes 0 to 3 that the DAO's readEntity passes in.
     */
    public H5HistoryBean(String gameId, String icon, String name, String des) {
        this.gameId = gameId;
        this.icon = icon;
        this.name = name;
        this.des = des;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
