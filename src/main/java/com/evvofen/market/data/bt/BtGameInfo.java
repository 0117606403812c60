/*
 * Adds packagename and game_download to BtGameBean with getters only, so no method here can set
 * them.
 */
package com.evvofen.market.data.bt;

/**
 * A BT game's own data on its detail page: the list's game data with its package and download.
 */
public class BtGameInfo extends BtGameBean {

    private String packagename;
    private String game_download;

    public String getPackagename() {
        return packagename;
    }

    public String getGame_download() {
        return game_download;
    }
}
