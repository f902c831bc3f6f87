/*
 * Root Dagger component in Singleton scope, built from ApplicationModule. Components that depend
 * on it, such as ConfigPersistentComponent, can reach only what these provision methods expose.
 * For example, DaggerConfigPersistentComponent reads DataManager through dataManager().
 * inject(SyncService) fills the fields of a service that Dagger does not construct.
 */
package com.dalbelor.ops.injection.component;

import android.app.Application;
import android.content.Context;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.SyncService;
import com.dalbelor.ops.data.local.DatabaseHelper;
import com.dalbelor.ops.data.local.PreferencesHelper;
import com.dalbelor.ops.data.remote.DalbeLorOpsService;
import com.dalbelor.ops.injection.ApplicationContext;
import com.dalbelor.ops.injection.module.ApplicationModule;
import com.dalbelor.ops.util.RxEventBus;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide component. Each provision method below corresponds to one
 * of the objects the graph makes available.
 */

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Application application();

    /**
     * Callers must ask for the ApplicationContext-qualified key; an unqualified Context is a
     * different binding and is not exposed here.
     */
    @ApplicationContext
    Context context();

    PreferencesHelper preferencesHelper();

    DatabaseHelper databaseHelper();

    RxEventBus eventBus();

    DataManager dataManager();

    DalbeLorOpsService opsService();

    void inject(SyncService syncService);
}
