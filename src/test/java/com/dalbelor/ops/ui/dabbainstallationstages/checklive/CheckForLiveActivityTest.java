/*
 * Checks the live-check screen, which polls the dabba-detail path until the dabba's status is
 * live. Its timers run on the rule's TestScheduler, so tests advance virtual seconds and count
 * recorded requests: the first request goes out during setup and later ones follow at 3-second
 * steps. Also covered: polling stops on pause and restarts on resume, a failed request does not
 * end it, and the acknowledge button opens the list of dabbas out for installation.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.checklive;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckForLiveActivityTest {

    private static final String DETAIL = "api/tools/sales/dabba-detail";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * Returns the controller rather than the activity so tests can drive pause and resume.
     */
    private ActivityController<CheckForLiveActivity> start() {
        server.on(DETAIL, Fixtures.detail(Fixtures.dabba(1), Fixtures.endpoint() + "files/"));
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        return Robolectric.buildActivity(CheckForLiveActivity.class, intent).setup();
    }

    /**
     * Reroutes the same path so every later poll sees status live; the route map is read afresh on
     * each request.
     */
    private void goLive() {
        server.on(DETAIL, Fixtures.detail(Fixtures.withStatusCode(Fixtures.dabba(1), "live"), Fixtures.endpoint() + "files/"));
    }

    private void advance(long seconds) {
        server.time.advanceTimeBy(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void pollsUntilLiveThenAcknowledgeOpensList() {
        CheckForLiveActivity activity = start().get();
        TextView message = activity.findViewById(R.id.dabba_live_message);
        assertEquals("DB1", server.last(DETAIL).getRequestUrl().queryParameter("dabba_id"));
        assertEquals("Checking for Dabba Status", message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.thumbs_up_image).getVisibility());
        // At 2 seconds there is still only the setup request; at 3 seconds the second goes out.
        advance(2);
        assertEquals(1, server.requests(DETAIL).size());
        advance(1);
        assertEquals(2, server.requests(DETAIL).size());

        goLive();
        // The poll at 6 seconds sees live; the further 30 seconds add no request, so polling ended
        // with it.
        advance(3);
        advance(30);
        assertEquals(3, server.requests(DETAIL).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumbs_up_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals("Congratulations! Dabba is now Live", message.getText().toString());

        activity.findViewById(R.id.acknowledgement_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DabbaListActivity.class.getName(), next.getComponent().getClassName());
        // The list opens on the out_for_installation status.
        assertEquals("out_for_installation", next.getStringExtra("STATUS"));
    }

    @Test
    public void pollingStopsWhenPausedAndStartsAgainOnResume() {
        ActivityController<CheckForLiveActivity> controller = start();
        // While paused, 30 virtual seconds pass with no request beyond the one from setup.
        controller.pause();
        advance(30);
        assertEquals(1, server.requests(DETAIL).size());

        goLive();
        // After resume, one more request within 3 seconds both restarts polling and finds the
        // dabba live.
        controller.resume();
        advance(3);
        assertEquals(2, server.requests(DETAIL).size());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.thumbs_up_image).getVisibility());
    }

    @Test
    public void failedRequestIsTriedAgainAndPollingGoesOn() {
        // Every request answers 500; by 3 seconds a second request has gone out, so the failure
        // did not end polling.
        server.on(DETAIL, 500, "{}");
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        CheckForLiveActivity activity = Robolectric.buildActivity(CheckForLiveActivity.class, intent).setup().get();
        advance(3);
        assertEquals(2, server.requests(DETAIL).size());

        goLive();
        advance(3);
        assertEquals(3, server.requests(DETAIL).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumbs_up_image).getVisibility());
    }
}
