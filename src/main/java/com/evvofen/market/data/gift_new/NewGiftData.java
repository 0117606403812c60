/*
 * Holds one gift game's id, name, icon, four flag strings and a card count, with get/set pairs and
 * a toString. Nothing here turns the flags into booleans.
 */
package com.evvofen.market.data.gift_new;

/**
 * A game that has gifts; the flags default to "0".
 */
public class NewGiftData {

    /**
     * gameid is text and is not checked against any format.
     */
    private String gameid;
    private String plat_gamename;
    private String plat_gameicon;
    /**
     * These initializers run in the implicit constructor, so every new instance starts with all
     * four flags set to "0". A later setter call with null replaces that value. Put the literal
     * first when comparing, e.g. "0".equals(getIs_bt()), which gives false instead of throwing
     * when the flag is null.
     */
    private String is_first = "0";
    private String is_speed = "0";
    private String is_recommend = "0";
    private String is_bt = "0";
    /**
     * Has no default, so it is null until set; as text it needs parsing before any arithmetic, and
     * Integer.parseInt throws on null.
     */
    private String cardcount;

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

    public String getIs_first() {
        return is_first;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public String getIs_speed() {
        return is_speed;
    }

    public void setIs_speed(String is_speed) {
        this.is_speed = is_speed;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_bt() {
        return is_bt;
    }

    public void setIs_bt(String is_bt) {
        this.is_bt = is_bt;
    }

    public String getCardcount() {
        return cardcount;
    }

    public void setCardcount(String cardcount) {
        this.cardcount = cardcount;
    }

    @Override
    public String toString() {
        return "NewGiftData{" +
                "gameid='" + gameid + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", plat_gameicon='" + plat_gameicon + '\'' +
                ", is_first='" + is_first + '\'' +
                ", is_speed='" + is_speed + '\'' +
                ", is_recommend='" + is_recommend + '\'' +
                ", is_bt='" + is_bt + '\'' +
                ", cardcount='" + cardcount + '\'' +
                '}';
    }
}
