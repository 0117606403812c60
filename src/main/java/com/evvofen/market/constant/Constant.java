/*
 * Shared constant values: the local save path for the downloaded app package, and string keys for
 * stored data.
 */
package com.evvofen.market.constant;

import android.os.Environment;

public interface Constant {

    // app保存路径
    String APPPATH = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/qqs7/update/qqs7.apk";

    String APPPATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/qqs7/update/qqs7.apk.temp";

    String QQ1 = "12345678";

    String DOWNLOADHAWK = "download_";

    String ACTIVEDATA = "active_data";

    String HOTGAMEKEY = "hotgamekey";

    String BTRECOARDBEANKEY = "btrecoardbeankey";

    String LASTLOGINKEY = "last_login_key";

    String GIFT = "gift_key";
    String ACCOUNTSKEY = "accountskey";
    String USERINFOKEY = "user_info_key";
    String USERLOGINKEY = "user_login_key";
    String H5HISTORYKEY = "html5_history_key";
    String H5BACKKEY = "h5backkey";
}
