/*
 * Holds a session as name, password, uid, token, tgid and a login flag, with get/set pairs. It is
 * Serializable, so Java serialization can store the whole object.
 */
package com.evvofen.market.data;

import java.io.Serializable;

/**
 * The login session kept in Hawk ("user_login_key", "last_login_key"). The last-login copy holds
 * only the name and the password.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 4470381250457731862L;

    /**
     * The field is username but its accessors are getUserName and setUserName, so code that maps
     * by field name and code that maps by accessor name see different keys.
     */
    private String username;
    private String pwd;
    private String uid;
    private String token;
    private String tgid;
    /**
     * False after every constructor; only setLogin changes it.
     */
    private boolean login;

    public User() {
    }

    /**
     * Leaves uid, token and tgid null and login false.
     */
    public User(String username, String pwd) {
        this.username = username;
        this.pwd = pwd;
    }

    public User(String username, String pwd, String uid, String token, String tgid) {
        this.username = username;
        this.pwd = pwd;
        this.uid = uid;
        this.token = token;
        this.tgid = tgid;
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
