/*
 * Dagger factory for DabbaListPresenter. Each get() builds a new presenter with a DataManager
 * taken from the provider, then runs the members injector on it. The static create method builds
 * the factory. The null checks are asserts, so they only run when assertions are enabled.
 */
package com.dalbelor.ops.ui.dabbalist;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DabbaListPresenter_Factory
    implements Factory<DabbaListPresenter> {
  private final MembersInjector<DabbaListPresenter> dabbaListPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DabbaListPresenter_Factory(
      MembersInjector<DabbaListPresenter> dabbaListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    assert dabbaListPresenterMembersInjector != null;
    this.dabbaListPresenterMembersInjector = dabbaListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DabbaListPresenter get() {
    // Constructor injection happens first and member injection second, so the presenter already
    // holds its DataManager when its members are injected.
    return MembersInjectors.injectMembers(
        dabbaListPresenterMembersInjector, new DabbaListPresenter(mDataManagerProvider.get()));
  }

  public static Factory<DabbaListPresenter> create(
      MembersInjector<DabbaListPresenter> dabbaListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DabbaListPresenter_Factory(
        dabbaListPresenterMembersInjector, mDataManagerProvider);
  }
}
