/*
 * Supplies MarkPendingPresenter instances to Dagger: get() builds one with the DataManager from
 * its provider and passes it through the members injector before returning it.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import com.dalbelor.ops.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MarkPendingPresenter on every get(); the component wraps this factory in
 * DoubleCheck, which keeps one per component.
 */
public final class MarkPendingPresenter_Factory implements Factory<MarkPendingPresenter> {
  private final MembersInjector<MarkPendingPresenter> markPendingPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MarkPendingPresenter_Factory(
      MembersInjector<MarkPendingPresenter> markPendingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The asserts run only with assertions enabled; otherwise a null argument surfaces at the
    // first get().
    assert markPendingPresenterMembersInjector != null;
    this.markPendingPresenterMembersInjector = markPendingPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MarkPendingPresenter get() {
    return MembersInjectors.injectMembers(
        markPendingPresenterMembersInjector, new MarkPendingPresenter(dataManagerProvider.get()));
  }

  /**
   * Same as calling the constructor with the two arguments.
   */
  public static Factory<MarkPendingPresenter> create(
      MembersInjector<MarkPendingPresenter> markPendingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MarkPendingPresenter_Factory(markPendingPresenterMembersInjector, dataManagerProvider);
  }
}
