package com.dalbelor.ops.injection.module;

import android.app.Application;
import android.content.Context;

import com.dalbelor.ops.data.remote.DalbeLorOpsService;
import com.dalbelor.ops.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the application, as Application and as its Context, and the one backend service to the
 * application component.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    public DalbeLorOpsService provideOpsService() {
        return DalbeLorOpsService.Creator.newOpsService();
    }
}
