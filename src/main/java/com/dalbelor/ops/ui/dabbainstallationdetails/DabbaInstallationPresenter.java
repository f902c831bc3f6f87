/*
 * Loads the full details of one dabba for the installation screen and pushes them to the attached
 * view section by section. extractDetailsFromBundle reads the DabbaInfo from the bundle, shows
 * progress, and requests the details on an io thread, with the result delivered on the main
 * thread. setDetailView then picks location photos out of the KYC documents and calls the view's
 * setters, mixing fields from the bundled DabbaInfo with fields from the fetched result. The
 * subscription is kept so detachView can dispose it. attachView must run before
 * extractDetailsFromBundle, because getMvpView is used immediately.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.os.Bundle;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.dabbadetails.DabbaDetailsResult;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BasePresenter;
import com.dalbelor.ops.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class DabbaInstallationPresenter extends BasePresenter<DabbaInstallationView> {

    private DataManager dataManager;
    private DabbaInfo dabbaInfo;
    private DabbaDetailsResult dabbaDetails;
    /**
     * This holds only the latest request; calling extractDetailsFromBundle again replaces it
     * without disposing the earlier one.
     */
    private Disposable disposable;

    @Inject
    public DabbaInstallationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(DabbaInstallationView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops a pending details request, so its callbacks no longer run after the view
        // detaches.
        RxUtil.dispose(disposable);
    }

    public void extractDetailsFromBundle(Bundle extras) {
        // A missing DABBA key throws rather than leaving an empty screen.
        if(!extras.containsKey("DABBA")){
            throw new IllegalStateException("Dabba Info not contained in bundle");
        }
        this.dabbaInfo = extras.getParcelable("DABBA");
        getMvpView().showProgress();
        disposable = dataManager.getDabbaDetail(dabbaInfo.unique_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dabbaDetails = result;
                    setDetailView();
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().hideProgress();
                    getMvpView().showMessage(throwable.getMessage());
                }, () -> {
                    // Progress is hidden on completion or in the error handler, not in the success
                    // handler itself.
                    getMvpView().hideProgress();
                });
    }

    private void setDetailView() {
        ArrayList<KYCImages> kycImages = dabbaDetails.dabba().business().documents();
        ArrayList<KYCImages> locationPhotos = new ArrayList<>();
        ArrayList<KYCImages> otherDocuments = new ArrayList<>();
        ArrayList<KYCImages> ownerImage = new ArrayList<>();

        // Keeps the entries whose document_type is location-photo, in their original order; a null
        // document_type would throw from equals.
        for (KYCImages kyc : kycImages) {
            if(kyc.document_type().equals("location-photo")){
                locationPhotos.add(kyc);
            }
        }

        String baseUrl = dabbaDetails.base_url();
        try {
            // The first location photo becomes the header image. With no location photos, get(0)
            // throws and the header is set with an empty URL. Example: with two photos, photo 0 is
            // the header and photo 1 is the owner image.
            getMvpView().setStoreHeader(dabbaInfo.business().business_name(), baseUrl +locationPhotos.get(0).file_path());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            getMvpView().setStoreHeader(dabbaInfo.business().business_name(), "");
        }
        try {
            // The second location photo is shown as the owner image. With fewer than two, the
            // image URL falls back to empty while the name and phones are still set.
            getMvpView().setStoreOwnerInfo(baseUrl + locationPhotos.get(1).file_path(), dabbaInfo.business().owner_name(), dabbaInfo.business().phone(), dabbaInfo.business().alternate_phone());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            getMvpView().setStoreOwnerInfo("", dabbaInfo.business().owner_name(), dabbaInfo.business().phone(), dabbaInfo.business().alternate_phone());
        }
        getMvpView().setStoreLocationInfo(dabbaInfo.business().lat_long(), dabbaInfo.business().address(), dabbaDetails.dabba().business().location_type().location_type());
        // The full, unfiltered document list is passed with baseUrl, rather than as URLs built
        // here.
        getMvpView().setStoreKYCImages(kycImages, baseUrl);
        getMvpView().setSalesExecInfo(dabbaInfo.created_at(), dabbaInfo.captured_by().name(), dabbaInfo.captured_by().issued_mobile_number());
        getMvpView().setServiceProviderInfo(dabbaInfo.service_provider().name(),dabbaInfo.service_provider_plan().speed());
    }

    public DabbaInfo getDabba() {
        return dabbaInfo;
    }
}
