/*
 * Robolectric test for the stage two speed test, which downloads a file from a URL read from a
 * system property and reports the speed in Mbps. The test points that property at the rule's
 * server, fakes the Wi-Fi connection and checks that a test on the wrong network is refused with a
 * dialog and no request. On the expected SSID the download runs off the main thread, so the test
 * polls until the continue button appears.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StageTwoSpeedTestActivityTest {

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * The property is process-wide; clearing it keeps later tests from pointing at this test's
     * server.
     */
    @After
    public void clearUrl() {
        System.clearProperty(StageTwoSpeedTestActivity.SPEED_TEST_URL_PROPERTY);
    }

    /**
     * Sets the SSID the activity sees from WifiManager.
     */
    private static void connect(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(3);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void onWifiDabbaDownloadShowsMbpsAndContinues() throws Exception {
        // A 300,000-character body, large enough to give a measurable transfer time.
        char[] file = new char[300_000];
        Arrays.fill(file, 'x');
        // jspeedtest sends the absolute URL as request target, which MockWebServer records as path "/"
        server.on("", new String(file));
        // The activity reads its download URL from this property.
        System.setProperty(StageTwoSpeedTestActivity.SPEED_TEST_URL_PROPERTY, server.server.url("/speedtest/file").toString());
        // A network with another SSID, to exercise the refusal path.
        connect("Home");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StageTwoSpeedTestActivity.class)
                .putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        StageTwoSpeedTestActivity activity = Robolectric.buildActivity(StageTwoSpeedTestActivity.class, intent).setup().get();

        activity.findViewById(R.id.start_test_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals("Not Connected to Wifi Dabba's Wifi Router",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No download was attempted on the wrong network.
        assertNull(server.last(""));

        // The SSID the activity accepts.
        connect("Wifi Dabba");
        activity.findViewById(R.id.start_test_button).performClick();
        View continueButton = activity.findViewById(R.id.continue_stage_two_button);
        // Polls for up to 1200 × 50 ms = 60 seconds, idling the main looper so results posted from
        // the download thread are applied.
        for (int i = 0; i < 1200 && continueButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog's last message shows the speed with two decimals.
        assertTrue(shadowOf(progress).getMessage().toString().matches("Download speed : \\d+\\.\\d\\d Mbps"));
        // The dialog is dismissed once the result is in.
        assertFalse(progress.isShowing());
        String result = ((TextView) activity.findViewById(R.id.speed_test_result)).getText().toString();
        assertTrue(result, result.matches("Download Speed : \\d+\\.\\d\\d Mbps"));
        // The continue button opens stage three.
        continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StageThreeQuestionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
