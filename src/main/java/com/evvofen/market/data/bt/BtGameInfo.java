package com.evvofen.market.data.bt;

/**
 * A BT game's own data on its detail page.
 */
public class BtGameInfo {

    private String gameid;
    private String gamename;
    private String gameicon;
    private String apksize;
    private String genre_name;
    private String gamedes;
    private String packagename;
    private String game_download;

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

    public String getApksize() {
        return apksize;
    }

    public void setApksize(String apksize) {
        this.apksize = apksize;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public String getGamedes() {
        return gamedes;
    }

    public void setGamedes(String gamedes) {
        this.gamedes = gamedes;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getGame_download() {
        return game_download;
    }

    public void setGame_download(String game_download) {
        this.game_download = game_download;
    }

    @Override
    public String toString() {
        return "BtGameInfo{" +
                "gameid='" + gameid + '\'' +
                ", gamename='" + gamename + '\'' +
                ", gameicon='" + gameicon + '\'' +
                ", apksize='" + apksize + '\'' +
                ", genre_name='" + genre_name + '\'' +
                ", gamedes='" + gamedes + '\'' +
                ", packagename='" + packagename + '\'' +
                ", game_download='" + game_download + '\'' +
                '}';
    }
}
