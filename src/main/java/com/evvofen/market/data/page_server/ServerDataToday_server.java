/*
 * Holds one game server record with eleven string fields on top of whatever it inherits from
 * BaseTypeBean, and it is the element type of both lists in ServerData. Accessors store and return
 * values unchecked, and toString prints only the fields declared here.
 */
package com.evvofen.market.data.page_server;

import com.zqhy.mvplib.data.BaseTypeBean;

import java.io.Serializable;

/**
 * Under Java serialization, state held in BaseTypeBean is written only if BaseTypeBean is itself
 * Serializable. Otherwise its no-argument constructor runs on reading, and those inherited fields
 * start fresh.
 */
public class ServerDataToday_server extends BaseTypeBean implements Serializable {

    /**
     * Changing this value makes previously serialized records fail to load.
     */
    private static final long serialVersionUID = -3481196604832795202L;

    private String gameid;
    private String plat_gameid;
    private String plat_gameicon;
    private String f_size;
    private String plat_id;
    /**
     * begintime is a plain string with no format enforced here, so ordering by it is textual
     * unless callers parse it; for example, "9:00" sorts after "10:00".
     */
    private String begintime;
    private String client_type;
    private String stars;
    private String plat_gamename;
    private String genre_name;
    private String serverid;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getPlat_gameid() {
        return plat_gameid;
    }

    public void setPlat_gameid(String plat_gameid) {
        this.plat_gameid = plat_gameid;
    }

    public String getPlat_gameicon() {
        return plat_gameicon;
    }

    public void setPlat_gameicon(String plat_gameicon) {
        this.plat_gameicon = plat_gameicon;
    }

    public String getF_size() {
        return f_size;
    }

    public void setF_size(String f_size) {
        this.f_size = f_size;
    }

    public String getPlat_id() {
        return plat_id;
    }

    public void setPlat_id(String plat_id) {
        this.plat_id = plat_id;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getPlat_gamename() {
        return plat_gamename;
    }

    public void setPlat_gamename(String plat_gamename) {
        this.plat_gamename = plat_gamename;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    @Override
    public String toString() {
        // Writes each field quoted in declaration order and prints null values as 'null'. Nothing
        // from the superclass is included.
        return "ServerDataToday_server{" +
                "gameid='" + gameid + '\'' +
                ", plat_gameid='" + plat_gameid + '\'' +
                ", plat_gameicon='" + plat_gameicon + '\'' +
                ", f_size='" + f_size + '\'' +
                ", plat_id='" + plat_id + '\'' +
                ", begintime='" + begintime + '\'' +
                ", client_type='" + client_type + '\'' +
                ", stars='" + stars + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", genre_name='" + genre_name + '\'' +
                ", serverid='" + serverid + '\'' +
                '}';
    }
}
