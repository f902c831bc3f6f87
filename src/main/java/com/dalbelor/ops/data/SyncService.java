package com.dalbelor.ops.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dalbelor.ops.OpsApplication;
import com.dalbelor.ops.util.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Pulls the ribots from the server into the database on a background thread, then stops itself.
 */
public class SyncService extends Service {

    @Inject
    DataManager mDataManager;
    private Disposable mDisposable;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SyncService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OpsApplication.get(this).getComponent().inject(this);
    }

    /**
     * A new start replaces a sync still running; stopSelf(startId) stops the service only when no
     * later start has arrived.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.syncRibots()
                .subscribeOn(Schedulers.io())
                .subscribe(ribot -> { }, e -> {
                    Timber.w(e, "Error syncing ribots");
                    stopSelf(startId);
                }, () -> {
                    Timber.i("Synced ribots");
                    stopSelf(startId);
                });
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        RxUtil.dispose(mDisposable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
