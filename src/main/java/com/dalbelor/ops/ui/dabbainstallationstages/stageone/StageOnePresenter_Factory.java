/*
 * Dagger factory that builds StageOnePresenter: get() calls the constructor with a DataManager
 * taken from the provider, then runs the members injector on the new instance and returns it.
 * create() is the static entry that wires both dependencies. The null asserts only take effect
 * when assertions are enabled.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StageOnePresenter_Factory implements Factory<StageOnePresenter> {
  private final MembersInjector<StageOnePresenter> stageOnePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public StageOnePresenter_Factory(
      MembersInjector<StageOnePresenter> stageOnePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert stageOnePresenterMembersInjector != null;
    this.stageOnePresenterMembersInjector = stageOnePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StageOnePresenter get() {
    // A fresh presenter and a fresh DataManager lookup happen on every get() call.
    return MembersInjectors.injectMembers(
        stageOnePresenterMembersInjector, new StageOnePresenter(dataManagerProvider.get()));
  }

  public static Factory<StageOnePresenter> create(
      MembersInjector<StageOnePresenter> stageOnePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new StageOnePresenter_Factory(stageOnePresenterMembersInjector, dataManagerProvider);
  }
}
