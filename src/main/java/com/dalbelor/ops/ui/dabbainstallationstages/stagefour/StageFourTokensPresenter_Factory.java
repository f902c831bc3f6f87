/*
 * Supplies StageFourTokensPresenter instances to Dagger. Each get() builds a new presenter from
 * the DataManager the provider returns. It then passes the presenter through the members injector
 * before returning it. create is a static shorthand for the constructor.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StageFourTokensPresenter_Factory implements Factory<StageFourTokensPresenter> {
  private final MembersInjector<StageFourTokensPresenter> stageFourTokensPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public StageFourTokensPresenter_Factory(
      MembersInjector<StageFourTokensPresenter> stageFourTokensPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert stageFourTokensPresenterMembersInjector != null;
    this.stageFourTokensPresenterMembersInjector = stageFourTokensPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StageFourTokensPresenter get() {
    // The injector fills members only after the constructor has run.
    return MembersInjectors.injectMembers(
        stageFourTokensPresenterMembersInjector,
        new StageFourTokensPresenter(dataManagerProvider.get()));
  }

  public static Factory<StageFourTokensPresenter> create(
      MembersInjector<StageFourTokensPresenter> stageFourTokensPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new StageFourTokensPresenter_Factory(
        stageFourTokensPresenterMembersInjector, dataManagerProvider);
  }
}
