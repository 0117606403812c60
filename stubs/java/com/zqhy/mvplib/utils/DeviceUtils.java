// Stand-in for the maker's mvplib device helper: the device's ANDROID_ID.

package com.zqhy.mvplib.utils;

import android.provider.Settings;

import com.zqhy.mvplib.app.MyApplication;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceStr() {
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
