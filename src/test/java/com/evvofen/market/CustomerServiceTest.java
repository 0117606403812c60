/*
 * Checks customer service and feedback against the test server. The chat button starts a view
 * Intent whose URI ends with the number in the server's data. Feedback is refused when empty, and
 * once sent the server records it as the contact and the content joined by a colon.
 */
package com.evvofen.market;

import android.content.Intent;
import android.widget.EditText;

import com.evvofen.market.ui.activity.CustomerServiceActivity;
import com.evvofen.market.ui.activity.FeedBackActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer service (the server's QQ number, my games) and feedback, both from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends TestServer {

    @Test
    public void chatGoesToTheServersQqAndMyGamesOpen() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The number arrives through a request, so chat is tapped on each poll until the URI
        // carries it; each call consumes one started Intent.
        until(() -> chat(service).endsWith("uin=" + server.data().get("qq").getAsString()));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat(service));
        service.findViewById(R.id.header_download).performClick();
        started(service, GameDownloadActivity.class);
    }

    @Test
    public void feedbackIsSentWithItsContact() {
        logIn("player01", "123456");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.btn_commit).performClick();
        // The empty check comes before any request, so the toast is there at once.
        assertEquals("请输入您的意见或建议!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("qq 12345");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些 50% 折扣的游戏");
        feedback.findViewById(R.id.btn_commit).performClick();
        until(feedback::isFinishing);
        // server.suggestions records each posted feedback, and the percent sign and non-ASCII text
        // must arrive unchanged.
        assertEquals("qq 12345: 希望多一些 50% 折扣的游戏", server.suggestions.get(0));
    }

    /**
     * Taps the chat button and returns the data URI of the Intent it started, after checking that
     * the Intent is a view action.
     */
    private static String chat(CustomerServiceActivity service) {
        service.findViewById(R.id.btn_cs).performClick();
        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
