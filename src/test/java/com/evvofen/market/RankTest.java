/*
 * Checks RankActivity, opened from the home tab, across its download, hot and H5 tabs. The first
 * two tabs show three games in the ll_top slots and the rest as numbered rows from rank 4 on. The
 * asserted orders follow the fixture's figures. tops and rows read the names back from the views.
 * The top-2 slot and the first H5 row must open GameDetailActivity and H5GameInfoActivity with the
 * matching ids.
 */
package com.evvofen.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.RankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** RankActivity from the home tab: download, hot and H5 rankings. */
@RunWith(RobolectricTestRunner.class)
public class RankTest extends TestServer {

    /**
     * Held in a field so tops can read the screen without a parameter.
     */
    private RankActivity rank;

    @Test
    public void rankingsShowDownloadHotAndH5Lists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_rank).performClick();
        rank = Robolectric.buildActivity(RankActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rlv = rank.findViewById(R.id.rlv);
        RecyclerView h5 = rank.findViewById(R.id.rlv_h5);
        // Both lists are filled by server replies. The ranked list is ready at seven rows, since
        // the top three are shown apart.
        until(() -> rlv.getAdapter().getItemCount() == 7 && h5.getAdapter().getItemCount() > 0);

        // the data file's downloads: 12000, 11000, 9000, then 8000 and 7000 from rank 4 on
        assertEquals(Arrays.asList("冰雪传奇", "开心消消", "大话仙侠"), tops());
        // Each row joins its rank number to its name, so "4百战三国" is rank 4.
        assertEquals(Arrays.asList("4百战三国", "5火影忍战"), rows(rlv).subList(0, 2));
        rank.findViewById(R.id.rb_hot).performClick();
        // the checked tab shows apart from the others
        assertNotEquals(((TextView) rank.findViewById(R.id.rb_download)).getCurrentTextColor(),
                ((TextView) rank.findViewById(R.id.rb_hot)).getCurrentTextColor());
        // The hot tab reorders the same games: the second slot and ranks 4 and 5 change places.
        assertEquals(Arrays.asList("冰雪传奇", "傲剑江湖", "大话仙侠"), tops());
        assertEquals(Arrays.asList("4火影忍战", "5百战三国"), rows(rlv).subList(0, 2));
        // In the hot order the second slot holds game 101.
        rank.findViewById(R.id.ll_top2).performClick();
        Intent detail = shadowOf(rank).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("game"));

        rank.findViewById(R.id.rb_h5).performClick();
        idle();
        // The H5 tab hides the ranked list and shows every H5 game in the fixture.
        assertEquals(View.GONE, rlv.getVisibility());
        assertEquals(server.data().getAsJsonArray("h5_games").size(), h5.getAdapter().getItemCount());
        assertEquals("蓝月传奇H5", ((TextView) h5.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        h5.getChildAt(0).performClick();
        Intent info = shadowOf(rank).getNextStartedActivity();
        assertEquals(H5GameInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2001", info.getStringExtra("gameid"));
    }

    /**
     * Reads the name from each of the three top slots, first to third.
     */
    private List<String> tops() {
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.ll_top1, R.id.ll_top2, R.id.ll_top3}) {
            names.add(((TextView) rank.findViewById(id).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static List<String> rows(RecyclerView rlv) {
        // Idles so rows are bound before reading. Adding "" between the two CharSequences turns
        // the sum into a String.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rlv.getChildCount(); i++) {
            View row = rlv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_rank_num)).getText() + ""
                    + ((TextView) row.findViewById(R.id.tv_game)).getText());
        }
        return rows;
    }
}
