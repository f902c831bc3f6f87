/*
 * Loads the stored ribots for MainMvpView and keeps one live subscription to DataManager's ribot
 * stream. loadRibots replaces any earlier subscription. Each emitted list is sent to
 * showRibotsEmpty or showRibots on the main thread, and an error is logged and reported.
 * detachView disposes the subscription, so no callback reaches a view after it is gone.
 */
package com.dalbelor.ops.ui.main;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.injection.ConfigPersistent;
import com.dalbelor.ops.ui.base.BasePresenter;
import com.dalbelor.ops.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

@ConfigPersistent
public class MainPresenter extends BasePresenter<MainMvpView> {

    private final DataManager mDataManager;
    /**
     * The one running load; null until the first loadRibots.
     */
    private Disposable mDisposable;

    @Inject
    public MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposal follows super.detachView, so from then on no emission reaches a detached view.
        RxUtil.dispose(mDisposable);
    }

    /**
     * Stays subscribed, so every list the database emits later (after a sync) reaches the view.
     */
    public void loadRibots() {
        checkViewAttached();
        // Dropping the earlier subscription keeps repeated loads from sending duplicate results to
        // the view.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getRibots()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ribots -> {
                    if (ribots.isEmpty()) {
                        getMvpView().showRibotsEmpty();
                    } else {
                        getMvpView().showRibots(ribots);
                    }
                }, e -> {
                    Timber.e(e, "There was an error loading the ribots.");
                    getMvpView().showError();
                });
    }
}
