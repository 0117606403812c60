/*
 * Builds a confirm dialog that previews a share message. On confirm it hands the title, the text
 * and the fixed site link to the Umeng share API.
 */
package com.evvofen.market.share;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evvofen.market.R;
import com.evvofen.market.data.page_game_detail.GameInfoDataGameinfo;
import com.evvofen.market.util.RebateUtils;
import com.umeng.socialize.UMShareAPI;

public class ShareUtils {

    /**
     * The market's site, the link every share carries.
     */
    private static final String SHARE_URL = "http://market-api.example/";

    /**
     * Share dialog. A null info shares the app itself; otherwise that game, titled with its name
     * and recharge discount.
     */
    public static void showDlg(Activity activity, GameInfoDataGameinfo info) {
        // Each of the two values is assigned exactly once on every branch. This keeps them
        // effectively final, so the confirm lambda can capture them.
        String title;
        String text;
        if (info == null) {
            title = activity.getString(R.string.app_name);
            text = "海量手游,充值享折扣,快来一起玩吧!";
        } else {
            // Whatever getShareDiscountString returns is appended directly after the game name,
            // with no separator.
            title = info.getPlat_gamename() + RebateUtils.getShareDiscountString(info.getRebate_rate());
            text = info.getDescription();
        }
        new MaterialDialog.Builder(activity)
                .title("分享给好友")
                .content(title + "\n" + text)
                .positiveText("分享")
                .onPositive((dialog, which) -> UMShareAPI.get(activity).share(activity, title, text, SHARE_URL))
                .negativeText("取消")
                .show();
    }
}
