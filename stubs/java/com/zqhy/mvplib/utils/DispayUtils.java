package com.zqhy.mvplib.utils;

import android.content.Context;

// Stand-in for the maker's mvplib display helper (name as the app spells it): dp to px.
public final class DispayUtils {

    private DispayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
