/*
 * Declares a Dagger subcomponent, scoped by PerActivity and built from an ActivityModule, that
 * fills the injected fields of fourteen activity types. It has no builder of its own:
 * ConfigPersistentComponent.activityComponent creates it, so it can also reach the bindings of
 * that parent and of ApplicationComponent. Each activity calls the overload that matches its type,
 * usually before it uses any injected field.
 */
package com.dalbelor.ops.injection.component;

import com.dalbelor.ops.injection.PerActivity;
import com.dalbelor.ops.injection.module.ActivityModule;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationDetailsActivity;
import com.dalbelor.ops.ui.dabbainstallationdetails.MapLocationActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.checklive.CheckForLiveActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefive.VerifyShopOwnerOtpActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOneQuestionsActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoSpeedTestActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoWifiTestActivity;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;
import com.dalbelor.ops.ui.dashboard.DashboardActivity;
import com.dalbelor.ops.ui.login.LoginActivity;
import com.dalbelor.ops.ui.main.MainActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {

    // Dagger chooses the overload by the argument's static type, so a subclass passed through a
    // supertype reference gets only the supertype's fields injected. A new activity type therefore
    // needs its own method here.
    void inject(MainActivity mainActivity);

    void inject(DabbaListActivity dabbaListActivity);

    void inject(DabbaInstallationDetailsActivity dabbaInstallationDetailsActivity);

    void inject(StageOneQuestionsActivity stageOneQuestionsActivity);

    void inject(StageThreeQuestionsActivity stageThreeQuestionsActivity);

    void inject(LoginActivity loginActivity);

    void inject(DashboardActivity dashboardActivity);

    void inject(StageFourTokensActivity stageFourTokensActivity);

    void inject(MarkPendingActivity markPendingActivity);

    void inject(VerifyShopOwnerOtpActivity verifyShopOwnerOtpActivity);

    void inject(StageTwoWifiTestActivity stageTwoWifiTestActivity);

    void inject(StageTwoSpeedTestActivity stageTwoSpeedTestActivity);

    void inject(MapLocationActivity mapLocationActivity);

    void inject(CheckForLiveActivity checkForLiveActivity);
}
