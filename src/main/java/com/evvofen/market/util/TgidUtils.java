/*
 * Returns the stored user's tgid when it has at least two characters, and otherwise the channel
 * read by AppUtils.getChannelFromApk(""). Unlike UserUtil.getTgid it ignores isLogin and uses a
 * different fallback.
 */
package com.evvofen.market.util;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.data.User;
import com.zqhy.mvplib.utils.chuyou.AppUtils;

public class TgidUtils {

    public static String getTgid(){
        User user = Hawk.get("user_login_key");
        if (user == null) {
           return AppUtils.getChannelFromApk("");
        }else {
            if(user.getTgid()!=null&&user.getTgid().length()>=2){
                return user.getTgid();
            }else {
                return AppUtils.getChannelFromApk("");
            }
        }
    }

}
