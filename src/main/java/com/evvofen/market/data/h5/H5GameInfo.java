/*
 * Fixes the answer's data to one DataBean holding the game's info and its server list.
 * GameinfoBean extends H5GameList's list entry, which in turn extends H5Index.DataBean. It
 * therefore carries gameid, gamename, gameicon, discount, genre_name, game_des and three
 * screenshot addresses. Any change to either parent changes this type too.
 */
package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with an H5 game's detail.
 */
public class H5GameInfo extends BaseData<H5GameInfo.DataBean> {

    public static class DataBean {

        /**
         * Both gameinfo and server are null until set, so readers must check them before use.
         */
        private GameinfoBean gameinfo;
        private List<ServerBean> server;

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public void setGameinfo(GameinfoBean gameinfo) {
            this.gameinfo = gameinfo;
        }

        public List<ServerBean> getServer() {
            return server;
        }

        public void setServer(List<ServerBean> server) {
            this.server = server;
        }

        @Override
        public String toString() {
            // gameinfo prints through the toString that GameinfoBean inherits from
            // H5Index.DataBean. That output shows only gameid, gamename, gameicon and discount,
            // not the genre, description or screenshots.
            return "DataBean{" +
                    "gameinfo=" + gameinfo +
                    ", server=" + server +
                    '}';
        }

        /**
         * discount "10.00" means none; gameshoot1..3 are screenshots.
         */
        public static class GameinfoBean extends H5GameList.DataBean.H5GamelistBean {

            /**
             * Each screenshot is null until set, so a caller collecting them must skip the null
             * ones; with only gameshoot1 set it gets one picture.
             */
            private String gameshoot1;
            private String gameshoot2;
            private String gameshoot3;

            public String getGameshoot1() {
                return gameshoot1;
            }

            public void setGameshoot1(String gameshoot1) {
                this.gameshoot1 = gameshoot1;
            }

            public String getGameshoot2() {
                return gameshoot2;
            }

            public void setGameshoot2(String gameshoot2) {
                this.gameshoot2 = gameshoot2;
            }

            public String getGameshoot3() {
                return gameshoot3;
            }

            public void setGameshoot3(String gameshoot3) {
                this.gameshoot3 = gameshoot3;
            }
        }

        /**
         * begintime is in Unix seconds.
         */
        public static class ServerBean {

            private String serverid;
            private String servername;
            /**
             * Seconds as text: multiply by 1000 after Long.parseLong before passing it to
             * java.util.Date, e.g. "60" becomes 60000.
             */
            private String begintime;

            public String getServerid() {
                return serverid;
            }

            public void setServerid(String serverid) {
                this.serverid = serverid;
            }

            public String getServername() {
                return servername;
            }

            public void setServername(String servername) {
                this.servername = servername;
            }

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            @Override
            public String toString() {
                return "ServerBean{" +
                        "serverid='" + serverid + '\'' +
                        ", servername='" + servername + '\'' +
                        ", begintime='" + begintime + '\'' +
                        '}';
            }
        }
    }
}
