/*
 * Runs a two-step phone login. First the user enters a 10-digit number to request a one-time code,
 * then a 4-digit code to log in. Button clicks go to the injected presenter's requestOtp or
 * validateOtp. The presenter answers through the LoginMvpView callbacks to show progress, reveal
 * the code field, report errors or leave the screen. The layout is only inflated when the
 * presenter calls initUI from onCreate, so the bound view fields stay null until then. The
 * isPhoneNumberValidated flag, set by promptForOtp, decides which step a click performs.
 */
package com.dalbelor.ops.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginMvpView {

    @Inject
    LoginPresenter presenter;

    @Inject
    ProgressHandler progressHandler;

    @BindView(R.id.phone_number_form)
    EditText phoneNumberEditText;

    @BindView(R.id.otp_view)
    PinView otpView;

    @BindView(R.id.validation_button)
    Button validationButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.request_otp_again)
    TextView requestOtpAgainText;

    /**
     * Picks which step the validation button performs; only promptForOtp sets it, to true, and
     * nothing in this class sets it back.
     */
    private boolean isPhoneNumberValidated = false;
    /**
     * Number captured at the first step, reused by requestOtpAgain to resend the code.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before attachView, which calls the injected presenter.
        activityComponent().inject(this);
        presenter.attachView(this);
        // When offline, presenter.onCreate is skipped, so initUI never runs and no layout is set.
        // The dialog's Refresh restarts the activity to check again, and Settings opens the system
        // settings screen.
        if (!isNetworkAvailable(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Not Connected to the internet")
                    .setCancelable(true)
                    .setPositiveButton("Refresh", (dialog, which) -> {
                        dialog.cancel();
                        reloadActivity();
                    })
                            .setNegativeButton("Settings", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else {
            presenter.onCreate();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Counts as available only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Relaunches this activity's own intent without animation and finishes the current instance,
     * so a fresh onCreate repeats the connectivity check.
     */
    private void reloadActivity() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.validation_button)
    public void onValidButtonClicked() {
        // Before a code is requested, the field must hold exactly 10 characters; for example
        // "98765" gets an error on the field and no request is made.
        if (!isPhoneNumberValidated) {
            phoneNumber = phoneNumberEditText.getText().toString();
            if (!phoneNumber.isEmpty() && !phoneNumber.equals("") && phoneNumber.length() == 10) {
                presenter.requestOtp(phoneNumber);
            } else {
                phoneNumberEditText.setError("Enter a valid phone number");
            }
        } else {
            // After the prompt, a 4-character code is sent; the presenter pairs it with the
            // reference number saved from the last successful request.
            String otp = otpView.getText().toString();
            if (!otp.isEmpty() && !otp.equals("") && otp.length() == 4) {
                presenter.validateOtp(otp);
            } else {
                otpView.setError("Enter OTP to proceed");
            }
        }
    }

    @OnClick(R.id.request_otp_again)
    public void requestOtpAgain() {
        // The resend link only becomes visible in promptForOtp, after phoneNumber was set by the
        // first step.
        presenter.requestOtp(phoneNumber);
    }

    @Override
    public void showProgress(String message) {
        progressHandler.showLoading(message);
    }

    @Override
    public void showProgress() {
        progressHandler.showLoading("Loading");
    }

    @Override
    public void hideProgress() {
        progressHandler.hideLoading();
    }

    @Override
    public void onLoginSuccessful() {
        // Opens the list screen with fixed status and title extras, then finishes so Back does not
        // return to login; the presenter also calls this directly when a token is already stored.
        Intent i = new Intent(this, DabbaListActivity.class);
        i.putExtra("STATUS", "out_for_installation");
        i.putExtra("TITLE", "Today's Installations");
        startActivity(i);
        finish();
    }

    @Override
    public void onLoginFailure(String message) {
        showToast(message);
    }

    @Override
    public void promptForOtp() {
        // Disabling the field, dropping its key listener and background freezes the number that
        // was sent. The code entry and resend link are then shown and the button is relabelled for
        // the second step.
        isPhoneNumberValidated = true;
        otpView.setVisibility(View.VISIBLE);
        otpView.setAnimationEnable(true);
        otpView.requestFocus();
        requestOtpAgainText.setVisibility(View.VISIBLE);
        phoneNumberEditText.setEnabled(false);
        phoneNumberEditText.setKeyListener(null);
        phoneNumberEditText.setBackground(null);
        validationButton.setText("Login");
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void initUI() {
        // Called only when no API token is stored; the views must be bound right after the layout
        // is set, before the toolbar and field below are used.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Login");
        // mutate gives this field its own background drawable, so the colour filter does not tint
        // other views sharing the same resource.
        phoneNumberEditText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.primary_dark), PorterDuff.Mode.SRC_ATOP);
    }
}
