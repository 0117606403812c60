// Stand-in for the maker's mvplib date helper: a server's opening time as "MM-dd HH:mm".

package com.zqhy.mvplib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    public static String getKfbDateStr(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
