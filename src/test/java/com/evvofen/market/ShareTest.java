/*
 * Checks that the share dialog, on the home screen and on the H5 game screen, hands a send intent
 * to a chooser. share confirms the latest MaterialDialog and unwraps the intent inside the started
 * chooser, so each test opens the dialog first. The subject and text are then compared with what
 * that screen should share.
 */
package com.evvofen.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share dialog hands the app, or the game on its detail screen, to the share service. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends TestServer {

    @Test
    public void homeSharesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops what MainActivity started while being set up, so the next started activity is the
        // share chooser.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_download).performClick();
        Intent send = share(main);
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start of the text is checked: the app's line, a newline, then the start of an
        // http address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("海量手游,充值享折扣,快来一起玩吧!\nhttp"));
    }

    @Test
    public void gameDetailSharesItsGameWithItsDiscount() {
        // The screen loads the game named by the gameid extra, and the header shows its name once
        // the answer has come.
        Intent intent = new Intent().putExtra("gameid", "2001");
        H5GameInfoActivity detail = Robolectric.buildActivity(H5GameInfoActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.header_title);
        until(() -> title.getText().toString().equals("蓝月传奇H5"));
        detail.findViewById(R.id.header_download).performClick();
        Intent send = share(detail);
        // The subject is the game's name followed by its discount in brackets, both taken from the
        // loaded game.
        assertEquals("蓝月传奇H5(充值8.00折)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("蓝月传奇H5：点开即玩。\n"));
    }

    /** Confirms the open share dialog and returns what the share service was handed. */
    private static Intent share(Activity activity) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The started activity is a chooser, and the send intent it wraps is carried in
        // EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
