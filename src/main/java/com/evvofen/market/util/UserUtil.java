/*
 * Session helpers around Hawk keys: "user_login_key" holds the current User, "user_info_key" the
 * profile, "last_login_key" the last logged-in user and "accountskey" the list of remembered
 * usernames. A stored User counts as logged in only when its isLogin() is true.
 */
package com.evvofen.market.util;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.data.User;
import com.evvofen.market.data.userinfo.UserInfoData;
import com.zqhy.mvplib.utils.chuyou.AppUtils;

import java.util.ArrayList;

public class UserUtil {

    public static boolean isLogin() {
        User user = Hawk.get("user_login_key");
        return user != null && user.isLogin();
    }

    public static String getTgid() {
        User user = Hawk.get("user_login_key");
        // A logged-out user, a missing tgid or one shorter than two characters, such as "7", falls
        // back to AppUtils.getTgid().
        if (user == null || !user.isLogin()||user.getTgid()==null||user.getTgid().length()<2) {
            return AppUtils.getTgid();
        } else {
            return user.getTgid();
        }
    }
    
    public static User getUser(){
        return Hawk.get("user_login_key");
    }

    public static String getToken() {
        User user = Hawk.get("user_login_key");
        // Logged-out callers get an empty string and never null, though a logged-in user's token
        // is returned as stored.
        if (user == null || !user.isLogin()) {
            return "";
        } else {
            return user.getToken();
        }
    }


    public static User getLastLoginUser(){
        return Hawk.get("last_login_key");
    }

    /**
     * A full logout also forgets the last login, unlike autoLogOut, which keeps "last_login_key"
     * so getLastLoginUser still returns it.
     */
    public static void logOut() {
        Hawk.delete("user_login_key");
        Hawk.delete("user_info_key");
        Hawk.delete("last_login_key");
    }


    public static void setUserInfo(UserInfoData data) {
        Hawk.put("user_info_key",data);
    }

    public static UserInfoData getUserInfo() {
        return Hawk.get("user_info_key");
    }

    public static void autoLogOut() {
        Hawk.delete("user_login_key");
        Hawk.delete("user_info_key");
    }

    /**
     * A new name goes to the front of the list and a known name keeps its place; the list is
     * written back on every call.
     */
    public static void saveAccount(String username) {

        ArrayList<String> accounts = getAccounts();
        if (!accounts.contains(username)) {
            accounts.add(0, username);
        }
        Hawk.put("accountskey", accounts);
    }

    public static ArrayList<String> getAccounts() {
        // A missing key gives a new empty list, so saveAccount can always add to the result.
        return Hawk.get("accountskey", new ArrayList<String>());
    }

}
