// Stand-in for the maker's mvplib display helper (name as the app spells it): dp to px.

package com.zqhy.mvplib.utils;

import android.content.Context;

public final class DispayUtils {

    private DispayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
