/*
 * Fixes the answer's data to a list of DataBean, each a game's id, name, icon and discount as
 * strings. H5GameList's list entry and H5GameInfo's detail info both extend DataBean. Adding,
 * renaming or removing a field here therefore changes all three types.
 */
package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with the H5 games of the home page.
 */
public class H5Index extends BaseData<List<H5Index.DataBean>> {

    /**
     * A blank one stands for the "more" cell.
     */
    public static class DataBean {

        /**
         * A new DataBean has all four fields null, which is what a blank one holds.
         */
        private String gameid;
        private String gamename;
        private String gameicon;
        private String discount;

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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        @Override
        public String toString() {
            // Both subclasses use this unchanged, so their output is limited to these four fields.
            return "DataBean{" +
                    "gameid='" + gameid + '\'' +
                    ", gamename='" + gamename + '\'' +
                    ", gameicon='" + gameicon + '\'' +
                    ", discount='" + discount + '\'' +
                    '}';
        }
    }
}
