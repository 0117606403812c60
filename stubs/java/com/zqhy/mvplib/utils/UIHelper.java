// Stand-in for the maker's mvplib toast helper: a short toast on the application context.

package com.zqhy.mvplib.utils;

import android.widget.Toast;

import com.zqhy.mvplib.app.MyApplication;

public final class UIHelper {

    private UIHelper() {
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
