/*
 * Sets the OTP activity's dataManager field from a provider, either through injectMembers or
 * through the static injectDataManager. Each injection asks the provider once, so whether
 * activities share one DataManager depends on how that provider is scoped.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefive;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyShopOwnerOtpActivity_MembersInjector
    implements MembersInjector<VerifyShopOwnerOtpActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public VerifyShopOwnerOtpActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<VerifyShopOwnerOtpActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new VerifyShopOwnerOtpActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(VerifyShopOwnerOtpActivity instance) {
    // A null activity fails fast with a NullPointerException. The static injectDataManager below
    // has no such check and would fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      VerifyShopOwnerOtpActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
