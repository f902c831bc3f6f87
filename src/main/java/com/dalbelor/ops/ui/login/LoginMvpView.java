/*
 * Callbacks LoginPresenter uses to drive the login screen, added to the shared base and progress
 * view contracts.
 */
package com.dalbelor.ops.ui.login;

import com.dalbelor.ops.ui.base.MvpView;
import com.dalbelor.ops.ui.base.ProgressView;

public interface LoginMvpView extends MvpView, ProgressView {
    void onLoginSuccessful();
    void onLoginFailure(String message);
    void promptForOtp();
    void showToast(String message);
    void initUI();
}
