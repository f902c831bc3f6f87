/*
 * Runs the Wi-Fi survey step for one dabba. While the test is on, each location fix from
 * GetCurrentLocation that is accurate to 40 m or better is paired with the current Wi-Fi RSSI. The
 * first such fix becomes the baseline. Later fixes produce a WifiTestReport whenever the signal
 * has moved by 3 dB or more; the report is shown in the history list and kept for upload. Continue
 * sends the baseline and all reports to DataManager and, on a success status, opens stage three
 * with the same dabba.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.checklistquestions.TestReportRequestBody;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StageTwoWifiTestActivity extends BaseActivity {

    @Inject
    ProgressHandler progressHandler;

    @Inject
    DataManager dataManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.test_results_container)
    LinearLayout testResultsContainer;

    @BindView(R.id.current_signal_level)
    TextView currentSignalLevel;

    @BindView(R.id.current_dist_from_router)
    TextView currentDistFromRouter;

    @BindView(R.id.current_gps_lat_long)
    TextView currentGpsLatLong;

    @BindView(R.id.start_test_button)
    Button startTestButton;

    @BindView(R.id.location_history_container)
    RecyclerView reportHistoryContainer;

    private WifiManager wifiManager;
    /**
     * Largest reported GPS accuracy, in meters, that startTest accepts; any coarser fix is
     * ignored.
     */
    private float suitableMeter = 40;
    private boolean isTestStarted = false;

    private GetCurrentLocation location;

    private WifiSignalHistoryAdapter adapter;

    private DabbaInfo dabba;

    /**
     * Set by the first accepted fix and never cleared, so stopping and restarting the test keeps
     * the original baseline, adapter and recorded reports.
     */
    private boolean initialSignalSet = false;

    /**
     * Reference point for the GPS distance shown here and in the adapter; Continue refuses to
     * upload while it is null.
     */
    private Location initialLocation;

    /**
     * RSSI of the last recorded reading, not of the last fix, so slow drift adds up until it
     * reaches the 3 dB step.
     */
    private int previousSignalStrength = 0;

    /**
     * Reports in recording order, sent whole on Continue; the adapter holds the same objects,
     * newest first.
     */
    private ArrayList<WifiTestReport> wifiTestReports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_two_wifi_test);
        // Injection runs before binding, so progressHandler and dataManager are set before any
        // click handler can use them.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // The launching intent must carry the dabba under "DABBA"; it is passed on unchanged to
        // stage three.
        dabba = getIntent().getExtras().getParcelable("DABBA");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STEP 2 OF 5");
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        location = new GetCurrentLocation(this);
        wifiTestReports = new ArrayList<>();
    }

    @Override
    protected void onPause() {
        super.onPause();
        location.stopGettingLocation();
        // No fix arrives now to hide the loading indicator.
        progressHandler.hideLoading();
    }

    /**
     * Toggles the test. Stopping hides the results and ends location updates. Starting shows the
     * results panel at once, but calls startTest only after fine location permission is granted.
     */
    @OnClick(R.id.start_test_button)
    public void onClickStartTest() {
        if (isTestStarted) {
            testResultsContainer.setVisibility(View.GONE);
            isTestStarted = false;
            startTestButton.setText("Start Test");
            location.stopGettingLocation();
            progressHandler.hideLoading();
        } else {
            testResultsContainer.setVisibility(View.VISIBLE);
            isTestStarted = true;
            startTestButton.setText("Stop Test");
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    startTest();
                }
            });
        }

    }

    /**
     * The location is sent as latitude and longitude joined by ':' together with the baseline
     * accuracy and every recorded report. The report list is empty if the signal never moved 3 dB.
     * Failures pass through retryWhen with ExpBackoff and DefaultJitter (1 second, 3) before the
     * error toast appears. A status other than "success" shows the server message and stays on
     * this screen.
     */
    @OnClick(R.id.continue_stage_two_button)
    public void onClickContinueButton() {
        if (initialLocation == null) {
            Toast.makeText(this, "Can't continue without uploading test reports", Toast.LENGTH_SHORT).show();
        } else {
            TestReportRequestBody testReportRequestBody = new TestReportRequestBody(dabba.unique_id(), initialLocation.getLatitude() + ":" + initialLocation.getLongitude(), initialLocation.getAccuracy(), wifiTestReports);
            dataManager.uploadWifiTestResult(testReportRequestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .retryWhen(new ExpBackoff(new DefaultJitter(), 1, TimeUnit.SECONDS, 3))
                    .subscribe(genericResponse -> {
                        if (genericResponse.status().equals("success")) {
                            moveToNextStage();
                        } else {
                            Toast.makeText(this, genericResponse.message(), Toast.LENGTH_LONG).show();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                    });
        }
    }

    private void moveToNextStage() {
        Intent intent = new Intent(this, StageThreeQuestionsActivity.class);
        intent.putExtra("DABBA", dabba);
        startActivity(intent);
    }

    /**
     * Registers the location callback. The loading indicator stays up through the baseline fix and
     * is hidden only at the second accepted fix.
     */
    private void startTest() {
        progressHandler.showLoading("Fetching Location");
        location.startGettingLocation((gpsLocation) -> {
            Log.d("ACCURACY", gpsLocation.getAccuracy() + "");
            // A fix without an accuracy value, or coarser than suitableMeter, is dropped entirely;
            // Wi-Fi is read only for accepted fixes.
            if (gpsLocation.hasAccuracy() && gpsLocation.getAccuracy() <= suitableMeter) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // On the first accepted fix, stores the baseline and its RSSI and creates the
                // history adapter; no report is recorded for this fix.
                if (!initialSignalSet) {
                    initialLocation = gpsLocation;
                    initialSignalSet = true;
                    previousSignalStrength = wifiInfo.getRssi();
                    adapter = new WifiSignalHistoryAdapter(initialLocation);
                    reportHistoryContainer.setLayoutManager(new LinearLayoutManager(this));
                    reportHistoryContainer.setAdapter(adapter);
                } else {
                    progressHandler.hideLoading();
                    // Records only when RSSI moved at least 3 dB either way since the last
                    // recording. For example, with a previous value of -50, a reading of -52 is
                    // skipped, while -53 or -47 is recorded.
                    if ((previousSignalStrength - wifiInfo.getRssi()) >= 3 || (previousSignalStrength - wifiInfo.getRssi()) <= -3) {
                        WifiTestReport report = WifiTestReport.builder()
                                .setSignal(wifiInfo.getRssi())
                                .setFspl(calculateDistance(wifiInfo.getRssi(), wifiInfo.getFrequency()))
                                // Locale.US keeps '.' as decimal separator so the adapter can parse it back
                                .setCoordinates(String.format(Locale.US, "%f:%f", gpsLocation.getLatitude(), gpsLocation.getLongitude()))
                                .setPosition_accuracy(gpsLocation.getAccuracy())
                                .build();
                        adapter.add(report);
                        wifiTestReports.add(report);
                        currentGpsLatLong.setText(String.format("%.4f:%.4f | (%.1f)", gpsLocation.getLatitude(), gpsLocation.getLongitude(), gpsLocation.getAccuracy()));
                        currentSignalLevel.setText("Strength Strength : " + report.signal() + " dbM");
                        // Straight-line GPS distance in meters from the baseline, shown beside the
                        // FSPL estimate for comparison.
                        float gpsDistInMeters = initialLocation.distanceTo(gpsLocation);
                        currentDistFromRouter.setText(String.format("Distance from router : %.2f (FSPL) / %.2f (GPS)", report.fspl(), gpsDistInMeters));
                        previousSignalStrength = wifiInfo.getRssi();
                    }
                }
            }
        });
    }

    /**
     * Solves the free-space path loss model for distance in meters: 10^((27.55 − 20·log10(f) +
     * |level|)/20), with the absolute RSSI taken as the loss. For example, −60 dBm at 2412 MHz
     * gives (27.55 − 67.65 + 60)/20 ≈ 0.995, so about 9.89 m.
     */
    public double calculateDistance(double levelInDb, double freqInMHz) {
        double exp = (27.55 - (20 * Math.log10(freqInMHz)) + Math.abs(levelInDb)) / 20.0;
        return Math.pow(10.0, exp);
    }
}
