/*
 * Holds one code string with a get/set pair. It is Serializable with a fixed serialVersionUID, so
 * serialized copies stay readable while the class keeps that field.
 */
package com.evvofen.market.data.gift_cdkey;

import java.io.Serializable;

/**
 * cardstr is the redeem code of a claimed gift.
 */
public class GiftGetData implements Serializable {

    private static final long serialVersionUID = 3422082132143881463L;

    private String cardstr;

    public String getCardstr() {
        return cardstr;
    }

    public void setCardstr(String cardstr) {
        this.cardstr = cardstr;
    }

    @Override
    public String toString() {
        return "GiftGetData{" +
                "cardstr='" + cardstr + '\'' +
                '}';
    }
}
