// Stand-in for the maker's mvplib clipboard helper.

package com.zqhy.mvplib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class CopyUtil {

    private CopyUtil() {
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
