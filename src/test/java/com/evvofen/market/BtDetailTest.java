/*
 * Checks the BT game detail end to end. detail(gameid) opens it with the extra the BT list sends
 * and waits for the game name. After that, the gift, open-server and news lists, the rebate entry
 * and the download are checked against the server's games 301 and 302. Screens started from the
 * detail are built from its next started Intent. The gift claim runs once as a guest and once
 * after logIn, so the toast and clipboard checks depend on that order, and game 999 shows that an
 * error answer leaves the screen empty.
 */
package com.evvofen.market;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvofen.market.data.DownState;
import com.evvofen.market.ui.activity.BTGameDetailActivity;
import com.evvofen.market.ui.activity.BtActiveActivity;
import com.evvofen.market.ui.activity.BtRequestFuliActivity;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A BT game's detail (gameinfo_bt): info, gifts, servers, news articles, the download and the rebate entry. */
@RunWith(RobolectricTestRunner.class)
public class BtDetailTest extends TestServer {

    /** Opens the detail as the BT list does and waits for gameinfo_bt's answer. */
    private static BTGameDetailActivity detail(String gameid) {
        BTGameDetailActivity detail = Robolectric.buildActivity(BTGameDetailActivity.class,
                new Intent().putExtra("gameid", gameid)).setup().get();
        // The name is set from the gameinfo_bt answer, so once it is non-empty every list has its
        // data; idle then lays out their rows for rowText.
        until(() -> text(detail, R.id.tv_game_name).length() > 0);
        idle();
        return detail;
    }

    /**
     * Reads a TextView inside a row that has been laid out, because getChildAt gives only children
     * that are on screen.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsInfoGiftsServersNewsAndDownloads() {
        BTGameDetailActivity detail = detail("301");
        assertEquals("龙城霸业BT", text(detail, R.id.header_title));
        assertEquals("角色扮演 | 300MB", text(detail, R.id.tv_game_info));
        RecyclerView gifts = detail.findViewById(R.id.rlv_gift);
        assertEquals("BT礼包", rowText(gifts, 0, R.id.tv_name));
        assertEquals("礼包剩余 : 97个", rowText(gifts, 0, R.id.tv_num));
        // yesterday's and today's server, earliest first, padded to three cells
        RecyclerView servers = detail.findViewById(R.id.rlv_kfb);
        // Two servers plus one padding cell give three items, and only rows 0 and 1 carry names.
        assertEquals(3, servers.getAdapter().getItemCount());
        assertEquals("S2", rowText(servers, 0, R.id.tv_name));
        assertEquals("S3", rowText(servers, 1, R.id.tv_name));

        RecyclerView news = detail.findViewById(R.id.rlv_news);
        assertEquals(2, news.getAdapter().getItemCount());
        news.getChildAt(0).performClick();
        // getNextStartedActivity consumes the Intent, so each click is followed by exactly one
        // read.
        Intent toNews = shadowOf(detail).getNextStartedActivity();
        assertEquals(BtActiveActivity.class.getName(), toNews.getComponent().getClassName());
        BtActiveActivity article = Robolectric.buildActivity(BtActiveActivity.class, toNews).setup().get();
        WebView web = article.findViewById(R.id.web);
        // The article body comes from a request and is loaded with loadDataWithBaseURL, so the
        // shadow's last call holds the HTML that is compared as it stands.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("龙城霸业BT首充送VIP", text(article, R.id.header_title));
        assertEquals("<p>首充任意金额送VIP5。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        detail.findViewById(R.id.tv_fuli).performClick();
        Intent toFuli = shadowOf(detail).getNextStartedActivity();
        assertEquals(BtRequestFuliActivity.class.getName(), toFuli.getComponent().getClassName());
        assertEquals("301", toFuli.getStringExtra("gameid"));
        assertEquals("龙城霸业BT", toFuli.getStringExtra("gamename"));

        detail.findViewById(R.id.tv_download).performClick();
        // The button shows the finished state only after the file has come from the test server,
        // so this wait covers the whole download.
        until(() -> DownState.FINISH_BTN.equals(text(detail, R.id.tv_download)));
        // The task is looked up by its full URL, built from the server address and gameid 301 with
        // an empty tgid segment.
        DownloadInfo task = DownloadService.getDownloadManager().getDownloadInfo(
                server.address() + "/index.php/index/download/gameid/301/tgid/");
        assertEquals("龙城霸业BT(BT).apk", task.getFileName());
    }

    @Test
    public void aGiftCodeNeedsALoginAndAnUnknownGameIsToasted() {
        BTGameDetailActivity detail = detail("302");
        RecyclerView gifts = detail.findViewById(R.id.rlv_gift);
        // As a guest, the claim starts the login dialog and shows a toast instead of asking the
        // server.
        gifts.getChildAt(0).findViewById(R.id.rpb).performClick();
        assertEquals(DialogLoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您还没有登录,请登录后再来领取吧!", ShadowToast.getTextOfLatestToast());

        logIn("player01", "123456");
        gifts.getChildAt(0).findViewById(R.id.rpb).performClick();
        // Only the prefix of the code is fixed, so the code is read back from the clipboard and
        // the full toast is rebuilt from it.
        until(() -> ShadowToast.getTextOfLatestToast().startsWith("兑换码:89-"));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("兑换码:" + code + "已复制到粘贴板.", ShadowToast.getTextOfLatestToast());

        BTGameDetailActivity unknown = Robolectric.buildActivity(BTGameDetailActivity.class,
                new Intent().putExtra("gameid", "999")).setup().get();
        until(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown game only raises the toast and fills no field.
        assertTrue(text(unknown, R.id.tv_game_name).isEmpty());
    }
}
