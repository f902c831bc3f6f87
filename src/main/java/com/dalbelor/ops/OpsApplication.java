/*
 * Creates the dependency component on the first getComponent call and caches it in a field, so
 * later calls from any context get that same instance. get casts the application context, so it
 * only works when this class is the app's Application.
 */
package com.dalbelor.ops;

import android.app.Application;
import android.content.Context;

import com.dalbelor.ops.injection.component.ApplicationComponent;
import com.dalbelor.ops.injection.component.DaggerApplicationComponent;
import com.dalbelor.ops.injection.module.ApplicationModule;

/**
 * Builds the application-wide component once and hands it to the screens and the sync service.
 */
public class OpsApplication extends Application {

    private ApplicationComponent mApplicationComponent;

    public static OpsApplication get(Context context) {
        return (OpsApplication) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }
}
