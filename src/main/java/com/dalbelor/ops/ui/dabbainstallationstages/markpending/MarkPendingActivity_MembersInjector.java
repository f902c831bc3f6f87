/*
 * Sets the presenter field of a MarkPendingActivity from the provider passed in, either per
 * instance through injectMembers or through the static injectPresenter.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkPendingActivity_MembersInjector
    implements MembersInjector<MarkPendingActivity> {
  private final Provider<MarkPendingPresenter> presenterProvider;

  public MarkPendingActivity_MembersInjector(Provider<MarkPendingPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarkPendingActivity> create(
      Provider<MarkPendingPresenter> presenterProvider) {
    return new MarkPendingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarkPendingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether activities share a presenter depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MarkPendingActivity instance, Provider<MarkPendingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
