/*
 * Fixes the answer's data to one DataBean holding the list h5_gamelist. Each entry is an
 * H5Index.DataBean with a genre name and a description added.
 */
package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with a page of H5 games.
 */
public class H5GameList extends BaseData<H5GameList.DataBean> {

    public static class DataBean {

        /**
         * Null until set, so callers check it before looping.
         */
        private List<H5GamelistBean> h5_gamelist;

        public List<H5GamelistBean> getH5_gamelist() {
            return h5_gamelist;
        }

        public void setH5_gamelist(List<H5GamelistBean> h5_gamelist) {
            this.h5_gamelist = h5_gamelist;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "h5_gamelist=" + h5_gamelist +
                    '}';
        }

        /**
         * Declares no toString, so it prints through H5Index.DataBean's, which names itself
         * DataBean and leaves out genre_name and game_des.
         */
        public static class H5GamelistBean extends H5Index.DataBean {

            private String genre_name;
            private String game_des;

            public String getGenre_name() {
                return genre_name;
            }

            public void setGenre_name(String genre_name) {
                this.genre_name = genre_name;
            }

            public String getGame_des() {
                return game_des;
            }

            public void setGame_des(String game_des) {
                this.game_des = game_des;
            }
        }
    }
}
