/*
 * Holds five string fields of a gift card with get/set pairs and a toString; nothing here parses
 * or checks them.
 */
package com.evvofen.market.data.bt;

/**
 * One gift card of a BT game; the two counts are integer strings.
 */
public class BTCardInfo {

    /**
     * Ids are strings, so two of them compare with equals, not ==.
     */
    private String cardid;
    private String cardname;
    private String cardcontent;
    /**
     * Kept as text: Integer.parseInt turns "120" into 120 but throws NumberFormatException on null
     * or "", so a missing count must be checked first.
     */
    private String cardcountall;
    /**
     * Same form as cardcountall and read the same way.
     */
    private String cardcountget;

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getCardcontent() {
        return cardcontent;
    }

    public void setCardcontent(String cardcontent) {
        this.cardcontent = cardcontent;
    }

    public String getCardcountall() {
        return cardcountall;
    }

    public void setCardcountall(String cardcountall) {
        this.cardcountall = cardcountall;
    }

    public String getCardcountget() {
        return cardcountget;
    }

    public void setCardcountget(String cardcountget) {
        this.cardcountget = cardcountget;
    }

    @Override
    public String toString() {
        return "BTCardInfo{" +
                "cardid='" + cardid + '\'' +
                ", cardname='" + cardname + '\'' +
                ", cardcontent='" + cardcontent + '\'' +
                ", cardcountall='" + cardcountall + '\'' +
                ", cardcountget='" + cardcountget + '\'' +
                '}';
    }
}
