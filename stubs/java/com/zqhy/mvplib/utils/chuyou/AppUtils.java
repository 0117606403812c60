// Stand-in for the maker's mvplib request helpers, with our own scheme: params as "k=v&k=v",
// sign = MD5 of that string (without "sign") plus our own salt; channel from the manifest.

package com.zqhy.mvplib.utils.chuyou;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zqhy.mvplib.app.MyApplication;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class AppUtils {

    private static final String SIGN_SALT = "market-sign-salt";

    private AppUtils() {
    }

    public static String MapToString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    public static String getSignKey(Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>(params);
        signed.remove("sign");
        try {
            byte[] md5 = MessageDigest.getInstance("MD5")
                    .digest((MapToString(signed) + SIGN_SALT).getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The application's <meta-data android:name="channel">, or defaultValue without one. */
    public static String getChannelFromApk(String defaultValue) {
        MyApplication app = MyApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("channel") != null) {
                return String.valueOf(info.metaData.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always there
        }
        return defaultValue;
    }

    public static String getTgid() {
        return getChannelFromApk("");
    }
}
