/*
 * Drives the mark-pending screen: fetchPendingReasons loads the reasons, keeps the active ones in
 * fetchedReasons and shows them; savePendingReason sends the picked reason with every other
 * fetched one and the note, then reports the outcome. Both run their request on the io scheduler,
 * deliver on the main thread, retry through ExpBackoff and hold their subscription in one
 * CompositeDisposable that detachView clears. Being @ConfigPersistent, one instance can serve
 * several activity instances across rotations.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.injection.ConfigPersistent;
import com.dalbelor.ops.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Loads the mark_pending reasons and saves the one picked with its note. initDabbaInfo must run
 * before fetchPendingReasons or savePendingReason, since both read dabba.unique_id().
 */
@ConfigPersistent
public class MarkPendingPresenter extends BasePresenter<MarkPendingView> {

    private final DataManager dataManager;
    /**
     * clear() rather than dispose() in detachView keeps this container usable, so a reattached
     * view can start new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DabbaInfo dabba;
    /**
     * Starts empty, so a save made before any fetch completes sends no unpicked reasons.
     */
    private ArrayList<Questions> fetchedReasons;

    @Inject
    public MarkPendingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        fetchedReasons = new ArrayList<>();
    }

    @Override
    public void attachView(MarkPendingView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing cancels pending requests, so their callbacks do not run for the detached view.
        disposables.clear();
    }

    public void initDabbaInfo(DabbaInfo dabba) {
        this.dabba = dabba;
    }

    public void fetchPendingReasons() {
        // Keeps only reasons whose is_active() is 1, as the stage checklists do.
        disposables.add(dataManager.getPendingReasons(dabba.unique_id())
                .flatMap(reasons -> {
                    ArrayList<Questions> activeReasons = new ArrayList<>();
                    for (Questions reason : reasons) {
                        if (reason.is_active() == 1)
                            activeReasons.add(reason);
                    }
                    // Wrapping the filtered list in just() makes this flatMap act as a map; e.g.
                    // reasons with is_active 1, 0, 1 give a two-item list.
                    return Observable.just(activeReasons);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(reasons -> {
                    // savePendingReason sends every other fetched reason as not picked.
                    fetchedReasons = reasons;
                    getMvpView().showPendingReasons(reasons);
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                }));
    }

    public void savePendingReason(Questions pickedReason, String note) {
        // pickedReason is one of the objects in fetchedReasons, since the screen tags its buttons
        // with the list shown from the same fetch; e.g. fetched [A, B, C] with B picked gives
        // unpicked [A, C].
        ArrayList<Questions> unpickedReasons = new ArrayList<>();
        for (Questions reason : fetchedReasons) {
            if (!reason.equals(pickedReason))
                unpickedReasons.add(reason);
        }

        // The 1 is the stage of the mark_pending reasons.
        disposables.add(dataManager.savePendingReason(dabba.unique_id(), 1, pickedReason, unpickedReasons, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(genericResponse -> {
                    // Any other status leaves the screen open with the server's message.
                    if (genericResponse.status().equals("success")) {
                        getMvpView().showMessage("Dabba marked as pending");
                        getMvpView().moveToDabbaList();
                    } else {
                        getMvpView().showMessage(genericResponse.message());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                }));
    }
}
