/*
 * Dagger member injector that fills the two @Inject fields of DashboardActivity from providers.
 * injectMembers sets both fields at once, and the static methods set one field each. The fields
 * are package-private, so this class, which is in the same package, can assign them directly. Each
 * assignment calls get() on its provider at injection time.
 */
package com.dalbelor.ops.ui.dashboard;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector
        implements MembersInjector<DashboardActivity> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ProgressHandler> progressHandlerProvider;

    public DashboardActivity_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<ProgressHandler> progressHandlerProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert progressHandlerProvider != null;
        this.progressHandlerProvider = progressHandlerProvider;
    }

    public static MembersInjector<DashboardActivity> create(
            Provider<DataManager> dataManagerProvider,
            Provider<ProgressHandler> progressHandlerProvider) {
        return new DashboardActivity_MembersInjector(
                dataManagerProvider, progressHandlerProvider);
    }

    @Override
    public void injectMembers(DashboardActivity instance) {
        // A null instance is rejected explicitly before either field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
        instance.progressHandler = progressHandlerProvider.get();
    }

    public static void injectDataManager(
            DashboardActivity instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }

    public static void injectProgressHandler(
            DashboardActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
        instance.progressHandler = progressHandlerProvider.get();
    }
}
