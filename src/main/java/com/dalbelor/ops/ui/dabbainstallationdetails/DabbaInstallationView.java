/*
 * Declares what the installation-details presenter asks of its screen: one setter per section of
 * the details page, plus showMessage for errors. Progress and base view behaviour come from the
 * two extended interfaces.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.ui.base.MvpView;
import com.dalbelor.ops.ui.base.ProgressView;

import java.util.ArrayList;

public interface DabbaInstallationView extends MvpView, ProgressView {

    void setStoreHeader(String storeName, String storeImageUrl);

    void setStoreOwnerInfo(String ownerImageUrl, String ownerName, String phone, String altPhone);

    void setStoreLocationInfo(String latLng, String storeAddress, String shopLocation);

    void setSalesExecInfo(String dateOfSale, String salesExecName, String salesPhone);

    void setServiceProviderInfo(String providerName, String downloadSpeed);

    /**
     * baseUrl comes separately because the presenter passes the documents unchanged, while the
     * header and owner image URLs arrive already prefixed with it.
     */
    void setStoreKYCImages(ArrayList<KYCImages> kycImages, String baseUrl);

    void showMessage(String message);
}
