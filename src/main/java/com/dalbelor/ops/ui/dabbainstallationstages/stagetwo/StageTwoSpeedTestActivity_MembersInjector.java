/*
 * Fills StageTwoSpeedTestActivity's progressHandler field from a Provider, acting as Dagger's
 * MembersInjector for that activity. The constructor and create only store the provider, and each
 * injection calls get() on it.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StageTwoSpeedTestActivity_MembersInjector implements MembersInjector<StageTwoSpeedTestActivity> {
    private final Provider<ProgressHandler> progressHandlerProvider;

    public StageTwoSpeedTestActivity_MembersInjector(Provider<ProgressHandler> progressHandlerProvider) {
        assert progressHandlerProvider != null;
        this.progressHandlerProvider = progressHandlerProvider;
    }

    public static MembersInjector<StageTwoSpeedTestActivity> create(Provider<ProgressHandler> progressHandlerProvider) {
        return new StageTwoSpeedTestActivity_MembersInjector(progressHandlerProvider);
    }

    @Override
    public void injectMembers(StageTwoSpeedTestActivity instance) {
        // A null activity is rejected with NullPointerException before the field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.progressHandler = progressHandlerProvider.get();
    }

    /**
     * This static variant has no null check, so a null instance fails at the field write instead.
     */
    public static void injectProgressHandler(StageTwoSpeedTestActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
        instance.progressHandler = progressHandlerProvider.get();
    }
}
