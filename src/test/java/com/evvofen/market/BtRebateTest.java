/*
 * Walks a BT rebate request through its screens. form() opens the request form with the game
 * extras from the detail, the history-account popup fills in the account, days(form) loads that
 * account's recharge days, and a successful submit finishes the form. The records list and its
 * detail are then built from the Intents the form and the list start, so the first test sees the
 * submitted account, area, role and day come back from the server. The second test covers a guest,
 * an account with no recharge in this game, and a submit without a day; logIn divides each test
 * into its guest and logged-in parts.
 */
package com.evvofen.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvofen.market.ui.activity.BtRequestFuliActivity;
import com.evvofen.market.ui.activity.BtRequestFuliRecordDetailActivity;
import com.evvofen.market.ui.activity.BtRequestFuliRecordsActivity;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A BT rebate request from a game's detail: history accounts, an account's recharge days, the
 * submit (appeal_reward) and the request records with their detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BtRebateTest extends TestServer {

    /** The request form with the extras BTGameDetailActivity gives. */
    private static BtRequestFuliActivity form() {
        return Robolectric.buildActivity(BtRequestFuliActivity.class,
                new Intent().putExtra("gameid", "301").putExtra("gamename", "龙城霸业BT")).setup().get();
    }

    /** Taps the day button until the account's recharge days have come and their list shows. */
    private static RecyclerView days(BtRequestFuliActivity form) {
        RecyclerView days = form.findViewById(R.id.rlv);
        // The day list shows only after the account's days come back, and an early tap may do
        // nothing, so the button is tapped again on each poll until the list is visible.
        until(() -> {
            if (days.getVisibility() != View.VISIBLE) {
                form.findViewById(R.id.iv_times).performClick();
            }
            return days.getVisibility() == View.VISIBLE;
        });
        // Lets the shown list lay out its rows so callers can reach them with getChildAt.
        idle();
        return days;
    }

    @Test
    public void aRequestIsSubmittedAndShownInTheRecords() {
        logIn("player01", "123456");
        BtRequestFuliActivity form = form();
        assertEquals("龙城霸业BT", text(form, R.id.tv_game_name));
        // the history accounts come with the form; picking one loads its recharge days
        until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                form.findViewById(R.id.btn_history_account).performClick();
            }
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's content is a ListView of accounts, whose rows exist only after the main
        // looper has run once.
        ListView accounts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, accounts.getCount());
        // Picking row 0 writes its account into the field, which is what days() later looks up.
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        assertEquals("gameacc1", text(form, R.id.et_game_account));

        RecyclerView days = days(form);
        assertEquals(2, days.getAdapter().getItemCount());
        // Days keep the server's order: row 0 is the 1st with 150 and row 1 the 3rd. Here the date
        // is not padded, while et_time uses the form 20261201.
        assertEquals("2026-12-3", ((TextView) days.getChildAt(1).findViewById(R.id.tv_data)).getText().toString());
        assertEquals("¥150", ((TextView) days.getChildAt(0).findViewById(R.id.tv_jine)).getText().toString());
        days.getChildAt(0).performClick();
        assertEquals("20261201", text(form, R.id.et_time));
        assertEquals("150", text(form, R.id.et_num));
        // Tapping a day fills the time, the amount and the summary line from that day's row.
        assertEquals("2026-12-1  充值总金额为150元", text(form, R.id.tv_charge));
        ((EditText) form.findViewById(R.id.et_game_area)).setText("S3");
        ((EditText) form.findViewById(R.id.et_game_juese)).setText("剑客");
        form.findViewById(R.id.btn_sure).performClick();
        // The form closes only when appeal_reward succeeds, so isFinishing is the wait condition
        // and the toast is checked after it.
        until(form::isFinishing);
        assertEquals("申请福利成功!", ShadowToast.getTextOfLatestToast());

        BtRequestFuliActivity again = form();
        again.findViewById(R.id.tv_require_logs).performClick();
        Intent toRecords = shadowOf(again).getNextStartedActivity();
        assertEquals(BtRequestFuliRecordsActivity.class.getName(), toRecords.getComponent().getClassName());
        BtRequestFuliRecordsActivity records = Robolectric.buildActivity(BtRequestFuliRecordsActivity.class, toRecords).setup().get();
        LRecyclerView list = records.findViewById(R.id.lrlv);
        // The records come from a request, and any child means the first page has been laid out.
        until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("龙城霸业BT", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+150", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());
        row.findViewById(R.id.tv_detail).performClick();
        BtRequestFuliRecordDetailActivity detail = Robolectric.buildActivity(BtRequestFuliRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("gameacc1", text(detail, R.id.tv_game_account));
        assertEquals("S3", text(detail, R.id.tv_game_area));
        assertEquals("剑客", text(detail, R.id.tv_game_juese));
        // No role id was entered, so the detail shows its placeholder for an empty value.
        assertEquals("无", text(detail, R.id.tv_juese_id));
        assertEquals("20261201", text(detail, R.id.tv_time));
    }

    @Test
    public void missingLoginDaysAndRechargeAreTold() {
        BtRequestFuliActivity guest = form();
        // Without a login there are no history accounts, and the toast appears at once without a
        // request.
        guest.findViewById(R.id.btn_history_account).performClick();
        assertEquals("对不起,您还没有历史账号!", ShadowToast.getTextOfLatestToast());
        guest.findViewById(R.id.tv_require_logs).performClick();
        assertEquals(DialogLoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        BtRequestFuliRecordsActivity records = Robolectric.buildActivity(BtRequestFuliRecordsActivity.class).setup().get();
        // With no user logged in, the records screen closes itself during setup.
        assertTrue(records.isFinishing());
        assertEquals("您还没有到登录!请登录后重试.", ShadowToast.getTextOfLatestToast());

        logIn("player01", "123456");
        BtRequestFuliActivity form = form();
        ((EditText) form.findViewById(R.id.et_game_account)).setText("gameacc1");
        days(form).getChildAt(1).performClick();
        assertEquals("20261203", text(form, R.id.et_time));
        // another account drops the day picked for the last one; it has no recharge in this game
        ((EditText) form.findViewById(R.id.et_game_account)).setText("gameacc2");
        assertEquals("", text(form, R.id.et_time));
        assertEquals("", text(form, R.id.et_num));
        form.findViewById(R.id.iv_times).performClick();
        assertEquals("您没有符合要求的充值记录哦!", ShadowToast.getTextOfLatestToast());

        // submitted without a day, the server's refusal is shown and the form stays
        form.findViewById(R.id.btn_sure).performClick();
        // The form sends the request even with an empty day; the server's message is toasted and
        // the form stays open.
        until(() -> "没有该日的充值记录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
