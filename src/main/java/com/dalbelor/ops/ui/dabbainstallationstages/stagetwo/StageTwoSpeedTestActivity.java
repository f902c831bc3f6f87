/*
 * Runs the installation stage that measures download speed. A button press first checks that the
 * phone is on the Wi-Fi network whose SSID equals WIFI_DABBA_SSID, and shows a dialog pointing to
 * Wi-Fi settings if it is not. Otherwise it downloads from the URL in the system property, or
 * SPEED_TEST_URL, on an RxJava io thread. While the download runs it posts the live speed to the
 * injected progress handler, and on completion it stores downloadSpeed and shows the result along
 * with the Continue button. The DabbaInfo received under the "DABBA" extra is handed on unchanged
 * to stage three.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import javax.inject.Inject;

import timber.log.Timber;

public class StageTwoSpeedTestActivity extends BaseActivity {

    /**
     * Quoted on purpose: WifiInfo.getSSID() wraps a readable SSID in double quotes, so the
     * comparison in isConnectedToDalbeLor needs the quotes to match.
     */
    public static final String WIFI_DABBA_SSID = "\"Wifi Dabba\"";

    /**
     * The file downloaded for the test; the system property names another, e.g. the stand-in
     * backend's.
     */
    public static final String SPEED_TEST_URL = "http://speedtest.tele2.net/100MB.zip";
    /**
     * Read with System.getProperty each time a test starts; when the property is unset,
     * SPEED_TEST_URL is used.
     */
    public static final String SPEED_TEST_URL_PROPERTY = "dalbelor.ops.speedtest_url";

    @BindView(R.id.start_test_button) Button startTest;
    @BindView(R.id.continue_stage_two_button) Button continueButton;
    @BindView(R.id.speed_test_result) TextView speedTestResult;
    @BindView(R.id.home_toolbar) Toolbar toolbar;

    /**
     * Megabits per second from the last completed test; it stays null until onCompletion sets it,
     * and only then is showReport posted to read it.
     */
    BigDecimal downloadSpeed;
    @Inject
    ProgressHandler progressHandler;

    private DabbaInfo dabba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_two_speed_test);
        // Injection must come before any use of progressHandler, and binding must come before
        // setupToolBar, which reads the bound toolbar.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // getExtras() is not null-checked, so the starting intent must carry a DabbaInfo under
        // "DABBA".
        this.dabba = getIntent().getExtras().getParcelable("DABBA");
        setupToolBar();
    }

    @OnClick(R.id.start_test_button)
    public void onClickStartWifiTest() {
        // Every press starts a new test, including presses after showReport has relabelled the
        // button to Retake Test.
        startDownloadSpeedTest();
    }

    @OnClick(R.id.continue_stage_two_button)
    public void onClickContinueButton() {
        Intent intent = new Intent(this, StageThreeQuestionsActivity.class);
        intent.putExtra("DABBA", dabba);
        // finish() is not called, so this screen stays on the back stack beneath stage three with
        // its last result shown.
        startActivity(intent);
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STEP 2 OF 4");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon acts as the back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void startDownloadSpeedTest() {
        // Without the expected SSID no test starts; the dialog cannot be dismissed by tapping
        // outside, so the user must choose one of its two buttons.
        if (!isConnectedToDalbeLor()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Not Connected to Wifi Dabba's Wifi Router")
                    .setCancelable(false)
                    .setPositiveButton("Wifi Settings", (dialog, id) -> {
                        dialog.cancel();
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    })
                    .setNeutralButton("Ok", (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            progressHandler.showLoading("Starting Test");

            // Observable.just emits the URL once on an io thread, so the socket work runs off the
            // main thread; the second consumer only prints throwables that escape the subscribe
            // body.
            Observable.just(System.getProperty(SPEED_TEST_URL_PROPERTY, SPEED_TEST_URL)).subscribeOn(Schedulers.io())
                    .subscribe(s -> {
                        SpeedTestSocket speedTestSocket = new SpeedTestSocket();

                        // add a listener to wait for speedtest completion and progress
                        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                            @Override
                            public void onCompletion(SpeedTestReport report) {
                                // called when download/upload is finished
                                Log.v("speedtest", "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
                                Log.v("speedtest", "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());
                                // BigDecimal.divide without a rounding mode succeeds only for
                                // exact quotients, and dividing by 10^6 is always exact; for
                                // example 12500000 bit/s becomes 12.5 Mbps.
                                downloadSpeed = report.getTransferRateBit().divide(BigDecimal.valueOf(1000000L));
                                // hideLoading and showReport touch views, so they are posted to
                                // the UI thread with runOnUiThread.
                                runOnUiThread(() -> {
                                    progressHandler.hideLoading();
                                    showReport();
                                });
                            }

                            @Override
                            public void onError(SpeedTestError speedTestError, String errorMessage) {
                                // called when a download/upload error occur
                                runOnUiThread(() -> {
                                    progressHandler.hideLoading();
                                    Toast.makeText(StageTwoSpeedTestActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                });
                            }

                            @Override
                            public void onProgress(float percent, SpeedTestReport report) {
                                // called to notify download/upload progress
                                Log.v("speedtest", "[PROGRESS] progress : " + percent + "%");
                                Log.v("speedtest", "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
                                Log.v("speedtest", "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());
                                BigDecimal valueInMBps = report.getTransferRateBit().divide(BigDecimal.valueOf(1000000L));

                                // showLoading is reused as a live readout and replaces the
                                // "Starting Test" text on each progress callback; the BigDecimal
                                // goes through toPlainString and Double so it can be formatted
                                // with %.2f.
                                runOnUiThread(() ->
                                        progressHandler.showLoading(String.format("Download speed : %.2f Mbps", Double.valueOf(valueInMBps.toPlainString()))));
                            }
                        });

                        // Runs a download from s limited to 30000 ms; the listener above receives
                        // the progress callbacks and the final report.
                        speedTestSocket.startFixedDownload(s, 30000);
                    }, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * Runs only after onCompletion has set downloadSpeed, and it makes continueButton visible,
     * which is the way forward to stage three.
     */
    final void showReport() {
        startTest.setText("Retake Test");
        speedTestResult.setText(String.format("Download Speed : %.2f Mbps",
                Double.valueOf(downloadSpeed.toPlainString())));
        continueButton.setVisibility(View.VISIBLE);
    }

    private boolean isConnectedToDalbeLor() {
        // Short-circuits so the SSID is read only when Wi-Fi is enabled and associated; the match
        // is exact and case-sensitive, quotes included.
        return checkWifiOnAndConnected() && getWifiSSID().equals(WIFI_DABBA_SSID);
    }

    private String getWifiSSID() {
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        Timber.d("SSID : %s", wifiInfo.getSSID());
        return wifiInfo.getSSID();
    }

    private boolean checkWifiOnAndConnected() {
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // A null WifiManager and a disabled adapter both give false; only an enabled adapter whose
        // network id is not -1 counts as connected.
        if (wifiMgr != null && wifiMgr.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (wifiInfo.getNetworkId() == -1)
                return false; // Not connected to an access point
            return true; // Connected to an access point
        } else if (wifiMgr != null && !wifiMgr.isWifiEnabled())
            return false; // Wi-Fi adapter is OFF
        else
            return false;
    }
}
