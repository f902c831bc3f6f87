/*
 * Runs the store-owner OTP step for the dabba in the "DABBA" extra. onCreate and the resend tap
 * both call sendOtp, which stores the returned reference in refNo. Verify checks for four
 * characters, then sends the dabba id, refNo and the OTP, and on a "success" status starts
 * CheckForLiveActivity with the same dabba. Both requests run on the io scheduler, report on the
 * main thread, retry through ExpBackoff and show errors as toasts.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.checklive.CheckForLiveActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Stage five: an OTP is sent to the store owner on open; the installer enters it and a verified
 * OTP opens the live check.
 */
public class VerifyShopOwnerOtpActivity extends BaseActivity {

    /**
     * Used directly, with no presenter, for both requests.
     */
    @Inject
    DataManager dataManager;
    @BindView(R.id.home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.owner_otp_view)
    PinView otpView;
    private DabbaInfo dabba;
    /**
     * Reference of the last OTP sent; null until the send request succeeds.
     */
    private String refNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_shop_owner_otp);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Store Owner OTP");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        dabba = getIntent().getExtras().getParcelable("DABBA");
        // Runs on every onCreate, so a rotation also requests a new OTP.
        sendOtp();
    }

    private void sendOtp() {
        // String.valueOf turns the reference into the text later sent with verify; a resend
        // replaces it with the newer one.
        dataManager.sendOtpToStoreOwner(dabba.unique_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1, TimeUnit.SECONDS, 3))
                .subscribe(requestOtp -> refNo = String.valueOf(requestOtp.ref_no()),
                        throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show());
    }

    @OnClick(R.id.resend_owner_otp)
    public void onClickResendOtp() {
        sendOtp();
    }

    @OnClick(R.id.verify_owner_otp_button)
    public void onClickVerify() {
        String otp = otpView.getText().toString();
        // Exactly four characters are required; e.g. "123" shows the error on the pin view and
        // sends nothing.
        if (otp.length() == 4) {
            verifyOtp(otp);
        } else {
            otpView.setError("Enter OTP to proceed");
        }
    }

    private void verifyOtp(String otp) {
        dataManager.verifyStoreOwnerOtp(dabba.unique_id(), refNo, otp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1, TimeUnit.SECONDS, 3))
                .subscribe(genericResponse -> {
                    // Any other status shows the server's message and keeps the user here to try
                    // again.
                    if (genericResponse.status().equals("success")) {
                        moveToNextStage();
                    } else {
                        Toast.makeText(this, genericResponse.message(), Toast.LENGTH_LONG).show();
                    }
                }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show());
    }

    private void moveToNextStage() {
        Intent intent = new Intent(this, CheckForLiveActivity.class);
        intent.putExtra("DABBA", dabba);
        // This screen is not finished, so back from the live check returns here.
        startActivity(intent);
    }
}
