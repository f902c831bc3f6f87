/*
 * Robolectric tests for the stage two Wi-Fi survey, which, after the test is started, turns each
 * GPS fix plus the current RSSI into a history row and uploads the report on continue. Each test
 * builds the activity in start() with location permission and a successful upload registered.
 * fix() sets the Wi-Fi reading first and then delivers a location, so each fix carries the RSSI in
 * effect at that moment. row() forces a layout so the RecyclerView has child views to read.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StageTwoWifiTestActivityTest {

    /**
     * Endpoint that receives the signal report.
     */
    private static final String UPLOAD = "api/tools/ops/store-wifi-signal";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private StageTwoWifiTestActivity activity;
    /**
     * Counts fixes so each one gets a later elapsed realtime.
     */
    private int fixes;

    @Before
    public void start() {
        // Granted before setup so the activity can ask for location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.on(UPLOAD, Fixtures.generic("success", "Stored"));
        Intent intent = new Intent(app, StageTwoWifiTestActivity.class).putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        activity = Robolectric.buildActivity(StageTwoWifiTestActivity.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix north of the origin by `north` degrees, with this accuracy and RSSI. */
    private void fix(double north, float accuracy, int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        // 2437 MHz is set on every reading, so all fixes share one frequency.
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Every fix is offset in latitude only, from 12.5, 77.5.
        location.setLatitude(12.5 + north);
        location.setLongitude(77.5);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        // Each fix is 2 seconds after the previous one on the elapsed clock, so no fix looks older
        // or duplicated.
        location.setElapsedRealtimeNanos(++fixes * 2_000_000_000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position) {
        RecyclerView list = activity.findViewById(R.id.location_history_container);
        // Without a measure and layout pass the RecyclerView has no child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.signal_level_history)).getText().toString();
    }

    @Test
    public void recordsSignalChangesAndUploadsReportWithOrigin() {
        click(R.id.continue_stage_two_button);
        // Continue before any report is blocked and sends nothing.
        assertEquals("Can't continue without uploading test reports", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(UPLOAD));

        click(R.id.start_test_button);
        // First fix at the origin with −60, then a fix 0.0001° north with −64, a 4 dBm change.
        fix(0, 10, -60);
        fix(0.0001, 12, -64);
        assertEquals("Strength Strength : -64 dbM", ((TextView) activity.findViewById(R.id.current_signal_level)).getText().toString());
        // Only the second fix appears as a row; the first fix is the origin.
        assertEquals("-64 dbM", row(0));

        click(R.id.continue_stage_two_button);
        String body = server.last(UPLOAD).getBody().readUtf8();
        // The router position is the first fix's coordinates.
        assertTrue(body, body.contains("\"business_dabba_id\":\"DB1\",\"router_coordinates\":\"12.5:77.5\""));
        assertTrue(body, body.contains("[{\"signal\":-64,\"fspl\":15.511"));
        // One history entry at 12.500100 with six decimals; the report's accuracy 10.0 matches the
        // first fix, not the second fix's 12.
        assertTrue(body, body.contains("\"coordinates\":\"12.500100:77.500000\"}],\"position_accuracy\":10.0}"));
        assertEquals(StageThreeQuestionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsOnlyAccurateFixesWithThreeDbmChangeNewestFirst() {
        click(R.id.start_test_button);
        // Accuracy 41 and 40.5 are rejected and 40 is accepted, so (0, 40, −60) becomes the
        // origin. Against −60, −62 differs by 2 and is skipped, −63 differs by 3 and is kept;
        // against −63, −61 is skipped and −60 is kept.
        fix(0, 41, -50);
        fix(0, 40, -60);
        fix(0.0001, 40.5f, -70);
        fix(0.0001, 10, -62);
        fix(0.0002, 10, -63);
        fix(0.0003, 10, -61);
        fix(0.0004, 10, -60);
        // Rows are newest first: −60, then −63.
        assertEquals("-60 dbM", row(0));
        assertEquals("-63 dbM", row(1));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.location_history_container)).getAdapter().getItemCount());
    }

    @Test
    public void stoppingTheTestHidesTheLocationProgress() {
        click(R.id.start_test_button);
        fix(0, 10, -60);
        // A progress dialog is still showing after the first fix.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A second press of the start button stops the test.
        click(R.id.start_test_button);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
