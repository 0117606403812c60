/*
 * Holds one saved gift-code record as plain string fields that callers fill through setters and
 * read through getters, with no validation or conversion between them. Every field starts as null,
 * and nothing here links one field to another, so keeping the ids, names and code consistent is up
 * to whoever fills the object. The class is Serializable with a fixed version id, and toString
 * dumps all ten fields for logging.
 */
package com.evvofen.market.data.my_gfit;

import java.io.Serializable;

/**
 * 我的礼包返回数据
 */

public class GiftSaveData implements Serializable {

    /**
     * 平台礼包游戏id
     */
    private String plat_gameid;
    /**
     * 游戏id
     */
    private String gameid;
    /**
     * 激活码
     */
    private String cardstr;
    /**
     * 自己的礼包id
     */
    private String cardid;
    /**
     * 游戏礼包id
     */
    private String plat_cardid;
    /**
     * Stored and returned exactly as given; no format or range is checked here.
     */
    private String plat_id;

    /**
     * 过期时间
     */
    private String expiry;
    /**
     * 平台礼包游戏名称
     */
    private String plat_gamename;
    /**
     * Stays null until set, and toString then shows it as the quoted text 'null'.
     */
    private String plat_cardname;

    /**
     * 平台礼包游戏小图标
     */
    private String plat_gameicon;

    public String getPlat_gameicon() {
        return plat_gameicon;
    }

    public void setPlat_gameicon(String plat_gameicon) {
        this.plat_gameicon = plat_gameicon;
    }

    public String getPlat_gameid() {
        return plat_gameid;
    }

    public void setPlat_gameid(String plat_gameid) {
        this.plat_gameid = plat_gameid;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getCardstr() {
        return cardstr;
    }

    public void setCardstr(String cardstr) {
        this.cardstr = cardstr;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getPlat_cardid() {
        return plat_cardid;
    }

    public void setPlat_cardid(String plat_cardid) {
        this.plat_cardid = plat_cardid;
    }

    public String getPlat_id() {
        return plat_id;
    }

    public void setPlat_id(String plat_id) {
        this.plat_id = plat_id;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getPlat_gamename() {
        return plat_gamename;
    }

    public void setPlat_gamename(String plat_gamename) {
        this.plat_gamename = plat_gamename;
    }

    public String getPlat_cardname() {
        return plat_cardname;
    }

    public void setPlat_cardname(String plat_cardname) {
        this.plat_cardname = plat_cardname;
    }

    /**
     * Fixed so that serialized copies still match this class after compatible field changes;
     * changing the value makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = -103822315262671370L;

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public GiftSaveData() {
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a field that was never set reads as 'null' in the
        // output.
        return "GiftSaveData{" +
                "plat_gameid='" + plat_gameid + '\'' +
                ", gameid='" + gameid + '\'' +
                ", cardstr='" + cardstr + '\'' +
                ", cardid='" + cardid + '\'' +
                ", plat_cardid='" + plat_cardid + '\'' +
                ", plat_id='" + plat_id + '\'' +
                ", expiry='" + expiry + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", plat_cardname='" + plat_cardname + '\'' +
                ", plat_gameicon='" + plat_gameicon + '\'' +
                '}';
    }
}
