/*
 * Tests the dashboard screen, which asks the list endpoint for three statuses and shows each page
 * total on a tile that opens the matching list. Instead of per-path answers, a dispatcher set
 * before every test answers by the status query value and sends logout requests whatever
 * logoutAnswer holds. Each test therefore only sets logoutAnswer or downAnswer before starting the
 * activity. Failure cases move the rule's time forward so the retries finish before the toast and
 * the progress dialog are checked.
 */
package com.dalbelor.ops.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;
import com.dalbelor.ops.ui.login.LoginActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * The dispatcher runs on the mock server's thread while the tests read on the main thread, so
     * requests go into a copy-on-write list and the answers are volatile.
     */
    private final List<RecordedRequest> listRequests = new CopyOnWriteArrayList<>();
    /**
     * Null means every logout request gets a 500.
     */
    private volatile String logoutAnswer;
    /**
     * When set, replaces the answer for the down status only; the other two counts keep their
     * totals.
     */
    private volatile MockResponse downAnswer;

    @Before
    public void answerCountsByStatus() {
        // Every request must carry this token, which the first test checks.
        prefs().edit().putString("API_TOKEN", "tok-9").commit();
        // The three counts share one path, so answer by the status query value.
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Logout is matched first so it is never counted among the list requests.
                if (request.getPath().startsWith("/api/tools/auth/logout")) {
                    return logoutAnswer != null ? json(logoutAnswer) : new MockResponse().setResponseCode(500);
                }
                listRequests.add(request);
                String status = request.getRequestUrl().queryParameter("status");
                // Only the down status can be overridden, which lets one count fail or change
                // while the other two still load.
                if (status.equals("down") && downAnswer != null) {
                    return downAnswer;
                }
                // Totals of 12, 3 and 2 let each tile's number be told apart; the page has no rows
                // because the dashboard only uses the total.
                int total = status.equals("out_for_installation") ? 12 : status.equals("down") ? 3 : 2;
                return json(Fixtures.dabbaPage(1, 2, total, 1, 0));
            }
        });
    }

    @Test
    public void showsTheThreeCountsAndEachTileOpensItsList() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);

        // One request per tile, each for page 1.
        assertEquals(3, listRequests.size());
        for (RecordedRequest request : listRequests) {
            assertEquals("tok-9", request.getHeader("x-authorization"));
            assertEquals("1", request.getRequestUrl().queryParameter("page"));
        }
        assertEquals("12\nNew Installations", text(activity, R.id.new_installs_dashboard));
        assertEquals("3\nDabbas Down", text(activity, R.id.dabbas_down_dashboard));
        assertEquals("2\nPending Installations", text(activity, R.id.pending_dabbas_dashboard));
        // Once all three counts have arrived the progress dialog is hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Each tile starts the list screen with its own status and title extras.
        assertOpens(activity, R.id.new_installs_dashboard, "out_for_installation", "Out For Installation");
        assertOpens(activity, R.id.dabbas_down_dashboard, "down", "Dabba Down List");
        assertOpens(activity, R.id.pending_dabbas_dashboard, "not_installed", "Pending Installs");
    }

    @Test
    public void countOfAPageWithoutDataIsShown() {
        // business_dabbas has no data array here; the tile still shows the total of 0 and loading
        // still ends.
        downAnswer = json("{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\","
                + "\"business_dabbas\":{\"current_page\":1,\"last_page\":1,\"total\":0}}");
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);

        assertEquals("0\nDabbas Down", text(activity, R.id.dabbas_down_dashboard));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void menuLogoutClearsTokenAndReturnsToLogin() {
        logoutAnswer = Fixtures.generic("success", "Logged out");
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_logout);

        assertNull(prefs().getString("API_TOKEN", null));
        assertEquals("Logout successful", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLogoutKeepsTokenAndShowsMessage() {
        // A 200 answer with failure status shows the server's message as a toast, and the token is
        // kept.
        logoutAnswer = Fixtures.generic("failure", "Session busy");
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_logout);

        assertEquals("tok-9", prefs().getString("API_TOKEN", null));
        assertEquals("Session busy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedCountHidesProgressAndSaysSoAfterRetries() {
        downAnswer = new MockResponse().setResponseCode(500);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // The progress dialog stays up while the down request is still being retried.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        // The failed count does not stop the other tiles from showing their numbers.
        assertEquals("12\nNew Installations", text(activity, R.id.new_installs_dashboard));
    }

    @Test
    public void logoutFailingAfterRetriesKeepsTokenAndSaysSo() {
        // logoutAnswer is left null, so every logout attempt gets a 500.
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);

        assertEquals("tok-9", prefs().getString("API_TOKEN", null));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        assertFalse(activity.isFinishing());
    }

    /**
     * Clicks a tile, idles so the click runs, and checks the started intent names the list screen
     * with the given STATUS and TITLE extras.
     */
    private static void assertOpens(DashboardActivity activity, int tile, String status, String title) {
        activity.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DabbaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(status, next.getStringExtra("STATUS"));
        assertEquals(title, next.getStringExtra("TITLE"));
    }

    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each body the dispatcher returns is sent with a JSON content type header.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dalbelor_ops_pref_file", Context.MODE_PRIVATE);
    }
}
