/*
 * Tests the ribot list screen, which shows what is in a local database and starts SyncService to
 * fill it from the server. The first test captures the service intent the activity starts, then
 * runs that service by hand after queuing a server answer, checking the screen follows each sync,
 * including back to the empty state. The second test breaks the database path to see the error
 * toast.
 */
package com.dalbelor.ops.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.SyncService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * Builds one ribot JSON object; the email is the lowercase first name at ribot.test, which the
     * second row's email check relies on.
     */
    private static String ribot(String first, String last) {
        return "{\"profile\":{\"name\":{\"first\":\"" + first + "\",\"last\":\"" + last + "\"},\"email\":\""
                + first.toLowerCase() + "@ribot.test\",\"dateOfBirth\":\"1990-01-01T00:00:00.000Z\",\"hexColor\":\"#000000\"}}";
    }

    private static String row(RecyclerView list, int position, int id) {
        // Reads a row straight from the layout manager without scrolling, which works because both
        // rows fit on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEmptyStateThenRibotsAfterEachSync() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View empty = activity.findViewById(R.id.text_empty_ribots);
        RecyclerView list = activity.findViewById(R.id.recycler_view_ribots);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        // Starting the screen also starts SyncService; the intent is kept so the service can be
        // run later.
        Intent sync = shadowOf(activity).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());

        server.on("ribots", "[" + ribot("Ada", "Lovelace") + "," + ribot("Alan", "Turing") + "]");
        sync(sync);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ada Lovelace", row(list, 0, R.id.text_name_ribot));
        assertEquals("alan@ribot.test", row(list, 1, R.id.text_email_ribot));
        assertEquals(View.GONE, empty.getVisibility());

        // The server now has none again: the screen follows, though it showed an empty list before.
        server.on("ribots", "[]");
        sync(sync);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void showsErrorWhenTheStoreCannotBeRead() {
        // A folder where the database file belongs makes every query fail.
        RuntimeEnvironment.getApplication().getDatabasePath("ribots.db").mkdirs();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("There was an error loading the ribots.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Robolectric does not run started services on its own, so this builds SyncService with the
     * captured intent and calls startCommand; idling lets the database change reach the screen.
     */
    private static void sync(Intent intent) {
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
