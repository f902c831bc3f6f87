/*
 * Runs a dashboard screen that, each time it resumes, checks for a network and then requests three
 * dabba status counts in parallel through DataManager. Each count request uses page 1, retries
 * with exponential backoff, and delivers its result on the main thread. Each show method fills its
 * tile, makes the tile open the matching list screen, and sets its per-round flag, and
 * checkIfAllStatusFetched hides the progress once all three flags are set. When no network is
 * reported, a dialog offers a full reload or the system settings. The options menu starts logout,
 * which opens the login screen and finishes this one on success.
 */
package com.dalbelor.ops.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;
import com.dalbelor.ops.ui.login.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Shows three dabba counts, each fetched by its own request, and hides the loading progress only
 * after all three have arrived, or when one of them fails.
 */
public class DashboardActivity extends BaseActivity implements DashboardView {

    /**
     * Each status string does two jobs: it selects which count is requested and is passed to the
     * list screen as its STATUS extra.
     */
    public static final String OUT_FOR_INSTALLATION = "out_for_installation";
    public static final String DOWN = "down";
    public static final String NOT_INSTALLED = "not_installed";

    /**
     * These flags are written only from main-thread callbacks, because every request uses
     * observeOn(mainThread), so they need no synchronization.
     */
    private boolean isOutForInstallationCountFetched = false;
    private boolean isDownCountFetched = false;
    private boolean isPendingCountFetched = false;

    @BindView(R.id.pending_dabbas_dashboard)
    TextView pendingDabbas;

    @BindView(R.id.new_installs_dashboard)
    TextView newInstallations;

    @BindView(R.id.dabbas_down_dashboard)
    TextView dabbasDown;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    DataManager dataManager;

    @Inject
    ProgressHandler progressHandler;

    /**
     * Holds every request subscription so that onDestroy can cancel any that are still running;
     * clear() also leaves the container reusable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);
        // Injection must come before onResume, which is where dataManager and progressHandler are
        // first used.
        activityComponent().inject(this);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout and would otherwise stay null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar has been called
        // on the line above.
        getSupportActionBar().setTitle("Dashboard");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the counts whenever the screen comes
        // back, for example from a list screen or from settings.
        fetchInfo();
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels requests still in flight, so their callbacks never reach the views of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    private void fetchInfo() {

        // This checks only that a network is reported as connected, not that the server can be
        // reached.
        if (!isNetworkAvailable(DashboardActivity.this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // set dialog message
            alertDialogBuilder
                    .setMessage("Not Connected to the internet")
                    .setCancelable(false)
                    .setPositiveButton("Refresh", (dialog, id) -> {
                        dialog.dismiss();
                        reloadActivity();
                    })
                    .setNegativeButton("Settings", (dialog, id) -> {
                        Intent panelIntent = new Intent(Settings.ACTION_SETTINGS);
                        // The dialog stays open when this runs, and returning from settings calls
                        // onResume, which runs the check again.
                        startActivity(panelIntent);
                    });

            // create alert dialog
            AlertDialog alert = alertDialogBuilder.create();

            // show it
            alert.show();
        } else {
            fetchData();
        }
    }

    /**
     * Starting a fresh instance and finishing this one, with no animation, looks like a refresh in
     * place; the new instance's onResume repeats the network check.
     */
    private void reloadActivity() {
        Intent intent = new Intent(DashboardActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_logout:
                // Logout runs asynchronously, so this only starts it, and the method still returns
                // super's result.
                logOut();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void fetchData() {

        // the progress stays until all three counts of this round have arrived
        isOutForInstallationCountFetched = false;
        isDownCountFetched = false;
        isPendingCountFetched = false;

        showProgress("Loading");

        // Only the total of the first page is used, taken from business_dabbas().total(). The
        // retry policy uses jitter and a 1-second base, and only an error that remains after it
        // reaches showCountError.
        disposables.add(dataManager.getDabbas(OUT_FOR_INSTALLATION, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(
                    new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
            .subscribe(dabbaListResult ->
                    showNewInstallationCount(dabbaListResult.business_dabbas().total()),
                    this::showCountError));

        // The three requests are started independently and can finish in any order; the flags make
        // the arrival order irrelevant.
        disposables.add(dataManager.getDabbas(DOWN, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(
                    new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
            .subscribe(dabbaListResult ->
                    showDabbasDownCount(dabbaListResult.business_dabbas().total()),
                    this::showCountError));

        disposables.add(dataManager.getDabbas(NOT_INSTALLED, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(
                    new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
            .subscribe(dabbaListResult ->
                    showPendingInstallationCount(dabbaListResult.business_dabbas().total()),
                    this::showCountError));
    }

    @Override
    public void showNewInstallationCount(final int count) {
        // The count goes on the first line and the label on the second, so 12 becomes "12\nNew
        // Installations".
        newInstallations.setText(String.format("%d\nNew Installations", count));
        // The click listener is attached only after the count arrives, so tapping the tile before
        // it loads does nothing.
        newInstallations.setOnClickListener(view ->
                startListActivity(OUT_FOR_INSTALLATION, "Out For Installation"));
        isOutForInstallationCountFetched = true;
        checkIfAllStatusFetched();
    }

    /**
     * A count that still fails after its retries hides the progress, which would otherwise wait
     * for it, and shows the error.
     */
    private void showCountError(Throwable throwable) {
        throwable.printStackTrace();
        // The progress is hidden even if the other counts are still loading; the flag for the
        // failed count stays false, so a later success cannot hide it again through
        // checkIfAllStatusFetched.
        hideProgress();
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void checkIfAllStatusFetched() {
        // For example, if DOWN arrives first and then NOT_INSTALLED, the progress stays up, and
        // only the OUT_FOR_INSTALLATION result, arriving third, hides it.
        if(isOutForInstallationCountFetched && isDownCountFetched && isPendingCountFetched) {
            hideProgress();
        }
    }

    private void startListActivity(final String status, final String title) {
        Intent intent = new Intent(DashboardActivity.this, DabbaListActivity.class);
        // The list screen gets the status to list and the title to show under these two keys.
        intent.putExtra("STATUS", status);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    public void showPendingInstallationCount(final int count) {
        pendingDabbas.setText(String.format("%d\nPending Installations", count));
        pendingDabbas.setOnClickListener(view ->
                startListActivity(NOT_INSTALLED, "Pending Installs"));
        isPendingCountFetched = true;
        checkIfAllStatusFetched();
    }

    @Override
    public void showDabbasDownCount(final int count) {
        dabbasDown.setText(String.format("%d\nDabbas Down", count));
        dabbasDown.setOnClickListener(view ->
                startListActivity(DOWN, "Dabba Down List"));
        isDownCountFetched = true;
        checkIfAllStatusFetched();
    }

    public boolean isNetworkAvailable(final Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no default network, and the null check
        // guards the second call.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public boolean isConnected() throws InterruptedException, IOException {
        String command = "ping -c 1 google.com";
        // This runs a single ping and waitFor() blocks the calling thread until the process exits;
        // an exit code of 0 means a reply came back.
        return (Runtime.getRuntime().exec(command).waitFor() == 0);
    }

    @Override
    public void logOut() {
        disposables.add(dataManager.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(
                        new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(
                genericResponse -> {
                    // Any status other than "success" keeps the user on the dashboard and shows
                    // the server's message instead.
                    if(genericResponse.status().equals("success")) {
                        Toast.makeText(this, "Logout successful",
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        // Finishing here takes the dashboard off the back stack, so Back from the
                        // login screen does not return to it.
                        finish();
                    } else {
                        Toast.makeText(this, genericResponse.message(),
                                Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Toast.makeText(this, throwable.getMessage(),
                        Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void showProgress(final String message) {
        // All three progress methods delegate to the injected ProgressHandler.
        progressHandler.showLoading(message);
    }

    @Override
    public void showProgress() {
        progressHandler.showLoading();
    }

    @Override
    public void hideProgress() {
        progressHandler.hideLoading();
    }
}
