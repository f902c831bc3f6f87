/*
 * Runs the login flow against DataManager. requestOtp asks for a code and keeps the returned
 * reference number. validateOtp sends that number with the entered code and, on success, saves the
 * API token and user id. Results are observed on the main thread and forwarded to the attached
 * LoginMvpView. Every subscription joins one CompositeDisposable cleared on detachView. A
 * successful requestOtp must come before validateOtp, or referenceNumber is still 0.
 */
package com.dalbelor.ops.ui.login;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.otp.RequestOtp;
import com.dalbelor.ops.data.model.otp.ValidateOtp;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.injection.ConfigPersistent;
import com.dalbelor.ops.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

@ConfigPersistent
public class LoginPresenter extends BasePresenter<LoginMvpView> {

    private final DataManager mDataManager;
    /**
     * Reference number from the latest request response; 0 until one arrives.
     */
    private int referenceNumber;
    private String phNum;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public LoginPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(LoginMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes in-flight calls so no callback reaches a detached view, yet the container
        // still accepts later subscriptions.
        disposables.clear();
    }

    public void requestOtp(String phoneNumber) {
        checkViewAttached();
        getMvpView().showProgress("Requesting For OTP");
        // Errors pass through ExpBackoff, built with DefaultJitter, 1 second and 3, which decides
        // whether and when to resubscribe; only errors it lets through reach the error callback.
        disposables.add(mDataManager.requestOtp(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(
                        (RequestOtp requestOtp) -> {
                            // Each emitted response overwrites the stored reference; the code
                            // field appears only on completion, so a stream that errors after
                            // emitting never prompts.
                            referenceNumber = requestOtp.ref_no();
                            phNum = phoneNumber;
                            getMvpView().hideProgress();
                        },
                        throwable -> {
                            getMvpView().hideProgress();
                            Timber.e(throwable, "There was an error");
                            getMvpView().showToast(throwable.getMessage());
                        },
                        () -> getMvpView().promptForOtp()
                ));
    }

    /**
     * Unlike requestOtp, there is no checkViewAttached call and no retry, so a single failure goes
     * straight to onLoginFailure.
     */
    public void validateOtp(String otp) {
        getMvpView().showProgress("Validating OTP");
        disposables.add(mDataManager.validateOtp(referenceNumber, otp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (ValidateOtp validateOtp) -> {
                            getMvpView().hideProgress();
                            // Both values are saved before navigating, so a later launch finds the
                            // token in onCreate and skips the form.
                            mDataManager.getPreferencesHelper().addApiToken(validateOtp.api_token());
                            mDataManager.getPreferencesHelper().addUserUniqueId(validateOtp.tool_user().unique_id());
                            getMvpView().onLoginSuccessful();
                        },
                        throwable -> {
                            getMvpView().hideProgress();
                            Timber.e(throwable, "There was an error");
                            getMvpView().onLoginFailure(throwable.getMessage());
                        }
                ));
    }

    public void onCreate(){
        // Any non-null stored token counts as logged in; its validity is not checked here.
        if(mDataManager.getPreferencesHelper().getApiToken() != null){
            getMvpView().onLoginSuccessful();
        } else {
            getMvpView().initUI();
        }
    }

}
