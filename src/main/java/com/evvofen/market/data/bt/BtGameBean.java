/*
 * Flat record for one game in a list: id, name, icon, package size, rate, client type, index flag,
 * description and genre name. Every field is a String, including ones that read as numbers or
 * flags, so callers parse or compare them as text. No setter validates its input.
 */
package com.evvofen.market.data.bt;

public class BtGameBean {

    private String gameid;
    private String gamename;
    private String gameicon;
    /**
     * apksize is kept as text, so any size arithmetic must parse it first, and it is null until
     * set.
     */
    private String apksize;
    /**
     * cps_rate likewise stays text.
     */
    private String cps_rate;
    private String client_type;
    /**
     * is_index is a String rather than a boolean, so checks on it compare its text.
     */
    private String is_index;
    private String gamedes;
    private String genre_name;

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

    public String getApksize() {
        return apksize;
    }

    public void setApksize(String apksize) {
        this.apksize = apksize;
    }

    public String getCps_rate() {
        return cps_rate;
    }

    public void setCps_rate(String cps_rate) {
        this.cps_rate = cps_rate;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getIs_index() {
        return is_index;
    }

    public void setIs_index(String is_index) {
        this.is_index = is_index;
    }

    public String getGamedes() {
        return gamedes;
    }

    public void setGamedes(String gamedes) {
        this.gamedes = gamedes;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null' with the quotes.
     */
    @Override
    public String toString() {
        return "BtGameBean{" +
                "gameid='" + gameid + '\'' +
                ", gamename='" + gamename + '\'' +
                ", gameicon='" + gameicon + '\'' +
                ", apksize='" + apksize + '\'' +
                ", cps_rate='" + cps_rate + '\'' +
                ", client_type='" + client_type + '\'' +
                ", is_index='" + is_index + '\'' +
                ", gamedes='" + gamedes + '\'' +
                ", genre_name='" + genre_name + '\'' +
                '}';
    }
}
