/*
 * Wires the app's object graph from one ApplicationModule. The Builder takes the module, and the
 * private constructor runs initialize, which stores one provider per binding in fields. Accessor
 * methods just call get on those providers, so objects are created lazily on first request rather
 * than at build time. DataManager is assembled from the ops service and the preferences and
 * database helpers. SyncService receives it through a members injector that shares the same cached
 * provider.
 */
package com.dalbelor.ops.injection.component;

import android.app.Application;
import android.content.Context;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.SyncService;
import com.dalbelor.ops.data.SyncService_MembersInjector;
import com.dalbelor.ops.data.local.DatabaseHelper;
import com.dalbelor.ops.data.local.PreferencesHelper;
import com.dalbelor.ops.data.remote.DalbeLorOpsService;
import com.dalbelor.ops.injection.module.ApplicationModule;
import com.dalbelor.ops.util.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent. Every @Singleton binding is wrapped in DoubleCheck, so one
 * component instance hands out one instance of each; the Application and Context come straight
 * from the module.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<Application> provideApplicationProvider;
    private Provider<Context> provideContextProvider;
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<DatabaseHelper> databaseHelperProvider;
    private Provider<RxEventBus> rxEventBusProvider;
    private Provider<DalbeLorOpsService> provideOpsServiceProvider;
    private Provider<DataManager> dataManagerProvider;
    private MembersInjector<SyncService> syncServiceMembersInjector;

    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the providers that take it, because they capture the
     * field's value at that moment.
     */
    private void initialize(final Builder builder) {
        final ApplicationModule module = builder.applicationModule;
        // A plain Factory without caching: every application() or context() call asks the module
        // again, and a null result fails with the checkNotNull message.
        provideApplicationProvider = new Factory<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(module.provideApplication(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        provideContextProvider = new Factory<Context>() {
            @Override
            public Context get() {
                return Preconditions.checkNotNull(module.provideContext(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        preferencesHelperProvider = DoubleCheck.provider(new Factory<PreferencesHelper>() {
            @Override
            public PreferencesHelper get() {
                // PreferencesHelper and DatabaseHelper both receive the module's Context through
                // provideContextProvider, which is why that field is assigned first.
                return new PreferencesHelper(provideContextProvider.get());
            }
        });
        databaseHelperProvider = DoubleCheck.provider(new Factory<DatabaseHelper>() {
            @Override
            public DatabaseHelper get() {
                return new DatabaseHelper(provideContextProvider.get());
            }
        });
        rxEventBusProvider = DoubleCheck.provider(new Factory<RxEventBus>() {
            @Override
            public RxEventBus get() {
                // RxEventBus has no dependencies, so it is constructed directly; DoubleCheck makes
                // it a single bus per component.
                return new RxEventBus();
            }
        });
        provideOpsServiceProvider = DoubleCheck.provider(new Factory<DalbeLorOpsService>() {
            @Override
            public DalbeLorOpsService get() {
                // Unlike application and context, the ops service is wrapped in DoubleCheck, so
                // the module's result is cached after the first successful call.
                return Preconditions.checkNotNull(module.provideOpsService(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        dataManagerProvider = DoubleCheck.provider(new Factory<DataManager>() {
            @Override
            public DataManager get() {
                // The first dataManager() call creates all three dependencies, in this argument
                // order, if they do not exist yet. Later calls return the cached DataManager
                // without touching them.
                return new DataManager(provideOpsServiceProvider.get(),
                        preferencesHelperProvider.get(), databaseHelperProvider.get());
            }
        });
        // Shares dataManagerProvider, so the DataManager injected into SyncService is the same
        // instance that dataManager() returns.
        syncServiceMembersInjector = SyncService_MembersInjector.create(dataManagerProvider);
    }

    @Override
    public Application application() {
        return provideApplicationProvider.get();
    }

    @Override
    public Context context() {
        return provideContextProvider.get();
    }

    @Override
    public PreferencesHelper preferencesHelper() {
        return preferencesHelperProvider.get();
    }

    @Override
    public DatabaseHelper databaseHelper() {
        return databaseHelperProvider.get();
    }

    @Override
    public RxEventBus eventBus() {
        return rxEventBusProvider.get();
    }

    @Override
    public DataManager dataManager() {
        return dataManagerProvider.get();
    }

    @Override
    public DalbeLorOpsService opsService() {
        return provideOpsServiceProvider.get();
    }

    @Override
    public void inject(SyncService syncService) {
        // Called from SyncService.onCreate, before onStartCommand uses the injected field.
        syncServiceMembersInjector.injectMembers(syncService);
    }

    /**
     * applicationModule is the only input and must be set before build().
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            // A module that was never set is reported here at build time, and the message uses the
            // module's canonical class name.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Null is rejected immediately with a NullPointerException, so build's check only
            // catches a setter that was never called.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
