/*
 * Checks the notification list screen against the stub shop server. Rows show the title, the
 * subtitle and a date rewritten as day-month-year, and a date that does not parse is shown as it
 * came. Failures and a missing network end in a message dialog. Each test uses the stub data that
 * ShopTestSupport loads, unless serveData replaces it first.
 */
package zensavan.cch.Notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationActivityTest extends ShopTestSupport {

    @Test
    public void listsTheNotificationsWithTheirDatesAsDayMonthYear() throws Exception {
        NotificationActivity screen = start(NotificationActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.recycler_news);
        // Rows come from an asynchronous request, so the test waits for exactly the two rows of
        // the default stub data before reading any of them.
        awaitRows(list, 2);
        assertEquals("Festive sale", text(row(list, 0), R.id.noti_title));
        assertEquals("Up to 25% off on clothing this week", text(row(list, 0), R.id.noti_subtitle));
        // Both dates come out as dd-MM-yyyy, e.g. 15-12-2026 for the first row.
        assertEquals("15-12-2026", text(row(list, 0), R.id.noti_date));
        assertEquals("10-12-2026", text(row(list, 1), R.id.noti_date));
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void aDateThatDoesNotParseIsShownAsItCame() throws Exception {
        // serveData must run before start, so that the screen's first request already gets this
        // single notification with a free-text date.
        serveData("{\"notifications\": [{\"sno\": \"9\", \"title\": \"Sale\", \"details\": \"d\", \"docjson\": \"\","
                + " \"zone_id\": \"USER_ALL\", \"date\": \"next week\"}]}");
        RecyclerView list = start(NotificationActivity.class).get().findViewById(R.id.recycler_news);
        awaitRows(list, 1);
        assertEquals("next week", text(row(list, 0), R.id.noti_date));
    }

    @Test
    public void anotherStatusShowsTheServersMessage() throws Exception {
        // An empty notifications list gives no rows, and the screen shows the server's message
        // text instead.
        serveData("{\"notifications\": []}");
        start(NotificationActivity.class);
        assertEquals("No notification found", awaitMessage());
    }

    @Test
    public void anHttpErrorShowsNetworkError() throws Exception {
        // An empty object gives no usable reply, so the screen shows the generic network_error
        // string and hides the progress bar again.
        serveData("{}");
        NotificationActivity screen = start(NotificationActivity.class).get();
        assertEquals(screen.getString(R.string.network_error), awaitMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void withoutNetworkItSaysSoAndSendsNothing() throws Exception {
        disconnect();
        NotificationActivity screen = start(NotificationActivity.class).get();
        assertEquals(screen.getString(R.string.network_not_connected), awaitMessage());
        // The short sleep gives any stray request time to reach the server before the test asserts
        // that none arrived.
        Thread.sleep(200);
        assertTrue(server.received().isEmpty());
    }
}
