/*
 * Drives the activity centre screens against the shared test server: the list loads in pages of
 * ten, a tapped row opens the detail through its id extra, and the detail's download button starts
 * the downloads screen and queues a task. Each screen is built by hand from the Intent the
 * previous one started, so the chain of list, detail and download runs without a real task stack.
 * The ids, titles and counts checked here are the server's answers, so changing its data changes
 * these assertions.
 */
package com.evvofen.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.ui.activity.ActiveActivity;
import com.evvofen.market.ui.activity.ActiveDetailActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity centre: its pages of news, an article with its game, and that game's download. */
@RunWith(RobolectricTestRunner.class)
public class ActiveTest extends TestServer {

    @Test
    public void articleShowsItsGameAndDownloadsIt() {
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        LRecyclerView rlv = active.findViewById(R.id.rlv);
        RecyclerView.Adapter<?> list = rlv.getAdapter();
        // Ten rows mean page one has arrived; the idle that follows lets the list lay out its
        // children, because getChildAt returns only rows that have been laid out.
        until(() -> list.getItemCount() == 10);
        idle();
        rlv.getChildAt(0).performClick();
        Intent toDetail = started(active, ActiveDetailActivity.class);
        // Row 0 of the server's first page carries id 15, and the detail uses this extra to ask
        // for its article.
        assertEquals("15", toDetail.getStringExtra("id"));

        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class, toDetail).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // The name is filled only after the detail request returns, so it signals that the fields
        // below are set.
        until(() -> name.getText().length() > 0);
        assertEquals("傲剑江湖开服活动", ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
        assertEquals("傲剑江湖", name.getText().toString());
        assertEquals("6.50折", ((TextView) detail.findViewById(R.id.tv_zhekou)).getText().toString());
        detail.findViewById(R.id.tv_download).performClick();
        started(detail, GameDownloadActivity.class);
        boolean queued = false;
        // The manager holds every task, so the test scans them all for the game's id path instead
        // of relying on a position.
        for (DownloadInfo info : DownloadService.getDownloadManager().getAllTask()) {
            queued |= info.getUrl().contains("/gameid/101/");
        }
        assertTrue(queued);
    }

    @Test
    public void listPagesToItsEndAndRefreshesToPageOne() {
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        LRecyclerView rlv = active.findViewById(R.id.rlv);
        RecyclerView.Adapter<?> list = rlv.getAdapter();
        until(() -> list.getItemCount() == 10);
        scrollToEnd(rlv);
        // Page two adds two rows, so the count goes from 10 to 12.
        until(() -> list.getItemCount() == 12);
        // page 3 is empty: the list keeps its items
        scrollToEnd(rlv);
        // An empty third page changes no count, so the loading dialog closing is what shows the
        // request has finished.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(12, list.getItemCount());
        // a pull at the top goes back to page 1, after which the next pages load again
        rlv.scrollToPosition(0);
        // The count falling back to 10 shows the page counter was reset, and the next scroll
        // reaches 12 again only if it asks for page two.
        rlv.forceToRefresh();
        until(() -> list.getItemCount() == 10);
        scrollToEnd(rlv);
        until(() -> list.getItemCount() == 12);
    }

    @Test
    public void articleWithoutAGameHidesTheGamePanel() {
        Intent intent = new Intent().putExtra("id", "16");
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.header_title);
        // The title shows that article 16 has arrived; only then is the game panel's visibility
        // final.
        until(() -> title.getText().toString().equals("专属福利"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_game).getVisibility());
    }
}
