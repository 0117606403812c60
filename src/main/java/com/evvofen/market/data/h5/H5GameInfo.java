package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with an H5 game's detail.
 */
public class H5GameInfo extends BaseData<H5GameInfo.DataBean> {

    public static class DataBean {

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
            return "DataBean{" +
                    "gameinfo=" + gameinfo +
                    ", server=" + server +
                    '}';
        }

        /**
         * discount "10.00" means none; gameshoot1..3 are screenshots.
         */
        public static class GameinfoBean {

            private String gameid;
            private String gamename;
            private String gameicon;
            private String discount;
            private String game_des;
            private String genre_name;
            private String gameshoot1;
            private String gameshoot2;
            private String gameshoot3;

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

            public String getGame_des() {
                return game_des;
            }

            public void setGame_des(String game_des) {
                this.game_des = game_des;
            }

            public String getGenre_name() {
                return genre_name;
            }

            public void setGenre_name(String genre_name) {
                this.genre_name = genre_name;
            }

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

            @Override
            public String toString() {
                return "GameinfoBean{" +
                        "gameid='" + gameid + '\'' +
                        ", gamename='" + gamename + '\'' +
                        ", gameicon='" + gameicon + '\'' +
                        ", discount='" + discount + '\'' +
                        ", game_des='" + game_des + '\'' +
                        ", genre_name='" + genre_name + '\'' +
                        ", gameshoot1='" + gameshoot1 + '\'' +
                        ", gameshoot2='" + gameshoot2 + '\'' +
                        ", gameshoot3='" + gameshoot3 + '\'' +
                        '}';
            }
        }

        /**
         * begintime is in Unix seconds.
         */
        public static class ServerBean {

            private String serverid;
            private String servername;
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
