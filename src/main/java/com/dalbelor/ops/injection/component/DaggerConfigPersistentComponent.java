/*
 * Implements ConfigPersistentComponent by wiring providers for presenters, adapters and helpers
 * into the fourteen activity injectors. Build it through Builder with an ApplicationComponent; the
 * constructor then wires the providers in initialize. The outer component holds the only shared
 * state: a DataManager provider that forwards to ApplicationComponent, and four presenter
 * providers that each cache one instance. Every call to activityComponent creates a fresh
 * ActivityComponentImpl, whose providers are not cached, but all of them reuse the outer cached
 * presenters. As a result, two activities injected through different subcomponents of one outer
 * component get the same MainPresenter but different StageOnePresenters.
 */
package com.dalbelor.ops.injection.component;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.injection.module.ActivityModule;
import com.dalbelor.ops.injection.module.ActivityModule_ProvidesProgressHandlerFactory;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationDetailsActivity;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationDetailsActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationPresenter;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationPresenter_Factory;
import com.dalbelor.ops.ui.dabbainstallationdetails.MapLocationActivity;
import com.dalbelor.ops.ui.dabbainstallationdetails.MapLocationActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.checklive.CheckForLiveActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.checklive.CheckForLiveActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingPresenter;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingPresenter_Factory;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefive.VerifyShopOwnerOtpActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefive.VerifyShopOwnerOtpActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensPresenter;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensPresenter_Factory;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOnePresenter;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOnePresenter_Factory;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOneQuestionsActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOneQuestionsActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreePresenter;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreePresenter_Factory;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagethree.StageThreeQuestionsActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoSpeedTestActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoSpeedTestActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoWifiTestActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoWifiTestActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity_MembersInjector;
import com.dalbelor.ops.ui.dabbalist.DabbaListPresenter;
import com.dalbelor.ops.ui.dabbalist.DabbaListPresenter_Factory;
import com.dalbelor.ops.ui.dashboard.DashboardActivity;
import com.dalbelor.ops.ui.dashboard.DashboardActivity_MembersInjector;
import com.dalbelor.ops.ui.login.LoginActivity;
import com.dalbelor.ops.ui.login.LoginActivity_MembersInjector;
import com.dalbelor.ops.ui.login.LoginPresenter;
import com.dalbelor.ops.ui.login.LoginPresenter_Factory;
import com.dalbelor.ops.ui.main.MainActivity;
import com.dalbelor.ops.ui.main.MainActivity_MembersInjector;
import com.dalbelor.ops.ui.main.MainPresenter;
import com.dalbelor.ops.ui.main.MainPresenter_Factory;
import com.dalbelor.ops.ui.main.RibotsAdapter;
import com.dalbelor.ops.ui.main.RibotsAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
    /**
     * These fields are set once, in initialize. The four presenter providers are wrapped in
     * DoubleCheck, so each holds at most one instance for the life of this component.
     */
    private Provider<DabbaListPresenter> dabbaListPresenterProvider;
    /**
     * This provider is not cached, so each get() calls ApplicationComponent.dataManager() again.
     * Whether callers share one DataManager therefore depends on that component's binding.
     */
    private Provider<DataManager> dataManagerProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<MarkPendingPresenter> markPendingPresenterProvider;

    /**
     * Only Builder.build reaches this constructor, and build has already rejected a missing
     * ApplicationComponent. The assert runs only when the JVM has assertions enabled.
     */
    private DaggerConfigPersistentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: dataManagerProvider must be assigned before the presenter factories are
     * created. Each factory keeps the provider reference it receives, so a null reference here
     * would fail later, when a presenter is first requested.
     */
    private void initialize(final Builder builder) {
        // Exposes the application component's DataManager as a provider
        dataManagerProvider = new Factory<DataManager>() {
            // The ApplicationComponent reference is copied when the provider is built, so changing
            // the builder afterwards does not affect this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DataManager get() {
                // If dataManager() returns null, checkNotNull throws a NullPointerException with
                // this message instead of letting null reach a presenter.
                return Preconditions.checkNotNull(applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck builds the presenter on the first get() and returns that same object on
        // every later call, across threads. For example, injecting MainActivity twice gives it the
        // same MainPresenter both times. noOp means no field injection runs on the presenter after
        // construction.
        mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(MembersInjectors.noOp(),
                dataManagerProvider));
        dabbaListPresenterProvider = DoubleCheck.provider(DabbaListPresenter_Factory.create(MembersInjectors.noOp(),
                dataManagerProvider));
        loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(MembersInjectors.noOp(),
                dataManagerProvider));
        markPendingPresenterProvider = DoubleCheck.provider(MarkPendingPresenter_Factory.create(MembersInjectors.noOp(),
                dataManagerProvider));
    }

    /**
     * Each call returns a new, uncached subcomponent tied to the given module. A null module is
     * rejected in the ActivityComponentImpl constructor.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * The inner class is non-static so it can read the outer component's cached presenter
     * providers and DataManager provider directly.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private MembersInjector<CheckForLiveActivity> checkForLiveActivityMembersInjector;
        private MembersInjector<DabbaInstallationDetailsActivity> dabbaInstallationDetailsActivityMembersInjector;
        private Provider<DabbaInstallationPresenter> dabbaInstallationPresenterProvider;
        private MembersInjector<DabbaListActivity> dabbaListActivityMembersInjector;
        private MembersInjector<DashboardActivity> dashboardActivityMembersInjector;
        private MembersInjector<LoginActivity> loginActivityMembersInjector;
        private MembersInjector<MainActivity> mainActivityMembersInjector;
        private MembersInjector<MapLocationActivity> mapLocationActivityMembersInjector;
        private MembersInjector<MarkPendingActivity> markPendingActivityMembersInjector;
        private Provider<ProgressHandler> providesProgressHandlerProvider;
        private Provider<RibotsAdapter> ribotsAdapterProvider;
        private MembersInjector<StageFourTokensActivity> stageFourTokensActivityMembersInjector;
        private Provider<StageFourTokensPresenter> stageFourTokensPresenterProvider;
        private Provider<StageOnePresenter> stageOnePresenterProvider;
        private MembersInjector<StageOneQuestionsActivity> stageOneQuestionsActivityMembersInjector;
        private Provider<StageThreePresenter> stageThreePresenterProvider;
        private MembersInjector<StageThreeQuestionsActivity> stageThreeQuestionsActivityMembersInjector;
        private MembersInjector<StageTwoSpeedTestActivity> stageTwoSpeedTestActivityMembersInjector;
        private MembersInjector<StageTwoWifiTestActivity> stageTwoWifiTestActivityMembersInjector;
        private MembersInjector<VerifyShopOwnerOtpActivity> verifyShopOwnerOtpActivityMembersInjector;
        private final ActivityModule activityModule;

        private ActivityComponentImpl(ActivityModule activityModule) {
            // A null module throws a NullPointerException here, before initialize wires any
            // provider to it.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            initialize();
        }

        /**
         * Each provider is assigned before the injectors that take it, because create keeps the
         * reference it is given. ProgressHandler, for example, is set before its first use in the
         * next injector.
         */
        private void initialize() {
            // RibotsAdapter is unscoped, so each MainActivity injection builds a new adapter while
            // sharing the cached MainPresenter.
            ribotsAdapterProvider = RibotsAdapter_Factory.create(MembersInjectors.noOp());
            mainActivityMembersInjector = MainActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.mainPresenterProvider,
                    ribotsAdapterProvider);
            dabbaListActivityMembersInjector = DabbaListActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.dabbaListPresenterProvider);
            // Unlike the list presenter, DabbaInstallationPresenter is not wrapped in DoubleCheck.
            // Each injection of DabbaInstallationDetailsActivity therefore receives a new
            // presenter.
            dabbaInstallationPresenterProvider = DabbaInstallationPresenter_Factory.create(MembersInjectors.noOp(),
                    DaggerConfigPersistentComponent.this.dataManagerProvider);
            // This ProgressHandler provider is uncached and draws on this subcomponent's
            // ActivityModule. Seven injectors share it, and each asks it for a handler on every
            // injection.
            providesProgressHandlerProvider = ActivityModule_ProvidesProgressHandlerFactory.create(activityModule);
            dabbaInstallationDetailsActivityMembersInjector = DabbaInstallationDetailsActivity_MembersInjector.create(dabbaInstallationPresenterProvider,
                    providesProgressHandlerProvider);
            // StageOnePresenter is created anew on every injection; it is not kept across
            // activities.
            stageOnePresenterProvider = StageOnePresenter_Factory.create(MembersInjectors.noOp(),
                    DaggerConfigPersistentComponent.this.dataManagerProvider);
            stageOneQuestionsActivityMembersInjector = StageOneQuestionsActivity_MembersInjector.create(stageOnePresenterProvider,
                    providesProgressHandlerProvider);
            // StageThreePresenter is likewise uncached, so each injection gets a new instance.
            stageThreePresenterProvider = StageThreePresenter_Factory.create(MembersInjectors.noOp(),
                    DaggerConfigPersistentComponent.this.dataManagerProvider);
            // The StageThree activity receives only its presenter and no ProgressHandler.
            stageThreeQuestionsActivityMembersInjector = StageThreeQuestionsActivity_MembersInjector.create(stageThreePresenterProvider);
            loginActivityMembersInjector = LoginActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.loginPresenterProvider,
                    providesProgressHandlerProvider);
            // The dashboard gets DataManager directly, not through a presenter, together with a
            // ProgressHandler.
            dashboardActivityMembersInjector = DashboardActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.dataManagerProvider,
                    providesProgressHandlerProvider);
            // StageFourTokensPresenter is uncached, so each injection builds a new one.
            stageFourTokensPresenterProvider = StageFourTokensPresenter_Factory.create(MembersInjectors.noOp(),
                    DaggerConfigPersistentComponent.this.dataManagerProvider);
            stageFourTokensActivityMembersInjector = StageFourTokensActivity_MembersInjector.create(stageFourTokensPresenterProvider);
            // MarkPending reuses the outer cached presenter, so every subcomponent of this outer
            // component shares one MarkPendingPresenter.
            markPendingActivityMembersInjector = MarkPendingActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.markPendingPresenterProvider);
            // These activities receive DataManager straight from the outer provider, which calls
            // ApplicationComponent on each injection.
            verifyShopOwnerOtpActivityMembersInjector = VerifyShopOwnerOtpActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.dataManagerProvider);
            stageTwoWifiTestActivityMembersInjector = StageTwoWifiTestActivity_MembersInjector.create(providesProgressHandlerProvider,
                    DaggerConfigPersistentComponent.this.dataManagerProvider);
            // The speed-test and map activities receive only a ProgressHandler from this
            // subcomponent's module.
            stageTwoSpeedTestActivityMembersInjector = StageTwoSpeedTestActivity_MembersInjector.create(providesProgressHandlerProvider);
            mapLocationActivityMembersInjector = MapLocationActivity_MembersInjector.create(providesProgressHandlerProvider);
            checkForLiveActivityMembersInjector = CheckForLiveActivity_MembersInjector.create(DaggerConfigPersistentComponent.this.dataManagerProvider);
        }

        /**
         * Each inject method hands the activity to the member injector wired in initialize, which
         * sets its fields from the current provider values. Injecting the same activity twice
         * fetches the values again, so uncached bindings are rebuilt.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            mainActivityMembersInjector.injectMembers(mainActivity);
        }

        @Override
        public void inject(DabbaListActivity dabbaListActivity) {
            dabbaListActivityMembersInjector.injectMembers(dabbaListActivity);
        }

        @Override
        public void inject(DabbaInstallationDetailsActivity dabbaInstallationDetailsActivity) {
            dabbaInstallationDetailsActivityMembersInjector.injectMembers(dabbaInstallationDetailsActivity);
        }

        @Override
        public void inject(StageOneQuestionsActivity stageOneQuestionsActivity) {
            stageOneQuestionsActivityMembersInjector.injectMembers(stageOneQuestionsActivity);
        }

        @Override
        public void inject(StageThreeQuestionsActivity stageThreeQuestionsActivity) {
            stageThreeQuestionsActivityMembersInjector.injectMembers(stageThreeQuestionsActivity);
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            loginActivityMembersInjector.injectMembers(loginActivity);
        }

        @Override
        public void inject(DashboardActivity dashboardActivity) {
            dashboardActivityMembersInjector.injectMembers(dashboardActivity);
        }

        @Override
        public void inject(StageFourTokensActivity stageFourTokensActivity) {
            stageFourTokensActivityMembersInjector.injectMembers(stageFourTokensActivity);
        }

        @Override
        public void inject(MarkPendingActivity markPendingActivity) {
            markPendingActivityMembersInjector.injectMembers(markPendingActivity);
        }

        @Override
        public void inject(VerifyShopOwnerOtpActivity verifyShopOwnerOtpActivity) {
            verifyShopOwnerOtpActivityMembersInjector.injectMembers(verifyShopOwnerOtpActivity);
        }

        @Override
        public void inject(StageTwoWifiTestActivity stageTwoWifiTestActivity) {
            stageTwoWifiTestActivityMembersInjector.injectMembers(stageTwoWifiTestActivity);
        }

        @Override
        public void inject(StageTwoSpeedTestActivity stageTwoSpeedTestActivity) {
            stageTwoSpeedTestActivityMembersInjector.injectMembers(stageTwoSpeedTestActivity);
        }

        @Override
        public void inject(MapLocationActivity mapLocationActivity) {
            mapLocationActivityMembersInjector.injectMembers(mapLocationActivity);
        }

        @Override
        public void inject(CheckForLiveActivity checkForLiveActivity) {
            checkForLiveActivityMembersInjector.injectMembers(checkForLiveActivity);
        }
    }

    /**
     * Builder collects the single required dependency. It can be reused, but each build creates a
     * separate component with its own presenter caches.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * build throws IllegalStateException, naming ApplicationComponent, when
         * applicationComponent was never set.
         */
        public ConfigPersistentComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerConfigPersistentComponent(this);
        }

        /**
         * A null argument throws a NullPointerException here. The method returns this so calls can
         * be chained before build.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
