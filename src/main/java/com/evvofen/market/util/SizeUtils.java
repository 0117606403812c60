/*
 * Turns byte counts and download speeds into short readable strings; the int and long overloads
 * work the same way, and getProgress joins two sizes as "done/total".
 */
package com.evvofen.market.util;

import java.util.Locale;

public class SizeUtils {
    public static String getProgress(int soFarBytes, int totalBytes) {
        return formatSize(soFarBytes) + "/" + formatSize(totalBytes);
    }

    public static String formatSize(int size) {
        String result;
        // The thresholds are strict, so 1024 gives "1024b" while 1025 gives "1.0009765625KB",
        // because the KB branch prints the raw double.
        if (size > 1024) {
            double kb = size / 1024.0;
            if (kb > 1024) {
                double mb = kb / 1024.0;
                if (mb > 1024) {
                    double gb = mb / 1024.0;
                    result = String.valueOf(gb);
                    // MB and GB are cut to their first five characters rather than rounded;
                    // 3000000 bytes gives mb 2.86102294921875 and so "2.861MB".
                    if (result.length() > 4) {
                        result = result.substring(0, 5);
                    }
                    result = result + "GB";
                } else {
                    result = String.valueOf(mb);
                    if (result.length() > 4) {
                        result = result.substring(0, 5);
                    }
                    result = result + "MB";
                }
            } else {
                result = kb + "KB";
            }
        } else {
            result = size + "b";
        }
        return result;
    }


    public static String getProgress(long soFarBytes, long totalBytes) {
        return formatSize(soFarBytes) + "/" + formatSize(totalBytes);
    }

    public static String formatSize(long size) {
        String result;
        if (size > 1024) {
            double kb = size / 1024.0;
            if (kb > 1024) {
                double mb = kb / 1024.0;
                if (mb > 1024) {
                    double gb = mb / 1024.0;
                    result = String.valueOf(gb);
                    if (result.length() > 4) {
                        result = result.substring(0, 5);
                    }
                    result = result + "GB";
                } else {
                    result = String.valueOf(mb);
                    if (result.length() > 4) {
                        result = result.substring(0, 5);
                    }
                    result = result + "MB";
                }
            } else {
                result = kb + "KB";
            }
        } else {
            result = size + "b";
        }
        return result;
    }

    /**
     * Speed is the bytes added since lastSize divided by the seconds since lastTime, which must be
     * a System.currentTimeMillis() value; 2048 bytes in 0.5 s is 4096 B/s, which shows as "4KB/s".
     */
    public static String getSpeed(long lastSize, long downloadSize, long lastTime) {
        String result;
        long thistime = System.currentTimeMillis();
        double costTime = (thistime - lastTime)/1000.0;
        double speed = (downloadSize-lastSize)/costTime;

        if(speed>1024){
            double kb = speed/1024;
            if(kb>1024){
                double mb = kb /1024;
                // Locale.US keeps the decimal separator a dot whatever the device locale; KB and B
                // values are cut to whole numbers by the int cast.
                result = String.format(Locale.US, "%.2fMB/s", mb);
            }else {
                result = (int)kb+"KB/s";
            }
        }else {
            result = (int)speed+"B/s";
        }
        return result;
    }


}
