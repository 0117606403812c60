/*
 * Fixes the answer's data to a list of DataBean, each holding a claimed code with its game's name
 * and icon and the card's name. The list is null until set.
 */
package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with the BT gift codes the user has claimed.
 */
public class BtGift extends BaseData<List<BtGift.DataBean>> {

    /**
     * Not Serializable, unlike BtRecord.DataBean, so Java serialization cannot write it as it
     * stands.
     */
    public static class DataBean {

        private String gamename;
        private String gameicon;
        /**
         * Holds the code text as received; nothing here trims or checks it.
         */
        private String card;
        private String cardname;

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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "gamename='" + gamename + '\'' +
                    ", gameicon='" + gameicon + '\'' +
                    ", card='" + card + '\'' +
                    ", cardname='" + cardname + '\'' +
                    '}';
        }
    }
}
