/*
 * Checks that list adapters reset every per-item view when one ViewHolder is bound to a second
 * item after a first. Each test builds its items from JSON through Gson in beans. Then rebind
 * creates a single holder and binds every item into it in order, so the returned view should show
 * only the last item's state. The earlier item carries the extra state, so anything it leaves
 * behind makes an assertion fail.
 */
package com.evvofen.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.newgame.GameBean;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.data.page_scq.ScqDataData;
import com.evvofen.market.ui.adapter.GameCenterAdapter;
import com.evvofen.market.ui.adapter.GameListAdapter;
import com.evvofen.market.ui.adapter.MainH5Adapter;
import com.evvofen.market.ui.adapter.MainHotAdapter;
import com.evvofen.market.ui.adapter.MobileSearchAdapter;
import com.evvofen.market.ui.adapter.ScqAdapter;
import com.google.gson.Gson;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A list row bound again for another item, as a scrolled or reloaded list does, shows that item alone. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    /**
     * Robolectric's application context, shared by every adapter; the rows are created without an
     * activity.
     */
    private static final Context CONTEXT = RuntimeEnvironment.getApplication();

    @Test
    public void gameRowsDropTheTagAndDescriptionOfTheirEarlierGame() {
        // Gson's fromJson reads these unquoted-key, single-quoted strings leniently. The first
        // item sets every flag and a description, and the second clears the flags and has none, so
        // a rebound row must drop both the tag image and the description.
        String tagged = "{is_first:'1',is_speed:'1',is_recommend:'1',is_bt:'1',rebate_rate:'6.50',description:'简介'}";
        String plain = "{is_first:'0',is_speed:'0',is_recommend:'0',is_bt:'0',rebate_rate:'10.00'}";
        List<View> rows = Arrays.asList(
                rebind(new GameCenterAdapter(CONTEXT, beans(GameDataGame_list.class, tagged, plain))),
                rebind(new MobileSearchAdapter(CONTEXT, beans(GameDataGame_list.class, tagged, plain))),
                rebind(new GameListAdapter(CONTEXT, beans(GameBean.class, tagged, plain))),
                rebind(new MainHotAdapter(CONTEXT, beans(GameBean.class, tagged, plain))));
        // Every adapter's row ends bound to the plain item, so each must show no tag drawable and
        // a hidden description.
        for (View row : rows) {
            assertNull(((ImageView) row.findViewById(R.id.iv_tag)).getDrawable());
            assertEquals(View.GONE, row.findViewById(R.id.tv_des).getVisibility());
        }
    }

    @Test
    public void h5GameShowsItsDiscountInTheRowOfTheMoreEntry() {
        // Here the order is reversed: an empty item first, then one with a discount. The reused
        // row must show the later item's discount, the amount followed by the suffix.
        View row = rebind(new MainH5Adapter(CONTEXT, beans(H5Index.DataBean.class, "{}", "{gamename:'仙侠',discount:'5.00'}")));
        TextView discount = row.findViewById(R.id.tv_zk);
        assertEquals(View.VISIBLE, discount.getVisibility());
        assertEquals("5.00折", discount.getText().toString());
    }

    @Test
    public void couponWithoutAnAccountCanBeExchangedInTheRowOfAnExchangedOne() {
        // The first coupon has an account and is shown as exchanged, while the second has none.
        // The reused button must come back enabled and carry the exchange label.
        String exchanged = "{begintime:'0',endtime:'86400',plat_account:'player1'}";
        Button button = rebind(new ScqAdapter(CONTEXT, beans(ScqDataData.class, exchanged, "{begintime:'0',endtime:'86400'}")))
                .findViewById(R.id.btn_exchange);
        assertTrue(button.isEnabled());
        assertEquals("兑换", button.getText().toString());
    }

    /**
     * Parses each string into one bean and keeps the given order, which becomes the bind order in
     * rebind.
     */
    private static <T> List<T> beans(Class<T> type, String... json) {
        List<T> beans = new ArrayList<>();
        for (String item : json) {
            beans.add(new Gson().fromJson(item, type));
        }
        return beans;
    }

    /** Binds each item in turn into the same row. */
    private static View rebind(BaseRecycleViewAdapter<?> adapter) {
        // The FrameLayout is the parent the row is created against, and view type 0 is passed for
        // every adapter.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(CONTEXT), 0);
        // Binding every position into the one holder mimics recycling: with two items it is bound
        // at 0, then at 1, and the returned view must show item 1 alone.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(row, i);
        }
        return row.itemView;
    }
}
