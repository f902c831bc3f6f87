/*
 * Builds DabbaInstallationPresenter instances for injection. Each get() fetches a DataManager from
 * its provider, calls the constructor with it, then runs the members injector on the new object
 * before returning it. The factory keeps no instance, so every get() yields a new presenter unless
 * the component scopes it.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DabbaInstallationPresenter_Factory implements Factory<DabbaInstallationPresenter> {
  private final MembersInjector<DabbaInstallationPresenter> dabbaInstallationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DabbaInstallationPresenter_Factory(
      MembersInjector<DabbaInstallationPresenter> dabbaInstallationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert dabbaInstallationPresenterMembersInjector != null;
    this.dabbaInstallationPresenterMembersInjector = dabbaInstallationPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DabbaInstallationPresenter get() {
    // Members injection runs only after construction, so any injected fields are unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        dabbaInstallationPresenterMembersInjector,
        new DabbaInstallationPresenter(dataManagerProvider.get()));
  }

  public static Factory<DabbaInstallationPresenter> create(
      MembersInjector<DabbaInstallationPresenter> dabbaInstallationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DabbaInstallationPresenter_Factory(
        dabbaInstallationPresenterMembersInjector, dataManagerProvider);
  }
}
