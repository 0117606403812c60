/*
 * Holds one gift card record for a game as thirteen string fields, each reached through its own
 * getter and setter with no checks, so any value, including null or empty text, is stored as
 * given. Instances are Serializable, so they can be written to a stream or passed between
 * components, and the fixed serialVersionUID keeps older serialized copies readable. toString
 * joins every field into one line for logging.
 */
package com.evvofen.market.data.page_gfit;

import java.io.Serializable;

public class GiftData implements Serializable {
    /**
     * Changing this constant makes Java serialization reject streams written with the old value by
     * throwing InvalidClassException. Adding or removing fields while keeping it lets old streams
     * load, and any absent field is left null.
     */
    private static final long serialVersionUID = -9149656984860069234L;

    private String plat_gameid;
    private String cardcontent;
    /**
     * Counts and price are kept as text, so any comparison or arithmetic needs a parse first, and
     * that parse fails on empty or non-numeric values. For example, cardcountget "3" and
     * cardcountall "10" compare as strings, where "3" sorts after "10".
     */
    private String cardcountget;
    private String cardprice;
    private String cardusage;
    private String client_type;
    private String plat_gameicon;
    private String cardname;
    private String cardid;
    private String plat_cardid;
    private String plat_id;
    private String plat_gamename;
    private String cardcountall;

    public String getPlat_gameid() {
        return plat_gameid;
    }

    public void setPlat_gameid(String plat_gameid) {
        this.plat_gameid = plat_gameid;
    }

    public String getCardcontent() {
        return cardcontent;
    }

    public void setCardcontent(String cardcontent) {
        this.cardcontent = cardcontent;
    }

    public String getCardcountget() {
        return cardcountget;
    }

    public void setCardcountget(String cardcountget) {
        this.cardcountget = cardcountget;
    }

    public String getCardprice() {
        return cardprice;
    }

    public void setCardprice(String cardprice) {
        this.cardprice = cardprice;
    }

    public String getCardusage() {
        return cardusage;
    }

    public void setCardusage(String cardusage) {
        this.cardusage = cardusage;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getPlat_gameicon() {
        return plat_gameicon;
    }

    public void setPlat_gameicon(String plat_gameicon) {
        this.plat_gameicon = plat_gameicon;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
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

    public String getPlat_gamename() {
        return plat_gamename;
    }

    public void setPlat_gamename(String plat_gamename) {
        this.plat_gamename = plat_gamename;
    }

    public String getCardcountall() {
        return cardcountall;
    }

    public void setCardcountall(String cardcountall) {
        this.cardcountall = cardcountall;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null field prints as the word null inside
        // them, e.g. cardname='null'. This keeps an empty string ('') and a missing value
        // distinguishable in logs.
        return "GiftData{" +
                "plat_gameid='" + plat_gameid + '\'' +
                ", cardcontent='" + cardcontent + '\'' +
                ", cardcountget='" + cardcountget + '\'' +
                ", cardprice='" + cardprice + '\'' +
                ", cardusage='" + cardusage + '\'' +
                ", client_type='" + client_type + '\'' +
                ", plat_gameicon='" + plat_gameicon + '\'' +
                ", cardname='" + cardname + '\'' +
                ", cardid='" + cardid + '\'' +
                ", plat_cardid='" + plat_cardid + '\'' +
                ", plat_id='" + plat_id + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", cardcountall='" + cardcountall + '\'' +
                '}';
    }
}
