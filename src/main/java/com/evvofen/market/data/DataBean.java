/*
 * Mutable holder for a game's id, platform name and platform icon value, all kept as strings.
 */
package com.evvofen.market.data;

public class DataBean {

    /**
     * Fields start as null, and the getters return whatever was last set, with no checks.
     */
    private String gameid;
    private String plat_gamename;
    private String plat_gameicon;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getPlat_gamename() {
        return plat_gamename;
    }

    public void setPlat_gamename(String plat_gamename) {
        this.plat_gamename = plat_gamename;
    }

    public String getPlat_gameicon() {
        return plat_gameicon;
    }

    public void setPlat_gameicon(String plat_gameicon) {
        this.plat_gameicon = plat_gameicon;
    }
}
