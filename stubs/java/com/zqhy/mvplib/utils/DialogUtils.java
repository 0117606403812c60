// Stand-in for the maker's mvplib dialog helper: shows and returns a plain dialog whose content
// is the given layout.

package com.zqhy.mvplib.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public final class DialogUtils {

    private DialogUtils() {
    }

    public static Dialog showCustomDlg(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        dialog.show();
        return dialog;
    }

    /** Same as showCustomDlg; its one caller puts an input field in it. */
    public static Dialog showCustomDlgs(Context context, int layoutRes) {
        return showCustomDlg(context, layoutRes);
    }
}
