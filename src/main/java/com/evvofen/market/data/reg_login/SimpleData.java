/*
 * Holds the four session strings that a successful login or registration returns, each with a
 * plain getter and setter.
 */
package com.evvofen.market.data.reg_login;

/**
 * The session a login or registration hands out.
 */
public class SimpleData {

    private String username;
    private String uid;
    /**
     * Null until its setter runs, like every field here. toString prints it alongside the other
     * three.
     */
    private String token;
    /**
     * tgid is kept as received. Like uid it is a String, so no numeric range applies to it.
     */
    private String tgid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTgid() {
        return tgid;
    }

    public void setTgid(String tgid) {
        this.tgid = tgid;
    }

    @Override
    public String toString() {
        return "SimpleData{" +
                "username='" + username + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", tgid='" + tgid + '\'' +
                '}';
    }
}
