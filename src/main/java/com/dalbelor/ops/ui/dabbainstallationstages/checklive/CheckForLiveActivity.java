/*
 * Shows a waiting screen that keeps fetching one dabba's details until its status code reads
 * "live", then swaps to a success state whose button opens today's installations list. The dabba
 * comes from the "DABBA" intent extra in onCreate, which also fills dataManager and the bound
 * views before onResume starts polling. onPause disposes the subscription, so polling runs only
 * while the screen is in the foreground. The message text is re-anchored with a ConstraintSet,
 * under the progress bar while waiting and under the thumbs-up image after success.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.checklive;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.dabbadetails.DabbaDetailsResult;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.model.dabbalist.DabbaStatus;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;
import com.dalbelor.ops.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class CheckForLiveActivity extends BaseActivity {

    @Inject
    DataManager dataManager;

    @BindView(R.id.thumbs_up_image)
    ImageView thumbsUpImage;

    @BindView(R.id.dabba_live_message)
    TextView dabbaLiveMessage;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.parent_layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.acknowledgement_button)
    Button ackButton;

    private Disposable disposable;

    private DabbaInfo dabba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_for_live);
        // Injection must come before checkForDabbaStatus() in onResume, which uses dataManager.
        activityComponent().inject(this);
        ButterKnife.bind(this);

        // The extra is required: its unique_id is the key sent with every poll in
        // checkForDabbaStatus.
        dabba = getIntent().getExtras().getParcelable("DABBA");

        showDabbaCheckStatusMessage();
    }

    private void showDabbaCheckStatusMessage() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // Places the message 16 units below the spinner for the waiting state; showSuccessMessage
        // later moves it below the image instead.
        constraintSet.connect(R.id.dabba_live_message, ConstraintSet.TOP, R.id.progressbar, ConstraintSet.BOTTOM, 16);
        constraintSet.applyTo(constraintLayout);

        progressBar.setVisibility(View.VISIBLE);
        dabbaLiveMessage.setText("Checking for Dabba Status");
    }

    private void checkForDabbaStatus() {

        // Ends any earlier subscription first, so several onResume calls never leave two polls
        // running side by side.
        RxUtil.dispose(disposable);

        // Poll the dabba details every 3 seconds until its status is "live"
        dataManager.getDabbaDetail(dabba.unique_id())
                .repeatWhen(completed -> {
                    Timber.d("Repeat When call");
                    // The delay counts from each completed fetch. For example, a fetch starting at
                    // 0s and finishing at 0.5s leads to the next one starting at about 3.5s.
                    return completed.delay(3L, TimeUnit.SECONDS);
                })
                // A failed request is tried again 3 seconds later, so a short outage doesn't end
                // the polling.
                .retryWhen(errors -> errors.delay(3L, TimeUnit.SECONDS))
                .takeUntil((DabbaDetailsResult dabbaDetailsResult) -> checkIfDabbaLive(dabbaDetailsResult, "Take Until : Status Code : %s"))
                .filter(dabbaDetailsResult -> checkIfDabbaLive(dabbaDetailsResult, "Filter : Status Code : %s"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Only a live result gets here. The filter drops every other result,
                            // and takeUntil completes the stream right after passing the first
                            // live one, so this runs at most once per subscription.
                            DabbaStatus status = response.dabba().status();

                            if (status != null && status.code().equals("live")) {
                                // SHOW SUCCESS MESSAGE
                                showSuccessMessage();
                            }
                        },
                        Throwable::printStackTrace,
                        () -> {

                        },
                        disposable -> this.disposable = disposable
                );
    }

    /**
     * logFormat is a log format with one %s for the status code. A null status counts as not live.
     */
    private boolean checkIfDabbaLive(DabbaDetailsResult dabbaDetailsResult, String logFormat) {
        DabbaStatus status = dabbaDetailsResult.dabba().status();

        if (status != null) {
            String statusCode = status.code();
            Timber.d(logFormat, statusCode);
            // The match is exact and case-sensitive, and the same test serves as both the stop
            // condition and the filter, so the two can't disagree.
            return statusCode.equals("live");
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling runs while the screen is shown: it starts here and onPause stops it.
        checkForDabbaStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Polling stops whenever the activity is paused, and starts again in onResume.
        RxUtil.dispose(disposable);
    }

    /**
     * Runs on the main thread because the subscription observes on AndroidSchedulers.mainThread().
     */
    private void showSuccessMessage() {
        // PROGRESS BAR GONE
        progressBar.setVisibility(View.GONE);
        // THUMBS UP IMAGE VISIBLE
        thumbsUpImage.setVisibility(View.VISIBLE);

        //MAKE ACKNOWLEDGE BUTTON VISIBLE & SET ONCLICK LISTENER
        ackButton.setVisibility(View.VISIBLE);
        // Returns to the list filtered to "out_for_installation". finish() drops this screen, so
        // pressing back won't reopen the check.
        ackButton.setOnClickListener(v -> {
            Intent intent = new Intent(
                    CheckForLiveActivity.this,
                    DabbaListActivity.class);

            intent.putExtra("STATUS", "out_for_installation");
            intent.putExtra("TITLE", "Today's Installations");
            startActivity(intent);
            finish();
        });

        // CONSTRAINT AND DISPLAYING MESSAGE
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(constraintLayout);

        // The spinner is now gone, so the message is anchored under the image to keep it in view.
        constraintSet.connect(R.id.dabba_live_message, ConstraintSet.TOP, R.id.thumbs_up_image, ConstraintSet.BOTTOM, 16);

        constraintSet.applyTo(constraintLayout);

        dabbaLiveMessage.setText("Congratulations! Dabba is now Live");
    }
}
