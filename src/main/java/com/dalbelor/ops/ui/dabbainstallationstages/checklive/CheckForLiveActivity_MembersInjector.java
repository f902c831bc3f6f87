/*
 * Sets CheckForLiveActivity's dataManager field from a Provider. injectMembers rejects a null
 * activity, while the static injectDataManager sets the same field without that check.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.checklive;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckForLiveActivity_MembersInjector
    implements MembersInjector<CheckForLiveActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CheckForLiveActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // This check only runs when Java assertions are enabled. Otherwise a null provider fails
    // later, at the first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CheckForLiveActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new CheckForLiveActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CheckForLiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one DataManager depends on
    // the provider.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      CheckForLiveActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
