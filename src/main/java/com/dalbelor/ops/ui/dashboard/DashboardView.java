/*
 * Declares what the dashboard screen must provide: three status counts and logout, plus the base
 * view and progress contracts.
 */
package com.dalbelor.ops.ui.dashboard;

import com.dalbelor.ops.ui.base.MvpView;
import com.dalbelor.ops.ui.base.ProgressView;

public interface DashboardView extends MvpView, ProgressView {

    void showNewInstallationCount(int count);

    void showPendingInstallationCount(int count);

    void showDabbasDownCount(int count);

    void logOut();
}
