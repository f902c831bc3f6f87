/*
 * Loads a status-filtered list of dabbas one page at a time and handles logout for the view.
 * initStatus must be called before fetchDabbas, because the stored status is passed with the page
 * number to DataManager.getDabbas. Each request runs on the io scheduler and delivers to the view
 * on the main thread. The presenter keeps a page counter and a loadable flag across calls: each
 * success advances the page until last_page is reached, and loadFromBeginning resets both.
 * detachView releases the page and logout subscriptions.
 */
package com.dalbelor.ops.ui.dabbalist;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.injection.ConfigPersistent;
import com.dalbelor.ops.ui.base.BasePresenter;
import com.dalbelor.ops.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class DabbaListPresenter extends BasePresenter<DabbaListView>
{
    private final DataManager mDataManager;
    private Disposable mDisposable;
    private Disposable logoutDisposable;
    /**
     * Next 1-based page to request; it only advances after a successful response, so a failed
     * request is repeated with the same page.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has arrived; only loadFromBeginning sets it back to true.
     */
    private boolean loadable = true;
    private String dabbaStatus;

    @Inject
    public DabbaListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(DabbaListView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
        RxUtil.dispose(logoutDisposable);
    }

    public void initStatus(String status){
        dabbaStatus = status;
    }

    public void fetchDabbas() {
        RxUtil.dispose(mDisposable);
        getMvpView().showProgress();
        // When everything is already loaded, the progress just shown is hidden again and no
        // request is made.
        if(!loadable){
            getMvpView().hideProgress();
            return;
        }
        mDataManager.getDabbas(dabbaStatus,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getMvpView().hideProgress();
                    ArrayList<DabbaInfo> list = result.business_dabbas().data();
                    // A page that omits data has no rows to add.
                    if (list != null) getMvpView().showDabbas(list);
                    int lastPage = result.business_dabbas().last_page();
                    // With last_page 3, the responses for pages 1 and 2 move page to 2 and then 3,
                    // and the page 3 response stops further loading while page stays at 3.
                    if(page == lastPage){
                        loadable = false;
                    } else {
                        page++;
                    }
                }, e -> {
                    // The page counter is left unchanged here, so the next loadMore asks for the
                    // same page again.
                    e.printStackTrace();
                    getMvpView().hideProgress();
                }, () -> { }, disposable -> mDisposable = disposable);
    }

    public void loadMore(){
        if(loadable){
            fetchDabbas();
        }
    }

    /**
     * Only resets paging state; it makes no request and does not clear rows already shown, so the
     * caller must follow it with fetchDabbas.
     */
    public void loadFromBeginning(){
        page = 1;
        loadable = true;
    }

    public void logout(){
        logoutDisposable = mDataManager.logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(response -> {
                    // Any status other than "success" leaves the user logged in and shows the
                    // server's dev_message instead.
                    if (response.status().equals("success")) {
                        getMvpView().showMessage("Logout successful");
                        getMvpView().doLogout();
                    } else {
                        getMvpView().showMessage(response.dev_message());
                    }
                }, throwable -> getMvpView().showMessage(throwable.getMessage()));
    }
}
