package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for StageThreePresenter. Each get builds a new presenter from the current
 * DataManager supplied by the provider. It then passes that presenter to the members injector and
 * returns it.
 */
public final class StageThreePresenter_Factory implements Factory<StageThreePresenter> {
  private final MembersInjector<StageThreePresenter> stageThreePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public StageThreePresenter_Factory(
      MembersInjector<StageThreePresenter> stageThreePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise null dependencies are
    // stored unchecked.
    assert stageThreePresenterMembersInjector != null;
    this.stageThreePresenterMembersInjector = stageThreePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StageThreePresenter get() {
    // No instance is cached here, so every call returns a separate presenter; any scoping happens
    // outside this factory.
    return MembersInjectors.injectMembers(
        stageThreePresenterMembersInjector, new StageThreePresenter(dataManagerProvider.get()));
  }

  public static Factory<StageThreePresenter> create(
      MembersInjector<StageThreePresenter> stageThreePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new StageThreePresenter_Factory(stageThreePresenterMembersInjector, dataManagerProvider);
  }
}
