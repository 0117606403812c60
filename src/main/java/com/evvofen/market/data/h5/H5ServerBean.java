/*
 * Holds one H5 server's game id, name, icon, genre, start time, server name and description as
 * strings, with get/set pairs. It extends BaseTypeBean from com.zqhy.mvplib.
 */
package com.evvofen.market.data.h5;

import com.zqhy.mvplib.data.BaseTypeBean;

/**
 * A new H5 server; begintime is in Unix seconds. type and tag come from
 * BaseTypeBean and are set by the app, not the answer.
 */
public class H5ServerBean extends BaseTypeBean {

    /**
     * All fields are strings and null until set; gameid is passed on as text.
     */
    private String gameid;
    private String gamename;
    private String gameicon;
    private String genre_name;
    /**
     * Seconds as text: Long.parseLong followed by a multiplication by 1000 gives the milliseconds
     * java.util.Date expects, e.g. "3600" becomes 3600000.
     */
    private String begintime;
    private String servername;
    private String game_des;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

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

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getGame_des() {
        return game_des;
    }

    public void setGame_des(String game_des) {
        this.game_des = game_des;
    }

    @Override
    public String toString() {
        // Leaves out game_des and prints nothing from BaseTypeBean.
        return "H5ServerBean{" +
                "gameid='" + gameid + '\'' +
                ", gamename='" + gamename + '\'' +
                ", gameicon='" + gameicon + '\'' +
                ", genre_name='" + genre_name + '\'' +
                ", begintime='" + begintime + '\'' +
                ", servername='" + servername + '\'' +
                '}';
    }
}
