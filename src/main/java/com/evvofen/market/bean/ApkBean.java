/*
 * Carries one download entry as six fields with plain get/set pairs and a readable toString. It is
 * Serializable, so Java serialization can write the whole object as long as its fields stay
 * serializable types. Nothing here checks the fields or links them to each other.
 */
package com.evvofen.market.bean;

import java.io.Serializable;

/**
 * A queued download, kept in Hawk under "download_" + url.
 */
public class ApkBean implements Serializable {

    /**
     * Java serialization compares this number with the one stored in a serialized copy, so
     * changing it makes copies written earlier fail to read back.
     */
    private static final long serialVersionUID = 129632748829636681L;

    private String gameid;
    private String gameName;
    private String icon;
    private String packageName;
    private String url;
    /**
     * Zero until set; this class gives its values no meaning of its own.
     */
    private int state;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ApkBean{" +
                "gameid='" + gameid + '\'' +
                ", gameName='" + gameName + '\'' +
                ", icon='" + icon + '\'' +
                ", packageName='" + packageName + '\'' +
                ", url='" + url + '\'' +
                ", state=" + state +
                '}';
    }
}
